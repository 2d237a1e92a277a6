/*
 * Binds the user's rooms to cards. Each card shows the project and room, a review-status badge,
 * the user's name and mobile number, an identity label with an optional ID-card row, and an
 * optional fellow photo. Status text, colour and badge background come as resource ids from
 * MyRoomsResParams. Identity type 1 decides both whether the ID-card row appears and how a missing
 * photo is shown. Clicks on the card go to the item listener with the root view, and clicks on the
 * photo go with the photo view.
 */
package com.qualelin.module.myroom.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.common.entity.IdentityEntity;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.myroom.databinding.ModuleMyroomAdapterRoomBinding;
import com.qualelin.module.myroom.model.MyRoomsResParams;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Class describe: 房间
 */
public final class RoomAdapter extends BaseRecyclerViewAdapter<MyRoomsResParams, ModuleMyroomAdapterRoomBinding, RoomAdapter.ViewHolder> {

    @Override
    protected ModuleMyroomAdapterRoomBinding getViewBinding(ViewGroup parent) {
        return ModuleMyroomAdapterRoomBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleMyroomAdapterRoomBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Card spacing is set in pixels by position. With three rows, row 0 gets bottomMargin 15,
        // row 2 gets topMargin 15 and row 1 gets both. A one-row list takes the position 0 branch.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.viewBinding.getRoot().getLayoutParams();
        if (position == 0) {
            layoutParams.bottomMargin = 15;
        } else if (position == getDatas().size() - 1) {
            layoutParams.topMargin = 15;
        } else {
            layoutParams.topMargin = 15;
            layoutParams.bottomMargin = 15;
        }
        // The params are assigned back so the new margins take effect at the next layout.
        holder.viewBinding.getRoot().setLayoutParams(layoutParams);

        MyRoomsResParams param = getDatas().get(position);
        holder.viewBinding.tvProject.setText(param.getProjectName());
        holder.viewBinding.tvRoom.setText(param.getRoomName());

        // These getters return resource ids, and the colour id is turned into a colour value
        // before it is applied.
        holder.viewBinding.tvStatus.setText(param.getApproveStatusTitleRes());
        holder.viewBinding.tvStatus.setTextColor(getContext().getResources().getColor(param.getApproveStatusTitleColorRes()));
        holder.viewBinding.tvStatus.setBackgroundResource(param.getApproveStatusTitleBgRes());
        holder.viewBinding.tvName.setText(param.getUserName());
        holder.viewBinding.tvMobile.setText(param.getMobile());

        // Called after the text fields. Both helpers read getIdentityEntity, so it must not be
        // null.
        setIdentity(holder, param);
        setPhoto(holder, param);
    }

    /**
     * <p>Description: 设置身份信息 </p>
     */
    private void setIdentity(ViewHolder holder, MyRoomsResParams param) {
        IdentityEntity identityEntity = param.getIdentityEntity();
        holder.viewBinding.tvIdentity.setText(identityEntity.getTitleRes());
        if (identityEntity.getType() == 1) {
            holder.viewBinding.layoutIDCard.setVisibility(View.VISIBLE);
            holder.viewBinding.tvIDCard.setText(param.getIdCardNumber());
        } else {
            holder.viewBinding.layoutIDCard.setVisibility(View.GONE);
        }
    }

    /**
     * <p>Description: 设置照片 </p>
     */
    private void setPhoto(ViewHolder holder, MyRoomsResParams param) {
        String fellowPhoto = param.getFellowPhoto();
        if (TextUtils.isEmpty(fellowPhoto)) {
            holder.viewBinding.ivPhoto.setVisibility(View.GONE);
            if (param.getIdentityEntity().getType() == 1) {
                holder.viewBinding.clvPhoto.setVisibility(View.GONE);
                holder.viewBinding.tvNoPhoto.setVisibility(View.GONE);
            } else {
                holder.viewBinding.clvPhoto.setVisibility(View.VISIBLE);
                holder.viewBinding.tvNoPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            holder.viewBinding.clvPhoto.setVisibility(View.VISIBLE);
            holder.viewBinding.ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(12))
            ).load(fellowPhoto).into(holder.viewBinding.ivPhoto);
            holder.viewBinding.tvNoPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * <p>Description: 创建视图Holder </p>
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ModuleMyroomAdapterRoomBinding viewBinding;

        ViewHolder(ModuleMyroomAdapterRoomBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (getOnItemClickListener() != null) {
                        // Reports the root view, not the tapped child, so the listener can tell a
                        // card tap from a photo tap by view id.
                        getOnItemClickListener().onItemClick(viewBinding.getRoot(), getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            viewBinding.ivPhoto.setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}

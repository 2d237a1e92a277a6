/*
 * Binds each room-owner record from the base adapter's data list into one row. getViewBinding
 * inflates the row's views, getViewHolder wraps them, and onBindViewHolder sets the row's top
 * spacing and fills in the identity title, name, masked mobile number and ID-card text for that
 * position.
 */
package com.qualelin.module.myroom.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.common.entity.IdentityEntity;
import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.myroom.databinding.ModuleMyroomAdapterRoomOwnerBinding;
import com.qualelin.module.myroom.model.DetailResParams;

public final class RoomOwnerAdapter extends BaseRecyclerViewAdapter<DetailResParams, ModuleMyroomAdapterRoomOwnerBinding, RoomOwnerAdapter.ViewHolder> {

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's text views directly, without
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ModuleMyroomAdapterRoomOwnerBinding viewBinding;

        public ViewHolder(ModuleMyroomAdapterRoomOwnerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    @Override
    protected ModuleMyroomAdapterRoomOwnerBinding getViewBinding(ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches rows itself; passing parent still
        // gives the row layout params from the list.
        return ModuleMyroomAdapterRoomOwnerBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleMyroomAdapterRoomOwnerBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.viewBinding.getRoot().getLayoutParams();
        // Rows are recycled, so the margin is set in both branches; otherwise a row reused from
        // position 2 at position 0 would keep its 90-pixel gap.
        if(position > 0) {
            layoutParams.topMargin = 90;
        }else {
            layoutParams.topMargin = 0;
        }
        DetailResParams resBean = getDatas().get(position);
        holder.viewBinding.tvIdentityOwner.setText(new IdentityEntity(resBean.getIdentity()).getTitleRes());
        holder.viewBinding.tvName.setText(resBean.getUserName());
        // The mobile value must be non-null because its length is read; an 11-character number
        // yields the arguments 3 and 6.
        holder.viewBinding.tvMobile.setText(TelUtils.hidePart(resBean.getMobile(), 3, resBean.getMobile().length() - 5));
        holder.viewBinding.tvIDCard.setText(resBean.getIdCardNumber());

    }
}

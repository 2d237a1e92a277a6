/*
 * Binds appeal records to rows that show the remark, room name and submit time, a review result
 * block and three certificate images. Each image is loaded with Glide and cropped to fill its
 * view. A tap on any image goes to the base adapter's item listener with that image view and the
 * row's current position, so the host can tell the images apart by view id.
 */
package com.qualelin.module.myroom.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.myroom.databinding.ModuleMyroomAdapterAppealRecordBinding;
import com.qualelin.module.myroom.model.AppealRecordsResParams;

/**
 * Class describe: 申诉记录 适配器
 */
public class RecordAdapter extends BaseRecyclerViewAdapter<AppealRecordsResParams, ModuleMyroomAdapterAppealRecordBinding, RecordAdapter.ViewHolder> {

    @Override
    protected ModuleMyroomAdapterAppealRecordBinding getViewBinding(ViewGroup parent) {
        // attachToParent is false since RecyclerView adds the row itself.
        return ModuleMyroomAdapterAppealRecordBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleMyroomAdapterAppealRecordBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppealRecordsResParams param = getDatas().get(position);
        //问题描述
        holder.viewBinding.tvQuestion.setText(param.getRemark());
        //房屋地址
        holder.viewBinding.tvHouseAddress.setText(param.getRoomName());
        //提交时间
        holder.viewBinding.tvSubmitTime.setText(param.getApplyTime());

        //审核状态为0时不显示审核结果
        holder.viewBinding.layoutResult.setVisibility(param.getApproveStatus() == 0 ? View.GONE : View.VISIBLE);
        holder.viewBinding.tvResult.setText(param.getStatusStr());
        // CenterCrop fills the view and trims whatever overflows, so images of any aspect ratio
        // keep a uniform size.
        Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                .transform(new CenterCrop())
        ).load(param.getCertificateFrontUrl()).into(holder.viewBinding.ivFront);


        Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                .transform(new CenterCrop())
        ).load(param.getCertificateReverseUrl()).into(holder.viewBinding.ivReverse);


        Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                .transform(new CenterCrop())
        ).load(param.getRoomCertificateUrl()).into(holder.viewBinding.ivHouseProperty);

        // Listeners are set again on every bind, which replaces the ones from the last bind of
        // this recycled holder. getAdapterPosition is read at click time, so it follows later
        // inserts and removals.
        holder.viewBinding.ivFront.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.viewBinding.ivReverse.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
            }
        });


        holder.viewBinding.ivHouseProperty.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * <p>Description: 申诉记录</p>
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the inflated binding so onBindViewHolder can reach the row views.
         */
        private final ModuleMyroomAdapterAppealRecordBinding viewBinding;

        public ViewHolder(ModuleMyroomAdapterAppealRecordBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}

/*
 * Binds owner-certification records to rows that show the project, room, owner name, mobile number
 * and ID number. The base adapter supplies the data list and context and calls getViewBinding and
 * getViewHolder to build each row.
 */
package com.qualelin.module.myroom.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.myroom.databinding.ModuleMyroomAdapterBindingRoomBinding;
import com.qualelin.module.myroom.model.OwnerCerResParams;

/**
 * Class describe: 房间绑定详情
 */
public final class BindingRoomAdapter extends BaseRecyclerViewAdapter<OwnerCerResParams, ModuleMyroomAdapterBindingRoomBinding, BindingRoomAdapter.ViewHolder> {

    @Override
    protected ModuleMyroomAdapterBindingRoomBinding getViewBinding(ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the row itself. Passing the parent
        // still lets its layout params apply.
        return ModuleMyroomAdapterBindingRoomBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleMyroomAdapterBindingRoomBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView and indexes the base adapter's list directly.
        OwnerCerResParams param = getDatas().get(position);

        holder.viewBinding.tvProject.setText(param.getProjectName());
        holder.viewBinding.tvRoom.setText(param.getRoomName());

        holder.viewBinding.tvName.setText(param.getOwnerName());
        holder.viewBinding.tvMobile.setText(param.getMobile());
        holder.viewBinding.tvCertificateNum.setText(param.getIdCardNumber());
    }


    /**
     * <p>Description: 创建视图Holder </p>
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding is kept so binds reach the row views without findViewById.
         */
        private final ModuleMyroomAdapterBindingRoomBinding viewBinding;

        ViewHolder(ModuleMyroomAdapterBindingRoomBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }


}

/*
 * Binds Type entries into cards, each showing a background resource, a title and a description.
 * Horizontal margins are set by position: 0 and 3 get only a right margin, 2 and 5 only a left
 * margin, and every other position gets both. Only taps on the card's tvInto text reach the base
 * adapter's item click listener, which receives that text view and the adapter position.
 */
package com.qualelin.module.repairs.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.repairs.bean.Type;
import com.qualelin.module.repairs.databinding.ModuleRepairsAdapterTypeBinding;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class TypeAdapter
        extends BaseRecyclerViewAdapter<Type,
        ModuleRepairsAdapterTypeBinding,
        TypeAdapter.ViewHolder> {

    @Override
    protected ModuleRepairsAdapterTypeBinding getViewBinding(ViewGroup parent) {
        return ModuleRepairsAdapterTypeBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleRepairsAdapterTypeBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cast to RecyclerView.LayoutParams to reach the margin fields.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemType.getLayoutParams();
        // Margins are 15 raw pixels. For example, position 1 gets 15 on both sides, position 3
        // only on the right and position 5 only on the left.
        if (position == 0 || position == 3){
            lp.rightMargin = 15;
        }else if (position == 2 || position == 5){
            lp.leftMargin = 15;
        }else{
            lp.rightMargin = 15;
            lp.leftMargin = 15;
        }
        // Setting the params back makes the view lay out again with the new margins.
        holder.itemType.setLayoutParams(lp);

        Type type = getDatas().get(position);
        holder.itemType.setBackgroundResource(type.getBackgroundRes());
        holder.tvType.setText(type.getTypeTitle());
        holder.tvDescribe.setText(type.getDescribe());

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemType;
        private TextView tvType;
        private TextView tvDescribe;

        ViewHolder(@NonNull ModuleRepairsAdapterTypeBinding itemView) {
            super(itemView.getRoot());
            itemType = itemView.itemType;
            tvType = itemView.tvType;
            tvDescribe = itemView.tvDescribe;
            // tvInto is kept only as a local for its listener, because binding never changes it.
            TextView tvInto = itemView.tvInto;
            tvInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (getOnItemClickListener() != null){
                        // tvInto is passed as the clicked view; it is the same view as v, which
                        // received the tap.
                        getOnItemClickListener().onItemClick(tvInto, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}

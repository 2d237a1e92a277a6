/*
 * Builds the guide sheet: one row per PdGuideModel, each with a fixed icon and title chosen by
 * position and a body that is either a single text or a nested step list. When the model's URL is
 * non-empty, the row shows that URL string in tvContent and hides the nested list. Otherwise it
 * creates a vertical LinearLayoutManager and a PdGuideBottomDialogItemAdapter over the model's
 * string list and shows that instead. Title and content colours are set once per holder from the
 * current theme.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.model.PdGuideModel;
import com.qualelin.projectdelivery.utils.PdThemeManager;

import java.util.ArrayList;

public class PdGuideBottomDialogAdapter extends RecyclerView.Adapter<PdGuideBottomDialogAdapter.MyHolder>{

    private ArrayList<PdGuideModel> list;
    private Context context;
    /**
     * Holds the nested adapter built by the most recent bind that took the list branch; each such
     * bind replaces it.
     */
    private PdGuideBottomDialogItemAdapter adapter;


    public PdGuideBottomDialogAdapter(Context context, ArrayList<PdGuideModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate with a null parent attaches the row to nothing, so at inflation the root
        // takes no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.pd_item_bottom_dialog, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        PdGuideModel data = list.get(position);
        // Positions 0 to 3 each map to their own icon drawable and guide string; a position above
        // 3 matches no case and sets neither here.
        switch (position){
            case 0 :
                holder.icon.setBackgroundResource(R.drawable.pd_icon_01);
                holder.tvTitle.setText(context.getResources().getString(R.string.pd_guide01));
                break;
            case 1 :
                holder.icon.setBackgroundResource(R.drawable.pd_icon_02);
                holder.tvTitle.setText(R.string.pd_guide02);
                break;
            case 2 :
                holder.icon.setBackgroundResource(R.drawable.pd_icon_03);
                holder.tvTitle.setText(R.string.pd_guide03);
                break;
            case 3 :
                holder.icon.setBackgroundResource(R.drawable.pd_icon_04);
                holder.tvTitle.setText(R.string.pd_guide04);
                break;
        }
        // Each branch hides one container and shows the other, so a recycled row never shows both
        // the text and the list.
        if (data.getUrl() != null && !TextUtils.isEmpty(data.getUrl())){
            holder.rlWv.setVisibility(View.VISIBLE);
            holder.rlRv.setVisibility(View.GONE);
            // The URL text itself is displayed; nothing here loads it.
            holder.tvContent.setText(list.get(position).getUrl());
        }else {
            holder.rlWv.setVisibility(View.GONE);
            // A fresh layout manager and adapter are made on every bind of this branch, so the
            // nested list always reflects the model being bound.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new PdGuideBottomDialogItemAdapter(context, data.getList());
            holder.recyclerView.setAdapter(adapter);
            holder.rlRv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tvTitle,tvContent;
        RecyclerView recyclerView;
        RelativeLayout rlRv,rlWv;
        public MyHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_bottom_dialog);
            tvContent = view.findViewById(R.id.tv_content_item_bottom_dialog);
            recyclerView = view.findViewById(R.id.rv_content_item_bottom_dialog);
            rlRv = view.findViewById(R.id.rl_item_bottom_dialog_rv);
            rlWv = view.findViewById(R.id.rl_item_bottom_dialog_wv);
            icon = view.findViewById(R.id.iv_item_bottom_dialog);
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            tvContent.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
        }
    }
}

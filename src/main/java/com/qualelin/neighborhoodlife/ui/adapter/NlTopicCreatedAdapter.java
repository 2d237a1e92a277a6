/*
 * Shows picked image Uris as rounded thumbnails and adds one extra "add" cell after them until the
 * list holds 9 entries. Positions inside the list show a thumbnail with a delete button. The
 * position just past the end shows the themed add icon with delete hidden. Delete taps report the
 * position to delListener, and add-cell taps report it to addListener.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;

import java.util.ArrayList;

public class NlTopicCreatedAdapter extends RecyclerView.Adapter<NlTopicCreatedAdapter.MyHolder> {
    private Context context;
    private ArrayList<Uri> list;
    private NlMyItemClickListener addListener;
    private NlMyItemClickListener delListener;

    public NlTopicCreatedAdapter(Context context, ArrayList<Uri> list, NlMyItemClickListener addListener, NlMyItemClickListener delListener) {
        this.context = context;
        this.list = list;
        this.addListener = addListener;
        this.delListener = delListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_topic_created, parent,false);
        MyHolder viewHolder = new MyHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // True for real images (0 … size-1); the only other position getItemCount yields is the
        // trailing add cell.
        if (position <= list.size() - 1) {
            holder.ivDel.setVisibility(View.VISIBLE);
            NlImageUtils.loadThumbnailRadios(context, holder.ivBg, list.get(position), 4); //加载图片
        }else {
            holder.ivDel.setVisibility(View.GONE);
            holder.ivBg.setImageDrawable(context.getResources().getDrawable(NlThemeManager.getCurrentThemeRes(context, R.drawable.icon_add)));
        }

        // Attached on every cell, but on the add cell the button is GONE, so only image cells can
        // fire it.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delListener.myOnItemClick(position);
            }
        });

        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Thumbnail taps are ignored; only the trailing add cell calls addListener.
                if (position > list.size() - 1) addListener.myOnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 3 images there are 4 cells and index 3 is the add cell. With exactly 9 images there
        // are 9 cells and no add cell, so adding stops at 9.
        return list.size() == 9 ? list.size() : list.size() + 1;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivBg;
        private ImageView ivDel;

        public MyHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.nl_item_topic_created_iv_bg);
            ivDel = itemView.findViewById(R.id.nl_item_topic_created_iv_delete);
            // Delete icon is resolved for the current theme once, when the holder is created, not
            // on each bind.
            ivDel.setImageDrawable(context.getResources().getDrawable(NlThemeManager.getCurrentThemeRes(context, R.drawable.icon_delete)));
        }
    }
}

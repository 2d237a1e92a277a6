/*
 * Fills a RecyclerView with one card per NlAssociationModel. onBindViewHolder sets the name, the
 * slogan and a member-count line, loads the banner and a themed background shape, and applies
 * themed text colors again on every bind. Because the colors are set during binding rather than in
 * MyHolder, a recycled card picks up the resource ids NlThemeManager returns at the moment it is
 * bound. Clicks on the background image are passed to the NlMyItemClickListener as the bound
 * position, inside NBSActionInstrumentation calls.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlAssociationModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlAssociationAdapter extends RecyclerView.Adapter<NlAssociationAdapter.MyHolder> {
    private Context context;
    private ArrayList<NlAssociationModel> list;
    private NlMyItemClickListener listener;
    private final String TAG = "RegistrationAdapter";

    /**
     * Stores the list by reference; later changes to it show up after the caller notifies the
     * adapter.
     */
    public NlAssociationAdapter(Context context, ArrayList<NlAssociationModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_association, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        NlAssociationModel model = list.get(position);
        holder.tvTitle.setText(model.getName());
        holder.tvText.setText(model.getSlogan());
        // Builds the member line from getTuxedo and getUserName. For example, 12 and a leader
        // named A give "12人已加入 | 团长：A", meaning "12 people have joined | group leader: A".
        holder.tvLeader.setText(model.getTuxedo() + "人已加入 | 团长：" + model.getUserName());
        NlImageUtils.loadImageRadios(context, holder.ivTitle, model.getBanner(), 32,32,0,0);
        // The background is a drawable resource picked through the theme, loaded through the same
        // image utility as remote images so it gets the same 32 setting as the other cards.
        NlImageUtils.loadImageRadiosResource(context, holder.ivBg, NlThemeManager.getCurrentThemeRes(context,R.drawable.nl_shape_bg_as), 32);
        // The listener is set again on each bind so the captured position matches the current row.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Colors are applied on every bind, after the text and images, using theme-resolved ids;
        // this keeps recycled rows in line with the current theme.
        holder.tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white)));
        holder.tvText.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.electronic_content_content)));
        holder.tvLeader.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_tv_leader)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only finds the views; all per-item values and theming are set in onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivBg, ivTitle;
        TextView tvTitle, tvText, tvLeader;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.nl_iv_bg_item_association);
            ivTitle = itemView.findViewById(R.id.nl_iv_img_item_association);
            tvTitle = itemView.findViewById(R.id.nl_tv_title_item_association);
            tvText = itemView.findViewById(R.id.nl_tv_text_item_association);
            tvLeader = itemView.findViewById(R.id.nl_tv_leader_item_association);
        }
    }
}

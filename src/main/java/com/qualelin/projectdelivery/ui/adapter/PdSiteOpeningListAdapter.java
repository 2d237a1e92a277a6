/*
 * Binds site-opening entries to cards that show a title, an optional sign-up tag, a status tag and
 * the appointment time range. A tap on the card background is passed to the item-click listener
 * with the row position. Theme-dependent drawables and colors are applied once when each holder is
 * created, while status text and colors are set on every bind.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdSiteOpeningListModel;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * @description: 驻场交底列表适配器
 */

public class PdSiteOpeningListAdapter extends RecyclerView.Adapter<PdSiteOpeningListAdapter.MyHolder> {
    private final String TAG = "SiteOpeningListAdapter";

    private Context context;
    private ArrayList<PdSiteOpeningListModel> list;
    private PdMyItemClickListener myItemClickListener;

    public PdSiteOpeningListAdapter(Context context, ArrayList<PdSiteOpeningListModel> list, PdMyItemClickListener myItemClickListener) {
        this.context = context;
        this.list = list;
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_site_opening, viewGroup, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        PdSiteOpeningListModel model = list.get(position);
        myHolder.tvTitle.setText(model.getTitle());
        // An applyStatus of 1 shows the first tag with fixed text; any other value hides it.
        if (model.getApplyStatus() == 1) {
            myHolder.tvType1.setText(context.getResources().getString(R.string.pd_type_siteopening));
            myHolder.tvType1.setVisibility(View.VISIBLE);
        } else {
            myHolder.tvType1.setVisibility(View.GONE);
        }
        // A constructionStatus of 3 selects the closed styling, and every other value is shown as
        // ongoing. tvType1's color is set in both branches, so a recycled row never keeps the
        // color of an earlier item, even while the tag is hidden.
        if (model.getConstructionStatus() == 3) {
            myHolder.tvType1.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_selected_normal)));
            myHolder.tvType2.setText(context.getResources().getString(R.string.pd_type_onclosed));
            myHolder.tvType2.setTextColor(context.getResources().getColor(R.color.pd_tv_signup_title));
            myHolder.tvType2.setBackgroundResource(R.drawable.pd_bg_type_closed);
        } else {
            myHolder.tvType1.setTextColor(context.getResources().getColor(R.color.pd_text_type_gold));
            myHolder.tvType2.setText(context.getResources().getString(R.string.pd_type_ongoing));
            myHolder.tvType2.setTextColor(context.getResources().getColor(R.color.pd_type_gold));
            myHolder.tvType2.setBackgroundResource(R.drawable.pd_bg_type_opening);
        }
        // Joins the appointment_time label, a space, then start and end time with a hyphen: a
        // start "A" and end "B" give "<label> A-B".
        myHolder.tvTime.setText(context.getResources().getString(R.string.appointment_time)+ " " + model.getStartTime() + "-" + model.getEndTime());
        myHolder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only the position is passed, so the listener has to index into the same list it
                // gave this adapter.
                myItemClickListener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivBg, ivTime;
        TextView tvTitle, tvTime, tvType1, tvType2;

        /**
         * Looks up every row view once per inflated layout.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_item_siteopening_bg);
            tvTitle = itemView.findViewById(R.id.tv_item_siteopening_title);
            tvType1 = itemView.findViewById(R.id.tv_item_siteopening_sign_type);
            tvType2 = itemView.findViewById(R.id.tv_item_siteopening_sign_type1);
            tvTime = itemView.findViewById(R.id.tv_item_siteopening_time);
            ivTime = itemView.findViewById(R.id.iv_item_siteopening_time);
            // Theme resources are resolved once per holder, so a theme change only shows on
            // holders created after it.
            ivBg.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_bg_item_siteopening)));
            ivTime.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_icon_activity_time_gold)));
            tvTime.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_item_time_siteopening)));
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_item_title_siteopening)));
        }
    }
}

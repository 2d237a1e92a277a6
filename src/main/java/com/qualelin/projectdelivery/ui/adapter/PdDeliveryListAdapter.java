/*
 * Binds PdDeliveryListModel entries into rows inflated from pd_item_delivery, showing a title, two
 * status labels and a time range, and reports taps on a row's background image to a
 * PdMyItemClickListener by adapter position. Theme-dependent colors and drawables are resolved
 * through PdThemeManager once per holder, in the MyHolder constructor. Status styling is reapplied
 * on every bind. The adapter keeps the caller's list object itself rather than a copy, so the
 * caller's changes appear only after the adapter is notified.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdDeliveryListModel;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdDeliveryListAdapter extends RecyclerView.Adapter<PdDeliveryListAdapter.MyHolder> {

    private final String TAG = "SiteOpeningListAdapter";
    private ArrayList<PdDeliveryListModel> list;
    private Context context;
    /**
     * Receives only the tapped row's position; it must be set before any row is tapped, since
     * onClick calls it directly.
     */
    private PdMyItemClickListener myItemClickListener;

    public PdDeliveryListAdapter(Context context, ArrayList<PdDeliveryListModel> list, PdMyItemClickListener myItemClickListener) {
        this.context = context;
        this.list = list;
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pd_item_delivery, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        PdDeliveryListModel listModel = list.get(position);
        holder.tvTitle.setText(listModel.getTitle());
        // tvType1 shows the pd_type_siteopening label only when applyStatus is exactly 1, and any
        // other value hides it with GONE. Both branches set visibility because a recycled holder
        // keeps whatever state its previous item left behind.
        if (listModel.getApplyStatus() == 1) {
            holder.tvType1.setText(context.getResources().getString(R.string.pd_type_siteopening));
            holder.tvType1.setVisibility(View.VISIBLE);
        } else {
            holder.tvType1.setVisibility(View.GONE);
        }
        // appointmentStatus 3 selects the pd_type_onclosed label, the pd_bg_type_closed background
        // and a theme-resolved color for tvType1. Every other value, including 0 or 1, gets
        // pd_type_ongoing with the gold colors. tvType1's color is set here even when the step
        // above hid it.
        if (listModel.getAppointmentStatus() == 3) {
            holder.tvType1.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_selected_normal)));
            holder.tvType2.setText(context.getResources().getString(R.string.pd_type_onclosed));
            holder.tvType2.setTextColor(context.getResources().getColor(R.color.pd_tv_signup_title));
            holder.tvType2.setBackgroundResource(R.drawable.pd_bg_type_closed);
        } else {
            holder.tvType1.setTextColor(context.getResources().getColor(R.color.pd_text_type_gold));
            holder.tvType2.setText(context.getResources().getString(R.string.pd_type_ongoing));
            holder.tvType2.setTextColor(context.getResources().getColor(R.color.pd_type_gold));
            holder.tvType2.setBackgroundResource(R.drawable.pd_bg_type_opening);
        }
        // Builds the appointment_time text, a space, then start and end joined by "-". For
        // example, "09:00" and "10:00" give the label followed by " 09:00-10:00". A null time
        // appears as the text "null" through string concatenation.
        holder.tvTime.setText(context.getResources().getString(R.string.appointment_time) + " " + listModel.getStartTime() + "-" + listModel.getEndTime());
        // A new listener replaces the previous one on each bind. The position is the one passed to
        // this bind, so rows must be rebound after insertions or removals for taps to report the
        // matching index.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                myItemClickListener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * MyHolder is an inner class so that its constructor can use the adapter's context for theme
     * lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        ImageView ivTime;
        TextView tvTitle;
        TextView tvTime;
        TextView tvType1;
        TextView tvType2;

        public MyHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_item_delivery_bg);
            tvTitle = itemView.findViewById(R.id.tv_item_delivery_title);
            tvType1 = itemView.findViewById(R.id.tv_item_delivery_sign_type);
            tvType2 = itemView.findViewById(R.id.tv_item_delivery_sign_type1);
            tvTime = itemView.findViewById(R.id.tv_item_delivery_time);
            ivTime = itemView.findViewById(R.id.iv_item_delivery_time);
            // Themed resources are applied only here, so a holder created before a theme change
            // keeps its old background, icon and colors until new holders are inflated.
            ivBg.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_bg_item_siteopening)));
            ivTime.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_icon_activity_time_gold)));
            tvTime.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_item_time_siteopening)));
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_item_title_siteopening)));
        }
    }
}

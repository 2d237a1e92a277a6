/*
 * Shows verified rooms, each with its project name, room name and a select button whose background
 * follows the model's selected flag. Drawable and color ids pass through
 * PdThemeManager.getCurrentThemeRes, so the variant for the current theme is used. Tapping the
 * button reports the position to the click listener; the adapter does not toggle the flag itself.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.VerifiedRoomBeanModel;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Typed to MyHolder, so onBindViewHolder receives the holder without a cast.
 */
public class VerifiedRoomBeanAdapter extends RecyclerView.Adapter<VerifiedRoomBeanAdapter.MyHolder> {

    private Context context;
    private ArrayList<VerifiedRoomBeanModel> list;
    private PdMyItemClickListener listener;

    public VerifiedRoomBeanAdapter(Context context, ArrayList<VerifiedRoomBeanModel> list, PdMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while resources and theming below use the
        // constructor's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pd_item_dialog_home_property, parent, false);
        return new MyHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        final VerifiedRoomBeanModel model = list.get(position);

        holder.tvProject.setText(model.getBean().projectName);
        holder.tvHome.setText(model.getBean().roomName);
        // A selected model gets the themed pd_icon_selected background; any other gets
        // pd_icon_selected_false.
        if (model.isSelected()) {
            holder.btnSelected.setBackground(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_icon_selected)));
        } else {
            holder.btnSelected.setBackground(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_icon_selected_false)));
        }

        holder.btnSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Reports the position captured at bind time; the listener must update the
                // selected flags and refresh the list for the background to change.
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * tvVip is only recolored in the constructor and never given text here.
         */
        TextView tvProject, tvHome, tvVip;
        Button btnSelected;

        public MyHolder(View view) {
            super(view);
            tvProject = view.findViewById(R.id.pd_item_dialog_home_property_tv_project);
            tvHome =  view.findViewById(R.id.pd_item_dialog_home_property_tv_home_property);
            btnSelected =  view.findViewById(R.id.pd_item_dialog_home_property_btn);
            tvVip =  view.findViewById(R.id.pd_item_dialog_home_property_tv_vip);

            // Colors are set once when a holder is created, not on each bind, so a theme change
            // reaches only holders created afterwards.
            tvProject.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            tvVip.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
        }

    }

}

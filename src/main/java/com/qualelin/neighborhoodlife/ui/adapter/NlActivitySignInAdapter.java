/*
 * Fills a RecyclerView with sign-in cards built from the same NlActivityRegistrationModel type the
 * registration list uses. MyHolder finds the card's views and applies theme colors and drawables
 * through NlThemeManager.getCurrentThemeRes once, when the holder is created. onBindViewHolder
 * then fills the title, subtitle, time range and rounded image for each position. Since theming
 * runs in the holder constructor and not in binding, holders already created keep the theme
 * resources that were in effect when they were made. Taps on ivBg send the position to the
 * NlMyItemClickListener, wrapped in NBSActionInstrumentation enter and exit calls.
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
import com.qualelin.neighborhoodlife.model.NlActivityRegistrationModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlActivitySignInAdapter extends RecyclerView.Adapter<NlActivitySignInAdapter.MyHolder> {
    private Context context;
    private ArrayList<NlActivityRegistrationModel> list;
    private NlMyItemClickListener listener;
    private final String TAG = "RegistrationAdapter";

    public NlActivitySignInAdapter(Context context, ArrayList<NlActivityRegistrationModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_activity_sign_in, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        NlActivityRegistrationModel model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvText.setText(model.getSecondTitle());
        // Gives the same hyphen-joined range as the registration list, e.g. "10:00-12:00".
        holder.tvTime.setText(model.getStartTime() + "-" + model.getEndTime());
        // The model image goes into ivTitle, the view with the nl_iv_bg id, while ivBg
        // (nl_iv_activity_sign_in) is the view that receives clicks.
        NlImageUtils.loadImageRadios(context, holder.ivTitle, model.getImg(), 32);
        // The listener is replaced on every bind, so a recycled holder always reports the position
        // it was most recently bound to.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * MyHolder is an inner, non-static class because its constructor reads the adapter's context
     * field to resolve themed resources.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivBg, ivTitle, ivTime;
        TextView tvTitle, tvText, tvTime, tvLook;

        public MyHolder(@NonNull View view) {
            super(view);
            ivBg = view.findViewById(R.id.nl_iv_activity_sign_in);
            ivTitle = view.findViewById(R.id.nl_iv_bg_activity_sign_in);
            tvTitle = view.findViewById(R.id.nl_tv_title_activity_sign_in);
            tvText = view.findViewById(R.id.nl_tv_text_activity_sign_in);
            tvTime = view.findViewById(R.id.nl_tv_time_activity_sign_in);
            tvLook = view.findViewById(R.id.nl_tv_have_look_activity_sign_in);
            ivTime = view.findViewById(R.id.nl_iv_time_activity_sign_in);
            // Each themed value is found by passing the default resource id to
            // NlThemeManager.getCurrentThemeRes, which returns the id to use; that id is then
            // resolved through the context's resources.
            tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvText.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvTime.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            // The "look" label gets the gold text color and a themed button shape as its
            // background, both fixed for the life of the holder.
            tvLook.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_type_gold)));
            tvLook.setBackground(context.getResources().getDrawable(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_btn_text_sign_in)));
            // The clock icon is set here and not in binding, because it does not depend on the
            // item.
            ivTime.setImageDrawable(context.getResources().getDrawable(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_icon_time)));
        }
    }
}

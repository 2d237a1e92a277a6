/*
 * Fills a RecyclerView with one card per NlActivityRegistrationModel. RecyclerView calls
 * onCreateViewHolder to inflate a card, and MyHolder looks up its views once. onBindViewHolder
 * then fills the title, the subtitle, a start–end time string and two rounded images for each
 * position. The list passed to the constructor is stored by reference, so getItemCount and binding
 * follow whatever the caller later puts in it, and the caller must notify the adapter after
 * changing it. Taps on the background image are reported to the NlMyItemClickListener as the list
 * position, between NBSActionInstrumentation enter and exit calls.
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlActivityRegistrationAdapter extends RecyclerView.Adapter<NlActivityRegistrationAdapter.MyHolder> {
    private Context context;
    private ArrayList<NlActivityRegistrationModel> list;
    private NlMyItemClickListener listener;
    private final String TAG = "RegistrationAdapter";

    /**
     * The context is kept for the image loads in onBindViewHolder. The listener is called on every
     * background tap with no null check, so it must not be null.
     */
    public NlActivityRegistrationAdapter(Context context, ArrayList<NlActivityRegistrationModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached; RecyclerView adds it to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_activity_registration, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        NlActivityRegistrationModel model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvText.setText(model.getSecondTitle());
        // Start and end times are joined with a hyphen, so 10:00 and 12:00 give "10:00-12:00", and
        // a null value would show up as the text null.
        holder.tvTime.setText(model.getStartTime() + "-" + model.getEndTime());
        // The mask resource is loaded on every bind with the same 32 that the background image
        // gets, so the overlay and the image below it are handled alike.
        NlImageUtils.loadImageRadiosResource(context, holder.ivMask, R.drawable.nl_bg_mask, 32);
        NlImageUtils.loadImageRadios(context, holder.ivBg, model.getImg(), 32);
        // A new listener is set on each bind and replaces the one left by the row this holder
        // showed before; it captures the position this row was bound with.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the callback so the instrumentation agent can
                // record the click; exit runs after the listener returns.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size is read from the shared list each time, so an empty list shows no rows.
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivMask, ivBg, ivTime;
        TextView tvTitle, tvText, tvTime;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivMask = itemView.findViewById(R.id.nl_iv_bg_item_activity_registration_mask);
            ivBg = itemView.findViewById(R.id.nl_iv_bg_item_activity_registration);
            tvTitle = itemView.findViewById(R.id.nl_tv_title_item_activity_registration);
            tvText = itemView.findViewById(R.id.nl_tv_text_item_activity_registration);
            tvTime = itemView.findViewById(R.id.nl_tv_time_item_activity_registration);
            ivTime = itemView.findViewById(R.id.nl_iv_time_item_activity_registration);
        }
    }
}

/*
 * RecyclerView adapter that shows a list of GoldColorModel entries as cards, each with a title, a
 * city and a creation time over a background image and a mask drawable. onCreateViewHolder
 * inflates one layout per row, and MyHolder looks up its five views once. onBindViewHolder then
 * fills them from the model at the bound position and hands taps on the background image to the
 * listener as that position. The list is kept by reference, so whoever passed it in owns it and
 * must notify the adapter after changing it.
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
import com.qualelin.neighborhoodlife.model.GoldColorModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlMarvellousrHeadAdapter extends RecyclerView.Adapter<NlMarvellousrHeadAdapter.MyHolder> {

    private Context context;
    private ArrayList<GoldColorModel> list;
    private NlMyItemClickListener listener;

    private final String TAG = "RegistrationAdapter";

    public NlMarvellousrHeadAdapter(Context context, ArrayList<GoldColorModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list=list;
        this.listener=listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is null here, so the root's layout_* attributes in the XML are dropped and
        // RecyclerView supplies default layout params for the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nl_item_popular_gold_color,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // position stays in 0..list.size()-1 only as long as every change to the shared list is
        // followed by a notify call.
        GoldColorModel model=list.get(position);

        holder.tvTitle.setText(model.getTitle());
        holder.tvCity.setText(model.getCityName());
        holder.tvTime.setText(model.getGmtCreate());

        // The fixed mask drawable and the model's image are both loaded through NlImageUtils with
        // 32 as the last argument, and both are reloaded on every bind because recycled holders
        // keep the previous row's images.
        NlImageUtils.loadImageRadiosResource(context,holder.ivMask,R.drawable.nl_bg_mask,32);
        NlImageUtils.loadImageRadios(context,holder.ivBg,model.getImg(),32);

        // The listener receives the index captured at bind time, not the model, so the receiver
        // has to look the row up in its own copy of the list.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit hooks wrap the real click work, so any new
                // click logic belongs between them.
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
     * Caches the view lookups so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        ImageView ivMask;
        ImageView ivBg;
        TextView tvTitle;
        TextView tvCity;
        TextView tvTime;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivMask = (ImageView) itemView.findViewById(R.id.nl_iv_bg_popular_mask);
            ivBg = (ImageView) itemView.findViewById(R.id.nl_iv_bg_popular);
            tvTitle = (TextView) itemView.findViewById(R.id.nl_tv_title_popular);
            tvCity = (TextView) itemView.findViewById(R.id.nl_tv_city_popular);
            tvTime = (TextView) itemView.findViewById(R.id.nl_tv_date_popular);
        }
    }
}

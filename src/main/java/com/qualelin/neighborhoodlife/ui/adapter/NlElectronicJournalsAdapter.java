/*
 * Fills a RecyclerView with journal entries, the NlElectronicJournalsModel.Child items of a list
 * that is passed in and stored by reference. MyHolder finds the card's views and applies
 * theme-resolved text colors and a background shape once, when the holder is created.
 * onBindViewHolder then fills only the cover image, the name, the subheading, a producer line and
 * a reader-count line. Taps anywhere on the root ConstraintLayout send the bound position to the
 * NlMyItemClickListener, inside NBSActionInstrumentation enter and exit calls.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlElectronicJournalsModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlElectronicJournalsAdapter extends RecyclerView.Adapter<NlElectronicJournalsAdapter.MyHolder> {
    private Context context;
    /**
     * The adapter reads this list but never adds, removes or reorders its items.
     */
    private ArrayList<NlElectronicJournalsModel.Child> list;
    private NlMyItemClickListener listener;

    public NlElectronicJournalsAdapter(Context context, ArrayList<NlElectronicJournalsModel.Child> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_electronic_journals, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        NlElectronicJournalsModel.Child child = list.get(position);
        // Uses plain loadImage, without the rounding argument the other list adapters pass.
        NlImageUtils.loadImage(context, holder.iv, child.getImg());
        holder.tvTitle.setText(child.getName());
        holder.tvText.setText(child.getSubheading());
        // A producer named X gives "X 出品" ("produced by X"), and a viewNum of 120 below gives
        // "120人在读" ("120 people reading").
        holder.tvFrom.setText(child.getProducer() + " 出品");
        holder.tvNum.setText(child.getViewNum() + "人在读");
        // Clicks are taken on cl, the whole card, so tapping the text or the image both open the
        // item.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position reported is the one captured when this row was bound.
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are private but onBindViewHolder can still read them, because an outer
         * class can access the private members of its inner class.
         */
        private ConstraintLayout cl;
        private ImageView ivBg;
        private ImageView iv;
        private TextView tvTitle, tvText, tvFrom, tvNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.nl_item_electronic_journals);
            iv = itemView.findViewById(R.id.nl_item_iv_electronic_journals);
            ivBg = itemView.findViewById(R.id.nl_item_bg_electronic_journals);
            tvTitle = itemView.findViewById(R.id.nl_item_tv_title_electronic_journals);
            tvText = itemView.findViewById(R.id.nl_item_tv_text_electronic_journals);
            tvFrom = itemView.findViewById(R.id.nl_item_tv_from_electronic_journals);
            tvNum = itemView.findViewById(R.id.nl_item_tv_read_electronic_journals);
            // The theme colors are applied once per holder, so holders that already exist keep the
            // ids that were resolved when they were created.
            tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvText.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.electronic_content_content)));
            tvFrom.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.exhibition_point_normal)));
            tvNum.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.exhibition_point_normal)));
            // The themed shape is set as ivBg's background resource, and binding never touches
            // ivBg, so it stays on the view as the holder is reused.
            ivBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_bg_el));

        }
    }
}

/*
 * Shows a list of strings as titled text blocks: the row at position 0 takes one fixed title
 * string and every later row takes the other, while the body is the list entry itself. Text
 * colours for both views come from the current theme and are set once, when each holder is made.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.utils.PdThemeManager;

import java.util.ArrayList;

public class PdProductionAdapter extends RecyclerView.Adapter<PdProductionAdapter.MyHolder> {
    private Context context;
    private ArrayList<String> list;

    public PdProductionAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while titles and colours use the context given to
        // the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pd_item_production, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The title depends only on position. Example: a three-entry list gives the first title to
        // row 0 and the second title to rows 1 and 2.
        if (position == 0) {
            holder.tvTitle.setText(context.getResources().getString(R.string.pd_item_production1));
        } else {
            holder.tvTitle.setText(context.getResources().getString(R.string.pd_item_production2));
        }
        holder.tvContent.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvContent;

        public MyHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_production);
            tvContent = view.findViewById(R.id.tv_item_production_content);
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            tvContent.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
        }
    }
}

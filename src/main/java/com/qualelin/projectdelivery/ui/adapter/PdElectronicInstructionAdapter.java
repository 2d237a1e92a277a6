/*
 * Builds a vertical list of PdElectronicTypeListModel groups; each row holds a nested two-column
 * RecyclerView whose PdElectronicInstructionContentAdapter shows that group's own list. The click
 * listener is passed unchanged to every nested adapter, so item taps from all groups reach the
 * same PdMyItemClick1Listener. Grid layout, spacing and title color are set once per holder. Only
 * the nested adapter and the divider are chosen on each bind.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.model.PdElectronicTypeListModel;
import com.qualelin.projectdelivery.ui.view.SpacesItemDecoration;
import com.qualelin.projectdelivery.utils.PdThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PdElectronicInstructionAdapter extends RecyclerView.Adapter<PdElectronicInstructionAdapter.MyHolder> {
    
    private ArrayList<PdElectronicTypeListModel> list;
    private Context context;
    private PdElectronicInstructionContentAdapter adapter;
    private PdMyItemClick1Listener myItemClickListener;

    public PdElectronicInstructionAdapter(Context context, ArrayList<PdElectronicTypeListModel> list, PdMyItemClick1Listener myItemClickListener) {
        this.context = context;
        this.list = list;
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pd_item_electronic_instruction, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Position 0 sets the pd_provide_by_qualelin text before hiding the title. Every position
        // ends with the title GONE, so it takes no space in any row.
        if (position == 0) {
            holder.tvTitle.setText(context.getResources().getString(R.string.pd_provide_by_qualelin));
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        // The divider shows under every group but the last. With a single group it is hidden.
        if (position != list.size() - 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        // A new nested adapter is created on each bind, so a recycled row switches to the new
        // group's items without keeping the previous group's adapter. The field holds only the
        // most recently bound one.
        adapter = new PdElectronicInstructionContentAdapter(context, list.get(position).getList(), myItemClickListener);
        holder.gvContent.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView gvContent;
        private View line;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_electruction_instruction);
            gvContent = itemView.findViewById(R.id.gv_item_electruction_instruction);
            line = itemView.findViewById(R.id.line_item_electruction_instruction);
            // The layout manager and decoration are set in the constructor, not on bind, because
            // addItemDecoration stacks: adding it on each bind would add the spacing again every
            // time a row is rebound.
            gvContent.setLayoutManager(new GridLayoutManager(context, 2));
            // SpacesItemDecoration reads spacing from this map by key. The left space is 60 and
            // the other three sides are 0, in whatever units that class applies.
            HashMap<String, Integer> params = new HashMap<>();
            params.put("left_space", 60);
            params.put("bottom_space", 0);
            params.put("top_space", 0);
            params.put("right_space", 0);
            gvContent.addItemDecoration(new SpacesItemDecoration(2, params, false));
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
        }
    }
}

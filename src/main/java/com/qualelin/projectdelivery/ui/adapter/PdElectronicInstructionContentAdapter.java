/*
 * Fills a grid of PdElectructionModel entries, each showing a name and an image loaded through
 * PdImageUtils. A tap hands the model itself, not its position, to PdMyItemClick1Listener.
 * Theme-dependent text color and cell background are applied once, when each holder is created.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.model.PdElectructionModel;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdElectronicInstructionContentAdapter extends RecyclerView.Adapter<PdElectronicInstructionContentAdapter.MyHolder> {

    private final String TAG = "ItemAdapter";
    private ArrayList<PdElectructionModel> list;
    private Context context;
    private LayoutInflater layoutInflater;
    private PdMyItemClick1Listener myItemClickListener;

    public PdElectronicInstructionContentAdapter(Context context, ArrayList<PdElectructionModel> list, PdMyItemClick1Listener myItemClickListener) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are inflated with the parent RecyclerView's context. The themed colors in MyHolder
        // still come from the context passed to the constructor.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pd_item_gridview_electrunction_instruction, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        PdElectructionModel electructionList = list.get(position);
        holder.tvName.setText(electructionList.getHousingHandbookName());
        // PdImageUtils receives the getImg value and 32 on every bind, so a recycled cell picks up
        // the new item's image.
        PdImageUtils.loadImageRadios(context, holder.ivIcon, list.get(position).getImg(), 32);
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The model is fetched from the list at tap time using the bind-time position, so
                // the listener receives whatever object sits at that index when the tap happens.
                myItemClickListener.myOnItemClick(list.get(position));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ivBg holds a RelativeLayout that serves as the cell's tap target. Its background drawable is
     * resolved through PdThemeManager once per holder, so only newly created cells reflect a later
     * theme change.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivIcon;
        RelativeLayout ivBg;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_gridview_name);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_gridview_src);
            ivBg = (RelativeLayout) itemView.findViewById(R.id.iv_gridview_bg);
            tvName.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            ivBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_shape_electrunic_instruction_item));
        }
    }

}

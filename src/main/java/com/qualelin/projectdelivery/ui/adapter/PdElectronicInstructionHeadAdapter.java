/*
 * Binds a list of PdElectronicInstructionHeadModel entries into RecyclerView rows, each a title
 * with a selection icon. onCreateViewHolder inflates the row layout, and MyHolder looks up the two
 * views once. onBindViewHolder then paints each row from the model's checked flag and wires a
 * click on the title that reports the row position to the supplied PdMyItemClickListener. The
 * adapter reads the caller's list directly and never changes it, so which entry is checked, and
 * refreshing after a change, rest with the caller.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.annotation.SuppressLint;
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
import com.qualelin.projectdelivery.model.PdElectronicInstructionHeadModel;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdElectronicInstructionHeadAdapter extends RecyclerView.Adapter<PdElectronicInstructionHeadAdapter.MyHolder>{
    private final String TAG = "ElectronicInstructionHeadAdapter";
    private Context context;
    private ArrayList<PdElectronicInstructionHeadModel> list;
    private PdMyItemClickListener myItemClickListener;

    public PdElectronicInstructionHeadAdapter(Context context, ArrayList<PdElectronicInstructionHeadModel> list, PdMyItemClickListener myItemClickListener) {
        this.context = context;
        // The list is kept by reference, not copied; getItemCount and binding read it live, so the
        // adapter must be notified after the caller changes it.
        this.list = list;
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_electronic_instruction_head, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        PdElectronicInstructionHeadModel data = list.get(position);
        holder.tvTitle.setText(data.getTitle());
        // Both branches set the colour and the icon visibility because holders are recycled: a row
        // bound as checked and reused for an unchecked entry would otherwise keep the highlight
        // colour and the visible icon.
        if (data.isChecked()){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.pd_DDB88E));
            holder.ivSelected.setVisibility(View.VISIBLE);
        }else{
            // Unchecked titles take the white colour resolved through PdThemeManager for the
            // current theme, so the unselected colour follows the theme while the checked colour
            // is fixed.
            holder.tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is the one captured when this row was bound; the listener receives
                // an index into list, not the model.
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
        TextView tvTitle;
        ImageView ivSelected;

        public MyHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_electronic_instruction_head);
            ivSelected = view.findViewById(R.id.iv_item_electronic_instruction_head);
        }

    }
}

/*
 * Lists agreements with their signing state. Each row shows the agreement name, and its status,
 * time and source columns are filled from agreementSign and agreementWay on every bind. Text
 * colours for the fixed columns are themed once per holder, while the status label's colour is set
 * per bind because it depends on state. A row tap either shows a toast for offline agreements or
 * hands the agreement object to the PdMyItemClick1Listener.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.model.PdAgreementListMode;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdAgreementInAdapter extends RecyclerView.Adapter<PdAgreementInAdapter.MyHolder>{

    private Context context;
    private ArrayList<PdAgreementListMode.Agreement> agreements;

    private PdMyItemClick1Listener listener;

    public PdAgreementInAdapter(Context context, ArrayList<PdAgreementListMode.Agreement> agreements, PdMyItemClick1Listener listener){
        this.context = context;
        this.agreements = agreements;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd_item_sign_agreement_in,parent,false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvTitle.setText(agreements.get(position).agreementName);
        // agreementSign 2: signed; agreementWay 1: online, 2: offline
        if (agreements.get(position).agreementSign != 2){
            holder.ivGo.setVisibility(View.VISIBLE);
            holder.tvGo.setText("去签署");
            holder.tvGo.setTextColor(context.getResources().getColor(R.color.pd_text_gold));
            holder.tvTime.setText("-");
            holder.tvFrom.setText("-");
        }else {
            // Only online-signed rows show createTime and a fixed source label; both signed
            // branches hide the arrow and switch the label to "signed" in the pd_agreement_go
            // colour.
            if (agreements.get(position).agreementWay == 1){
                holder.tvTime.setText(agreements.get(position).createTime);
                holder.tvFrom.setText("悦居汇");
                holder.tvGo.setText("已签署");
                holder.tvGo.setTextColor(context.getResources().getColor(R.color.pd_agreement_go));
                holder.ivGo.setVisibility(View.GONE);
            }
            else if (agreements.get(position).agreementWay == 2){
                // Offline-signed rows show "-" for the time and "offline" as the source.
                holder.tvTime.setText("-");
                holder.tvFrom.setText("线下");
                holder.tvGo.setText("已签署");
                holder.tvGo.setTextColor(context.getResources().getColor(R.color.pd_agreement_go));
                holder.ivGo.setVisibility(View.GONE);
            }
        }
        // The agreement is looked up by the bind-time position when clicked. The offline test uses
        // agreementWay alone, so an unsigned agreement with way 2 also gets the toast saying
        // offline-signed agreements cannot be previewed online, and the listener is not called.
        holder.clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (agreements.get(position).agreementWay==2){
                    Toast.makeText(context, "线下签署的协议暂不支持在线预览！", Toast.LENGTH_SHORT).show();
                }else {
                    listener.myOnItemClick(agreements.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return agreements.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clBg;
        private TextView tvTitle,tvTime,tvFrom,tvGo;
        private ImageView ivGo;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            clBg = itemView.findViewById(R.id.cl_bg_item_sign_agreement_in);
            tvTitle = itemView.findViewById(R.id.tv_title_sign_agreement_in);
            tvTime = itemView.findViewById(R.id.tv_time_sign_agreement_in);
            tvFrom = itemView.findViewById(R.id.tv_from_sign_agreement_in);
            tvGo = itemView.findViewById(R.id.tv_go_item_sign_agreement_in);
            ivGo = itemView.findViewById(R.id.iv_go_item_sign_agreement_in);

            // Only the three fixed columns are themed here; tvGo is recoloured in onBindViewHolder
            // because its colour tracks signing state.
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
            tvTime.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
            tvFrom.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
        }
    }
}

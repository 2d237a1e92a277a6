/*
 * Shows a plain list of agreement names with no status columns. Tapping a row passes the agreement
 * at the bind-time position to the PdMyItemClick1Listener, with no check on how it was signed.
 * Rows are inflated from a separate layout from the signing-state list, and the title colour is
 * themed once per holder.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.model.PdAgreementListMode;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdAgreementNorAdapter extends RecyclerView.Adapter<PdAgreementNorAdapter.MyHolder>{

    private Context context;
    private ArrayList<PdAgreementListMode.Agreement> agreements;

    private PdMyItemClick1Listener listener;

    public PdAgreementNorAdapter(Context context, ArrayList<PdAgreementListMode.Agreement> agreements, PdMyItemClick1Listener listener){
        this.context = context;
        this.agreements = agreements;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView controls when the row is added to the parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd_item_sign_agreement_nor,parent,false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvTitle.setText(agreements.get(position).agreementName);
        // A new listener is set on every bind, replacing the recycled holder's previous one. The
        // agreement is read from the list at click time, using the position the row had when
        // bound.
        holder.clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(agreements.get(position));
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
        private TextView tvTitle,tvGo;
        private ImageView ivGo;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            clBg = itemView.findViewById(R.id.cl_bg_item_sign_agreement_nor);
            tvTitle = itemView.findViewById(R.id.tv_title_item_sign_agreement_nor);

            // The colour goes through PdThemeManager.getCurrentThemeRes once at holder creation,
            // so holders built before a theme change keep the old colour.
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
        }
    }
}

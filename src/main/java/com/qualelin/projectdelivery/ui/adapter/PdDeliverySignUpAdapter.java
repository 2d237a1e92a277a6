/*
 * Lists PdSiteModel slots as rows showing the start time and a has/total count. Each row gets one
 * of three icons, chosen by whether the slot is full and by its url value. Taps on the row
 * background go to PdMyItemClickListener by position, but only while the slot still has room.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdSiteModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdDeliverySignUpAdapter extends RecyclerView.Adapter {
    private final String TAG = "SiteOpeningSignUpAdapter";
    private ArrayList<PdSiteModel> list;
    private Context context;
    private PdMyItemClickListener myInterface;

    public PdDeliverySignUpAdapter(Context context, ArrayList<PdSiteModel> list, PdMyItemClickListener myInterface) {
        this.context = context;
        this.list = list;
        this.myInterface = myInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pd_item_siteopening_signup_selecttime, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // has is concatenated with "" because an int passed to setText would be taken as a string
        // resource id. With has 3 and total 5, the row reads "3" and "/5".
        myHolder.tvNum.setText(list.get(position).getHas() + "");
        myHolder.tvTotal.setText("/" + list.get(position).getTotal());
        myHolder.tvTime.setText(list.get(position).getStartTime());
        // A slot counts as full once has reaches total. So 5 of 5, or 6 of 5, both get the
        // disabled icon, and a total of 0 is always full.
        if (list.get(position).getHas() >= list.get(position).getTotal()) {
            //满
            myHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_disable));
        } else {
            //可选
            if (list.get(position).getUrl().equals("TRUE")) {
                // Only the exact, case-sensitive string "TRUE" from getUrl selects
                // pd_icon_selected_night; "true" or any other value gets pd_icon_selected_normal.
                // getUrl must not return null here, since calling equals on null throws.
                myHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_night));
            } else {
                myHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_normal));
            }
        }
        myHolder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The full check is repeated at tap time against the current list. A slot that
                // filled up after binding ignores taps even if its icon has not yet been
                // refreshed.
                if (list.get(position).getHas() < list.get(position).getTotal()) {
                    myInterface.myOnItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivBg;
        private TextView tvTime;
        private TextView tvNum;
        private TextView tvTotal;
        private ImageView ivSelected;

        public MyHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_sliteopening_signup_selecetime_time);
            tvNum = itemView.findViewById(R.id.tv_item_sliteopening_signup_selecetime_num);
            tvTotal = itemView.findViewById(R.id.tv_item_sliteopening_signup_selecetime_total);
            ivSelected = itemView.findViewById(R.id.iv_item_sliteopening_signup_selecetime_selected);
            ivBg = itemView.findViewById(R.id.iv_item_sliteopening_signup_selecetime_bg);
        }
    }
}

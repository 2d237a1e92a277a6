/*
 * Lists bookable time slots, each showing its start time and booked count over capacity, with an
 * icon for one of three states: full, selected or open. The selected state is read from the
 * model's url field holding the text "TRUE". Clicks on slots that still have room are passed by
 * position to the item-click listener. The adapter only draws the flag it finds in the list and
 * never changes it.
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

//选择预约时间Adapter
public class PdSiteOpeningSignUpAdapter extends RecyclerView.Adapter {

    private final String TAG = "SiteOpeningSignUpAdapter";
    private Context context;
    private PdMyItemClickListener myInterface;
    private ArrayList<PdSiteModel> list;

    public PdSiteOpeningSignUpAdapter(Context context,
                                      ArrayList<PdSiteModel> list,
                                      PdMyItemClickListener myInterface) {
        this.context = context;
        this.list = list;
        this.myInterface = myInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_siteopening_signup_selecttime, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyHolder myHolder = (MyHolder) holder;

        /** 预定数量 **/
        myHolder.tvNum.setText(list.get(position).getHas() + "");

        /** 总预定量 **/
        myHolder.tvTotal.setText("/" + list.get(position).getTotal());

        /** 时间 **/
        myHolder.tvTime.setText(list.get(position).getStartTime());

        /** 被选中的按钮（已满/被选中/未被选中） **/
        if(list.get(position).getHas() >= list.get(position).getTotal()) { //若已满
            myHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_disable));
        } else {
            // equals is called on getUrl's result and is case-sensitive, so only the exact text
            // "TRUE" gives the selected icon; any other value shows the normal icon.
            if(list.get(position).getUrl().equals("TRUE")) { //被选中
                myHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_night));
            } else {
                myHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_normal));
            }
        }

        /** Item */
        myHolder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Capacity is rechecked against the list's current values at click time, so a slot
                // that filled up after binding ignores the click.
                if (list.get(position).getHas() < list.get(position).getTotal()) {
                    // No icon changes here; a new state appears only after the owner edits the
                    // list and rebinds.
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

        private TextView tvTime, tvNum, tvTotal;
        private ImageView ivSelected, ivBg;

        public MyHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_item_sliteopening_signup_selecetime_time);
            tvNum = view.findViewById(R.id.tv_item_sliteopening_signup_selecetime_num);
            tvTotal = view.findViewById(R.id.tv_item_sliteopening_signup_selecetime_total);

            ivSelected = view.findViewById(R.id.iv_item_sliteopening_signup_selecetime_selected);
            ivBg = view.findViewById(R.id.iv_item_sliteopening_signup_selecetime_bg);
        }
    }

}

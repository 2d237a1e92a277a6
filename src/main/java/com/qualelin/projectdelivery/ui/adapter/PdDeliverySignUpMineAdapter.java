/*
 * Shows each PdSiteOpeningMembersModel's name and card in rows inflated from
 * pd_item_siteopening_signup_mine, with a divider under every row except the last. It has no
 * listeners and never modifies the list it was given.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.model.PdSiteOpeningMembersModel;

import java.util.ArrayList;

public class PdDeliverySignUpMineAdapter extends RecyclerView.Adapter {
    private final String TAG = "SiteOpeningSignUpMine";
    private ArrayList<PdSiteOpeningMembersModel> list;
    private Context context;
    public PdDeliverySignUpMineAdapter(Context context,ArrayList<PdSiteOpeningMembersModel>list){
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pd_item_siteopening_signup_mine,parent,false);
        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;
        myHolder.tvName.setText(list.get(position).getName());
        myHolder.tvCard.setText(list.get(position).getCard());
        // INVISIBLE rather than GONE keeps the last row the same height as the others. The VISIBLE
        // branch is needed because a recycled holder that was last may be reused for an earlier
        // row. With three members, positions 0 and 1 show the line and position 2 hides it. If the
        // list grows, the former last row keeps its hidden line until it is rebound.
        if (position == list.size() - 1){
            myHolder.line.setVisibility(View.INVISIBLE);
        }else {
            myHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private TextView tvCard;
        private View line;
        public MyHolder(View view){
            super(view);
            tvName = view.findViewById(R.id.tv_item_siteopening_signup_mine_name);
            tvCard = view.findViewById(R.id.tv_item_siteopening_signup_mine_card);
            line = view.findViewById(R.id.tv_item_siteopening_signup_mine_line);
        }
    }
    
}

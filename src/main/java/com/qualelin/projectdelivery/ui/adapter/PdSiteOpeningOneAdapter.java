/*
 * Binds each exhibition model to a poster card: name, a start-end time range, the reported count
 * over the total, a status icon chosen by getType, and a poster loaded through PdImageUtils.
 * Clicking the poster only writes the bound position to the log; nothing is reported to a caller.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.model.PdSiteModel;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 展会item
 */
public class PdSiteOpeningOneAdapter extends RecyclerView.Adapter {

    private final String TAG = "SiteOpeningOneAdapter";
    private Context context;
    private ArrayList<PdSiteModel> list;

    public PdSiteOpeningOneAdapter(Context context, ArrayList<PdSiteModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_site_opening, parent, false);
        return new SooHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SooHolder sooHolder = (SooHolder) holder;

        /** 标题 **/
        sooHolder.tvTitle.setText(list.get(position).getName());

        //时间
        sooHolder.tvTime.setText(list.get(position).getStartTime() + "-" + list.get(position).getEndTime());

        /** 已报 **/
        sooHolder.tvNum.setText(list.get(position).getHas() + "");

        /** -总量 **/
        sooHolder.tvTotal.setText("/" + list.get(position).getTotal());

        /** 展会类型:TRUE->进行中、FALSE->已闭馆 **/
        if (list.get(position).getType()) {
            sooHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_going));
        } else {
            sooHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_closed));
        }

        /** 海报 **/
        PdImageUtils.loadImageRadios(context, sooHolder.ivBg, list.get(position).getUrl(), 32);
        sooHolder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The click has no other effect than this log line.
                Log.d(TAG, "点击了：" + position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SooHolder extends RecyclerView.ViewHolder {

        private ImageView ivBg, ivType;
        private TextView tvTitle, tvTime, tvNum, tvTotal;

        /**
         * The constructor looks up only the poster, status icon and title views.
         */
        public SooHolder(View view) {
            super(view);

            ivBg = view.findViewById(R.id.iv_item_siteopening_bg);
            ivType = view.findViewById(R.id.tv_item_siteopening_sign_type);
            tvTitle = view.findViewById(R.id.tv_item_siteopening_title);

        }
    }

}

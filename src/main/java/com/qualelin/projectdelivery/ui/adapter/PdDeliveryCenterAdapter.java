/*
 * Renders the delivery-centre button grid and routes each tap by its position, gated on the user's
 * idType. Each PdDeliveryCenterBtn supplies a label and an image resource id that PdImageUtils
 * loads, so list order decides which screen a button opens. Whether a row gets the routing
 * listener or the error-only listener is decided at bind time, while idType inside the routing
 * switch is read when the tap happens. Navigation goes through ARouter path strings.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdDeliveryCenterAdapter extends RecyclerView.Adapter<PdDeliveryCenterAdapter.MyHolder>{
    private Context context;
    private ArrayList<PdDeliveryCenterBtn> btns;

    /**
     * Set at construction and replaced by setIdType; 10010, 7 and 1 are the only values tested.
     */
    private int idType;

    public PdDeliveryCenterAdapter(Context context, ArrayList<PdDeliveryCenterBtn> btns, int idType){
        this.context = context;
        this.btns = btns;
        this.idType = idType;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd_item_dc_btns,parent,false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        holder.tv.setText(btns.get(position).txt);
        PdImageUtils.loadImage(context,holder.iv,btns.get(position).resourceId);
        // idType 10010: user info could not be loaded; 7: not registered; 1: property owner
        if (idType != 10010){
            holder.cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Positions 0 and 4 route for every idType. Positions 1 and 2 block
                    // unregistered users (7) with a register-first toast. Position 3 opens the
                    // agreement screen only for idType 1. For example, idType 7 tapping position 3
                    // gets the non-owner toast, not the register toast, because 7 is not 1.
                    // Positions past 4 do nothing.
                    switch (position){
                        case 0:
                            ARouter.getInstance().build("/ProjectDelivery/HomeBookActivity").navigation();
                            break;
                        case 1:
                            if (idType == 7){
                                Toast.makeText(context, "抱歉，请先进行注册登录！", Toast.LENGTH_SHORT).show();
                            }else {
                                ARouter.getInstance().build("/ProjectDelivery/SiteOpeningActivity").navigation();
                            }
                            break;
                        case 2:
                            if (idType == 7){
                                Toast.makeText(context, "抱歉，请先进行注册登录！", Toast.LENGTH_SHORT).show();
                            }else {
                                ARouter.getInstance().build("/ProjectDelivery/DeliveryActivity").navigation();
                            }
                            break;
                        case 3:
                            if (idType != 1){
                                Toast.makeText(context, "抱歉，非产权人无此功能权限！", Toast.LENGTH_SHORT).show();
                            }else {
                                ARouter.getInstance().build("/ProjectDelivery/PdAgreementActivity").navigation();
                            }
                            break;
                        case 4:
                            ARouter.getInstance().build("/deliver/view/DeliverMainActivity").navigation();
                            break;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else {
            holder.cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Toast.makeText(context, "抱歉，获取用户信息失败，请联系我们！", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return btns.size();
    }

    /**
     * Only stores the value. A change to or from 10010 takes effect only after the rows are
     * rebound, because the listener kind is chosen in onBindViewHolder. Changes between other
     * values affect the next tap immediately.
     */
    public void setIdType(int idType){
        this.idType = idType;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        private LinearLayout cl;
        private ImageView iv;
        private TextView tv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            cl = itemView.findViewById(R.id.bg_item_dc_btns);
            iv = itemView.findViewById(R.id.iv_item_dc_btns);
            tv = itemView.findViewById(R.id.tv_item_dc_btns);

            tv.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
        }
    }

    /**
     * A plain pair of image resource id and label; the adapter reads both fields directly on bind.
     */
    public static class PdDeliveryCenterBtn{
        public int resourceId;
        public String txt;

        public PdDeliveryCenterBtn(int resourceId, String txt){
            this.resourceId = resourceId;
            this.txt = txt;
        }
    }
}

/*
 * Renders the delivery-centre content shortcuts and routes each tap by position through ARouter.
 * Unlike the button grid, the same kind of listener is set on every bind and idType is checked
 * inside the click, so setIdType affects the next tap without rebinding. Each
 * PdDeliveryCenterContent supplies the label and image resource id that PdImageUtils loads, and
 * list order fixes which screen each item opens.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdDeliveryCenterContentAdapter extends RecyclerView.Adapter<PdDeliveryCenterContentAdapter.MyHolder>{

    private Context context;
    private ArrayList<PdDeliveryCenterContent> btns;

    /**
     * Read at click time, not at bind time; only 10010 and 7 change behaviour here.
     */
    private int idType;

    public PdDeliveryCenterContentAdapter(Context context, ArrayList<PdDeliveryCenterContent> btns, int idType){
        this.context = context;
        this.btns = btns;
        this.idType = idType;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd_item_dc_ct,parent,false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv.setText(btns.get(position).txt);
        PdImageUtils.loadImage(context,holder.iv,btns.get(position).resourceId);
        // The position is captured at bind time and picks the route when the row is tapped.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // idType 10010: user info could not be loaded; 7: not registered
                switch (position){
                    // Positions 0 and 3 open their screens for every idType, including 10010 and
                    // 7.
                    case 0:
                        ARouter.getInstance().build("/ProjectDelivery/AcceptanceGuideActivity").navigation();
                        break;
                    case 1:
                        // 10010 is tested before 7, so a user whose information failed to load
                        // sees the contact-us toast rather than the register-first one. Any other
                        // idType opens the PdRectificationActivity route.
                        if (idType == 10010){
                            Toast.makeText(context, "抱歉，获取用户信息失败，请联系我们！", Toast.LENGTH_SHORT).show();
                        }else if (idType == 7){
                            Toast.makeText(context, "抱歉，请先进行注册登录！", Toast.LENGTH_SHORT).show();
                        }else {
                            ARouter.getInstance().build("/ProjectDelivery/PdRectificationActivity").navigation();
                        }
                        break;
                    case 2:
                        // Same gating order as position 1; any other idType opens the
                        // ProductionCertificateActivity route.
                        if (idType == 10010){
                            Toast.makeText(context, "抱歉，获取用户信息失败，请联系我们！", Toast.LENGTH_SHORT).show();
                        }else if (idType == 7){
                            Toast.makeText(context, "抱歉，请先进行注册登录！", Toast.LENGTH_SHORT).show();
                        }else {
                            ARouter.getInstance().build("/ProjectDelivery/ProductionCertificateActivity").navigation();
                        }
                        break;
                    case 3:
                        ARouter.getInstance().build("/ProjectDelivery/ElectronicInstructionActivity").navigation();
                        break;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return btns.size();
    }

    /**
     * Stores the new value only; no rebind is needed because the click handler reads the field on
     * each tap.
     */
    public void setIdType(int idType){
        this.idType = idType;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl;
        private ImageView iv;
        private TextView tv;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.bg_item_dc_ct);
            iv = itemView.findViewById(R.id.iv_item_dc_ct);
            tv = itemView.findViewById(R.id.tv_item_dc_ct);

            tv.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));
        }
    }

    /**
     * Same shape as the button-grid model: an image resource id and a label, both read directly by
     * onBindViewHolder.
     */
    public static class PdDeliveryCenterContent{
        public int resourceId;
        public String txt;

        public PdDeliveryCenterContent(int resourceId, String txt){
            this.resourceId = resourceId;
            this.txt = txt;
        }
    }
}

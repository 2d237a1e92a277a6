/*
 * Shows a menu as rows of an icon and a label, each described by a MyMenu that pairs a drawable
 * resource id with text. Binding sets the label and loads the icon through PdImageUtils with a
 * corner value of 0. It also makes the whole row container clickable, so a tap reports the row
 * position to the PdMyItemClickListener, which maps that position to an action.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdMenuAdapter extends RecyclerView.Adapter<PdMenuAdapter.MyHolder> {

    private Context context;
    private PdMyItemClickListener listener;
    private ArrayList<MyMenu> menus;

    /**
     * The listener comes before the menu list here, unlike in the sibling adapters' constructors.
     */
    public PdMenuAdapter(Context context, PdMyItemClickListener listener, ArrayList<MyMenu> menus) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_dialog_menu, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tv.setText(menus.get(position).txt);
        // The icon is loaded from the menu's resource id rather than from a URL.
        PdImageUtils.loadImageRadiosResource(context, holder.iv, menus.get(position).resourceId, 0);
        // The listener sits on the row's LinearLayout, so the whole row area is the tap target
        // rather than just the icon or the label.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private TextView tv;
        private ImageView iv;

        public MyHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.ll_item_dialog_menu);
            tv = view.findViewById(R.id.tv_item_dialog_menu);
            iv = view.findViewById(R.id.iv_item_dialog_menu);
        }
    }

    /**
     * A static nested class, so menus can be built without an adapter instance; its fields are
     * public and can be changed after construction.
     */
    public static class MyMenu {
        public int resourceId;
        public String txt;

        public MyMenu(int resourceId, String txt) {
            this.resourceId = resourceId;
            this.txt = txt;
        }
    }
}

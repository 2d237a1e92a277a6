/*
 * Binds a list into a vertical step guide. Each row gets a numbered title from string resources
 * chosen by its position, themed images set once when its holder is created, and connector lines
 * that hide at the ends of the list. The list passed in supplies the row count and the last-row
 * test, while the title text is chosen by position. A tap on a row hands its bound position to the
 * supplied PdMyItemClickListener, which decides what happens next.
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
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdAcceptanceGuideAdapter extends RecyclerView.Adapter<PdAcceptanceGuideAdapter.MyHolder>{

    private Context context;
    private ArrayList<String> list;

    private PdMyItemClickListener myItemClickListener;

    public PdAcceptanceGuideAdapter(Context context, ArrayList<String> list, PdMyItemClickListener myItemClickListener){
        this.context = context;
        this.list = list;
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the row itself; all theming
        // happens inside the MyHolder constructor.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd_item_acceptance_guide,parent,false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The prefix is a literal zero, the 1-based index and a middle dot: position 0 gives "01·"
        // and position 3 gives "04·", but position 9 would give "010·".
        String title = "0"+(position+1)+"·";
        // Only positions 0 to 3 map to a guide string; any later row keeps just the numeric
        // prefix.
        switch (position){
            case 0:
                title = title + context.getResources().getString(R.string.pd_guide01);
                break;
            case 1:
                title = title + context.getResources().getString(R.string.pd_guide02);
                break;
            case 2:
                title = title + context.getResources().getString(R.string.pd_guide03);
                break;
            case 3:
                title = title + context.getResources().getString(R.string.pd_guide04);
                break;
        }
        holder.tvTitle.setText(title);
        // The listener captures the position at bind time, so the index reported is the one the
        // row had when it was last bound.
        holder.clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                myItemClickListener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // All three branches set both lines because holders are recycled and would otherwise keep
        // the previous row's visibility. Position 0 is tested first, so a one-item list shows only
        // the bottom line; with four items, row 0 hides the top line and row 3 hides the bottom
        // line.
        if (position==0){
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        }else if (position == list.size()-1){
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
        }else {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner rather than static, so the constructor can read the adapter's context for resources.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clBg;
        private TextView tvTitle;
        private ImageView ivBg,circleMiddle,lineTop,lineBottom,ivArrow;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            clBg = itemView.findViewById(R.id.cl_item_acceptance_guide);
            tvTitle = itemView.findViewById(R.id.tv_item_acceptance_guide);
            ivBg = itemView.findViewById(R.id.iv_item_acceptance_guide);
            circleMiddle = itemView.findViewById(R.id.iv_item_acceptance_guide_middle);
            lineTop = itemView.findViewById(R.id.iv_item_acceptance_guide_top);
            lineBottom = itemView.findViewById(R.id.iv_item_acceptance_guide_bottom);
            ivArrow = itemView.findViewById(R.id.iv_arrow_acceptance_guide);

            // Each base resource id is passed through PdThemeManager.getCurrentThemeRes and the
            // returned id is applied once here, so an existing holder keeps these images and
            // colour until it is recreated.
            ivBg.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context,R.drawable.pd_shape_item_dark_bg)));
            ivArrow.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context,R.drawable.pd_icon_right_arrow_down)));
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context,R.color.pd_white)));

            circleMiddle.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context,R.drawable.pd_icon_circle_progress)));
            lineTop.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context,R.drawable.pd_line_top)));
            lineBottom.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context,R.drawable.pd_line_bottom)));
        }
    }
}

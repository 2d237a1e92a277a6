/*
 * Lists rectification records, each row showing a state badge before its description, plus its
 * time. Tapping a row opens the details screen through an ARouter path that carries the record's
 * rectificationId as detailId. The two badge drawables are loaded and sized once in the
 * constructor and are shared by all rows through the ImageSpans that hasReplyContent builds. Row
 * colors and backgrounds are resolved through PdThemeManager when each holder is created, so they
 * follow the theme that was active at inflation time.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.model.RectificationListModel;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdRectificationAdapter extends RecyclerView.Adapter<PdRectificationAdapter.MyHolder> {
    private Context context;
    private ArrayList<RectificationListModel.RectificationModel> rectifications;
    /**
     * Badge for records whose state is "处理中"; drawableOk is used for every other state.
     */
    private Drawable drawableIn;
    private Drawable drawableOk;

    public PdRectificationAdapter(Context context,
                                  ArrayList<RectificationListModel.RectificationModel> rectifications) {
        this.context = context;
        this.rectifications = rectifications;
        drawableIn = context.getDrawable(R.drawable.pd_icon_item_rectification_in);
        drawableOk = context.getDrawable(R.drawable.pd_icon_item_rectification_ok);
        // Bounds have to be set before a drawable goes into an ImageSpan, which sizes and draws
        // the image from these bounds: here 176 by 80 pixels.
        drawableIn.setBounds(0, 0, 176, 80);
        drawableOk.setBounds(0, 0, 176, 80);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_rectification, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Log.d("onBindViewHolder", "onBindViewHolder: "+rectifications.size());
        // The title is a spannable whose first three characters are drawn as the state badge
        // image.
        holder.tvTitle.setText(hasReplyContent(rectifications.get(position)));
        holder.tvTime.setText(rectifications.get(position).rectificationTime);
        holder.clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // position is captured at bind time; the route string must match the path
                // registered for the details activity.
                ARouter.getInstance().build("/ProjectDelivery/PdRectificationDetailsActivity")
                        .withString("detailId", rectifications.get(position).rectificationId)
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rectifications.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime, tvTip;
        private ConstraintLayout clBg;
        private View line;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            clBg = itemView.findViewById(R.id.cl_bg_item_rectification);
            tvTitle = itemView.findViewById(R.id.tv_item_rectification);
            tvTime = itemView.findViewById(R.id.tv_time_item_rectification);
            tvTip = itemView.findViewById(R.id.tv_time_tip_item_rectification);
            line = itemView.findViewById(R.id.line_item_rectification);

            // Each color and background is looked up through PdThemeManager, starting from a
            // default resource, once per holder rather than on every bind.
            tvTitle.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            tvTime.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            tvTip.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));
            clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_shape_item_dark_bg));
            line.setBackgroundResource(PdThemeManager.getCurrentThemeRes(context, R.color.pd_driver_line));
        }
    }

    /**
     * Builds the title. The three placeholder characters of the "处理中   " prefix, indices 0 to 3,
     * are covered on screen by the badge, and the three spaces after them leave a gap before the
     * description. For a describe value D the text is "处理中   D", drawn as badge, gap, D. The
     * placeholder text is the same for every state; only the image changes.
     */
    private SpannableStringBuilder hasReplyContent(RectificationListModel.RectificationModel rectification) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder("处理中   " + rectification.describe);
        ImageSpan stick;
        if (rectification.rectificationState.equals("处理中")) {
            stick = new ImageSpan(drawableIn, ImageSpan.ALIGN_CENTER);
        }else {
            stick = new ImageSpan(drawableOk, ImageSpan.ALIGN_CENTER);
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span fixed to those three characters even if text is
        // later inserted at its edges.
        spannableString.setSpan(stick,0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}

/*
 * Renders a list of strings as a vertical step list, each row a text with a circle marker and a
 * connecting line image. onBindViewHolder sets the text, then posts a runnable that lengthens the
 * line to match the text's height once the text has been laid out. It also hides the line on the
 * last row so the line ends at the final step.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.utils.PdThemeManager;

import java.util.ArrayList;

public class PdGuideBottomDialogItemAdapter extends RecyclerView.Adapter<PdGuideBottomDialogItemAdapter.MyHolder> {

    private ArrayList<String> list;
    private Context context;

    public PdGuideBottomDialogItemAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_childitem_bottom_dialog, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        holder.tv.setText(list.get(position));
        // Posting defers the check until after layout; read right after setText, getLineCount and
        // getHeight may not yet reflect the new text.
        holder.tv.post(new Runnable() {
            @Override
            public void run() {
                if (holder.tv.getLineCount() > 1) {
                    ViewGroup.LayoutParams layoutParams = holder.line.getLayoutParams();
                    // The line grows to the text height plus 52 pixels. Example: a two-line text
                    // 96 px high gives a 148 px line; single-line rows leave the height untouched.
                    layoutParams.height = holder.tv.getHeight() + 52;
                    holder.line.setLayoutParams(layoutParams);
                }
            }
        });
        // The last index is list.size() - 1; only that row hides the line, and every other row
        // shows it.
        if (position == list.size() - 1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView line,circle;

        public MyHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv_childitem_bottom_dialog);
            line = view.findViewById(R.id.iv_childitem_bottom_dialog_line);
            circle = view.findViewById(R.id.iv_childitem_bottom_dialog_circle);
            tv.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_white)));

            // The circle and the line use the same drawable, resolved for the current theme.
            circle.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_icon_circle_progress)));
            line.setImageDrawable(context.getResources().getDrawable(PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_icon_circle_progress)));
        }
    }
}

/*
 * Lists PdHomeBookListModel entries as image cards grouped under year headers. For each row,
 * onBindViewHolder decides whether to show a header by comparing the entry's getGmtCreate value
 * with the previous entry's, and styles the header text through getSpannableString. It also picks
 * a rate background that differs for the first row and loads the card image and a mask with
 * rounded corners. Because only the entry just above is compared, entries sharing a value get a
 * single header only when they sit next to each other in the list.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdHomeBookListModel;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdHomeBookListAdapter extends RecyclerView.Adapter<PdHomeBookListAdapter.MyHolder> {
    private final String TAG = "HomeBookAdapter";
    private Context context;
    private ArrayList<PdHomeBookListModel> list;
    private PdMyItemClickListener myItemClickListener;

    public PdHomeBookListAdapter(Context context, ArrayList<PdHomeBookListModel> list, PdMyItemClickListener myItemClickListener) {
        this.context = context;
        this.list = list;
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_homepage, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final PdHomeBookListModel data = list.get(position);
        // The suffix is always one character, so txt is never empty and getSpannableString can
        // treat its last character as the suffix.
        String txt = data.getGmtCreate() + "年";
        // The first row always gets a header; later rows get one only when their value differs
        // from the row above. Example: values A, A, B show headers on rows 0 and 2 only. The else
        // branch hides the header so recycled rows do not keep a stale one.
        if (position == 0) {
            holder.tvDate.setText(getSpannableString(txt));
            holder.tvDate.setVisibility(View.VISIBLE);
        } else if (!data.getGmtCreate().equals(list.get(position - 1).getGmtCreate())) {
            holder.tvDate.setText(getSpannableString(txt));
            holder.tvDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvDate.setVisibility(View.GONE);
        }
        // Row 0 uses the first-place rate background and every other row uses the common one, both
        // resolved for the current theme.
        if (position == 0) {
            PdImageUtils.loadImage(context, holder.ivRate, PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_bg_rate_first));
        } else {
            PdImageUtils.loadImage(context, holder.ivRate, PdThemeManager.getCurrentThemeRes(context, R.drawable.pd_bg_rate));
        }
        holder.tvTitle.setText(data.getTitle());
        // Appending an empty string turns the count into text; passing a bare int to setText would
        // be taken as a string resource id.
        holder.tvNum.setText(data.getViewNum() + "");
        // The mask and the image share the corner value 32 so the overlay lines up with the
        // picture.
        PdImageUtils.loadImageRadiosResource(context, holder.ivMask, R.drawable.pd_bg_mask, 32);
        PdImageUtils.loadImageRadios(context, holder.ivBg, data.getImg(), 32);
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Log.d(TAG, "id: " + data.getId());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // position is captured at bind time and refers to the index in list.
                myItemClickListener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Splits the styling at the last character: that character is drawn at half size, and every
     * character before it is bold and squeezed to half width. Example: for a five-character
     * string, the bold and scale spans cover indices 0 to 4 exclusive and the size span covers 4
     * to 5. With a one-character string, the bold and scale spans are empty.
     */
    private SpannableString getSpannableString(String txt) {
        SpannableString spannableStringCube = new SpannableString(txt);
        spannableStringCube.setSpan(new RelativeSizeSpan(0.5f), txt.length() - 1, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textView的字体大小
        spannableStringCube.setSpan(new StyleSpan(Typeface.BOLD), 0, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置字体粗体
        spannableStringCube.setSpan(new ScaleXSpan(0.5f), 0, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字横向缩放
        return spannableStringCube;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivBg,ivMask,ivRate;
        private TextView tvTitle,tvNum, tvDate;

        public MyHolder(View view) {
            super(view);
            ivBg = view.findViewById(R.id.iv_item_homepage_bg);
            ivMask = view.findViewById(R.id.iv_item_homepage_mask);
            tvTitle = view.findViewById(R.id.tv_item_homepage_title);
            tvNum = view.findViewById(R.id.tv_item_homepage_look);
            tvDate = view.findViewById(R.id.tv_item_homepage_date);
            ivRate = view.findViewById(R.id.iv_item_homepage_rate);
            // The header colour is set once per holder, when it is created, from the pd_text_gold
            // colour resolved for the current theme.
            tvDate.setTextColor(context.getResources().getColor(PdThemeManager.getCurrentThemeRes(context, R.color.pd_text_gold)));
        }
    }
}

/*
 * Binds a list of TopicReplyModel replies into rows, each showing an avatar, name, date, an author
 * badge and the reply text. When a reply names the person it answers, hasReplyContent builds a
 * styled "回复 name: content" string in which the name can be tapped. When the person answered is
 * the one whose id matches invitationCreateId, an author icon is placed after the name. Tapping a
 * row reports its bound position to the listener. The drawable and imageSpan fields are created on
 * the first author reply and then reused for every later one.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.TopicReplyModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;

import java.util.ArrayList;

public class NlTopicCommentsDialogAdapter extends RecyclerView.Adapter<NlTopicCommentsDialogAdapter.MyHolder> {
    private final String TAG = "CommentsDialogAdapter";
    private Context context;
    private ArrayList<TopicReplyModel> list;
    private NlMyItemClickListener listener;
    /**
     * Cached author icon, created lazily in hasReplyContent and kept for the adapter's lifetime.
     */
    private Drawable drawable;
    /**
     * A single ImageSpan wrapping drawable; the same instance is set on the span text of every
     * author reply.
     */
    private ImageSpan imageSpan;
    /**
     * Compared with each reply's createId to show the badge and with its replyId to insert the
     * inline icon; equals is called on it, so it must not be null.
     */
    private String invitationCreateId;

    public NlTopicCommentsDialogAdapter(Context context, ArrayList<TopicReplyModel> list, NlMyItemClickListener listener, String invitationCreateId) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.invitationCreateId = invitationCreateId;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_reply, null);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        TopicReplyModel model = list.get(position);

        NlImageUtils.loadCircle(context, holder.icon, model.getCreateImg());

        holder.tvBy.setText(model.getCreateBy());
        holder.tvDate.setText(model.getGmtCreate());

        // Both branches set visibility because holders are recycled, and a badge left visible from
        // an earlier row would otherwise remain.
        if (invitationCreateId.equals(model.getCreateId())) {
            holder.ivAothor.setVisibility(View.VISIBLE);
        }else {
            holder.ivAothor.setVisibility(View.GONE);
        }

        //是否回复
        if (model.getReplyBy() == null || TextUtils.isEmpty(model.getReplyBy())) {
            holder.tvContent.setText(model.getReplyContent());
        }else {
            //让ClickableSpan可点击
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Needs the movement method set just above, because without it the ClickableSpan on
            // the name never receives touches.
            holder.tvContent.setText(hasReplyContent(model));
        }

        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, so the listener gets the index this
                // holder was last bound to.
                listener.myOnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBg;
        ImageView icon,ivAothor;
        TextView tvBy,tvDate,tvContent;
        public MyHolder(View itemView) {
            super(itemView);

            rlBg = itemView.findViewById(R.id.nl_item_topic_reply_comments_rl);
            icon = itemView.findViewById(R.id.nl_item_topic_reply_iv);
            ivAothor = itemView.findViewById(R.id.nl_item_topic_reply_tv_name_iv_author);
            tvBy = itemView.findViewById(R.id.nl_item_topic_reply_tv_name);
            tvDate = itemView.findViewById(R.id.nl_item_topic_reply_tv_date);
            tvContent = itemView.findViewById(R.id.nl_item_topic_reply_tv_details);

            tvBy.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvContent.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
        }
    }

    /**
     * Builds "回复 " + replyBy + separator + content, where "回复 " is 3 chars, so the name always
     * starts at index 3. For replyBy "Tom" and content "hi" with a non-author, the string is "回复
     * Tom: hi". Indices 0–2 get colorSpan, 3–5 get the clickable gold name, 6–7 (": ") get gold,
     * and 8 onward gets colorSpan. For an author, the separator is "   : ", giving "回复 Tom   :
     * hi". Here 6–8 are covered by the image, 9–10 are gold and content starts at 11.
     */
    private SpannableStringBuilder hasReplyContent(TopicReplyModel model){
        String replyBy = model.getReplyBy();
        String content = model.getReplyContent();
        boolean replyId = invitationCreateId.equals(model.getReplyId());
        String string;
        if (replyId) {
            string = "回复 " + replyBy + "   : " + content;
        }else {
            string = "回复 " + replyBy + ": " + content;
        }


        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white1)));
        // Same gold as the clickable name's paint, so the ": " separator matches the name.
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#D7AA79"));
        //可点击，设置超链接
        SpannableStringBuilder span = new SpannableStringBuilder(string);

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Tapping the name only logs it and triggers no navigation.
                Log.d(TAG, "点击了 ->" +replyBy);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides ClickableSpan's default link look, which is underlined and uses the
                // link colour, so the name reads as plain gold text.
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(Color.parseColor("#D7AA79"));
            }
        };
        // String.length counts UTF-16 units, matching the indices setSpan uses on the same string.
        final int by_but_name = replyBy.length();
        int indexNameStart = 3,indexNameEnd = indexNameStart + by_but_name,indexImageEnd;
        if (replyId) {
            //为空则重新设置
            if (drawable == null || imageSpan == null) {
                drawable = context.getResources().getDrawable(R.drawable.icon_author);
                // ImageSpan sizes itself from the drawable bounds, so they must be set before the
                // span is created; these fixed pixel bounds are applied once.
                drawable.setBounds(0, 0, 56, 60);
                imageSpan = new ImageSpan(drawable);
            }
            // +3 covers the three spaces the author variant inserts after the name, which the
            // image replaces on screen.
            indexImageEnd = indexNameEnd + 3;
            //各段样式设置
            span.setSpan(colorSpan, 0, indexNameStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(clickSpan, indexNameStart, indexNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(imageSpan, indexNameEnd, indexImageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The two chars after the image are ": ", coloured like the name.
            span.setSpan(colorSpan2, indexImageEnd, (indexImageEnd + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colorSpan, (indexImageEnd + 2), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            //各段样式设置
            span.setSpan(colorSpan, 0, indexNameStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Non-author layout: no image, so the gold ": " directly follows the name at
            // indexNameEnd.
            span.setSpan(clickSpan, indexNameStart, indexNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colorSpan2, indexNameEnd, (indexNameEnd + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colorSpan, (indexNameEnd + 2), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }
}

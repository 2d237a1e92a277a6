/*
 * Renders top-level topic comments with name, author badge, date, text and avatar. When a comment
 * has replies, it also shows a "查看N条回复" entry. Three callbacks receive the bound position: row
 * tap, row long press and the reply-entry tap. Theme text colours are applied once per holder
 * creation rather than per bind.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.listener.NlMyItemLongClickListener;
import com.qualelin.neighborhoodlife.model.TopicCommentModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;

import java.util.ArrayList;

public class TopicCommentAdapter extends RecyclerView.Adapter<TopicCommentAdapter.MyHolder> {
    private Context context;
    private ArrayList<TopicCommentModel> list;
    private NlMyItemClickListener clickListener;
    private NlMyItemLongClickListener longClickListener;
    /**
     * Called when the "view replies" entry of a row is tapped.
     */
    private NlMyItemClickListener lookListener;

    public TopicCommentAdapter(Context context, ArrayList<TopicCommentModel> list, NlMyItemClickListener clickListener, NlMyItemLongClickListener longClickListener, NlMyItemClickListener lookListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.lookListener = lookListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_topic_comments, parent,false);
        MyHolder viewHolder = new MyHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        TopicCommentModel model = list.get(position);

        holder.tvName.setText(model.getCreateBy());

        //是否是作者
        if (model.getIsAuthor() == 1) {
            holder.ivAuthor.setVisibility(View.VISIBLE);
        }else {
            holder.ivAuthor.setVisibility(View.GONE);
        }

        holder.tvDate.setText(model.getGmtCreate());
        holder.tvDetails.setText(model.getCommentContent());

        //头像
        NlImageUtils.loadCircle(context, holder.icon, model.getCreateImg());

        //内容点击监听
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is the index at bind time, captured by the anonymous listener.
                clickListener.myOnItemClick(position);
            }
        });

        //内容长点击监听
        holder.rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.myOnItemLongClick(position);
                // Returning true consumes the long press, so the normal click listener does not
                // also fire for the same touch.
                return true;
            }
        });

        // For replyNum 3, the entry reads "查看3条回复". A count of 0 or less hides the whole entry.
        if (model.getReplyNum() > 0) {
            //显示回复入口
            holder.llLook.setVisibility(View.VISIBLE);
            holder.tvLook.setText("查看" + model.getReplyNum() + "条回复");
            //点击监听
            holder.llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookListener.myOnItemClick(position);
                }
            });
        }else {
            // The click listener from an earlier bind stays attached but cannot be tapped while
            // the entry is GONE.
            holder.llLook.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView icon;
        TextView tvName,tvDate,tvDetails;
        LinearLayout llLook;
        TextView tvLook;
        ImageView ivAuthor;

        public MyHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.nl_item_topic_comments_rl);
            icon = itemView.findViewById(R.id.nl_item_topic_comments_iv);
            tvName = itemView.findViewById(R.id.nl_item_topic_comments_tv_name);
            tvDate = itemView.findViewById(R.id.nl_item_topic_comments_tv_date);
            tvDetails = itemView.findViewById(R.id.nl_item_topic_comments_tv_details);
            llLook = itemView.findViewById(R.id.nl_item_topic_comments_ll_look);
            tvLook = itemView.findViewById(R.id.nl_item_topic_comments_tv_look);
            ivAuthor = itemView.findViewById(R.id.nl_item_topic_comments_iv_author);

            // Colours are resolved for the theme current when the holder is built; binding does
            // not reapply them.
            tvName.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvDetails.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvLook.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_topic_from)));
        }
    }
}

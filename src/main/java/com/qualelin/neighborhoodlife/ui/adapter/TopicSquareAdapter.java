/*
 * Lists topics as cards showing an image, the title wrapped in "#", details and a "N个人正在围观" browse
 * count. On every bind, the card background, four text colours and the arrow icon are resolved
 * through NlThemeManager, so a rebound row follows the current theme. Tapping a card reports its
 * bound position to the listener.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlTopicListModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;

import java.util.ArrayList;

public class TopicSquareAdapter extends RecyclerView.Adapter<TopicSquareAdapter.MyHolder> {
    private final String TAG = "TopicAdapter";
    private Context context;
    private ArrayList<NlTopicListModel> list;
    private NlMyItemClickListener listener;

    public TopicSquareAdapter(Context context, ArrayList<NlTopicListModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout's root layout_* attributes have no parent to be
        // resolved against.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_topic, null);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        NlTopicListModel model = list.get(position);
        // Topic image is loaded with corner radius 8 through NlImageUtils.
        NlImageUtils.loadImageRadios(context, holder.icon, model.getImg(), 8);

        // For browseNum 12 this shows "12个人正在围观".
        holder.tvNum.setText(model.getBrowseNum() + "个人正在围观");
        // Title "abc" is shown as "#abc#".
        holder.tvTitle.setText("#" + model.getTitle() + "#");
        holder.tvText.setText(model.getDetails());

        //item点击监听
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                listener.myOnItemClick(position);
            }
        });

        //背景样式
        holder.rlBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.bg_card_shadow));

        //文字颜色
        holder.tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
        holder.tvText.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white1)));
        holder.tvNum.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white2)));
        // Only the colour of tvGo is set; its text is never assigned here.
        holder.tvGo.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.have_look)));
        //按钮
        holder.ivGo.setImageDrawable(context.getResources().getDrawable(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_icon_arrow_right)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The constructor only looks up views; all styling is done in onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBg;
        ImageView icon, ivGo;
        TextView tvTitle, tvText, tvNum, tvGo;

        public MyHolder(View itemView) {
            super(itemView);

            rlBg = itemView.findViewById(R.id.rl_item_topic);
            icon = itemView.findViewById(R.id.iv_item_topic);
            tvTitle = itemView.findViewById(R.id.tv_title_item_topic);
            tvText = itemView.findViewById(R.id.tv_text_item_topic);
            tvNum = itemView.findViewById(R.id.tv_num_item_topic);
            tvGo = itemView.findViewById(R.id.tv_text_item_go);
            ivGo = itemView.findViewById(R.id.iv_text_item_go);
        }
    }
}

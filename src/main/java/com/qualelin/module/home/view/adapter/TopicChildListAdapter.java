/*
 * Shows RespTopic rows with a fixed item layout. convert does not read the item: every row gets
 * the same title, content text and image URL, so all rows look alike whatever the list holds.
 */
package com.qualelin.module.home.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.bean.RespTopic;

import java.util.List;

public class TopicChildListAdapter extends BaseQuickAdapter<RespTopic, BaseViewHolder> {
    public TopicChildListAdapter(List<RespTopic> data) {
        super(R.layout.module_home_layout_topic_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTopic item) {
        helper.setText(R.id.module_home_tv_topic_item_title,"#金正恩号召朝鲜工人阶级发挥先锋作用#");
        helper.setText(R.id.module_home_topic_item_content,"工人阶级和全体职盟盟员应一致动员起来，最大限度地发挥战斗力");
        ImageView ivItem = helper.getView(R.id.module_home_iv_topic_item);
        // Glide.with on the view ties the load to that view's lifecycle. Loading into the same
        // view again replaces the earlier request.
        Glide.with(ivItem)
                .load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=360793503,105281509&fm=26&gp=0.jpg")
                .into(ivItem);

    }
}

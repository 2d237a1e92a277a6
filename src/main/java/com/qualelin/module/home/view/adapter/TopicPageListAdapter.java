/*
 * Inflates a fixed topic item layout for each string in the list but binds nothing per item, since
 * convert is empty. The three bottom menu areas are registered as child click views, so taps on
 * them reach the base adapter's child click listener with the row's position.
 */
package com.qualelin.module.home.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.home.R;

import java.util.List;

public final class TopicPageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    public TopicPageListAdapter(Context context,List<String> data) {
        super(R.layout.module_home_adapter_topic_item,data);
        this.context = context;
        addChildClickViewIds(R.id.rl_bottom_menu1,R.id.rl_bottom_menu2,R.id.rl_bottom_menu3);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}

/*
 * Shows a list of section titles, each row holding a nested RecyclerView of topics. convert sets
 * the title, builds a vertical LinearLayoutManager and a fresh TopicChildListAdapter with three
 * empty RespTopic items, and attaches both to the nested list. Child item clicks are forwarded to
 * onChildItemClickListener with the parent row's layout position and the child's position. The
 * constructor's context is used to build the nested layout managers.
 */
package com.qualelin.module.home.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.bean.RespTopic;

import java.util.ArrayList;
import java.util.List;

public final class TopicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    OnChildItemClickListener onChildItemClickListener;
    public TopicListAdapter(Context context,List<String> data) {
        super(R.layout.module_home_layout_topic_list,data);
        this.context = context;
        // Registers the nested list and the more icon as child click views. Taps on them then
        // reach the base adapter's child click listener rather than the item click listener.
        addChildClickViewIds(R.id.rv_topic_list,R.id.iv_topic_more);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_topic_type_title,item);
        RecyclerView rvTopicChildList = helper.getView(R.id.rv_topic_list);
        // A new layout manager and a new child adapter are made on every bind. A recycled row
        // therefore drops its previous child list instead of sharing one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        List<RespTopic> list = new ArrayList<>();
        list.add(new RespTopic());
        list.add(new RespTopic());
        list.add(new RespTopic());
        TopicChildListAdapter adapter = new TopicChildListAdapter(list);
        rvTopicChildList.setLayoutManager(linearLayoutManager);
        rvTopicChildList.setAdapter(adapter);
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the parent.
        rvTopicChildList.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // Both positions are read at click time. For example, tapping the second topic in the
            // third section reports parentPosition 2 and childPosition 1.
            Log.d("TopicListAdapter","setOnItemClickListener->childposition="+position+",parentPosition="+helper.getLayoutPosition());
            if(onChildItemClickListener!=null){
                onChildItemClickListener.onChildItemClick(view,helper.getLayoutPosition(),position);
            }
        }));


    }

    /**
     * Only one listener is held. A new call replaces it, and null stops forwarding.
     */
    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Receives the tapped child view together with the position of its section row and its
     * position inside that section's nested list.
     */
    public interface OnChildItemClickListener{
        void onChildItemClick(View view,int parentPosition,int childPosition);

    }
}

/*
 * Shows a vertical topic list with pull-to-refresh and load-more, and registers itself as both
 * listeners on srlRefresh in initWidget. initData creates the adapter from a fixed three-item list
 * and attaches it with a vertical LinearLayoutManager. Each refresh or load-more callback posts a
 * delayed task that ends the matching animation after 1000 ms.
 */
package com.qualelin.module.home.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.home.databinding.ModuleHomeFragmentTopicListBinding;
import com.qualelin.module.home.view.adapter.TopicPageListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class TopicListFragment extends BaseFragment<ModuleHomeFragmentTopicListBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Package-private, and assigned only in initData.
     */
    TopicPageListAdapter adapter;

    @Override
    protected ModuleHomeFragmentTopicListBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleHomeFragmentTopicListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The fragment itself receives both pull-down refresh and pull-up load-more callbacks.
        getBindingView().srlRefresh.setOnRefreshListener(this);
        getBindingView().srlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();

        // The list holds three identical "1" strings, so the adapter shows three rows.
        ArrayList<String> datas = new ArrayList<>();
        datas.add("1");
        datas.add("1");
        datas.add("1");

        adapter = new TopicPageListAdapter(getActivity(), datas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置为垂直布局，这也是默认的
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        getBindingView().rlvTopicList.setLayoutManager(manager);
        //设置adapter
        getBindingView().rlvTopicList.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The Handler runs on the looper of the thread that calls onRefresh, and finishRefresh
        // stops the pull-down animation 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBindingView().srlRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same pattern as onRefresh, except finishLoadMore ends the pull-up animation after 1000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBindingView().srlRefresh.finishLoadMore();
            }
        }, 1000);
    }
}

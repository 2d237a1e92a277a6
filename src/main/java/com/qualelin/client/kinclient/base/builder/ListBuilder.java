/*
 * Carries the views and adapter a list screen needs, plus the request element that loads its data,
 * so they can be handed around as one object. The constructor fixes the four views and the
 * adapter; setElement adds the element later and returns the builder for chaining.
 */
package com.qualelin.client.kinclient.base.builder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.volley.BaseElement;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * @Description 构建数据源
 */
public class ListBuilder {
    private LoadStateView mLoadStateView;
    private View mUiContainer;
    private SwipeRecyclerView recyclerView;
    private PtrFrameLayout mPtrRefresh;
    private RecyclerView.Adapter mAdapter;
    /**
     * Null until setElement is called; getmElement returns it as is.
     */
    private BaseElement mElement;

    public ListBuilder(LoadStateView mLoadStateView, View mUiContainer, SwipeRecyclerView recyclerView, PtrFrameLayout mPtrRefresh, RecyclerView.Adapter mAdapter) {
        this.mLoadStateView = mLoadStateView;
        this.mUiContainer = mUiContainer;
        this.recyclerView = recyclerView;
        this.mPtrRefresh = mPtrRefresh;
        this.mAdapter = mAdapter;
    }

    public ListBuilder setElement(BaseElement mElement) {
        this.mElement = mElement;
        return this;
    }

    public LoadStateView getmLoadStateView() {
        return mLoadStateView;
    }

    public View getmUiContainer() {
        return mUiContainer;
    }

    public SwipeRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PtrFrameLayout getmPtrRefresh() {
        return mPtrRefresh;
    }

    public RecyclerView.Adapter getmAdapter() {
        return mAdapter;
    }

    public BaseElement getmElement() {
        return mElement;
    }
}

/*
 * Shows a list of coupons that was passed in through the fragment arguments. The list sits in a
 * vertical RecyclerView inside a pull-to-refresh wrapper whose pulling is turned off. onCreate
 * reads the list, onCreateView inflates and binds the views, and initView then shows either the
 * list or an empty state. onDestroyView releases the ButterKnife bindings. The lifecycle overrides
 * place tracing hooks around their superclass calls, so each begin/end pair brackets the
 * framework's own work.
 */
package com.qualelin.client.kinclient.coupon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.qualelin.client.kinclient.coupon.adapter.CouponRecyclerAdapter;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshBase;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class CouponFragment extends BaseFragment {

	public NBSTraceUnit _nbs_trace;
	private Unbinder mUnbinder;
	/**
	 * These bound views are assigned by ButterKnife.bind in onCreateView and are only valid
	 * between that call and unbind in onDestroyView.
	 */
	@BindView(R.id.listview_pull_to_refresh)
	PullToRefreshRecyclerView pullToRefresh;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	View mUiContainer;

	private RecyclerView recyclerView;
	private CouponRecyclerAdapter mAdapter;

	/**
	 * Coupons read from the arguments in onCreate; stays null when the fragment was given no
	 * arguments or no value under the key.
	 */
	private List<CouponInfo> mList;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Starts tracing before super.onCreate so the superclass work falls inside the traced
		// span.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		if (getArguments() != null){
			// The stored value must be a List or the cast throws; a missing key yields null, which
			// initView treats like an empty list.
			mList = (List<CouponInfo>) getArguments().getSerializable("key_coupon_list");
		}
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
				"com.qualelin.client.kinclient.coupon.fragment.CouponFragment", container);
		View view=inflater.inflate(R.layout.fragment_coupon, container,false);
		// Binding must happen before initView, which dereferences the bound views straight away.
		mUnbinder = ButterKnife.bind(this, view);

		// initView relies on mList already being set by onCreate, which the fragment lifecycle
		// runs before onCreateView.
		initView();
		initData();
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
				"com.qualelin.client.kinclient.coupon.fragment.CouponFragment");
		return view;
	}
	@OnClick({ R.id.layout_loading_status})
	public void reload(){
		if(mLoadStateView.isLoading()) return;
	}


	private void initView(){
		// Pull gestures are off, so the wrapper only serves as a host for the RecyclerView
		// returned by getRefreshableView.
		pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		recyclerView = pullToRefresh.getRefreshableView();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		mAdapter = new CouponRecyclerAdapter(getContext());
		recyclerView.setAdapter(mAdapter);
		// With three coupons the load-state view is hidden, the container is shown and the adapter
		// gets the list; with null or zero items the container is hidden and loadEmpty shows the
		// empty state instead.
		if (mList != null && mList.size() > 0){
			VisibleUtil.gone(mLoadStateView);
			VisibleUtil.visible(mUiContainer);
			mAdapter.setList(mList);
		} else {
			VisibleUtil.visible(mLoadStateView);
			VisibleUtil.gone(mUiContainer);
			mLoadStateView.loadEmpty();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The unbinder exists only if onCreateView completed its bind call.
		if (mUnbinder != null){
			mUnbinder.unbind();
		}
	}

	private void initData(){

	}

	/**
	 * 埋点
	 */
	@Override
	public void onPause() {
		// Reports the pause together with the current visibility before the superclass handles
		// onPause.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this.isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
				"com.qualelin.client.kinclient.coupon.fragment.CouponFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
				"com.qualelin.client.kinclient.coupon.fragment.CouponFragment");
	}

	@Override
	public void onStart() {

		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
				"com.qualelin.client.kinclient.coupon.fragment.CouponFragment");

		super.onStart();

		NBSFragmentSession.fragmentStartEnd(getClass().getName(),
				"com.qualelin.client.kinclient.coupon.fragment.CouponFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Passes the visibility hint to tracing before the superclass records it.
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}

/*
 * Shows a paged, two-column staggered grid of recommended items in one of two modes picked by the
 * "type" argument: type 1 loads products, and any other value loads reservation services.
 * onCreateView binds the views and registers with EventBus, then runs initView, initRefreshView
 * and initData in that order. initData creates the request elements that getRecommendList needs,
 * so it has to run before any load. Each response is mapped into RecommendEntity objects in the
 * shared mList, and loadComplete then chooses the empty, failed or list state and says whether
 * more pages exist. Pull-to-refresh, retry and the load-more footer all work through isRefresh and
 * pageIndex, which decide whether a response replaces the list or is appended to it.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecProductDialog;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecReservationDialog;
import com.qualelin.client.kinclient.home.data.RecommendEntity;
import com.qualelin.client.kinclient.index.download.IndexRecommendListElement;
import com.qualelin.client.kinclient.index.download.IndexReservationListElement;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;
import com.qualelin.client.kinclient.shop.adapter.RecommendRecyclerAdapter;
import com.qualelin.client.kinclient.shop.data.ProductInfo;
import com.qualelin.client.kinclient.shop.data.ReservationInfo;
import com.qualelin.client.kinclient.shop.download.RecommendListElement;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.swiperefresh.SwipeLoadMoreView;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs an arguments bundle and a parent fragment whose view contains R.id.appbar, because
 * onCreateView and initRefreshView read both without null checks.
 */
public class RecommendFragment extends BaseFragment {
	
	public NBSTraceUnit _nbs_trace;
	private Unbinder mUnbinder;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	View mUiContainer;
	@BindView(R.id.listview_pull_to_refresh)
	SwipeRecyclerView recyclerView;
	@BindView(R.id.ptr_refresh)
	PtrFrameLayout mPtrRefresh;
	private RecommendRecyclerAdapter mAdapter;
	private RecommendListElement mRecommendListElement;
	private IndexRecommendListElement mIndexRecommendListElement;
	private IndexReservationListElement mIndexReservationListElement;
	/**
	 * When true, the next successful response clears mList before adding. When false, it appends.
	 * initData and pull-to-refresh set it to true, and load-more sets it to false.
	 */
	private boolean isRefresh = true;
	/**
	 * One-based page number sent with each request. Load-more increments it before the request,
	 * and loadComplete decrements it again if that request fails, so the same page is asked for
	 * next time.
	 */
	private int pageIndex = 1;
	/**
	 * Items requested per page. loadComplete also uses it as the end test: a page that returns
	 * fewer than 10 items turns off load-more.
	 */
	private int pageSize = 10;
	/**
	 * Holds every page loaded since the last refresh and is handed whole to the adapter after each
	 * successful load.
	 */
	private List<RecommendEntity> mList = new ArrayList<>();
	/**
	 * Set on every pull movement by the custom PtrIndicator. It is false when the horizontal
	 * component outweighs the vertical one, and that blocks refresh.
	 */
	private boolean isMoveUpOrDown;
	/**
	 * True only while the parent's app bar reports a vertical offset of 0.
	 */
	private boolean isAppBarLayoutRefresh;
	/**
	 * Read from the "type" argument. A missing key gives 0, which takes the service path in
	 * getRecommendList.
	 */
	private int type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(RecommendFragment.this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(RecommendFragment.this.getClass().getName());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(RecommendFragment.this.getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.RecommendFragment", container);
		View view = inflater.inflate(R.layout.fragment_shop_recommend_list, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		// Paired with unregister in onDestroyView. EventBus 2 rejects a subscriber that has no
		// onEvent method, and the empty onEvent below supplies one.
		EventBus.getDefault().register(this);
		type = getArguments().getInt("type");
		// initView must run first because it creates mAdapter, which loadComplete later fills
		// through setList.
		initView();
		initRefreshView();
		initData();
		NBSFragmentSession.fragmentOnCreateViewEnd(RecommendFragment.this.getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.RecommendFragment");
		return view;
	}
	
	/**
	 * Clicking the state view retries with the current isRefresh and pageIndex values. After a
	 * failed first load or refresh these are true and 1. The isLoading guard stops a second
	 * request while one is in flight.
	 */
	@OnClick(R.id.layout_loading_status)
	public void reload() {
		if (mLoadStateView.isLoading()) {
			return;
		}
		mLoadStateView.loading();
		getRecommendList();
		EventBus.getDefault().post(new EventUtil(8));
	}
	
	private void initView() {
		// Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items
		// between spans to close gaps.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		recyclerView.setLayoutManager(layoutManager);
		mAdapter = new RecommendRecyclerAdapter(getContext());
		recyclerView.setAdapter(mAdapter);
		// The footer doubles as the load-more indicator. Reaching it fires the LoadMoreListener
		// set below.
		SwipeLoadMoreView loadMoreView = new SwipeLoadMoreView(getContext());
		recyclerView.addFooterView(loadMoreView);
		recyclerView.setLoadMoreView(loadMoreView);
		mAdapter.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				// The adapter puts the row's RecommendEntity in the clicked view's tag. A null tag
				// is ignored here.
				RecommendEntity data = (RecommendEntity) view.getTag();
				if (data != null) {
					// Passes 1 to the detail screen in product mode and 2 in every other mode.
					if (type == 1) {
						ProductDetailNewActivity.startAc(getContext(), data.getId(), 1);
					} else {
						ProductDetailNewActivity.startAc(getContext(), data.getId(), 2);
					}
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		mAdapter.setSpecDialogListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				RecommendEntity data = (RecommendEntity) view.getTag();
				// Type 2 opens the reservation spec dialog. Any other type, including 1, opens the
				// product spec dialog, which also gets the entity id. Both open as bottom sheets
				// 550 high with 0.3 dim.
				if (type == 2) {
					ProductDetailSpecReservationDialog.getInstance(data.getProductSpecInfo(), 0, 2).setMargin(0).setHeight(550).setDimAmount(0.3f).setGravity(Gravity.BOTTOM).show(getActivity().getSupportFragmentManager());
				} else {
					ProductDetailSpecProductDialog.getInstance(data.getProductSpecInfo(), 0, 1, 2, data.getId()).setMargin(0).setHeight(550).setDimAmount(0.3f).setGravity(Gravity.BOTTOM).show(getActivity().getSupportFragmentManager());
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Switches to append mode and moves to the next page before requesting. A failure
				// rolls pageIndex back in loadComplete.
				isRefresh = false;
				pageIndex++;
				getRecommendList();
			}
		});
	}

	private void initData() {
		mRecommendListElement = new RecommendListElement();
		mIndexRecommendListElement = new IndexRecommendListElement();
		mIndexReservationListElement = new IndexReservationListElement();
		// Shows the full-screen loading state until loadComplete swaps it for the list, an empty
		// state or an error.
		VisibleUtil.visible(mLoadStateView);
		mLoadStateView.loading();
		isRefresh = true;
		pageIndex = 1;
		getRecommendList();
	}

	private void getRecommendList() {
		if (type == 1) {
			getRecommendShopList();
		} else {
			getRecommendServiceList();
		}
	}

	private void getRecommendShopList() {
		// The element carries the project id, page and page size that ListStringRequest sends. The
		// success and error callbacks both end in loadComplete.
		mIndexRecommendListElement.setParams(CacheUtil.getProjectId(), pageIndex, pageSize);
		VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mIndexRecommendListElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				List<ProductInfo> list = mIndexRecommendListElement.parseResponse(s);
				// The refresh branch clears the old pages first. The append branch below maps
				// items the same way but keeps what is already there.
				if (isRefresh) {
					if (mList != null && !mList.isEmpty()) {
						mList.clear();
					}
					for (ProductInfo info : list) {
						RecommendEntity recommendEntity = new RecommendEntity();
						recommendEntity.setId(info.getId());
						recommendEntity.setImageUrl(info.getRecommendImgUrl());
						recommendEntity.setTitle(info.getProductName());
						recommendEntity.setPrice(info.getPrice());
						if (info.getProductSpecInfo() != null) {
							// Copies the product's purchase limit onto each of its spec entries,
							// so the spec list passed to setProductSpecInfo carries the limit.
							for (ProductSpecEntity productSpecEntity : info.getProductSpecInfo()) {
								productSpecEntity.setLimitNum(info.getLimitNum());
							}
						}
						recommendEntity.setProductSpecInfo(info.getProductSpecInfo());
						mList.add(recommendEntity);
					}
				} else {
					for (ProductInfo info : list) {
						RecommendEntity recommendEntity = new RecommendEntity();
						recommendEntity.setId(info.getId());
						recommendEntity.setImageUrl(info.getRecommendImgUrl());
						recommendEntity.setTitle(info.getProductName());
						recommendEntity.setPrice(info.getPrice());
						if (info.getProductSpecInfo() != null) {
							for (ProductSpecEntity productSpecEntity : info.getProductSpecInfo()) {
								productSpecEntity.setLimitNum(info.getLimitNum());
							}
						}
						recommendEntity.setProductSpecInfo(info.getProductSpecInfo());
						mList.add(recommendEntity);
					}
				}
				// loadCount is the size of this page only, not of mList. For example, with
				// pageSize 10, a third page of 4 items gives 4 < 10, and load-more stops.
				loadComplete(true,  list == null ? 0 :  list.size(), "" );
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// A failure always reports zero items, with a message built from the VolleyError.
				loadComplete(false,  0 , VolleyErrorHelper.getMessage(volleyError, getActivity()));
			}
		}));
	}

	private void getRecommendServiceList() {
		// Mirrors getRecommendShopList, but uses the reservation element and ReservationInfo, and
		// takes the title from getName.
		mIndexReservationListElement.setParams(CacheUtil.getProjectId(), pageIndex, pageSize);
		VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mIndexReservationListElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				List<ReservationInfo> list = mIndexReservationListElement.parseResponse(s);
				if (isRefresh) {
					if (mList != null && !mList.isEmpty()) {
						mList.clear();
					}
					for (ReservationInfo info : list) {
						RecommendEntity recommendEntity = new RecommendEntity();
						recommendEntity.setId(info.getId());
						recommendEntity.setImageUrl(info.getRecommendImgUrl());
						recommendEntity.setTitle(info.getName());
						recommendEntity.setPrice(info.getPrice());
						if (info.getProductSpecInfo() != null) {
							// Besides the limit, each spec also gets the reservation description
							// and phone from its parent item.
							for (ProductSpecEntity productSpecEntity : info.getProductSpecInfo()) {
								productSpecEntity.setLimitNum(info.getLimitNum());
								productSpecEntity.setReservationDesc(info.getReservationDesc());
								productSpecEntity.setReservationTel(info.getReservationTel());
							}
						}
						recommendEntity.setProductSpecInfo(info.getProductSpecInfo());
						mList.add(recommendEntity);
					}
				} else {
					for (ReservationInfo info : list) {
						RecommendEntity recommendEntity = new RecommendEntity();
						recommendEntity.setId(info.getId());
						recommendEntity.setImageUrl(info.getRecommendImgUrl());
						recommendEntity.setTitle(info.getName());
						recommendEntity.setPrice(info.getPrice());
						if (info.getProductSpecInfo() != null) {
							for (ProductSpecEntity productSpecEntity : info.getProductSpecInfo()) {
								productSpecEntity.setLimitNum(info.getLimitNum());
								productSpecEntity.setReservationDesc(info.getReservationDesc());
								productSpecEntity.setReservationTel(info.getReservationTel());
							}
						}
						recommendEntity.setProductSpecInfo(info.getProductSpecInfo());
						mList.add(recommendEntity);
					}
				}
				loadComplete(true,  list == null ? 0 :  list.size(), "" );
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				loadComplete(false,  0 , VolleyErrorHelper.getMessage(volleyError, getActivity()));
			}
		}));
	}
	
	/**
	 * Always ends the pull header's refresh first, so the header never stays open after any
	 * outcome.
	 */
	private void loadComplete(boolean isSuccess, int loadCount, String message) {
		mPtrRefresh.refreshComplete();
		if (isSuccess) {
			// On success the message is always empty, so an empty list takes the default loadEmpty
			// text. Load-more is then closed with no further pages.
			if (mList == null || mList.isEmpty()) {
				if (TextUtils.isEmpty(message)) {
					mLoadStateView.loadEmpty();
				} else {
					mLoadStateView.loadEmpty(message);
				}
				VisibleUtil.visible(mLoadStateView);
				recyclerView.loadMoreFinish(true, false);
				mAdapter.setList(null);
			} else {
				VisibleUtil.visible(mUiContainer);
				VisibleUtil.gone(mLoadStateView);
				// The hasMore flag passed to loadMoreFinish is false only when the page came back
				// short.
				if (loadCount < pageSize) {
					recyclerView.loadMoreFinish(false, false);
				} else {
					// 还有下一页
					recyclerView.loadMoreFinish(false, true);
				}
				mAdapter.setList(mList);
			}
		} else {
			// A failed refresh clears the grid and shows the failed state with the message, and
			// clicking it calls reload. A failed load-more only shows a toast, steps the page back
			// and keeps load-more open. For example, if page 3 fails, pageIndex returns to 2, and
			// the next scroll asks for page 3 again.
			if (isRefresh) {
				VisibleUtil.visible(mLoadStateView);
				mAdapter.setList(null);
				mLoadStateView.loadFailed(message);
			} else {
				ToastUtil.showToast(getContext(), message);
				pageIndex --;
				recyclerView.loadMoreFinish(false, true);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * The listener keeps isAppBarLayoutRefresh current, so the pull handler can refuse to refresh
	 * while the parent's top bar is partly collapsed.
	 */
	private void initRefreshView() {
		if (mPtrRefresh != null) {
			// 商城首页顶部栏完全展开时才可下拉刷新
			((AppBarLayout) getParentFragment().getView().findViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
				@Override
				public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
					isAppBarLayoutRefresh = verticalOffset == 0;
				}
			});
			// Pull distance is damped by a factor of 2. A release past 1.2 times the header height
			// starts a refresh, because setPullToRefresh(false) waits for release. The header then
			// stays shown until refreshComplete.
			mPtrRefresh.setResistance(2.0f);
			mPtrRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
			mPtrRefresh.setDurationToClose(200);
			mPtrRefresh.setDurationToCloseHeader(1000);
			mPtrRefresh.setPullToRefresh(false);
			mPtrRefresh.setKeepHeaderWhenRefresh(true);
			mPtrRefresh.setPtrHandler(new PtrHandler() {
				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
					// Refresh is allowed only when the grid is scrolled to its very top, the
					// latest drag was mainly vertical and the app bar is fully expanded.
					return recyclerView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown && isAppBarLayoutRefresh;
				}

				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
					// Restarts from page one in replace mode and posts EventUtil(8), as reload
					// does.
					isRefresh = true;
					pageIndex = 1;
					getRecommendList();
					EventBus.getDefault().post(new EventUtil(8));

				}
			});
			mPtrRefresh.setPtrIndicator(new PtrIndicator() {
				@Override
				protected void processOnMove(float currentPosX, float currentPosY, float lastPosX, float lastPosY) {
					super.processOnMove(currentPosX, currentPosY, lastPosX, lastPosY);
					// Ties count as vertical, so only a drag whose third argument's magnitude is
					// larger than its fourth's marks the gesture as sideways.
					if (Math.abs(lastPosX) > Math.abs(lastPosY)) {
						isMoveUpOrDown = false;
					} else {
						isMoveUpOrDown = true;
					}
				}
			});
			// Builds the pull header from a layout whose SpinKitView gets a ChasingDots animation
			// tinted with the theme colour.
			View pullDownView2 = View.inflate(getContext(), R.layout.swipe_recycler_view_load_head, null);
			SpinKitView spinKitView = (SpinKitView) pullDownView2.findViewById(R.id.spin_kit);
			ChasingDots fadingCircle = new ChasingDots();
			fadingCircle.setColor(getResources().getColor(R.color.theme_color));
			spinKitView.setIndeterminateDrawable(fadingCircle);
			mPtrRefresh.setHeaderView(pullDownView2);
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mUnbinder != null) {
			mUnbinder.unbind();
		}
		// Unregisters and cancels every pending request tagged with each element, so no response
		// arrives after the views have been unbound.
		EventBus.getDefault().unregister(this);
		VolleyUtil.getInstance().cancelPendingRequests(mRecommendListElement);
		VolleyUtil.getInstance().cancelPendingRequests(mIndexRecommendListElement);
		VolleyUtil.getInstance().cancelPendingRequests(mIndexReservationListElement);
	}

	public void onEvent(EventUtil event) {

	}

    /**
     * These lifecycle overrides only wrap the super calls with NBSFragmentSession reports keyed by
     * this class's name.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(RecommendFragment.this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(RecommendFragment.this.getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.RecommendFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(RecommendFragment.this.getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.RecommendFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(RecommendFragment.this.getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.RecommendFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(RecommendFragment.this.getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.RecommendFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, RecommendFragment.this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

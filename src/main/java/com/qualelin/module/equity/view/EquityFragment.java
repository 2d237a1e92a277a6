/*
 * Shows a benefits screen made of a banner carousel, a task list that does not scroll on its own,
 * a two-column grid of bonuses, and a header with a claim button driven by the task-bonus
 * response. initWidget passes the lists mRespBanners and mRespTaskBean to their adapters, and the
 * network callbacks refill those lists in place before notifying the adapters. initData starts
 * three independent requests, and their results may arrive in any order. The room taken from the
 * saved user decides whether a refresh reaches the network, and it supplies the project and room
 * codes for requests. mRespTaskFinished, filled from the task-bonus response, decides what the
 * claim button does.
 */
package com.qualelin.module.equity.view;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.equity.R;
import com.qualelin.module.equity.databinding.ModuleEquityMainFragmentBinding;
import com.qualelin.module.equity.model.req.ReqAccomplished;
import com.qualelin.module.equity.model.req.ReqBanner;
import com.qualelin.module.equity.model.req.ReqEquityList;
import com.qualelin.module.equity.model.req.ReqPickTaskBonus;
import com.qualelin.module.equity.model.req.ReqTaskBonus;
import com.qualelin.module.equity.model.resp.RespBanner;
import com.qualelin.module.equity.model.resp.RespBonus;
import com.qualelin.module.equity.model.resp.RespPickBonus;
import com.qualelin.module.equity.model.resp.RespPickTaskBonus;
import com.qualelin.module.equity.model.resp.RespTaskBean;
import com.qualelin.module.equity.model.resp.RespTaskBonus;
import com.qualelin.module.equity.model.resp.RespTaskFinished;
import com.qualelin.module.equity.service.EquityServiceImpl;
import com.qualelin.module.equity.view.adapter.EquityBannerAdapter;
import com.qualelin.module.equity.view.adapter.EquityChoiceAdapter;
import com.qualelin.module.equity.view.adapter.EquityTaskAdapter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.util.Utils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class EquityFragment extends BaseFragment<ModuleEquityMainFragmentBinding> implements OnRefreshListener {

    /**
     * Request code for the details screen; onActivityResult only reacts to results that carry this
     * code.
     */
    private static final int EQUITY_DETAILS = 10;
    private static final String TAG = "EquityFragment";

    /**
     * Fixed image that initData loads into ivTaskHead on every call.
     */
    private static final String aiqiyiHeadImgUrl = "https://equity-assets.example/bonus_head_pic.png";
    /**
     * Header image used in the light theme in place of the server's indexImgUrl.
     */
    private static final String aiqiyiLargeAD = "https://equity-assets.example/bonus_index_ImgUrl_light.png";
    /**
     * Built from the saved user's recent pick room. While it is null, refreshAll skips initData
     * and requests send null project and room codes.
     */
    private VerifiedRoomBean mInVerifiedRoomBean;
    private EquityBannerAdapter mEquityBannerAdapter;
    private List<RespBanner> mRespBanners = new ArrayList<>();
    private List<RespTaskBean> mRespTaskBean = new ArrayList<>();
    private EquityTaskAdapter mEquityTaskAdapter;
    /**
     * Set only when a task-bonus response carries a bonus. A later response without one leaves the
     * earlier value in place, and while it is null the claim button only shows the finish-tasks
     * toast.
     */
    private RespTaskFinished mRespTaskFinished = null;
    private EquityChoiceAdapter mEquityChoiceAdapter;

    @Override
    protected ModuleEquityMainFragmentBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleEquityMainFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.EquityLightTheme : R.style.EquityDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().tvTitle.setText("权益中心");

        // Reads the user stored under the key "User"; a missing user or room leaves
        // mInVerifiedRoomBean null.
        UserEntity user = SharedPreUtils.get("User", UserEntity.class);
        if (user != null && user.getRecentPickRoom() != null) {
            mInVerifiedRoomBean = Utils.transform(user.getRecentPickRoom());
        }

        mEquityBannerAdapter = new EquityBannerAdapter(mRespBanners);
        getBindingView().banner.setAdapter(mEquityBannerAdapter);
        mEquityTaskAdapter = new EquityTaskAdapter(mRespTaskBean);
        // Vertical scrolling is turned off so the list never scrolls itself and the surrounding
        // scrollView does the scrolling.
        getBindingView().recyclerTask.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getBindingView().recyclerTask.setAdapter(mEquityTaskAdapter);
        mEquityChoiceAdapter = new EquityChoiceAdapter();
        getBindingView().recyclerChoice.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBindingView().recyclerChoice.setAdapter(mEquityChoiceAdapter);
        getBindingView().recyclerChoice.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // View.setOnScrollChangeListener needs API 23, so on older devices the title background
        // alpha is never changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBindingView().scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The title background fades in over the first third of the screen height. With
                // heightPixels 1920, maxDistance is 640, so scrollY 320 gives alpha 0.5. Past 640
                // no update runs, so a fast jump from 600 to 700 leaves alpha near 0.94.
                int dValue = getContext().getResources().getDisplayMetrics().heightPixels;
                float scrollYF = (float) scrollY;
                float maxDistance = (float) dValue / 3;
                if (scrollYF <= maxDistance) {
                    getBindingView().viewTitleBg.setAlpha(scrollYF / maxDistance);
                }
            });
        }
        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().imgGetBonus.setOnClickListener(mOnClickListener);

        // Only taps on the tvToFinish child of a task with doneStatus 0 start that task; finished
        // tasks ignore the tap.
        mEquityTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvToFinish) {
                RespTaskBean respTaskBean = (RespTaskBean) adapter.getItem(position);
                if (respTaskBean.getDoneStatus() == 0) {
                    routeByTaskType(respTaskBean.getTaskType());
                }
            }
        });
        // bonusType 1 or 3 opens bonusUrl in a web view, and 2 opens the details screen for
        // configId. Any other type does nothing.
        mEquityChoiceAdapter.setOnItemClickListener((currentView, position) -> {
            RespBonus respBonus = mEquityChoiceAdapter.getDatas().get(position);
            if (respBonus.getBonusType() == 1 || respBonus.getBonusType() == 3) {
                HomeRouteUtil.routeWebView(respBonus.getBonusUrl());
            } else if (respBonus.getBonusType() == 2) {
                jumpEquityDetails(respBonus.getConfigId());
            }
        });
    }

    /**
     * 打开权益详情页
     *
     * @param configId 配置id
     */
    private void jumpEquityDetails(int configId) {
        // The result comes back to onActivityResult under EQUITY_DETAILS. roomCode is sent as null
        // when no room is known.
        Intent intent = new Intent(getContext(), EquityDetailsActivity.class);
        intent.putExtra("configId", configId);
        intent.putExtra("roomCode", mInVerifiedRoomBean == null ? null : mInVerifiedRoomBean.getRoomCode());
        startActivityForResult(intent, EQUITY_DETAILS);
    }

    /**
     * 任务权益领取后
     *
     * @param bonus 领取后返回实体类
     */
    private void jumpEquityReceive(RespPickTaskBonus bonus) {
        // Only the name and cdKey are copied into the RespPickBonus passed as "pickBonus"; the
        // screen is started without expecting a result.
        RespPickBonus pickBonus = new RespPickBonus();
        pickBonus.setName(bonus.getBonusName());
        pickBonus.setCdKey(bonus.getCdKey());
        Intent intent = new Intent(getActivity(), EquityReceiveActivity.class);
        intent.putExtra("pickBonus", pickBonus);
        startActivity(intent);
    }

    /**
     * Completion is reported before navigating, and accomplished skips type 1. Its success
     * callback reloads the task bonus in the background. Types outside 1 to 4 are still reported
     * but open no screen.
     */
    private void routeByTaskType(int taskType) {
        accomplished(taskType);
        switch (taskType) {
            case 1:
                ARouter.getInstance().build("/myroom/view/CertificationActivity").navigation();
                break;
            case 2:
                ARouter.getInstance().build("/paycost//view/MainActivity").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/NeighborhoodLife/ElectronicJournalsActivity").navigation();
                break;
            case 4:
                ARouter.getInstance().build("/NeighborhoodLife/ChildrenPaintingActivity").navigation();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshAll();
    }

    /**
     * With no room, the refresh animation is simply stopped and every list keeps its current
     * content.
     */
    public void refreshAll() {
        if (mInVerifiedRoomBean != null) {
            initData();
        } else {
            getBindingView().smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The three requests run in parallel, and only the task-bonus callbacks end the
        // pull-to-refresh.
        Glide.with(requireActivity()).load(aiqiyiHeadImgUrl).into(getBindingView().ivTaskHead);
        getBonusList(false);
        getBanners();
        getTaskBonus();
    }

    /**
     * isLoading is passed on to BaseObserver; both callers here pass false.
     */
    private void getBonusList(boolean isLoading) {
        ReqEquityList equityList = new ReqEquityList();
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException. The same holds for every request below.
        EquityServiceImpl.getBonusList((RxAppCompatActivity) requireActivity(), equityList, new BaseObserver<List<RespBonus>>(getActivity(), isLoading) {
            @Override
            public void onSuccess(List<RespBonus> respBonuses) {
                mEquityChoiceAdapter.setDatas(respBonuses);
            }
        });
    }

    private void getBanners() {
        ReqBanner reqBanner = new ReqBanner();
        EquityServiceImpl.getBanners((RxAppCompatActivity) requireActivity(), reqBanner, new BaseObserver<List<RespBanner>>(getActivity(), false) {
            @Override
            public void onSuccess(List<RespBanner> respBanners) {
                // The list is cleared and refilled in place rather than replaced, then the adapter
                // is notified.
                mRespBanners.clear();
                mRespBanners.addAll(respBanners);
                mEquityBannerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getTaskBonus() {
        // The project code is null when no room is known.
        ReqTaskBonus reqTaskBonus = new ReqTaskBonus(mInVerifiedRoomBean == null ? null : mInVerifiedRoomBean.getProjectCode());
        EquityServiceImpl.getTaskBonus((RxAppCompatActivity) requireActivity(), reqTaskBonus, new BaseObserver<RespTaskBonus>(getActivity(), false) {
            @Override
            public void onSuccess(RespTaskBonus respTaskBonus) {
                // A bonus sets the 15dp banner margin and picks the button drawable, where
                // pickStatus 1 selects btnget0. A task list shows the task section with the header
                // image. When the response has neither, the default header is used, the button and
                // task section are hidden, and the margin becomes -70dp. A null response also
                // hides imgHeaderBottom.
                if (respTaskBonus != null) {
                    if (respTaskBonus.getBonus() != null) {
                        mRespTaskFinished = respTaskBonus.getBonus();
                        // Called only when a bonus is present, so a response with tasks but no
                        // bonus keeps whatever margin was set before.
                        setBannerLayoutTop(false);
                        if (mRespTaskFinished.getPickStatus() == 1) {
                            getBindingView().imgGetBonus.setBackgroundResource(R.drawable.module_equity_popwin_btnget0);
                        } else {
                            getBindingView().imgGetBonus.setBackgroundResource(R.drawable.module_equity_popwin_btnget);
                        }
                    }
                    if (respTaskBonus.getTaskList() != null) {
                        // The light theme uses the fixed aiqiyiLargeAD image; the dark theme uses
                        // the server's indexImgUrl.
                        Glide.with(requireActivity()).load(isLightTheme() ? aiqiyiLargeAD : respTaskBonus.getIndexImgUrl()).into(getBindingView().imgHeader);
                        mRespTaskBean.clear();
                        mRespTaskBean.addAll(respTaskBonus.getTaskList());
                        mEquityTaskAdapter.notifyDataSetChanged();
                        getBindingView().layoutTaskParent.setVisibility(View.VISIBLE);
                    } else {
                        getBindingView().layoutTaskParent.setVisibility(View.GONE);
                    }
                    if (respTaskBonus.getBonus() == null && respTaskBonus.getTaskList() == null) {
                        setBannerLayoutTop(true);
                        Glide.with(requireActivity()).load(R.drawable.module_equity_default_img_header).into(getBindingView().imgHeader);
                        getBindingView().imgGetBonus.setVisibility(View.GONE);
                        getBindingView().layoutTaskParent.setVisibility(View.GONE);
                    }
                } else {
                    setBannerLayoutTop(true);
                    Glide.with(requireActivity()).load(R.drawable.module_equity_default_img_header).into(getBindingView().imgHeader);
                    getBindingView().imgGetBonus.setVisibility(View.GONE);
                    getBindingView().layoutTaskParent.setVisibility(View.GONE);
                    getBindingView().imgHeaderBottom.setVisibility(View.GONE);
                }
                // The refresh ends here on success and in onFailed on failure, so the spinner
                // stops on either outcome.
                getBindingView().smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(int i, String data) {
                super.onFailed(i, data);
                getBindingView().smartRefresh.finishRefresh();
            }
        });
    }

    /**
     * true sets a top margin of -70dp on the banner block, and false sets 15dp; both are converted
     * with PublicUtils.dp2px.
     */
    private void setBannerLayoutTop(boolean isDefaultImg) {
        // The cast requires the banner block's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBindingView().layoutBannerParent.getLayoutParams();
        layoutParams.setMargins(0, PublicUtils.dp2px(requireContext(), isDefaultImg ? -70.0F : 15.0F), 0, 0);
        getBindingView().layoutBannerParent.setLayoutParams(layoutParams);
    }

    /**
     * With no finished bonus, the button shows the finish-tasks toast. With pickStatus 0,
     * bonusType 1 opens the web view, bonusType 2 sends a pick request, and other types do
     * nothing. Any non-zero pickStatus shows the already-claimed toast.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.imgGetBonus) {
            if (mRespTaskFinished != null) {
                if (mRespTaskFinished.getPickStatus() == 0) {
                    if (mRespTaskFinished.getBonusType() == 1) {
                        HomeRouteUtil.routeWebView(mRespTaskFinished.getBonusUrl());
                    } else if (mRespTaskFinished.getBonusType() == 2) {
                        pickTaskBonus(mRespTaskFinished);
                    }
                } else {
                    CustomToast.show(getContext(), 0, "您已领取，请到个人中心卡\n券包中查看");
                }
            } else {
                CustomToast.show(getContext(), 0, "完成以上四项任务才可点击\n领取权益礼包哦~");
            }
        }
    };

    /**
     * The request carries the bonus id and the room code, which is null when no room is known.
     */
    private void pickTaskBonus(RespTaskFinished finished) {
        ReqPickTaskBonus reqPickTaskBonus = new ReqPickTaskBonus();
        reqPickTaskBonus.setBonusId(finished.getBonusId());
        reqPickTaskBonus.setRoomCode(mInVerifiedRoomBean == null ? null : mInVerifiedRoomBean.getRoomCode());
        EquityServiceImpl.pickTaskBonus((RxAppCompatActivity) requireActivity(), reqPickTaskBonus, new BaseObserver<RespPickTaskBonus>(getActivity()) {
            @Override
            public void onSuccess(RespPickTaskBonus respPickTaskFinished) {
                if (respPickTaskFinished != null) {
                    // The local status is set to 1 so the next tap shows the already-claimed toast
                    // without a refetch. The button drawable is not changed here; it only changes
                    // on the next getTaskBonus.
                    mRespTaskFinished.setPickStatus(1);
                    jumpEquityReceive(respPickTaskFinished);
                }
            }

            @Override
            public void onFailed(int i, String data) {
                // Error code 1000003 shows its own toast; every other failure goes to
                // BaseObserver's default handling.
                if (i == 1000003) {
                    CustomToast.show(EquityFragment.this.getContext(), 0, "每户房产只能领取一个\n该户房产下权益已被他人领取");
                } else {
                    super.onFailed(i, data);
                }
            }
        });
    }

    private void accomplished(int taskType) {
        // Type 1 is never reported from here, so no refetch follows it.
        if (taskType == 1)
            return;
        ReqAccomplished reqAccomplished = new ReqAccomplished(taskType);
        EquityServiceImpl.taskAccomplished((RxAppCompatActivity) requireActivity(), reqAccomplished, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String s) {
                // The task bonus is fetched again after reporting, so the task list and claim
                // state reflect the new completion.
                getTaskBonus();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EQUITY_DETAILS) {
            // Only result code 11 reloads the bonus grid; banners and tasks stay as they are.
            if (resultCode == 11) {
                getBonusList(false);
            }
        }
    }
}

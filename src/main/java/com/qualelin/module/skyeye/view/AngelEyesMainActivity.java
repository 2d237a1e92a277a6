/*
 * Shows the surveillance devices for the user's recent room and plays one stream at a time inline,
 * inside the tapped row. initData fetches the device list into mSurveillance, the list the adapter
 * displays. A tap on a row's player container runs startPlay, which gets the stream URL and then
 * moves the single VideoView into that row. mCurPos tracks the playing row and mLastPos the row
 * that last went idle, so onResume can restart it. A row detaching, the activity pausing or the
 * player going idle each release or detach the view and reset mCurPos to -1. The mute and
 * fullscreen buttons act on the VideoView registered with the shared manager under the key "list".
 */
package com.qualelin.module.skyeye.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.skyeye.R;
import com.qualelin.module.skyeye.databinding.ModuleSkyeyeActivityMainBinding;
import com.qualelin.module.skyeye.model.req.ReqSurveillanceList;
import com.qualelin.module.skyeye.model.req.ReqVideoUrl;
import com.qualelin.module.skyeye.model.resp.RespSurveillance;
import com.qualelin.module.skyeye.service.SurveillanceServiceImpl;
import com.qualelin.module.skyeye.view.adapter.VideoAdapter;
import com.qualelin.module.skyeye.widget.CustomCompleteView;
import com.qualelin.module.skyeye.widget.CustomErrorView;
import com.qualelin.module.skyeye.widget.CustomVodControlView;
import com.qualelin.module.skyeye.widget.PrepareView;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 天使眼模块
 */
@Route(path = "/skyeye/view/AngelEyesMainActivity")
public class AngelEyesMainActivity extends BaseActivity<ModuleSkyeyeActivityMainBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * Row index that currently holds the player, or -1 when no row does; startPlay sets it as its
     * last step, and releaseVideoView and the idle callback reset it.
     */
    protected int mCurPos = -1;
    /**
     * Starts at -1 and is assigned only in the idle-state callback, to the row that was playing;
     * onResume replays that row unless it is still -1.
     */
    protected int mLastPos = mCurPos;
    protected CustomCompleteView mCompleteView;
    protected CustomErrorView mErrorView;
    private StandardVideoController mController;
    protected TitleView mTitleView;
    private VideoAdapter mVideoAdapter;
    /**
     * The same list object is handed to the adapter in initWidget, so initData refills it in place
     * instead of replacing it.
     */
    private List<RespSurveillance> mSurveillance = new ArrayList<>();
    private VideoView mVideoView;

    @Override
    protected ModuleSkyeyeActivityMainBinding bindingView() {
        return ModuleSkyeyeActivityMainBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("天使眼");
        getBindingView().layoutTitle.tvMore.setVisibility(View.GONE);

        // Builds the one player used by every row; its idle callback reads mVideoAdapter, which is
        // assigned just below, before any row can be tapped.
        initVideoView();

        mVideoAdapter = new VideoAdapter();
        mVideoAdapter.setNewInstance(mSurveillance);
        getBindingView().recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().recyclerview.setAdapter(mVideoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // With no stored user, no request is made and the list stays empty.
        UserEntity user = SharedPreUtils.get("User", UserEntity.class);
        if (user != null) {
            UserEntity.RecentPickRoom pickRoom = user.getRecentPickRoom();
            SurveillanceServiceImpl.getSurveillanceList(getActivity(),
                    new ReqSurveillanceList(pickRoom.getMasterProjectId()),
                    new BaseObserver<List<RespSurveillance>>(this) {
                        @Override
                        public void onSuccess(List<RespSurveillance> result) {
                            // A null result leaves the items already shown; otherwise the list is
                            // cleared and refilled so the adapter keeps holding the same object.
                            if (result != null) {
                                mSurveillance.clear();
                                mSurveillance.addAll(result);
                                mVideoAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);

        getBindingView().recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The player sits at index 0 of a row's container (startPlay inserts it there), so
                // this checks whether the row scrolling out holds the player. If it does, playback
                // is released and the row's controls hidden. In fullscreen the player is kept, so
                // scrolling the list behind it does not stop playback.
                FrameLayout container = view.findViewById(R.id.playerContainer);
                View v = container.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                    view.findViewById(R.id.layoutControl).setVisibility(View.GONE);
                }
            }
        });
        mVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids are tested one by one; a tap on the container starts fetching and
                // playing that row.
                if (view.getId() == R.id.playerContainer) {
                    startPlay(position);
                }
                if (view.getId() == R.id.imgFull) {
                    // Acts on the VideoView last registered under "list" in startPlay, which is
                    // the shared player, whichever row's button was tapped.
                    getVideoViewManager().get("list").startFullScreen();
                }
                if (view.getId() == R.id.imgSilent) {
                    VideoView ijkVideoView = getVideoViewManager().get("list");
                    ijkVideoView.setMute(!ijkVideoView.isMute());

                    // The icon is chosen from isMute after the toggle: muted shows the mute
                    // drawable, sound on shows the ring drawable. startPlay mutes every new
                    // stream, so the first tap turns sound on.
                    ImageView imgSilent = (ImageView) mVideoAdapter.getViewByPosition(position, R.id.imgSilent);
                    imgSilent.setImageResource(
                            ijkVideoView.isMute() ? R.drawable.module_skyeye_ic_player_mute :
                                    R.drawable.module_skyeye_ic_player_ring);
                }
            }
        });
    }


    private void initVideoView() {
        // Puts the ExoPlayer factory into the manager's global config before the single VideoView
        // is created.
        ExoMediaPlayerFactory factory = ExoMediaPlayerFactory.create();
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(factory)  //使用ExoPlayer解码
                .build();
        VideoViewManager.setConfig(config);

        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                if (playState == VideoView.STATE_IDLE) {
                    mVideoAdapter.getViewByPosition(mCurPos, R.id.layoutControl).setVisibility(View.GONE);
                    removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });

        // The components added here stay on the controller for every row; startPlay adds each
        // row's own PrepareView when that row plays.
        mController = new StandardVideoController(getActivity());

        mErrorView = new CustomErrorView(getActivity());
        // Retry goes back through the URL-fetching startPlay for the current row.
        mErrorView.setStatusClickListener(view -> startPlay(mCurPos));
        mController.addControlComponent(mErrorView);

        mCompleteView = new CustomCompleteView(getActivity());
        mController.addControlComponent(mCompleteView);

        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);

        mController.addControlComponent(new CustomVodControlView(getActivity()));

        mController.addControlComponent(new GestureView(getActivity()));
        // Lets the controller rotate the screen for fullscreen; releaseVideoView later forces
        // portrait back.
        mController.setEnableOrientation(true);

        mVideoView.setVideoController(mController);
    }


    private boolean mIsGrid = false;

    private void changeRecyclerLayoutManager() {
        mIsGrid = !mIsGrid;
        getBindingView().recyclerview.setLayoutManager(mIsGrid
                ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses, then releases: the player gives up the stream while the activity is hidden, and
        // mCurPos returns to -1.
        if (mVideoView != null) {
            mVideoView.pause();
        }
        releaseVideoView();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
        // -1 means no row has gone idle yet, so nothing restarts. Otherwise the last row plays
        // again, which refetches its URL unless it is test data.
        if (mLastPos == -1) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        startPlay(mLastPos);
        // The resume-end hook is called on both paths, so each begin call has a matching end.
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first; the activity handles it only when the player
        // returns false.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void releaseVideoView() {
        // Releases first, then leaves fullscreen and forces portrait, since the controller may
        // have rotated the screen. Setting mCurPos to -1 lets the next startPlay skip its own
        // release.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position) {
        // position must be a valid index into mSurveillance. A device id of "test" skips the
        // network call and plays the URL already on the item.
        RespSurveillance surveillance = mSurveillance.get(position);
        if (surveillance.getDeviceId().equals("test")) { // 测试数据
            startPlay(position, surveillance);
        } else {
            ReqVideoUrl params = new ReqVideoUrl(surveillance.getDeviceId());
            SurveillanceServiceImpl.getVideoUrl(getActivity(), params,
                    new BaseObserver<String>(this) {
                        @Override
                        public void onSuccess(String result) {
                            // The fetched URL is stored on the item because the two-argument
                            // startPlay reads it from there.
                            surveillance.setRespUrl(result);
                            startPlay(position, surveillance);
                        }
                    });
        }

    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position, RespSurveillance surveillance) {
        // Tapping the row that is already playing does nothing. A row the adapter finds no view
        // for, such as one scrolled off screen, is skipped.
        if (mCurPos == position) return;
        if (mVideoAdapter.getViewByPosition(position, R.id.playerContainer) == null) return;
        // Any other playing row is released first, so only one stream runs at a time.
        if (mCurPos != -1) {
            releaseVideoView();
        }
        mVideoView.setUrl(surveillance.getRespUrl());
        mTitleView.setTitle(surveillance.getDeviceName());
        PrepareView prepareView = (PrepareView) mVideoAdapter.getViewByPosition(position, R.id.prepareView);
        // Adds this row's own PrepareView to the controller, so the placeholder shown belongs to
        // the row being played.
        mController.addControlComponent(prepareView, true);
        // A View can have only one parent, so the player is taken out of its old row before
        // insertion. Index 0 places it under the row's other children and matches the check in the
        // detach listener.
        removeViewFormParent(mVideoView);
        FrameLayout playerContainer = (FrameLayout) mVideoAdapter.getViewByPosition(position, R.id.playerContainer);
        playerContainer.addView(mVideoView, 0);
        mVideoAdapter.getViewByPosition(position, R.id.layoutControl).setVisibility(View.VISIBLE);
        // Registering under "list" is what lets the fullscreen and mute buttons find this player.
        getVideoViewManager().add(mVideoView, "list");
        mVideoView.start();
        // Every stream starts muted. mCurPos is set last, so any early return above leaves its
        // previous value in place.
        mVideoView.setMute(true);
        mCurPos = position;
    }

    /**
     * 移除当前Parent控件
     *
     * @param v view
     */
    public static void removeViewFormParent(View v) {
        // Only FrameLayout parents are handled; a view under any other parent type stays attached.
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    private final View.OnClickListener mOnClickListener = view -> {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    };

    /**
     * Each of the nine icons opens TempImageActivity with its zero-based index and its title; any
     * other id still starts it, with no extras.
     */
    public void onClickImage(View v) {
        int id = v.getId();

        Intent intent = new Intent(this, TempImageActivity.class);
        if (id == R.id.imgIcon1) { // 人群聚集
            intent.putExtra("index", 0);
            intent.putExtra("title", "人群聚集");
        } else if (id == R.id.imgIcon2) { // 智能巡检
            intent.putExtra("index", 1);
            intent.putExtra("title", "智能巡检");
        } else if (id == R.id.imgIcon3) { // 老人关怀
            intent.putExtra("index", 2);
            intent.putExtra("title", "老人关怀");
        } else if (id == R.id.imgIcon4) { // 智能消防
            intent.putExtra("index", 3);
            intent.putExtra("title", "智能消防");
        } else if (id == R.id.imgIcon5) { // 高空抛物
            intent.putExtra("index", 4);
            intent.putExtra("title", "高空抛物");
        } else if (id == R.id.imgIcon6) { // 违停堵塞
            intent.putExtra("index", 5);
            intent.putExtra("title", "违停堵塞");
        } else if (id == R.id.imgIcon7) { // 访客轨迹
            intent.putExtra("index", 6);
            intent.putExtra("title", "访客轨迹");
        } else if (id == R.id.imgIcon8) { // 周界入侵
            intent.putExtra("index", 7);
            intent.putExtra("title", "周界入侵");
        } else if (id == R.id.imgIcon9) {  // 儿童监护
            intent.putExtra("index", 8);
            intent.putExtra("title", "儿童监护");
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

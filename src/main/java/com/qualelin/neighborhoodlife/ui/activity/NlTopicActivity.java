/*
 * Shows one topic: a header with its title, details and image sits above two swipeable tabs of
 * posts, and each tab is a fragment obtained through ARouter. onCreate reads the topic from the
 * launching intent and checks the topic's viewType against the caller's identityType to decide
 * whether the floating send button appears. It then sends a request for the topic and, 300 ms
 * later, hands the topic to both fragments so they load their first page. intent2Details and point
 * are public entry points for opening and liking a post. Results from the create-post and
 * post-details screens come back through onActivityResult, which reloads, refreshes or removes
 * posts in both fragments, using invitationDetailsModel to know which post was last opened.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;
import com.qualelin.neighborhoodlife.model.NlTopicListModel;
import com.qualelin.neighborhoodlife.model.response.InvitationDetailsResponse;
import com.qualelin.neighborhoodlife.model.response.NlMessageResponse;
import com.qualelin.neighborhoodlife.ui.adapter.TopicTabsPageAdapter;
import com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment;
import com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment;
import com.qualelin.neighborhoodlife.ui.view.NlDragFloatActionButton;
import com.qualelin.neighborhoodlife.ui.view.ZoomMediaImageLoader;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.previewlibrary.ZoomMediaLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = NlTopicActivity.PATH)
public class NlTopicActivity extends NlBaseActivity {
    /**
     * ARouter route under which the class annotation registers this activity.
     */
    public final static String PATH = "/NeighborhoodLife/TopicActivity";
    private final String TAG = NlTopicActivity.class.getSimpleName();

    public NBSTraceUnit _nbs_trace;

    private Intent intent;

    private Toolbar toolbar;
    private NlDragFloatActionButton btnSend;

    private CoordinatorLayout clBg;
    private RelativeLayout rlTop;
    private ImageView ivTopBg;
    private TextView tvTopTitle;
    private TextView tvTopText;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * The two tab fragments in tab order, square first and mine second; getData, getSimpleData,
     * deleteData and point walk this list so that both tabs receive every change.
     */
    private ArrayList<Fragment> list;
    private TopicTabsPageAdapter adapter;

    /**
     * Topic passed in under the "topic" extra; its id, title, details, image and viewType drive
     * the header, every request URL and the send-button rule.
     */
    private NlTopicListModel model;
    /**
     * Post last opened through intent2Details, or last refreshed by getSimpleData;
     * onActivityResult relies on it to pick the item to delete or re-fetch, and it stays null
     * until a post has been opened.
     */
    private InvitationDetailsModel invitationDetailsModel;

    /**
     * Index of the current tab; starting at 0 makes the square tab the first one shown.
     */
    private int oldPosition = 0;
    private boolean showSend = false;

    /**
     * Caller's identity from the "identityType" extra, defaulting to 0 when the extra is absent;
     * checkSend compares it with the topic's viewType list.
     */
    private int identityType = 0;
    private String projectId;
    private String projectName;

    /**
     * Request codes passed to navigation and matched in onActivityResult: the first for the
     * create-post screen, the second for the post-details screen.
     */
    public final static int CREATED_TOPIC_CODE = 20010;
    public final static int DELETE_TOPIC_CODE = 20011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_topic);

        ZoomMediaLoader.getInstance().init(new ZoomMediaImageLoader());

        // checkSend dereferences model and btnSend, so initData and initView must already have run
        // by this point, or both fields are still null.
        checkSend();

        refreshTopic();

        // The Runnable is posted to the current thread's looper, so the fragments get the topic
        // and start loading 300 ms after onCreate returns rather than inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 300);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();

        toolbar = findViewById(R.id.toolbar_topic);
        // 255 is full alpha, so the toolbar background is drawn fully opaque.
        toolbar.getBackground().setAlpha(255);
        // tvTitle comes from the base activity; it is made visible here and initData fills it with
        // the plain topic title.
        tvTitle.setVisibility(View.VISIBLE);

        clBg = findViewById(R.id.cl_activity_topic);
        rlTop = findViewById(R.id.rl_activity_topic);
        ivTopBg = findViewById(R.id.iv_activity_topic);
        tvTopTitle = findViewById(R.id.tv_title_activity_topic);
        tvTopText = findViewById(R.id.tv_text_activity_topic);
        viewPager = findViewById(R.id.vp_activity_topic);
        tabLayout = findViewById(R.id.nl_stl_activity_topic);

        initViewPager();
        initTabLayout();

        btnSend = findViewById(R.id.btn_activity_topic);
        btnSend.setVisibility(View.GONE);
    }

    private void initViewPager() {
        list = new ArrayList<>();
        // Both fragments are built from their ARouter routes, and the casts throw
        // ClassCastException if a route resolves to another fragment type.
        list.add((SquareTopicFragment) ARouter.getInstance()
                .build("/NeighborhoodLife/SquareTopicFragment")
                .navigation());
        list.add((MineTopicFragment) ARouter.getInstance()
                .build("/NeighborhoodLife/MineTopicFragment")
                .navigation());
        adapter = new TopicTabsPageAdapter(getSupportFragmentManager(), this, list);
        // With two pages, a limit of 2 keeps the hidden tab's page alive instead of destroying it
        // when the user swipes away.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void initTabLayout() {
        tabLayout.setTextSelectColor(getResources().getColor(R.color.nl_gold));
        // Only the unselected text colour follows the current theme; the selected text and the
        // indicator stay gold in every theme.
        tabLayout.setTextUnselectColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white1)));
        tabLayout.setIndicatorHeight(2);
        tabLayout.setIndicatorColor(getResources().getColor(R.color.nl_gold));
        tabLayout.setIndicatorWidth(18);
        tabLayout.setTextsize(16);
        tabLayout.setViewPager(viewPager);
        // Selects tab 0 at start, because oldPosition has not yet changed from its initial value.
        tabLayout.setCurrentTab(oldPosition);

        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    @Override
    public void initData() {
        intent = getIntent();
        // Precondition: the intent must carry a serializable NlTopicListModel under "topic",
        // because the lines below and later methods read model directly.
        model = (NlTopicListModel) intent.getSerializableExtra("topic");
        identityType = intent.getIntExtra("identityType", 0);
        projectId = intent.getStringExtra("projectId");
        projectName = intent.getStringExtra("projectName");

        // The header wraps the title in hashes, so the title "Pets" shows as "#Pets#", while the
        // toolbar shows it unwrapped.
        tvTopTitle.setText("#" + model.getTitle() + "#");
        tvTitle.setText(model.getTitle());
        tvTopText.setText(model.getDetails());

        NlImageUtils.loadImageRadios(this, ivTopBg, model.getImg(), 16);
    }

    @Override
    public void initTheme() {
        super.initTheme();

        // Every colour and drawable is resolved through NlThemeManager, so the current theme's
        // variant of each resource is applied.
        clBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        rlTop.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_shape_bg_topic));
        tvTopTitle.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        tvTopText.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.electronic_content_content)));

        toolbar.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
    }

    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Tab taps and page swipes both go to choosePosition, so oldPosition tracks whichever
            // control changed the page.
            choosePosition(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            choosePosition(position);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The parameter shadows the field, and this.oldPosition refers to the field; the method only
     * records the new index, and the check skips a write when the index has not changed.
     */
    private void choosePosition(int oldPosition) {
        if (oldPosition != this.oldPosition) {
            this.oldPosition = oldPosition;
        }
    }

    private void checkSend() {
        Gson gson = new Gson();
        // viewType must be a JSON array of integers listing the identities allowed to post. For
        // example, "[1,2]" with identityType 2 sets showSend, and the same list with identityType
        // 0 leaves it false.
        String json = model.getViewType();
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        ArrayList<Integer> list = (ArrayList<Integer>) NBSGsonInstrumentation.fromJson(gson, json, type);
        // The loop stops at the first match; showSend is only ever set to true, never reset.
        for (int i = 0; i < list.size(); i++) {
            int mIdentityType = list.get(i);
            if (mIdentityType == identityType) {
                showSend = true;
                break;
            }
        }

        if (showSend) {
            btnSend.setVisibility(View.VISIBLE);
            btnSend.setOnClickListener(new NlDragFloatActionButton.OnClickListener() {
                @Override
                public void onClick() {
                    // The create-post screen receives the identity, the project and the topic; it
                    // is launched with CREATED_TOPIC_CODE so that a RESULT_OK reply reloads both
                    // tabs.
                    ARouter.getInstance().build("/NeighborhoodLife/TopicCreatedActivity")
                            .withInt("identityType", identityType)
                            .withString("projectName", projectName)
                            .withString("projectId",projectId)
                            .withSerializable("topic", model)
                            .navigation(NlTopicActivity.this, CREATED_TOPIC_CODE);
                }
            });

        } else {
            btnSend.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新话题
     */
    private void refreshTopic() {
        // Sends a GET to /invitation/top/{topicId}; the reply body is ignored, and nothing on this
        // screen depends on it.
        String url = "/invitation/top/" + model.getId();
        NlApi.get(url, null, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    private void getData() {
        // The same bundle is handed to both fragments, and setArguments runs before getDataFirst
        // so each fragment has the topic when it starts loading.
        Bundle bundle = new Bundle();
        bundle.putSerializable("topic", model);
        for (Fragment fragment : list) {
            if (fragment instanceof SquareTopicFragment) {
                SquareTopicFragment f = (SquareTopicFragment) fragment;
                f.setArguments(bundle);
                f.getDataFirst();
            } else if (fragment instanceof MineTopicFragment) {
                MineTopicFragment f = (MineTopicFragment) fragment;
                f.setArguments(bundle);
                f.getDataFirst();
            }
        }
    }

    /**
     * 获取单条详情
     */
    private void getSimpleData() {
        // The URL has the form /invitation/details/{postId}/{memberId}, with memberId taken from
        // the UserInfoEntity stored in shared preferences; invitationDetailsModel must already be
        // set by intent2Details.
        String url = "/invitation/details/" + invitationDetailsModel.getId() + "/" + NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class).memberId;
        NlApi.get(url, null, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                InvitationDetailsResponse detailsResponse = NlGsonUtil.gsonToBean(response.body(), InvitationDetailsResponse.class);
                // Only code 200 changes anything; other codes are ignored, and onError only defers
                // to the base callback, so the lists stay as they were.
                if (detailsResponse.getCode() == 200) {
                    // The fetched copy replaces invitationDetailsModel and is pushed to both
                    // fragments, so a post listed in both tabs updates in each.
                    invitationDetailsModel = detailsResponse.getContent();
                    for (Fragment fragment : list) {
                        if (fragment instanceof SquareTopicFragment) {
                            SquareTopicFragment f = (SquareTopicFragment) fragment;
                            f.notifyChangeItem(invitationDetailsModel);
                        } else if (fragment instanceof MineTopicFragment) {
                            MineTopicFragment f = (MineTopicFragment) fragment;
                            f.notifyChangeItem(invitationDetailsModel);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Asks both tabs to drop the last opened post; each fragment's deleteItem decides how to find
     * it in its list.
     */
    private void deleteData() {
        for (Fragment fragment : list) {
            if (fragment instanceof SquareTopicFragment) {
                SquareTopicFragment f = (SquareTopicFragment) fragment;
                f.deleteItem(invitationDetailsModel);
            } else if (fragment instanceof MineTopicFragment) {
                MineTopicFragment f = (MineTopicFragment) fragment;
                f.deleteItem(invitationDetailsModel);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a post is created, the pager jumps to the first tab and both tabs reload through
        // getData.
        if (requestCode == CREATED_TOPIC_CODE && resultCode == RESULT_OK) {
            viewPager.setCurrentItem(0);
            getData();
        }

        if (requestCode == DELETE_TOPIC_CODE) {
            // For the details screen, RESULT_OK (-1) removes the post locally and 1
            // (Activity.RESULT_FIRST_USER) re-fetches it; any other code, including
            // RESULT_CANCELED (0), changes nothing.
            switch (resultCode){
                case RESULT_OK:
                    deleteData();
                    break;
                case 1:
                    getSimpleData();
                    break;
            }
        }
    }

    /**
     * 跳转帖子详情
     *
     * @param model 选中的帖子
     */
    public void intent2Details(InvitationDetailsModel model) {
        // The post is stored before navigating so that onActivityResult can later delete or
        // refresh it; inside this method, this.model is the topic, because the parameter shadows
        // the field.
        invitationDetailsModel = model;
        ARouter.getInstance().build("/NeighborhoodLife/TopicDetailsActivity")
                .withString("topicId", this.model.getId())
                .withSerializable("invitation", model)
                .withSerializable("UserInfoEntity", NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class))
                .navigation(this, DELETE_TOPIC_CODE);
    }

    /**
     * 点赞
     *
     * @param model 点赞的帖子
     */
    public void point(final InvitationDetailsModel model) {
        String act;
        // A post whose isGive is 1 sends the action "sot", and any other value sends "dot". The
        // request goes to /invitation/update/{postId}/{act}/{memberId}.
        if (model.getIsGive() == 1) {
            act = "sot";
        } else {
            act = "dot";
        }

        String userId = NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class).memberId;
        String url = "/invitation/update/" + model.getId() + "/" + act + "/" + userId;

        NlApi.get(url, null, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                NlMessageResponse messageResponse = NlGsonUtil.gsonToBean(response.body(), NlMessageResponse.class);
                if (messageResponse.getCode() == 200) {
                    // Counts change locally only after the server answers 200. For example, give 5
                    // with isGive 1 becomes 4 and 0, and give 5 with isGive 0 becomes 6 and 1.
                    int give = model.getGive();
                    int isGive = model.getIsGive();
                    if (isGive == 1) {
                        give -= 1;
                        isGive = 0;
                    } else {
                        give += 1;
                        isGive = 1;
                    }

                    // The post object is changed in place before both fragments are notified, so
                    // any list holding that same object also sees the new counts.
                    model.setGive(give);
                    model.setIsGive(isGive);
                    for (Fragment fragment : list) {
                        if (fragment instanceof SquareTopicFragment) {
                            SquareTopicFragment f = (SquareTopicFragment) fragment;
                            f.notifyChangeItem(model);
                        } else if (fragment instanceof MineTopicFragment) {
                            MineTopicFragment f = (MineTopicFragment) fragment;
                            f.notifyChangeItem(model);
                        }
                    }
                } else {
                    // A non-200 code shows the system error and a failed request shows the network
                    // error; in both cases the counts stay unchanged.
                    showToast(getResources().getString(R.string.nl_error_system));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the base class; back and other keys behave as the base activity
        // defines.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // This lifecycle override and the ones below wrap the super call in NBS instrumentation
        // calls and add no screen logic.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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

/*
 * Shows the electronic handbooks for the current room's building. Once getBasicDataFromAli reports
 * success, it requests /handbook/get and splits the reply into up to four non-empty categories.
 * Each category adds one head entry to titleList and one content entry at the same index to
 * contentList, so a head index doubles as a content position. Tapping a head entry smooth-scrolls
 * the content to that category, and dragging the content re-selects the head from the first
 * visible item. Tapping a document opens it through the PDF route, and picking another room
 * reloads both lists.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdElectronicInstructionHeadModel;
import com.qualelin.projectdelivery.model.PdElectronicTypeListModel;
import com.qualelin.projectdelivery.model.PdElectructionModel;
import com.qualelin.projectdelivery.model.response.PdElectructionListResponse;
import com.qualelin.projectdelivery.ui.adapter.PdElectronicInstructionAdapter;
import com.qualelin.projectdelivery.ui.adapter.PdElectronicInstructionHeadAdapter;
import com.qualelin.projectdelivery.ui.view.PdEmptyRecyclerView;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 电子说明书
 */
@Route(path = PdElectronicInstructionActivity.PATH)
public class PdElectronicInstructionActivity extends PdBaseActivity implements View.OnClickListener {

    /**
     * Route under which ARouter registers this activity; callers navigate with this exact string.
     */
    public static final String PATH = "/ProjectDelivery/ElectronicInstructionActivity";

    /**
     * Used both as the log tag and as the request tag passed to PdApi.get.
     */
    private final String TAG = "ElectronicInstruction";

    public NBSTraceUnit _nbs_trace;

    private CoordinatorLayout clBg;
    private PdEmptyRecyclerView rvContent;
    private RecyclerView rvHead;

    private AppBarLayout appbarlayout;
    private TextView tvSubTitle;

    private PdElectronicInstructionHeadAdapter headAdapter;
    /**
     * Shows contentList, where each row is one whole category built in getData.
     */
    private PdElectronicInstructionAdapter contentAdapter; //recyclerview的adapter

    /**
     * Parallel to contentList: entry i here names category i there, and at most one entry is
     * checked at a time.
     */
    private ArrayList<PdElectronicInstructionHeadModel> titleList; //标题list
    private ArrayList<PdElectronicTypeListModel> contentList; //内容list

    private ImageView ivTop, ivSubTitle, ivHouseIcon, ivHouseArrow, ivEmpty; //header布局
    private TextView tvEmpty;
    private View emptyView; //空页面

    /**
     * Content position to reach once the list stops scrolling; smoothMoveToPosition sets it when
     * the target is below the visible range, and a content drag overwrites it with the first
     * visible position.
     */
    private int mToPosition; //点击列表后 滚动到的item
    /**
     * Set only when the first smooth scroll merely brings the target into view at the bottom;
     * cleared when the list goes idle and the second scroll starts.
     */
    private boolean mShouldScroll;//滚动停止后是否需要继续滚动到目标位置

    /**
     * Armed by a title tap or a content drag; smoothMoveToPosition consumes it, so the head
     * selection follows only the scroll that armed it.
     */
    private boolean canChangeHead = false; //是否可以改变head的选中状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_electronic_instruction);

        // On success the inherited room is ready, so the subtitle shows its name and the handbooks
        // are fetched; on failure the head list is hidden and the empty view shows the system
        // error text.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                tvSubTitle.setText(room.roomName);
                getData();
            }

            @Override
            public void onError() {
                emptyView.setVisibility(View.VISIBLE);
                rvContent.setEmptyView(emptyView);
                rvHead.setVisibility(View.GONE);
                tvEmpty.setText(getResources().getString(R.string.pd_error_system));
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText(getResources().getString(R.string.pd_title_electronic_instruction));
        tvTitle.setVisibility(View.VISIBLE);
        //设置首次进入后标题不显示
        tvTitle.setAlpha(0);

        ivSubTitle = findViewById(R.id.iv_sub_title_electronic_instruction);
        appbarlayout=  findViewById(R.id.al_electronic_instruction);

        /**
         * 监听appbarlayout是否完全展开
         */
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the subtitle image scrolled away, for example an offset of -60 over
                // a 120 px image gives 0.5, so the toolbar title fades in as the top background
                // fades out.
                float alpha = ((float) Math.abs(verticalOffset)) / (ivSubTitle.getHeight());
                tvTitle.setAlpha(alpha);
                ivTop.setAlpha(1-alpha);
            }
        });

        //rootView
        clBg = findViewById(R.id.cl_electronic_instruction_rooteview);

        //appbarlayout header布局

        //副标题
        tvSubTitle = findViewById(R.id.tv_homepage_sub_title);
        //房子小图标
        ivHouseIcon = findViewById(R.id.iv_homepage_sub_icon);
        //更多箭头
        ivHouseArrow = findViewById(R.id.iv_homepage_sub_arrow_right);
        //上面的背景图
        ivTop = findViewById(R.id.iv_electronic_instruction_bg_top);

        //rvHead
        rvHead = findViewById(R.id.rv_electronic_instruction_head);
        //recyclerView的布局管理器-head
        LinearLayoutManager layoutManagerHead = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvHead.setLayoutManager(layoutManagerHead);

        //rvcontent
        rvContent = findViewById(R.id.rv_electronic_instruction_content);

        tvEmpty = findViewById(R.id.tv_empty);
        // Placeholder shown when a building has no handbooks; getData and the error callbacks may
        // replace it with error text.
        tvEmpty.setText("手册正在加急制作中，敬请期待呦～");

        //初始化空布局
        emptyView = findViewById(R.id.pd_electronic_instruction_empty_view);
        emptyView.setVisibility(View.GONE);
        ivEmpty = findViewById(R.id.pd_emptyview_iv_bg);



        //recyclerView的布局管理器-content
        LinearLayoutManager layoutManagerContent = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The content list needs a LinearLayoutManager because smoothMoveToPosition measures child
        // tops in a single vertical column.
        rvContent.setLayoutManager(layoutManagerContent);
        //滚动监听
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d(TAG, "mShouldScroll -> " + mShouldScroll);
                Log.d(TAG, "newState -> " + newState);
                //滚动停止后继续滚动到目标位置
                if (mShouldScroll && newState == 0) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rvContent, mToPosition);
                }

                //开始拖动时根据第一个可见item更新head
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    canChangeHead = true; //可以改变头部
                    // getChildAt(0) is the topmost attached row, so its layout position is the
                    // category currently at the top, which is also the head index to check.
                    mToPosition = rvContent.getChildLayoutPosition(rvContent.getChildAt(0));
                    changeHeadList(mToPosition);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (R.id.layout_homepage_sub == v.getId()){
            //小区切换dialog
            showHomeListDialog(new PdMyItemClickListener() {
                @Override
                public void myOnItemClick(int position) {
                    // Replaces the inherited room with the picked one; getData then clears both
                    // lists before requesting the new building's handbooks.
                    room = roomList.get(position);

                    tvSubTitle.setText(room.roomName);
                    getData();
                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void initData() {
        // getData and changeHeadList change these same list instances in place and then notify the
        // adapters, instead of creating new lists.
        titleList = new ArrayList<>();
        headAdapter = new PdElectronicInstructionHeadAdapter(this, titleList, titleItemCLickListener);
        rvHead.setAdapter(headAdapter);

        contentList = new ArrayList<>();
        contentAdapter = new PdElectronicInstructionAdapter(this, contentList, contentItemCLickListener);
        rvContent.setAdapter(contentAdapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();

        // Every drawable and color is resolved through PdThemeManager for the active theme; it
        // uses views looked up in initView, so those lookups must already have run.
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
        ivTop.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_bg_top_electronic_instruction)));
        ivSubTitle.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_sub_electronic_instruction)));
        ivHouseIcon.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_house_property_white)));
        ivHouseArrow.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_arrow_down)));
        tvSubTitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));

        rvHead.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_electronic_instrunction_head_bg));

        ivEmpty.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_empty)));
    }

    /**
     * 获取数据
     */
    private void getData(){
        showLoading();

        // Clearing first keeps the previous room's categories off screen while loading; if the
        // request fails, the lists stay empty.
        titleList.clear();
        contentList.clear();
        headAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();

        Map<String, String> map = new HashMap<>();
        // The server looks up handbooks by building, taken from the selected room's buildCode.
        map.put("buildingId", room.buildCode);

        Log.d("TAG", "buildingId -> " + room.buildCode);

        PdApi.get("/handbook/get", map, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();

                PdElectructionListResponse response1 = PdGsonUtil.gsonToBean(response.body(), PdElectructionListResponse.class);
                // Only code 200 fills the lists; any other code leaves them empty and falls
                // through to the empty-view branch below.
                if (response1.getCode() == 200){
                    //只有第一个分类默认选中
                    if (response1.getContent().getInstructions().size() > 0){ //说明书

                        // The first category is always checked; later ones use contentList.size()
                        // == 0, so if instructions are empty but book is not, book is the checked
                        // one.
                        titleList.add(new PdElectronicInstructionHeadModel(getResources().getString(R.string.pd_select1_electronic_instruction), 1, true));
                        contentList.add(new PdElectronicTypeListModel("instructions", response1.getContent().getInstructions()));
                    }

                    if (response1.getContent().getBook().size() > 0){
                        titleList.add(new PdElectronicInstructionHeadModel(getResources().getString(R.string.pd_select2_electronic_instruction), 1, contentList.size() == 0));
                        contentList.add(new PdElectronicTypeListModel("book", response1.getContent().getBook()));
                    }

                    if (response1.getContent().getRepor().size() > 0){
                        titleList.add(new PdElectronicInstructionHeadModel(getResources().getString(R.string.pd_select3_electronic_instruction), 1, contentList.size() == 0));
                        contentList.add(new PdElectronicTypeListModel("repor", response1.getContent().getRepor()));
                    }

                    if (response1.getContent().getCertificate().size() > 0){
                        titleList.add(new PdElectronicInstructionHeadModel(getResources().getString(R.string.pd_select4_electronic_instruction), 1, contentList.size() == 0));
                        contentList.add(new PdElectronicTypeListModel("certificate", response1.getContent().getCertificate()));
                    }


                    //刷新recyclerview
                    headAdapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();

                    // With no categories the head list is hidden, so no head entry points at a
                    // missing content position.
                    if (titleList.size() == 0){
                        rvHead.setVisibility(View.GONE);
                    } else {
                        rvHead.setVisibility(View.VISIBLE);
                    }


                }
                //判断null empty
                if (contentList.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                    rvContent.setEmptyView(emptyView);

                    if (response1.getCode() != 200) {
                        tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();

                // On a network failure the lists are already cleared, so the empty view shows the
                // network error text.
                emptyView.setVisibility(View.VISIBLE);
                rvContent.setEmptyView(emptyView);
                tvEmpty.setText(getResources().getString(R.string.pd_error_network));
            }
        });
    }

    /***************************************************
     * 动画相关
     *************************************************/

    /**
     * 改变head
     * @param position
     */
    private void changeHeadList(int position){
        // Unchecks every entry, then checks position; position must be a valid index into
        // titleList, which holds because content positions and head indices come from the same
        // parallel lists.
        for (PdElectronicInstructionHeadModel headModel: titleList){
            headModel.setChecked(false);
        }

        if (titleList.size() > 0){
            titleList.get(position).setChecked(true);
            headAdapter.notifyDataSetChanged();
        }


    }

    /**
     * 标题点击监听
     */
    PdMyItemClickListener titleItemCLickListener = new PdMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            // Arming canChangeHead lets the head selection jump to the tapped entry straight away,
            // without waiting for the scroll.
            canChangeHead = true; //可以改变头部
            smoothMoveToPosition(rvContent, position);
        }
    };


    /**
     * 内容点击监听-打开PDF
     */
    PdMyItemClick1Listener contentItemCLickListener = new PdMyItemClick1Listener() {
        @Override
        public void myOnItemClick(Object o) {
            // Content rows pass the clicked document itself, so the cast assumes
            // PdElectructionModel; its name and link become the PDF page's title and url extras.
            PdElectructionModel model = (PdElectructionModel) o;

            ARouter.getInstance().build("/ProjectDelivery/PdfActivity")
                    .withString("title", model.getHousingHandbookName())
                    .withString("url", model.getLink())
                    .navigation();

        }
    };

    /**
     * RecyclerView移动到当前位置，
     * @param rv  要滚动的RecyclerView
     * @param n  要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView rv, int n) {
        // With rows 2 to 5 visible: n = 1 scrolls up until it shows; n = 4 scrolls by the top of
        // child 4 - 2 = 2, putting it at the top; n = 7 scrolls down and schedules a second pass.
        int firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
        int lastItem = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));

        if (n < firstItem) {
            rv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // Offset from the first visible row to the target row's child index; the bounds check
            // guards against children changing between the two lookups.
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < rv.getChildCount()) {
                int top = rv.getChildAt(movePosition).getTop();
                rv.smoothScrollBy(0, top);
            }
        } else {
            // smoothScrollToPosition stops as soon as the row is visible, usually at the bottom,
            // so mToPosition and mShouldScroll ask the idle callback to align it to the top.
            rv.smoothScrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }

        // The head is updated once per armed scroll and then disarmed, so the second alignment
        // pass does not change it again.
        if (canChangeHead){
            changeHeadList(n);
            canChangeHead = false;
        }
    }



    /***************************************************
     * 其他
     *************************************************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to the base activity, so back handling stays the parent's.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call in NBS begin and end hooks, so the
        // instrumentation can time the step.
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
        // Start and stop report the activity to NBSApplicationStateMonitor before calling the
        // parent.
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

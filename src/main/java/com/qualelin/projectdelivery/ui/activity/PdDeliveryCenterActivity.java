/*
 * Shows the delivery centre screen for the current room: a header card for the current month, a
 * five-column grid of action buttons and a two-column grid of content tiles, all with drawables
 * resolved for the current theme. onCreate sets the layout, registers the preview image loader,
 * then waits for getBasicDataFromAli; on success it passes room.identityType to both adapters and
 * requests the banner for room.projectCode. getData fills the header and records type, model and
 * img. onClick later reads these to open a detail page for type "0" or a full-screen image preview
 * for any other non-empty type. initData and initTheme use views bound in initView, and the
 * onSuccess callback uses the adapters built in initData, so both rely on those methods having run
 * first.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.model.PdHomeBookListModel;
import com.qualelin.projectdelivery.model.PdUserViewInfo;
import com.qualelin.projectdelivery.model.response.PdDeliveryCenterResponse;
import com.qualelin.projectdelivery.ui.adapter.PdDeliveryCenterAdapter;
import com.qualelin.projectdelivery.ui.adapter.PdDeliveryCenterAdapter.PdDeliveryCenterBtn;
import com.qualelin.projectdelivery.ui.adapter.PdDeliveryCenterContentAdapter;
import com.qualelin.projectdelivery.ui.adapter.PdDeliveryCenterContentAdapter.PdDeliveryCenterContent;
import com.qualelin.projectdelivery.ui.view.PdZoomMediaImageLoader;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@Route(path = PdDeliveryCenterActivity.PATH)
public class PdDeliveryCenterActivity extends PdBaseActivity implements View.OnClickListener {
    /**
     * Used both as the log tag and as the tag argument of PdApi.get.
     */
    private final String TAG = "CenterActivity";
    public final static String PATH = "/ProjectDelivery/PdDeliveryCenterActivity";
    public NBSTraceUnit _nbs_trace;

    private ConstraintLayout clBg;
    private ImageView ivHead;
    private TextView tvHead;
    private TextView tvEnglishHead;
    private TextView tvHeadDetail, tvBtn;
    private TextView tvSub;
    private RecyclerView rvBtns, rvContent;
    private ImageView ivMask;

    /**
     * Fixed list of five buttons built in initData, matching the five grid columns set in
     * initView.
     */
    private ArrayList<PdDeliveryCenterBtn> btns;
    private PdDeliveryCenterAdapter btnsAdapter;

    private ArrayList<PdDeliveryCenterContent> contents;
    private PdDeliveryCenterContentAdapter contentAdapter;

    /**
     * Current month from 1 to 12, set once in initData; getEnglishMounth subtracts one to index
     * mounthsEn.
     */
    private int mounthNow;

    /**
     * Built only when the banner type is "0"; jumpHomeBook reads its id, title, isOutside flag and
     * outside site.
     */
    private PdHomeBookListModel model;
    /**
     * Banner type from the last successful getData; while it is empty, onClick ignores taps on the
     * header image.
     */
    private String type = "";
    /**
     * Banner image URL, set only by a type "1" banner and shown by showImg with a resize suffix.
     */
    private String img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_delivery_center);
        // Registers the loader that the preview library uses to draw images, which showImg needs
        // when it opens the preview.
        ZoomMediaLoader.getInstance().init(new PdZoomMediaImageLoader());
        // onError does nothing, so on failure the adapters keep their defaults and no banner
        // request is sent.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                btnsAdapter.setIdType(room.identityType);
                btnsAdapter.notifyDataSetChanged();
                contentAdapter.setIdType(room.identityType);
                contentAdapter.notifyDataSetChanged();
                getData(room.projectCode);
            }

            @Override
            public void onError() {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText(getResources().getString(R.string.pd_title_delivery_center));
        tvTitle.setVisibility(View.VISIBLE);

        clBg = findViewById(R.id.bg_activity_dc);
        ivHead = findViewById(R.id.iv_activity_dc);
        ivMask = findViewById(R.id.iv_activity_dc_mask);
        tvHead = findViewById(R.id.tv_title_activity_dc);
        tvEnglishHead = findViewById(R.id.tv_english_activity_dc);
        tvHeadDetail = findViewById(R.id.tv_subtitle_activity_dc);
        tvBtn = findViewById(R.id.iv_btn_head_activity_dc);
        tvSub = findViewById(R.id.tv_ll_subtitle_dc);
        rvBtns = findViewById(R.id.rv_btns_activity_dc);
        rvContent = findViewById(R.id.rv_activity_dc);

        // Five columns fit the five buttons on one row; the four content tiles fill two rows of
        // two.
        rvBtns.setLayoutManager(new GridLayoutManager(this, 5));
        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        // Turns off nested scrolling so the content grid does not run its own nested scroll.
        rvContent.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so January (0) becomes 1 and December (11) becomes 12.
        mounthNow = cal.get(Calendar.MONTH) + 1;

        // Default header text. In March this gives "3" plus the fixed suffix and "Letter of
        // March"; a type "1" banner later replaces the title with its own.
        tvHead.setText(mounthNow + "月家书");
        tvEnglishHead.setText("Letter of " + getEnglishMounth());

        btns = new ArrayList<>(Arrays.asList(
                new PdDeliveryCenterBtn(PdThemeManager.getCurrentThemeRes(this, R.drawable.icon_pd_homebook), "金茂家书"),
                new PdDeliveryCenterBtn(PdThemeManager.getCurrentThemeRes(this, R.drawable.icon_pd_opening), "工地开放"),
                new PdDeliveryCenterBtn(PdThemeManager.getCurrentThemeRes(this, R.drawable.icon_pd_appointment), "交付预约"),
                new PdDeliveryCenterBtn(PdThemeManager.getCurrentThemeRes(this, R.drawable.icon_pd_agreement), "协议签署"),
                new PdDeliveryCenterBtn(PdThemeManager.getCurrentThemeRes(this, R.drawable.icon_pd_pay), "交付缴费")
        ));
        // The identity type is not known yet; the onSuccess callback sets it on this adapter and
        // refreshes it.
        btnsAdapter = new PdDeliveryCenterAdapter(this, btns, 10010);
        rvBtns.setAdapter(btnsAdapter);

        contents = new ArrayList<>(Arrays.asList(
                new PdDeliveryCenterContent(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_dc_bg1), "验房流程"),
                new PdDeliveryCenterContent(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_dc_bg2), "验房问题"),
                new PdDeliveryCenterContent(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_dc_bg3), "产证办理"),
                new PdDeliveryCenterContent(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_dc_bg4), "房屋手册")
        ));
        contentAdapter = new PdDeliveryCenterContentAdapter(this, contents, 10010);
        rvContent.setAdapter(contentAdapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each resource is looked up through the theme manager, so the background and subtitle
        // colour follow the active theme.
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_agreement_bg));
        tvSub.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
    }

    /**
     * Sends a GET to the banner path with the project code appended. A code of 200 with content
     * fills the header, 200 without content or any other code shows the system error toast, and a
     * failed request shows the network error toast.
     */
    private void getData(String projectCode) {
        Log.d(TAG, "/bannerConfig/getBanner/" + projectCode);
        PdApi.get("/bannerConfig/getBanner/" + projectCode, null, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                android.util.Log.d(TAG, response.body());
                PdDeliveryCenterResponse model =
                        PdGsonUtil.gsonToBean(response.body(), PdDeliveryCenterResponse.class);
                if (model.getCode() == 200) {
                    if (model.content != null) {
                        PdDeliveryCenterResponse.Model m = model.content;
                        // The header image, mask and title are shown for every type. The mask uses
                        // the same corner radius of 32 as the header image so their corners line
                        // up.
                        ivHead.setVisibility(View.VISIBLE);
                        ivMask.setVisibility(View.VISIBLE);
                        tvHead.setVisibility(View.VISIBLE);
                        PdImageUtils.loadImageRadiosResource(PdDeliveryCenterActivity.this, ivMask,
                                                             R.drawable.pd_bg_mask, 32);
                        // type is stored before the switch, so onClick acts on any value. A type
                        // other than "0" or "1" changes nothing else here, but a tap then still
                        // opens showImg with whatever img holds.
                        type = m.type;
                        switch (m.type) {
                            // viewNum and isOutside arrive as strings and are parsed to int; for
                            // example, isOutside "1" becomes 1, which sends jumpHomeBook to the
                            // outside site.
                            case "0":
                                //家书
                                PdDeliveryCenterActivity.this.model = new PdHomeBookListModel(
                                        m.id, m.gmtCreate, m.title, Integer.parseInt(m.viewNum), m.img,
                                        Integer.parseInt(m.isOutside), m.outsideSite
                                );
                                PdImageUtils.loadImageRadios(
                                        PdDeliveryCenterActivity.this,
                                        ivHead, m.img,
                                        32);
                                // Only this branch makes the English line, the detail text and the
                                // header button visible.
                                tvEnglishHead.setVisibility(View.VISIBLE);
                                tvHeadDetail.setVisibility(View.VISIBLE);
                                tvBtn.setVisibility(View.VISIBLE);
                                break;
                            // Uses the bundled header drawable instead of the banner image and
                            // keeps the banner URL for the full-screen preview.
                            case "1":
                                //图片
                                PdImageUtils.loadImageRadiosResource(PdDeliveryCenterActivity.this, ivHead,
                                                                     R.drawable.bg_head_delivery_center,
                                                                     32);
                                tvHead.setText(m.title);
                                img = m.img;
                                break;
                        }

                    } else {
                        PdDeliveryCenterActivity.this.showToast(
                                getResources().getString(R.string.pd_error_system));
                    }
                } else {
                    PdDeliveryCenterActivity.this.showToast(
                            getResources().getString(R.string.pd_error_system));
                }
            }

            // Calls the base handler first, then shows the network error toast.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                PdDeliveryCenterActivity.this.showToast(
                        getResources().getString(R.string.pd_error_network));
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Acts only on the header image, and only after a banner has set type: "0" opens the
        // detail page and any other value opens the preview.
        if (v.getId() == R.id.iv_activity_dc && !type.isEmpty()) {
            switch (type) {
                case "0":
                    jumpHomeBook();
                    break;
                default:
                    showImg();
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds a one-item list so the preview opens at index 0, with single fling on, drag off and a
     * number indicator.
     */
    private void showImg() {
        ArrayList<PdUserViewInfo> infos = new ArrayList<>();
        PdUserViewInfo info = new PdUserViewInfo(img + getImgUrlWH());
        infos.add(info);
        GPreviewBuilder.from(PdDeliveryCenterActivity.this)
                       .setData(infos)
                       .setCurrentIndex(0)
                       .setSingleFling(true)
                       .setDrag(false)
                       .setType(GPreviewBuilder.IndicatorType.Number)
                       .start();
    }

    /**
     * Builds a resize query that asks for twice the screen width. A display 1080 pixels wide gives
     * "?x-oss-process=image/resize,w_2160,limit_0". It starts with "?", so the image URL must not
     * already carry a query.
     */
    private String getImgUrlWH() {
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int x = outSize.x;
        int y = outSize.y;
        String s = "?x-oss-process=image/resize,w_" + (2 * x) + ",limit_0";
        Log.d(TAG, "图片宽高：" + s);
        return s;
    }

    /**
     * Both branches pass the room code, title and detail id and use 10010 as the request code.
     * Only isOutside equal to 1 passes the outside site as url; every other value passes an empty
     * url.
     */
    private void jumpHomeBook() {
        if (model.getIsOutside() == 1) {
            //外网地址
            ARouter.getInstance()
                   .build("/ProjectDelivery/HomeBookDetails")
                   .withString("roomId", room.roomCode)
                   .withString("title", model.getTitle())
                   .withString("detailId", model.getId())
                   .withString("url", model.getOutsideSite())
                   .navigation(PdDeliveryCenterActivity.this, 10010);
        } else {
            ARouter.getInstance()
                   .build("/ProjectDelivery/HomeBookDetails")
                   .withString("roomId", room.roomCode)
                   .withString("title", model.getTitle())
                   .withString("detailId", model.getId())
                   .withString("url", "")
                   .navigation(PdDeliveryCenterActivity.this, 10010);
        }
    }

    /**
     * Indexed from 0 for January to 11 for December.
     */
    private String[] mounthsEn = new String[] {
            "January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"
    };

    private String getEnglishMounth() {
        // For example, mounthNow 12 reads index 11, "December".
        return mounthsEn[mounthNow - 1];
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * These lifecycle overrides wrap the base calls in the instrumentation agent's begin and end
     * hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

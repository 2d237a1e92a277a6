/*
 * Shows one rectification record, fetched by the "detailId" intent extra, as a one-step or
 * two-step timeline with image grids. initView binds the views and hides the scroll content, and
 * initTheme styles them using the theme manager's resources. initData shows the loading state and
 * sends the request. On success with code 200 and non-null content, the record fills the timeline.
 * The record's state picks whether the second, finished step is shown. A bad response or a network
 * failure instead shows the shared empty view with a system or network error message.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.model.RectificationDetailModel;
import com.qualelin.projectdelivery.model.response.RectificationDetailResponse;
import com.qualelin.projectdelivery.ui.adapter.PdRectificationImagesAdapter;
import com.qualelin.projectdelivery.ui.view.PdZoomMediaImageLoader;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.previewlibrary.ZoomMediaLoader;

@Route(path=PdRectificationDetailsActivity.PATH)
public class PdRectificationDetailsActivity extends PdBaseActivity {

    public final static String PATH = "/ProjectDelivery/PdRectificationDetailsActivity";

    public final static String TAG = "RectificationDetails";

    private RectificationDetailModel detail;

    private LinearLayout llBg, llDes;
    private NestedScrollView nestedScrollView;
    private ConstraintLayout clBg;

    private ImageView ivCir1, ivCir2, ivLine;
    private TextView tvDetailTitle, tvYear1, tvDate1, tvState1, tvYear2, tvDate2, tvState2,
            tvSubtitle, tvSubDes, tvDes, tvSubImg, tvSuvImg1;
    private RecyclerView rvImages1, rvImages2;

    private PdRectificationImagesAdapter adapter1, adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_rectification_details);
        // Registers this image loader with the preview library's singleton on every creation of
        // the activity, replacing any loader set before.
        ZoomMediaLoader.getInstance().init(new PdZoomMediaImageLoader());
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("问题详情");

        llBg = findViewById(R.id.ll_bg_rectification_details);
        llDes = findViewById(R.id.ll_bg_des_rectification_details);
        clBg = findViewById(R.id.cl_title_report_rectification_details);
        nestedScrollView = findViewById(R.id.nsv_rectification_details);
        // emptyView, ivEmpty and tvEmpty are fields of the base activity assigned here; initTheme
        // and the response handlers use them, so they must be bound before either runs.
        emptyView = findViewById(R.id.pd_rectification_details_empty);
        ivEmpty = findViewById(R.id.pd_emptyview_iv_bg);
        tvEmpty = findViewById(R.id.tv_empty);

        ivCir1 = findViewById(R.id.iv_title1_report_rectification_details);
        ivCir2 = findViewById(R.id.iv_title2_report_rectification_details);
        ivLine = findViewById(R.id.iv_line_report_rectification_details);
        tvDetailTitle = findViewById(R.id.tv_title_report_rectification_details);
        tvYear1 = findViewById(R.id.tv_year1_rectification_details);
        tvDate1 = findViewById(R.id.tv_date1_rectification_details);
        tvState1 = findViewById(R.id.tv_state1_rectification_details);
        tvYear2 = findViewById(R.id.tv_year2_rectification_details);
        tvDate2 = findViewById(R.id.tv_date2_rectification_details);
        tvState2 = findViewById(R.id.tv_state2_rectification_details);
        tvSubtitle = findViewById(R.id.tv_title_des_rectification_details);
        tvSubDes = findViewById(R.id.tv_sub_des_rectification_details);
        tvSubImg = findViewById(R.id.tv_sub_img_rectification_details);
        tvDes = findViewById(R.id.tv_des_rectification_details);
        tvSuvImg1 = findViewById(R.id.tv_sub1_img_rectification_details);
        rvImages1 = findViewById(R.id.rv_img_rectification_details);
        rvImages2 = findViewById(R.id.rv_img1_rectification_details);

        // Both image grids lay out five thumbnails per row.
        rvImages1.setLayoutManager(new GridLayoutManager(this, 5));
        rvImages2.setLayoutManager(new GridLayoutManager(this, 5));

        // The content stays hidden until a successful response makes it visible, so no empty
        // timeline is shown while loading or after an error.
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // A color resource id is passed to setBackgroundResource here, while the other backgrounds
        // use drawable ids, all mapped through the theme manager to the current theme.
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
        ivEmpty.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_empty)));
        llDes.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_shape_item_dark_bg));
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_shape_item_dark_bg));
        tvDetailTitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvYear1.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvState1.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvYear2.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvSubtitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvSubDes.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvDes.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvSubImg.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        tvSuvImg1.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        getData();
    }

    private void getData() {
        // The record id is appended to the path; if the extra is absent, string concatenation puts
        // the text "null" in the path. TAG is passed along with the request.
        PdApi.get("/crm/rectification/" + getIntent().getStringExtra("detailId"), null, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden before the body is checked, so it ends on both the data and
                // the empty-view branch.
                hideLoading();
                RectificationDetailResponse reportDetailResponse = PdGsonUtil.gsonToBean(response.body(), RectificationDetailResponse.class);
                // Both conditions must hold to render; any other code, or a 200 with null content,
                // falls to the system-error empty view.
                if (reportDetailResponse.getCode() == 200 && reportDetailResponse.getContent() != null) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    detail = reportDetailResponse.getContent();

                    tvDetailTitle.setText("报修单号：" + detail.getRectifyCode());
                    tvDes.setText(detail.getContent());
                    tvYear1.setText(detail.getCreateYear());
                    tvDate1.setText(detail.getCreateDate());
                    // getState() must be non-null, since equals is called on it; only the exact
                    // string "100000001" shows the "已完成" label, and every other value shows "进行中".
                    tvState1.setText(detail.getState().equals("100000001") ? "已完成" : "进行中");

                    // When the record has no problem images, no adapter is set and the first grid
                    // stays empty but visible.
                    if (detail.getProblemImages() != null) {
                        adapter1 = new PdRectificationImagesAdapter(PdRectificationDetailsActivity.this, detail.getProblemImages());
                        rvImages1.setAdapter(adapter1);
                    }

                    // The same state check as above decides the timeline: a match shows a second,
                    // finished step with the modify year and date.
                    if (detail.getState().equals("100000001")) {
                        detail.getModifyTime().split("-");

                        tvYear2.setText(detail.getModifyYear());
                        tvDate2.setText(detail.getModifyDate());
                        tvState2.setText("已完成");

                        // Without record images, the second grid and its caption are hidden so no
                        // empty image section is left under the finished step.
                        if (detail.getRectificationRecord() != null) {
                            adapter2 = new PdRectificationImagesAdapter(PdRectificationDetailsActivity.this, detail.getRectificationRecord());
                            rvImages2.setAdapter(adapter2);
                        } else {
                            rvImages2.setVisibility(View.GONE);
                            tvSuvImg1.setVisibility(View.GONE);
                        }
                    } else {
                        // For any unfinished state, the first circle shows the progress icon and
                        // every second-step view (year, date, state, grid, caption, circle and
                        // connecting line) is hidden, leaving a single-step timeline.
                        ivCir1.setImageDrawable(getResources().getDrawable(R.drawable.pd_icon_circle_progress));
                        tvYear2.setVisibility(View.GONE);
                        tvDate2.setVisibility(View.GONE);
                        rvImages2.setVisibility(View.GONE);
                        tvState2.setVisibility(View.GONE);
                        tvSuvImg1.setVisibility(View.GONE);
                        ivCir2.setVisibility(View.GONE);
                        ivLine.setVisibility(View.GONE);
                    }

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                    nestedScrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback runs first, then the view switches to the network-error empty
                // state.
                super.onError(response);
                hideLoading();
                nestedScrollView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setText(getResources().getString(R.string.pd_error_network));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}

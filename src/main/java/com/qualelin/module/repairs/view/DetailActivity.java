/*
 * Shows one repair order's details: it picks a repair code, fetches the order, and renders its
 * number, the reported problem, attached images and a progress timeline. The repair code comes
 * from the intent extra, then messageEntity, then sourceId, and the last non-empty source wins.
 * initWidget builds the two lists and their adapters, initListener wires clicks, and initData
 * starts the first fetch, so the adapters exist before any result arrives. Each successful fetch
 * stores the bean and redraws every section; a RefreshRecordData event repeats the fetch. The
 * lifecycle overrides wrap their super calls in NBS instrumentation begin/end calls.
 */
package com.qualelin.module.repairs.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.MessageEntity;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.ImageDialog;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.bean.ImageBean;
import com.qualelin.module.repairs.databinding.ModuleRepairsActivityDetailBinding;
import com.qualelin.module.repairs.model.Progress;
import com.qualelin.module.repairs.model.RecordDetailBean;
import com.qualelin.module.repairs.model.RefreshRecordData;
import com.qualelin.module.repairs.model.request.RepairDetailParams;
import com.qualelin.module.repairs.service.RepairsServiceImpl;
import com.qualelin.module.repairs.view.adapter.ProgressAdapter;
import com.qualelin.module.repairs.view.adapter.RepairImageAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修详情
 */
@Route(path = "/repairs/view/DetailActivity")
public class DetailActivity extends BaseActivity<ModuleRepairsActivityDetailBinding> {

    /**
     * Request code that call passes to startActivityForResult when it opens the dialer.
     */
    private static final int REQUEST_CALL = 1;

    public NBSTraceUnit _nbs_trace;

    /**
     * When non-null by the time initWidget runs, its source id replaces the repairCode intent
     * extra.
     */
    MessageEntity messageEntity;

    /**
     * When non-empty, takes priority over both the intent extra and messageEntity, because it is
     * checked last in initWidget.
     */
    public String sourceId;

    private ProgressAdapter mProgressAdapter;
    private RepairImageAdapter imageAdapter;

    /**
     * Null until the first successful fetch; every render method and the evaluation click handler
     * check it before use.
     */
    private RecordDetailBean recordDetailBean;
    /**
     * The same list instance is given to imageAdapter, and setQuestionDetail clears and refills it
     * in place before handing it back through setList.
     */
    private List<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Sent in RepairDetailParams and forwarded to the evaluation screen. getStringExtra returns
     * null when the extra is absent, so this can become null if no later source overrides it.
     */
    private String repairCode = "";

    @Override
    protected ModuleRepairsActivityDetailBinding bindingView() {
        return ModuleRepairsActivityDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The style is picked from isLightTheme on each call; nothing is cached.
        int theme = isLightTheme() ? R.style.RepairsLightTheme : R.style.RepairsDarkTheme;
        return theme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The order of these three checks sets the priority: the extra is read first, and each
        // later non-empty source overwrites it.
        if (getIntent() != null) {
            repairCode = getIntent().getStringExtra("repairCode");
        }
        if (messageEntity != null) {
            repairCode = messageEntity.getSourceId();
        }
        if (!TextUtils.isEmpty(sourceId)) {
            repairCode = sourceId;
        }

        getBindingView().layoutTitle.tvTitle.setText(R.string.module_repairs_detail_title);
        // Vertical scrolling is turned off, so the progress list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        getBindingView().lvProgresses.setLayoutManager(layoutManager);
        mProgressAdapter = new ProgressAdapter();
        getBindingView().lvProgresses.setAdapter(mProgressAdapter);

        // Horizontal strip of attachment thumbnails with its own scrolling turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().lvPics.setLayoutManager(linearLayoutManager);
        // The adapter is built over imageBeanList, which is empty until the first fetch fills it.
        imageAdapter = new RepairImageAdapter(imageBeanList, false);
        getBindingView().lvPics.setAdapter(imageAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // Only a click on the evaluation view, and only after detail data has loaded, opens
        // EvaluationActvity. It passes the same repairCode, so the evaluation targets the order
        // shown.
        mProgressAdapter.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.tvGoEvaluation && recordDetailBean != null) {
                startActivity(new Intent(getContext(), EvaluationActvity.class)
                        .putExtra("repairCode", repairCode));
            }
        });
        // Tapping a thumbnail opens the image URL of that item in an ImageDialog; a null item is
        // ignored.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageBean imageBean = (ImageBean) adapter.getItem(position);
            if (imageBean != null) {
                new ImageDialog(getContext()).setImage(imageBean.getImageUrl()).show();
            }
        });
    }

    /**
     * Runs on the main thread, so the view updates in the fetch callback happen on the UI thread.
     * Each event triggers a full re-fetch and redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshData(RefreshRecordData data) {
        getDetailData();
    }

    /**
     * Requests the detail for the current repairCode. On success it stores the bean and then fills
     * the order number, the question section and the timeline. Error handling is left to
     * BaseObserver.
     */
    private void getDetailData() {
        RepairsServiceImpl.getRepairOrderDetail(getActivity(), new RepairDetailParams(repairCode), new BaseObserver<RecordDetailBean>(getActivity()) {
            @Override
            public void onSuccess(RecordDetailBean data) {
                recordDetailBean = data;
                setOrderNum();
                setQuestionDetail();
                setProgresses();
            }
        });
    }

    @Override
    protected void initData() {
        // First load; later loads come only from RefreshRecordData events.
        getDetailData();
    }

    /**
     * Shared handler; only the back icon is matched, and it closes the screen.
     */
    private View.OnClickListener mOnClickListener = (v) -> {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    };

    private void setOrderNum() {
        if (recordDetailBean != null) {
            // Label string followed directly by the name field, with no separator added.
            String orderNum = getString(R.string.module_repairs_detail_num) + recordDetailBean.getName();
            getBindingView().tvNum.setText(orderNum);
        }
    }

    private void setProgresses() {
        if (recordDetailBean != null) {
            List<Progress> datas = new ArrayList<>();
            SpannableStringBuilder builder;
            // The state code decides how many stages are shown: 100000007 gives one, 100000008
            // two, 100000009 three, and 100000010 and 100000012 four. Any other code falls to
            // default and leaves the list empty, so the adapter receives no entries.
            switch (recordDetailBean.getStateCode()) {
                case 100000007:
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_0_title), Progress.CREATE)
                            .explain(getString(R.string.module_repairs_detail_progress_0_explain))
                            .time(recordDetailBean.getCreateTime())
                            .builder());
                    break;
                case 100000008:
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_0_title), Progress.CREATE)
                            .explain(getString(R.string.module_repairs_detail_progress_0_explain))
                            .time(recordDetailBean.getCreateTime())
                            .builder());
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_1_title), Progress.ACCEPT)
                            .explain(getString(R.string.module_repairs_detail_progress_1_explain))
                            .time(recordDetailBean.getAssignTime())
                            .builder());
                    break;
                case 100000009:
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_0_title), Progress.CREATE)
                            .explain(getString(R.string.module_repairs_detail_progress_0_explain))
                            .time(recordDetailBean.getCreateTime())
                            .builder());
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_1_title), Progress.ACCEPT)
                            .explain(getString(R.string.module_repairs_detail_progress_1_explain))
                            .time(recordDetailBean.getAssignTime())
                            .builder());
                    // With no service phone the line ends with an empty string; otherwise
                    // getAgreement turns the number into a clickable span.
                    CharSequence servicePhoneText = "";
                    servicePhoneText = !TextUtils.isEmpty(recordDetailBean.getServicePhone()) ? getAgreement(recordDetailBean.getServicePhone()) : "";
                    builder = new SpannableStringBuilder();
                    // The label ends with a tab and a newline, so the phone number appended next
                    // starts on its own line.
                    builder
                            .append("报修单已指派维修人员:  ")
                            .append(TextUtils.isEmpty(recordDetailBean.getServiceName()) ? "" : recordDetailBean.getServiceName())
                            .append("  联系电话：\t\n");
                    builder.append(servicePhoneText);
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_2_title), Progress.PROCCED)
                            .explainSpannable(builder)
                            .time(recordDetailBean.getAcceptTime())
                            .builder());
                    break;
                case 100000010:
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_0_title), Progress.CREATE)
                            .explain(getString(R.string.module_repairs_detail_progress_0_explain))
                            .time(recordDetailBean.getCreateTime())
                            .builder());
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_1_title), Progress.ACCEPT)
                            .explain(getString(R.string.module_repairs_detail_progress_1_explain))
                            .time(recordDetailBean.getAssignTime())
                            .builder());
                    // Same three stages as 100000009, followed by a completion stage stamped with
                    // getCompleteTime.
                    String serviceeName = "";
                    serviceeName = TextUtils.isEmpty(recordDetailBean.getServiceName()) ? "" : recordDetailBean.getServiceName();
                    CharSequence servicePhone = "";
                    servicePhone = !TextUtils.isEmpty(recordDetailBean.getServicePhone()) ? getAgreement(recordDetailBean.getServicePhone()) : "";
                    builder = new SpannableStringBuilder();
                    builder
                            .append("报修单已指派维修人员:  ")
                            .append(serviceeName)
                            .append("  " + "联系电话：\t\n");
                    builder.append(servicePhone);
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_2_title), Progress.PROCCED)
                            .explainSpannable(builder)
                            .time(recordDetailBean.getAcceptTime())
                            .builder());
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_3_title), Progress.COMPLETE)
                            .explain(getString(R.string.module_repairs_detail_progress_3_explain))
                            .time(recordDetailBean.getCompleteTime())
                            .builder());
                    break;
                case 100000012:
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_0_title), Progress.CREATE)
                            .explain(getString(R.string.module_repairs_detail_progress_0_explain))
                            .time(recordDetailBean.getCreateTime())
                            .builder());
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_1_title), Progress.ACCEPT)
                            .explain(getString(R.string.module_repairs_detail_progress_1_explain))
                            .time(recordDetailBean.getAssignTime())
                            .builder());
                    // Unlike the other states, an empty service phone shows "-" here instead of
                    // nothing. This reuses servicePhoneText, declared in an earlier case of the
                    // same switch.
                    servicePhoneText = TextUtils.isEmpty(recordDetailBean.getServicePhone()) ? "-" : getAgreement(recordDetailBean.getServicePhone());
                    builder = new SpannableStringBuilder();
                    builder.append("报修单已指派维修人员:  ").append(TextUtils.isEmpty(recordDetailBean.getServiceName()) ? "" : recordDetailBean.getServiceName()).append("  联系电话：\t\n");
                    builder.append(servicePhoneText);
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_2_title), Progress.PROCCED)
                            .explainSpannable(builder)
                            .time(recordDetailBean.getAcceptTime())
                            .builder());
                    // This is the only stage built with evaluation(true), so only state 100000012
                    // sets that flag on the completion entry.
                    datas.add(new Progress.Build(getString(R.string.module_repairs_detail_progress_3_title), Progress.COMPLETE)
                            .explain(getString(R.string.module_repairs_detail_progress_3_explain))
                            .time(recordDetailBean.getCompleteTime())
                            .evaluation(true)
                            .builder());
                    break;
                default:
                    break;
            }

            // Stages are added oldest first; reversing puts the latest at the top. For 100000010
            // the order becomes complete, proceed, accept, create.
            Collections.reverse(datas);
            // The flag is true when the bean reports the viewer as the repair creator, or when its
            // status equals 3.
            mProgressAdapter.setRepairCreator(recordDetailBean.isIsRepairCreator()||recordDetailBean.getStatus() == 3);
            mProgressAdapter.setDatas(datas);
        }
    }

    /**
     * Makes the whole phone string one clickable, underlined, colored span that dials the number
     * on tap. phone must be non-null because phone.length() is read, and every caller checks
     * TextUtils.isEmpty first.
     */
    private SpannableStringBuilder getAgreement(String phone) {
        SpannableStringBuilder builder = new SpannableStringBuilder(phone);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click body sits between the instrumentation enter and exit calls, so the tap
                // is recorded around call(phone).
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                call(phone);
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is set here for the clickable text and again by the UnderlineSpan
                // below over the same range.
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.module_repairs_record_item_progress));
            }
        }, 0, phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 下划线
        builder.setSpan(new UnderlineSpan(), 0, phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call, so no call permission is requested.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_CALL);
    }

    private void setQuestionDetail() {
        if (recordDetailBean != null) {
            // Text fields are copied straight from the bean, with no null or empty checks.
            getBindingView().tvQuestion.setText(recordDetailBean.getClassification());
            getBindingView().tvDescribe.setText(recordDetailBean.getContent());
            getBindingView().tvName.setText(recordDetailBean.getContacts());
            getBindingView().tvTel.setText(recordDetailBean.getContactTel());
            getBindingView().tvTime.setText(recordDetailBean.getPlanTime());

            // Images are replaced only when the file list has entries. A null or empty list leaves
            // whatever thumbnails an earlier load showed.
            if (recordDetailBean.getFileList() != null && recordDetailBean.getFileList().size() > 0) {
                imageBeanList.clear();
                for (int i = 0; i < recordDetailBean.getFileList().size(); i++) {
                    // Each file entry becomes one ImageBean, built with false and null for the
                    // other two arguments.
                    imageBeanList.add(new ImageBean(false, recordDetailBean.getFileList().get(i), null));
                }
                imageAdapter.setList(imageBeanList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so it covers the base class setup, including
        // initWidget and initData if BaseActivity calls them there.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the superclass without changing the result.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket super.onRestart, so only the superclass work falls inside
        // the measured span.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Same bracketing pattern as onRestart, applied to onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super.onStart runs, and the end marker
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the state monitor before the superclass handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}

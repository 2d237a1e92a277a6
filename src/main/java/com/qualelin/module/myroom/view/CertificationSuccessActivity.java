/*
 * Success screen after owner certification that lists the rooms passed in by the launching intent.
 * getIntentData reads the room list and an AppealOtherParams object. initWidget sets up a room
 * list that does not scroll itself and a sentence whose trailing clickable part opens
 * AppealActivity with those params and closes this screen. initData fills the list. The experience
 * button calls finishAllActivity and then routes to the main screen by its path.
 */
package com.qualelin.module.myroom.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityCertificationSuccessBinding;
import com.qualelin.module.myroom.model.AppealOtherParams;
import com.qualelin.module.myroom.model.OwnerCerResParams;
import com.qualelin.module.myroom.view.adapter.BindingRoomAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public final class CertificationSuccessActivity extends BaseActivity<ModuleMyroomActivityCertificationSuccessBinding> {
    public NBSTraceUnit _nbs_trace;

    /**
     * Stays null when the intent has no "bindingRooms" extra; initData checks for that before
     * filling the adapter.
     */
    private List<OwnerCerResParams> mBindingRooms;
    private BindingRoomAdapter mBindingRoomAdapter;
    private AppealOtherParams mAppealOtherParams;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int id = view.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvExperience) {
                // Runs before the navigation call, so finishAllActivity has done its work before
                // the main screen is launched and does not act on it.
                ActivityUtils.getInstance().finishAllActivity();
                ARouter.getInstance().build("/main/view/MainActivity").navigation();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Generics are erased, so this unchecked cast only checks that the extra is a List. A
        // wrong element type would only show up later, when the adapter uses an item.
        mBindingRooms = (List<OwnerCerResParams>) getIntent().getSerializableExtra("bindingRooms");
        mAppealOtherParams = (AppealOtherParams) getIntent().getSerializableExtra("appealOtherParams");
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvExperience.setOnClickListener(mOnClickListener);
    }

    @Override
    protected ModuleMyroomActivityCertificationSuccessBinding bindingView() {
        return ModuleMyroomActivityCertificationSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_myroom_certification_success_title);

        // Overriding canScrollVertically to return false stops the list from scrolling on its own.
        // With nested scrolling also disabled below, the list takes no part in vertical scroll
        // gestures.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        getBindingView().lvHouses.setLayoutManager(layoutManager);
        mBindingRoomAdapter = new BindingRoomAdapter();
        getBindingView().lvHouses.setAdapter(mBindingRoomAdapter);
        getBindingView().lvHouses.setNestedScrollingEnabled(false);

        setAttentionWidget();
    }

    private void setAttentionWidget() {
        // The text is the plain first string followed by the second string, which is made
        // clickable across its whole length.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.module_myroom_certification_success_attention0));
        builder.append(getAttention(getString(R.string.module_myroom_certification_success_attention1)));
        // The transparent highlight hides the background that would otherwise flash behind the
        // span when it is tapped. LinkMovementMethod is what routes taps on the TextView to the
        // ClickableSpan.
        getBindingView().tvAttention.setHighlightColor(Color.TRANSPARENT);
        getBindingView().tvAttention.setMovementMethod(LinkMovementMethod.getInstance());
        getBindingView().tvAttention.setText(builder);
    }

    private SpannableStringBuilder getAttention(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Example: for a 4-character text the span covers indexes 0 to 4, the whole string.
        // EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge outside the span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent = new Intent(getContext(), AppealActivity.class);
                intent.putExtra("appealOtherParams", mAppealOtherParams);
                startActivity(intent);
                // Unlike the appeal button on the failed screen, this also closes the success
                // screen once the appeal screen has been started.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling of link color and underline. Only the
                // color is replaced afterwards, so the underline stays.
                super.updateDrawState(ds);
                //重置绘制样式
                ds.setColor(getResources().getColor(R.color.bg_btn_enable_end));
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void initData() {
        super.initData();
        // With no room list, the adapter keeps whatever data it started with.
        if (mBindingRooms != null) {
            mBindingRoomAdapter.setDatas(mBindingRooms);
        }
    }

    /**
     * The lifecycle overrides below only wrap the superclass calls with tracing hooks, and
     * onKeyDown defers entirely to the default handling.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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

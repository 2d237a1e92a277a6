/*
 * Shows the one-tap authorization login screen: a masked phone number, an agreement line whose two
 * linked titles open a web page through the router, and buttons for going back, authorizing or
 * switching to SMS login. The base activity's initWidget, initListener and initData hooks build
 * the agreement text, attach one shared click listener and fill in the number. The mMobile value
 * set in initData is what the SMS button later forwards as the "mobile" extra. The lifecycle
 * overrides wrap their super calls with tracing begin and end calls.
 */
package com.qualelin.module.login.view;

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
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.login.R;
import com.qualelin.module.login.databinding.ModuleLoginActivityOauthBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 授权一键登录页
 */
public final class OauthActivity extends BaseActivity<ModuleLoginActivityOauthBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Only picks the checkbox image. It starts false, so the first tap sets it true and shows the
     * checked drawable.
     */
    private boolean mAgreementChecked;
    /**
     * Full number forwarded to SMSActivity; the screen only shows the masked form.
     */
    private String mMobile;

    /**
     * One listener serves all four clickable views and dispatches on view id. The tracing enter
     * and exit calls bracket every branch.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int viewId = v.getId();
            if (viewId == R.id.ivBack) {
                finish();
            } else if (viewId == R.id.tvOauth) {
                Toast.makeText(getContext(), "待处理", Toast.LENGTH_SHORT).show();
            } else if (viewId == R.id.tvVerCode) {
                Intent intent = new Intent(getContext(), SMSActivity.class);
                intent.putExtra("mobile", mMobile);
                startActivity(intent);
            } else if (viewId == R.id.ivAgreementCheck) {
                // The flag is flipped first, and the image is then chosen from the new value, so
                // the icon stays in step with the flag.
                mAgreementChecked = !mAgreementChecked;
                getBindingView().ivAgreementCheck.setImageResource(
                        mAgreementChecked ? R.drawable.module_login_ic_checked :
                                R.drawable.module_login_ic_uncheck_dark
                );
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.LoginLightTheme : R.style.LoginDarkTheme;
    }

    @Override
    protected ModuleLoginActivityOauthBinding bindingView() {
        return ModuleLoginActivityOauthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setAgreementWidget();
    }

    /**
     * 设置服务协议
     */
    private void setAgreementWidget() {
        SpannableStringBuilder spB = new SpannableStringBuilder();
        // Plain pieces and linked titles alternate: pieces 1 and 3 go through getAgreement and
        // become clickable, while pieces 0, 2 and 4 stay plain.
        spB.append(getString(R.string.module_login_agreement_0));
        spB.append(getAgreement(getString(R.string.module_login_agreement_1)));
        spB.append(getString(R.string.module_login_agreement_2));
        spB.append(getAgreement(getString(R.string.module_login_agreement_3)));
        spB.append(getString(R.string.module_login_agreement_4));

        // LinkMovementMethod is what lets the ClickableSpan receive taps at all. The transparent
        // highlight hides the default tap background.
        getBindingView().tvAgreement.setHighlightColor(Color.TRANSPARENT);
        getBindingView().tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        getBindingView().tvAgreement.setText(spB);
    }

    /**
     * Wraps the whole given text in one ClickableSpan. On click, the handler compares the captured
     * text with the two agreement strings to pick the page, so text matching neither is sent with
     * an empty url.
     */
    private SpannableStringBuilder getAgreement(String text) {
        SpannableStringBuilder spB = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                String url = "";
                // The title drops the book-title brackets, so 《X》 becomes X.
                String title = text.replace("《", "").replace("》", "");

                if (text.equals(getString(R.string.module_login_agreement_1)))
                    url = "https://www.163.com/";
                else if (text.equals(getString(R.string.module_login_agreement_3)))
                    url = "https://www.qq.com/";

                ARouter.getInstance()
                        .build("/view/BaseWebViewActivity")
                        .withString("title", title)
                        .withString("url", url)
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Default link styling is applied first, then the underline is removed and the
                // color replaced.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.module_login_login_bg_end));
            }
        };
        // The span covers 0 to length. EXCLUSIVE_EXCLUSIVE keeps the plain text appended next to
        // it in setAgreementWidget out of the link.
        spB.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spB;
    }

    @Override
    protected void initListener() {
        super.initListener();

        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvOauth.setOnClickListener(mOnClickListener);
        getBindingView().tvVerCode.setOnClickListener(mOnClickListener);
        getBindingView().ivAgreementCheck.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        getTel();
    }

    /**
     * 获取手机号
     */
    private void getTel() {
        mMobile = "13800000000";
        // Only the masked result reaches the view; mMobile keeps the full number.
        String hiddenMobile = TelUtils.hidePart("13800000000", 3, 6);
        getBindingView().tvTel.setText(hiddenMobile);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base activity's setup runs inside the
        // trace.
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
        // Start and stop are reported to the application state monitor by class name around the
        // super calls.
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

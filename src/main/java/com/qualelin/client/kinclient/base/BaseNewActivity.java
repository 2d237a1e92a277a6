/*
 * Abstract activity base that builds the page in a fixed order, registers itself with ActivityUtil
 * while it is alive, and manages a single loading dialog. onCreate sets the layout, status bar and
 * view bindings, then calls initVariable, initActionBar and initEventAndData in that order.
 * onDestroy dismisses the dialog, unregisters the activity and cancels the Volley requests of each
 * element in baseElementList. Memory use is logged on both creation and destruction.
 */
package com.qualelin.client.kinclient.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.loading.LoadingDialogFragment;
import com.qualelin.client.kinclient.views.swipeback.base.SwipBackAppCompatActivity;
import com.velbelia.tools.utils.ActivityUtil;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.volley.BaseElement;
import com.velbelia.tools.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewActivity extends SwipBackAppCompatActivity {
    /**
     * Subclasses add request elements here, and each one is passed to the Volley cancel call when
     * the activity is destroyed.
     */
    protected List<BaseElement> baseElementList = new ArrayList<>();
    /**
     * Set as soon as show() is called, because the fragment transaction runs later and isAdded()
     * stays false until it does. This stops a second call in that window from showing the dialog
     * twice.
     */
    private boolean dialogIsAdd = false;
    protected LoadingDialogFragment loadingDialog;
    private String mPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        setStatusBar();
        // Binding must follow setContentView, because the back button it looks up exists only
        // after the layout is inflated.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialogFragment();
        ActivityUtil.getInstance().addActivity(this);
        LogUtil.e("BASE", "add size:" + ActivityUtil.getInstance().size());
        printMEM();
        initVariable();
        initActionBar();
        initEventAndData();
    }

    protected abstract void setStatusBar();

    protected abstract int getLayout();

    /**
     * 初始化之前 初始化所有变量
     */
    protected abstract void initVariable();

    protected abstract void initActionBar();

    protected abstract void  initEventAndData();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults (for example font scale 1.0) and applies
        // it to the returned resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        dissmissLoadingDialog();
        ActivityUtil.getInstance().removeActivity(this);
        LogUtil.e("BASE", "remove size:" + ActivityUtil.getInstance().size());
        printMEM();
        cancelElement();
        super.onDestroy();
    }

    protected void cancelElement() {
        if (baseElementList != null) {
            for (BaseElement item : baseElementList) {
                VolleyUtil.getInstance().cancelPendingRequests(item);
            }
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            if (!loadingDialog.isAdded() && !dialogIsAdd) {
                dialogIsAdd = true;
                loadingDialog.show(getSupportFragmentManager(), "loading");
            }
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isAdded() && dialogIsAdd) {
                // A visible dialog is dismissed normally. Otherwise the state-loss variant is
                // used, which does not throw if the activity state has already been saved.
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismissAllowingStateLoss();
                }
                dialogIsAdd = false;
            }
        }
    }


    /**
     * Bound to the action bar back image, so every subclass layout must contain that view.
     */
    @OnClick(R.id.img_action_bar_back)
    public void gotoBack() {
        finish();
    }


    private void printMEM() {
        StringBuilder builder = new StringBuilder();
        builder.append("M:");
        // Each value is turned into megabytes by two divisions by 1024. For example, a
        // 268435456-byte limit becomes 262144 and then 256, logged as "M:256,total,free".
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024;
        int total = (int) Runtime.getRuntime().totalMemory() / 1024;
        int free = (int) Runtime.getRuntime().freeMemory() / 1024;
        builder.append(maxMemory / 1024);
        builder.append(",");
        builder.append(total / 1024);
        builder.append(",");
        builder.append(free / 1024);
        LogUtil.e("MEM", builder.toString());
    }


    protected void setStatPageName(String pageName) {
        this.mPageName = pageName;
    }

    private String getStatPageName() {
        if (TextUtils.isEmpty(mPageName)) {
            return getClass().getName();
        }
        return mPageName;
    }
}

/*
 * Base activity that adds every instance to the shared ActivityUtil list on creation and removes
 * it on destruction, logging the list size and heap figures each time. Each instance owns one
 * LoadingDialogFragment, shown and hidden through showLoadingDialog and dissmissLoadingDialog.
 * onDestroy hides that dialog before deregistering. Resources are forced back to a default
 * configuration on every lookup.
 */
package com.qualelin.client.kinclient.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.qualelin.client.kinclient.base.loading.LoadingDialogFragment;
import com.velbelia.tools.utils.ActivityUtil;
import com.velbelia.tools.utils.LogUtil;

public class BaseNormalActivity extends AppCompatActivity{
    protected LoadingDialogFragment loadingDialog;
    /**
     * Set as soon as a show is requested. The fragment's isAdded turns true only once the fragment
     * manager runs the show transaction, so this flag blocks a second show from a quick repeat
     * call in between.
     */
    private boolean dialogIsAdd = false;
    private String mPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
        ActivityUtil.getInstance().addActivity(this);
        LogUtil.e("BASE","add size:"+ ActivityUtil.getInstance().size());
        printMEM();
    }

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
        // 使用默认配置，不跟随系统字体缩放
        Resources resources = super.getResources();
        // Runs on every resource lookup: a fresh default Configuration overwrites the current one
        // each time, so system changes such as font size never take hold.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog is not left attached to a finishing activity.
        dissmissLoadingDialog();
        ActivityUtil.getInstance().removeActivity(this);
        LogUtil.e("BASE","remove size:"+ActivityUtil.getInstance().size());
        printMEM();
        super.onDestroy();
    }
    public void showLoadingDialog(){
        if(loadingDialog!=null&&!loadingDialog.isAdded()&&!dialogIsAdd) {
            dialogIsAdd = true;
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }
    public void dissmissLoadingDialog(){
        if(loadingDialog!=null&&loadingDialog.isAdded()&&dialogIsAdd) {
            // A dialog that is added but not visible, for example after the activity has saved its
            // state, is removed with state loss allowed, because plain dismiss throws once state
            // is saved.
            if(loadingDialog.isVisible())
                loadingDialog.dismiss();
            else
                loadingDialog.dismissAllowingStateLoss();
            dialogIsAdd = false;
        }
    }
    private void printMEM(){
        LogUtil.e("MEM","M:"+
                (int) Runtime.getRuntime().maxMemory()/1024/1024+
                ","+(int)Runtime.getRuntime().totalMemory()/1024/1024+
                ","+(int)Runtime.getRuntime().freeMemory()/1024/1024);
    }


    /**
     * 设置页面的标识
     * @param key 页面名称
     */
    protected void setStatPageName(String key) {
        this.mPageName = key;
    }

    private String getStatPageName() {
        return TextUtils.isEmpty(mPageName) ? this.getClass().getName(): mPageName;
    }
}

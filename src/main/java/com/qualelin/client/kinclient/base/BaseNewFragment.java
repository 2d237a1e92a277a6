/*
 * Abstract fragment base that drives lazy loading and a shared loading dialog. loadData is called
 * after the view is created and again on every setUserVisibleHint, with no checks, so each
 * subclass must test isCreated, isVisibleToUser and hasLoaded itself. onViewVisible is passed on
 * only while the view exists.
 */
package com.qualelin.client.kinclient.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qualelin.client.kinclient.base.loading.LoadingDialogFragment;

/**
 * 这个是fragment的基类
 */
public abstract class BaseNewFragment extends Fragment {
    /**
     * 是否加载过数据
     */
    protected boolean hasLoaded = false;
    /**
     * True only between onViewCreated and onDestroyView, so loadData can tell whether the views
     * are usable.
     */
    protected boolean isCreated = false;
    protected boolean isVisibleToUser = false;
    protected LoadingDialogFragment loadingDialog;
    private String mPageName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
    }


    // 代表onCreatView被执行过了 View树完全Created
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreated = true;
        // Unlike BaseFragment, no onViewVisible call is made here, so only a later hint change
        // delivers it.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 在Fragment要被显示时 回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every hint change, including before the view exists and when the page is being
        // hidden. This class never sets hasLoaded, so only checks in subclasses block repeat
        // loads.
        loadData();
        //当创建完full以后才能进行刷新
        if (isCreated) {
            onViewVisible(isVisibleToUser);
        }
    }

    /**
     * 加载数据  子类加载数据条件：
     *
     * @1:视图必须被创建出来 isCreated
     * @2:必须是要显示的时候 isVisibleToUser
     * @3:必须是未加载过数据的
     */
    protected abstract void loadData();

    protected void onViewVisible(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //view树被清理掉 isCreated更新
        isCreated = false;
    }


    public void showLoadingDialog() {
        if (loadingDialog != null) {
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getFragmentManager(), "loading");
            }
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null) {
            // Only an attached dialog is dismissed, so a show whose transaction is still pending
            // is left alone.
            if (loadingDialog.isAdded()) {
                loadingDialog.dismiss();
            }
        }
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

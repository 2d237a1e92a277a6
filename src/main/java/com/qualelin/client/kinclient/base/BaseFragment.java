/*
 * Base fragment that shows or hides a shared loading dialog and passes visibility changes to the
 * onViewVisible hook. The hint from setUserVisibleHint is stored, and it is passed on only once
 * the view exists. onActivityCreated replays the stored value, and onDestroyView stops the
 * forwarding until the view is built again.
 */
package com.qualelin.client.kinclient.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualelin.client.kinclient.base.loading.LoadingDialogFragment;

/**
 * 这个是fragment的基类
 */
public class BaseFragment extends Fragment {
    /**
     * Last value given to setUserVisibleHint, kept so it can be replayed once the fragment is
     * created.
     */
    private boolean isVisible = false;
    private boolean isCreate = false;
    protected LoadingDialogFragment loadingDialog;
    private String mPageName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
    }

    // 代表onCreatView被执行过了 View树完全Created
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isCreate = true;
        // Called even when the stored hint is false, so subclasses always see the starting state.
        onViewVisible(isVisible);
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
        isVisible = isVisibleToUser;

        //当创建完full以后才能进行刷新
        if (isCreate) {
            onViewVisible(isVisible);
        }
    }

    /**
     * Empty hook that subclasses override to react when the page is shown or hidden.
     */
    protected void onViewVisible(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //view树被清理掉 isCreate更新
        isCreate = false;
    }


    public void showLoadingDialog() {
        if (loadingDialog != null) {
            // Skips the call when the dialog is already attached, because adding the same fragment
            // twice throws.
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getFragmentManager(), "loading");
            }
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismiss();
            }
        }
    }

    protected void setStatPageName(String pageName) {
        this.mPageName = pageName;
    }

    /**
     * Falls back to the class name when no page name was set or the name is empty.
     */
    private String getStatPageName() {
        if (TextUtils.isEmpty(mPageName)) {
            return getClass().getName();
        }
        return mPageName;
    }
}

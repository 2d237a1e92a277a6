/*
 * Base fragment for screens that share loading, picker, toast, data-fetch and theme handling.
 * setLayout drives setup in a fixed order: inflate, initView, register for theme changes, apply
 * the stored theme, then initTheme and initData; subclasses override those three empty hooks. The
 * stored value "theme" maps 1 to DAY and anything else to NIGHT. It is reapplied in setLayout and
 * whenever the fragment is shown again. onThemeChanged reruns initTheme, and the listener
 * registered in setLayout is removed in onDestroy.
 */
package com.qualelin.projectdelivery.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdAliApi;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.ui.dialog.PdLoadingDialog;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.qualelin.sdk.data.SharedPreUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.VerifiedRoomBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PdBaseFragment extends Fragment implements PdThemeManager.OnThemeChangeListener {
    private final String TAG = "NlBaseFragment";
    private OptionsPickerView mHobbyPickerView;
    /**
     * Public state for subclasses; nothing in this class fills or reads these fields.
     */
    public ArrayList<String> projectList = new ArrayList<>();
    public ArrayList<VerifiedRoomBean> roomList = new ArrayList<>();
    public UserInfoEntity.RecentPickRoom recentPickRoom;
    public VerifiedRoomBean room;
    private Dialog dialog;

    /**
     * The dialog is created once per fragment and reused; it needs an attached activity on the
     * first call.
     */
    public void showLoading() {
        if (dialog == null) {
            dialog = new PdLoadingDialog(getActivity(), R.style.PdLoadingDialog);
        }
        dialog.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * initHobbyOptionPicker must run first, or mHobbyPickerView is null.
     */
    public void showPicker() {
        mHobbyPickerView.show();
    }

    /**
     * Each call builds a new single-column picker; defultSelected is the index of the row selected
     * at start.
     */
    public void initHobbyOptionPicker(Context context, ArrayList<String> list, int defultSelected, OnOptionsSelectListener listener) {
        mHobbyPickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(getResources().getString(R.string.pd_select_project))// 标题
                .setTitleSize(16)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.pd_pickerview_title_text_color))
                .setCancelText(getResources().getString(R.string.pd_cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pd_pickerview_cancel_text_color))
                .setSubmitText(getResources().getString(R.string.pd_ok))//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.pd_pickerview_submit_text_color))
                .setContentTextSize(16)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pd_pickerview_center_text_color))
                .setLineSpacingMultiplier((float) 2)
                .setDividerColor(getResources().getColor(R.color.pd_pickerview_divider_color))
                .setTitleBgColor(getResources().getColor(R.color.pd_pickerview_bg_color))
                .setBgColor(getResources().getColor(R.color.pd_pickerview_bg_color))
                .setSelectOptions(defultSelected)
                .build();
        mHobbyPickerView.setPicker(list);//添加数据
    }

    public void showToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * The success path does not hide the loading dialog, so the listener's onSuccess has to do it.
     * The error path hides it itself, logs the error, shows a toast and then calls onError.
     */
    public void getBasicDataFromAli(PdBasicDataFromAliListener basicDataFromAliListener) {
        PdAliApi.getBasicDataFromAli()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        basicDataFromAliListener.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        Log.e(TAG, String.valueOf(throwable.getMessage()));
                        String error = throwable.getMessage();
                        // A null or empty message is replaced by a fixed fallback text.
                        if (error == null || TextUtils.isEmpty(error)) {
                            error = "数据获取失败，请稍后再试";
                        }
                        // getActivity() is null once the fragment is detached, so the toast is
                        // skipped but onError still runs.
                        if (getActivity() != null) {
                            showToast(getActivity(), error);
                        }
                        basicDataFromAliListener.onError();
                    }
                });
    }

    public View setLayout(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View view = inflater.inflate(layoutId, container, false);
        initView(view);
        // Registration happens after initView, so views exist before any theme callback reaches
        // initTheme.
        PdThemeManager.registerThemeChangeListener(this);
        // The stored value is cast to int and defaults to 0. For example, 1 gives DAY, while 0 or
        // 2 gives NIGHT.
        int theme = (int) SharedPreUtils.get("theme", 0);
        PdThemeManager.ThemeMode mode = theme == 1 ? PdThemeManager.ThemeMode.DAY : PdThemeManager.ThemeMode.NIGHT;
        PdThemeManager.setThemeMode(mode);
        // initTheme runs after the mode is set, so subclass styling sees the mode just applied;
        // initData comes last.
        initTheme();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The stored theme is re-read only on becoming visible, since it may have changed while
        // the fragment was hidden.
        if (!hidden) {
            int theme = (int) SharedPreUtils.get("theme", 0);
            PdThemeManager.ThemeMode mode = theme == 1 ? PdThemeManager.ThemeMode.DAY : PdThemeManager.ThemeMode.NIGHT;
            PdThemeManager.setThemeMode(mode);
        }
    }

    @Override
    public void onThemeChanged() {
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setLayout.
        PdThemeManager.unregisterThemeChangeListener(this);
    }

    /**
     * Hook called once with the freshly inflated root view.
     */
    public void initView(View view) {
        //do nothing
    }

    /**
     * Hook called at the end of setLayout, after the theme has been applied.
     */
    public void initData() {
        //do nothing
    }

    /**
     * Hook called from setLayout and again on each theme change.
     */
    public void initTheme() {
        //do nothing
    }
}

/*
 * Base fragment that gives subclasses a loading dialog, a one-column option picker, toasts, a
 * basic-data request and theme handling. Subclasses build their view through setLayout, which
 * inflates the layout and then calls the initView, initTheme and initData hooks in that order, so
 * code in the later hooks can use views found in initView. The fragment registers itself with
 * NlThemeManager while the view is built and unregisters in onDestroy; each reported theme change
 * calls initTheme again. The public project, room and recent-pick fields are state shared with
 * subclasses and are not read or written here.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlAliApi;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.ui.dialog.NlLoadingDialog;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.SharedPreUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.VerifiedRoomBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class NlBaseFragment extends Fragment implements NlThemeManager.OnThemeChangeListener {
    private final String TAG = "NlBaseFragment";
    /**
     * Created on the first showLoading and reused afterwards, so repeated calls show the same
     * dialog instead of creating new ones.
     */
    private Dialog dialog;
    private OptionsPickerView mHobbyPickerView;
    public ArrayList<String> projectList = new ArrayList<>();
    public ArrayList<VerifiedRoomBean> roomList = new ArrayList<>();
    public VerifiedRoomBean room;
    public UserInfoEntity.RecentPickRoom recentPickRoom;

    public void showLoading() {
        if(dialog == null){
            dialog = new NlLoadingDialog(getActivity(), R.style.NlLoadingDialog);
        }
        dialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading has never run, so error paths can call it without checking.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * initHobbyOptionPicker must have run first; until then mHobbyPickerView is null.
     */
    public void showPicker() {
        mHobbyPickerView.show();
    }

    /**
     * Builds a new picker on every call, replacing any earlier one; selected is the index
     * pre-selected in list, and the listener receives the chosen options when the submit button is
     * pressed.
     */
    public void initHobbyOptionPicker(Context context,ArrayList<String> list,int selected, OnOptionsSelectListener onOptionsSelectListener) {//条件选择器初始化
        mHobbyPickerView = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText(getResources().getString(R.string.nl_select_project))    //标题
                .setTitleSize(16)    //标题文字大小
                .setTitleColor(getResources().getColor(R.color.nl_pickerview_title_text_color))    //标题文字颜色
                .setCancelText(getResources().getString(R.string.nl_cancel))    //取消按钮文字
                .setCancelColor(getResources().getColor(R.color.nl_pickerview_cancel_text_color))        //取消按钮文字颜色
                .setSubmitText(getResources().getString(R.string.nl_ok))        //确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.nl_pickerview_submit_text_color))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.nl_pickerview_center_text_color))
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.nl_pickerview_divider_color))
                .setTitleBgColor(getResources().getColor(R.color.nl_pickerview_bg_color))
                .setBgColor(getResources().getColor(R.color.nl_pickerview_bg_color))
                .setSelectOptions(selected)
                .build();
        // Passing a single list gives the picker one wheel column.
        mHobbyPickerView.setPicker(list);
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success only forwards to onSuccess and leaves any loading dialog for the caller to hide;
     * failure hides the dialog here before reporting.
     */
    public void getBasicDataFromAli(NlBasicDataFromAliListener basicDataFromAliListener) {
        NlAliApi.getBasicDataFromAli()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        basicDataFromAliListener.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        String msg = e.getMessage();
                        // Falls back to a fixed message when the error carries no text, so the
                        // toast is never blank.
                        if (msg == null || TextUtils.isEmpty(msg)) {
                            msg = "数据获取失败，请稍后再试";
                        }
                        // The fragment may already be detached when the error arrives; then
                        // getActivity is null and the toast is skipped, but onError still runs.
                        if (getActivity() != null) {
                            showToast(getActivity(), msg);
                        }
                        basicDataFromAliListener.onError();
                    }
                });
    }

    public View setLayout(LayoutInflater inflater, @Nullable ViewGroup container, int layoutId) {
        View view = inflater.inflate(layoutId, container, false);
        initView(view);
        // Registered before the mode is set so this fragment is already listening when
        // setThemeMode runs.
        NlThemeManager.registerThemeChangeListener(this);
        // A stored theme value of 1 selects DAY; any other value, including the default 0 when
        // nothing is stored, selects NIGHT.
        NlThemeManager.setThemeMode(SharedPreUtils.get("theme",0)==1 ? NlThemeManager.ThemeMode.DAY : NlThemeManager.ThemeMode.NIGHT);
        initTheme();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Reapplies the stored theme each time the fragment is shown again.
            NlThemeManager.setThemeMode(SharedPreUtils.get("theme",0)==1 ? NlThemeManager.ThemeMode.DAY : NlThemeManager.ThemeMode.NIGHT);
        }
    }

    @Override
    public void onThemeChanged() {
        // Rereads theme resources through the subclass hook whenever NlThemeManager reports a
        // change.
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setLayout so the manager stops calling this fragment once
        // it is destroyed.
        NlThemeManager.unregisterThemeChangeListener(this);
    }

    /**
     * Empty hooks for subclasses; setLayout calls each once per view creation, and onThemeChanged
     * calls initTheme again.
     */
    public void initView(View view){}
    public void initData(){}
    public void initTheme(){}
}

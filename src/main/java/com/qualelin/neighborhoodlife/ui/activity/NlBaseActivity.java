/*
 * Base activity for the app's screens. Subclasses call setLayout, which sets a transparent
 * edge-to-edge status bar and a slide-in animation, resets the room state, inflates the layout,
 * binds the shared toolbar, then applies the stored theme to the system bars, the toolbar and
 * H5_THEME before calling the initData hook. The activity registers with NlThemeManager so later
 * theme changes recolor the toolbar, and it unregisters in onDestroy. getBasicDataFromAli rebuilds
 * roomList, projectList and room from stored preferences once a remote call succeeds, then reports
 * to a listener. A loading dialog, toasts and a single-column options picker are offered as
 * helpers.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlAliApi;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.ui.dialog.NlLoadingDialog;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.SharedPreUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.UserMemberIdentityBean;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NlBaseActivity extends FragmentActivity implements NlThemeManager.OnThemeChangeListener {

    private final String TAG = "BaseActivity";
    public RelativeLayout btnBack;
    public TextView tvTitle;
    public ImageView ivLeft;
    /**
     * Currently selected room. setLayout resets it to null, and getBasicDataFromAli fills it with
     * the matching entry of roomList or with a room rebuilt from the recent pick.
     */
    public VerifiedRoomBean room = null;
    public ArrayList<VerifiedRoomBean> roomList = new ArrayList<>();
    public UserInfoEntity.RecentPickRoom recentPickRoom = null;
    /**
     * Room names in roomList order. getBasicDataFromAli only appends to it, and only setLayout
     * replaces it with an empty list.
     */
    public ArrayList<String> projectList = new ArrayList<>();
    /**
     * Theme query fragment for web pages. setLayout sets it to light when the stored theme value
     * is 1 and to dark otherwise.
     */
    public String H5_THEME = "theme=light";
    /**
     * Holds only the dialog from the latest showLoading call, which is the one hideLoading
     * dismisses.
     */
    private Dialog dialog;
    //默认为暗色模式
    private boolean lightOrDark = false;

    /**
     * Built by initHobbyOptionPicker, so showPicker needs that call to have run first.
     */
    private OptionsPickerView mHobbyPickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化内容视图
     *
     * @param layoutResId 布局ID
     */
    public void setLayout(int layoutResId) {
        //状态栏透明
        transparentAndCoverStatusBar(this);
        //过渡动画
        overridePendingTransition(R.anim.nl_push_left_in, R.anim.nl_push_left_out);
        // New empty lists and null selections, so data from an earlier layout does not mix with
        // what getBasicDataFromAli builds next.
        roomList = new ArrayList<>();
        projectList = new ArrayList<>();
        room = null;
        recentPickRoom = null;
        setContentView(layoutResId);
        // initView must follow setContentView because it looks up the toolbar views in the
        // inflated layout, so every layout passed here needs those three toolbar ids.
        initView();
        // A stored value of 1 means light (day) mode. Any other value, including the default 0
        // when nothing is stored, means dark.
        lightOrDark = SharedPreUtils.get("theme", 0) == 1;
        //ThemeManager
        NlThemeManager.registerThemeChangeListener(this);
        NlThemeManager.setThemeMode(lightOrDark ? NlThemeManager.ThemeMode.DAY : NlThemeManager.ThemeMode.NIGHT);

        View decorView = getWindow().getDecorView();
        // Light mode asks for dark status-bar icons so they stay visible on a light background.
        // This call replaces the flags set in transparentAndCoverStatusBar, so both branches keep
        // LAYOUT_FULLSCREEN to keep content behind the status bar.
        if (lightOrDark) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        H5_THEME = lightOrDark ? "theme=light" : "theme=dark";
        // initTheme uses tvTitle and ivLeft, so it must come after initView. initData runs last,
        // so subclasses see the reset state and the chosen theme.
        initTheme();
        initData();
    }

    /**
     * Hook for subclasses, called at the end of setLayout. It does nothing here.
     */
    public void initData() {

    }

    /**
     * 提供需要过渡动画的Activity，重写实现动画效果
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-out animation replaces the default exit transition.
        overridePendingTransition(R.anim.nl_push_right_in, R.anim.nl_push_right_out);
    }

    /**
     * 状态栏透明和间距处理
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void transparentAndCoverStatusBar(Activity activity) {
        // On API 21 and up, the window draws its own bar backgrounds with a transparent status
        // bar. On API 19 and 20 only the translucent flag is available, and below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            //需要设置这个 flag contentView 才能延伸到状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏背景色透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置底部导航栏背景色
            window.setNavigationBarColor(Resources.getSystem().getColor(android.R.color.background_dark));
        } else if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 弹出 加载 进度对话框
     */
    public void showLoading() {
        // A new dialog is created on every call and overwrites the reference to any earlier one.
        dialog = new NlLoadingDialog(this, R.style.NlLoadingDialog);
        dialog.show();
    }

    /**
     * 隐藏 加载 进度对话框
     */
    public void hideLoading() {
        // Guards the case where hideLoading runs before any showLoading, for example from the
        // error handler.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showPicker() {
        mHobbyPickerView.show();
    }

    /**
     * @param list
     * @param decorViewID 选择器要显示的父组件
     * @param listener
     */
    public void initHobbyOptionPicker(ArrayList<String> list, int decorViewID, OnOptionsSelectListener listener) {

        //条件选择器
        mHobbyPickerView = new OptionsPickerBuilder(this, listener)
                .setDecorView((CoordinatorLayout) findViewById(decorViewID))
                .setTitleText(getResources().getString(R.string.nl_select_project))
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.nl_pickerview_title_text_color))
                .setCancelText(getResources().getString(R.string.nl_cancel))
                .setCancelColor(getResources().getColor(R.color.nl_pickerview_cancel_text_color))
                .setSubmitText(getResources().getString(R.string.nl_ok))
                .setSubmitColor(getResources().getColor(R.color.nl_pickerview_submit_text_color))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.nl_pickerview_center_text_color))
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.nl_pickerview_divider_color))
                .setTitleBgColor(getResources().getColor(R.color.nl_pickerview_bg_color))
                .setBgColor(getResources().getColor(R.color.nl_pickerview_bg_color))
                .setSelectOptions(0)
                .build();
        // The view found by decorViewID is cast to CoordinatorLayout, so that id must name one.
        // setPicker fills the single column with list, and setSelectOptions(0) preselects its
        // first entry.
        mHobbyPickerView.setPicker(list);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastCenter(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen instead of
        // its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void getBasicDataFromAli(NlBasicDataFromAliListener basicDataFromAliListener) {
        // The success handler ignores the emitted value and reads the room list and the recent
        // pick from preferences instead.
        NlAliApi.getBasicDataFromAli()
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {

                                   // The anonymous TypeToken subclass keeps the generic List type
                                   // so Gson can deserialize each element as a VerifiedRoomBean.
                                   Type verifiedRoomBeanList = new TypeToken<List<VerifiedRoomBean>>() {
                                   }.getType();
                                   //房间列表
                                   roomList = (ArrayList<VerifiedRoomBean>) NBSGsonInstrumentation.fromJson(new Gson(), NlSharedPreferencesUtils.getString("VerifiedRoomBeanList", ""), verifiedRoomBeanList);
                                   //最近选择的房间
                                   recentPickRoom = NlSharedPreferencesUtils.getObject("RecentPickRoom", UserInfoEntity.RecentPickRoom.class);
                                   //从RecentPickRoom 获取当前选择的房间
                                   if (roomList.size() > 0) {
                                       //构建projectList
                                       for (VerifiedRoomBean verifiedRoomBean : roomList) {
                                           // Every room adds its name. A room whose code equals
                                           // the recent pick's code becomes room, and if several
                                           // match, the last one wins.
                                           projectList.add(verifiedRoomBean.roomName);
                                           if (recentPickRoom.roomCode.equals(verifiedRoomBean.roomCode)) {
                                               room = verifiedRoomBean;
                                           }
                                       }
                                   }

                                   //没找到就构造一个不存在的房间信息，房间CODE不存在
                                   if (room == null) {
                                       // With no match, a room is copied field by field from the
                                       // recent pick. Its identityType comes from the stored
                                       // UserMemberIdentityBean and must be a numeric string, for
                                       // example "2" gives 2. The new room is appended to roomList
                                       // but not to projectList.
                                       UserMemberIdentityBean identity = NlSharedPreferencesUtils.getObject("UserMemberIdentityBean", UserMemberIdentityBean.class);
                                       VerifiedRoomBean verifiedRoomBean1 = new VerifiedRoomBean();
                                       verifiedRoomBean1.projectName = recentPickRoom.projectName;
                                       verifiedRoomBean1.projectCode = recentPickRoom.projectCode;
                                       verifiedRoomBean1.buildName = recentPickRoom.buildName;
                                       verifiedRoomBean1.buildCode = recentPickRoom.buildCode;
                                       verifiedRoomBean1.roomName = recentPickRoom.roomName;
                                       verifiedRoomBean1.roomCode = recentPickRoom.roomCode;
                                       verifiedRoomBean1.cityCode = recentPickRoom.cityCode;
                                       verifiedRoomBean1.cityName = recentPickRoom.cityName;
                                       verifiedRoomBean1.identityType = Integer.parseInt(identity.identityType);
                                       room = verifiedRoomBean1;
                                       //加入房间表
                                       roomList.add(verifiedRoomBean1);
                                   }
                                   // Called only after room is set, so the listener can rely on
                                   // room being non-null.
                                   basicDataFromAliListener.onSuccess();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Closes any loading dialog opened before the fetch. A null or
                                // empty message, which TextUtils.isEmpty both catch, falls back to
                                // a fixed text.
                                hideLoading();
                                String msg = throwable.getMessage();
                                if (msg == null || TextUtils.isEmpty(msg)) {
                                    msg = "数据获取失败，请稍后再试";
                                }
                                showToast(msg);
                                // The error path resets nothing, so roomList, projectList and room
                                // keep whatever they held before.
                                basicDataFromAliListener.onError();
                            }
                        });
    }

    public void initView() {

        tvTitle = (TextView) findViewById(R.id.nl_toolbar_text_title);
        ivLeft = (ImageView) findViewById(R.id.nl_toolbar_iv_back);
        btnBack = (RelativeLayout) findViewById(R.id.nl_toolbar_imgBtn_back);
        // The back button goes through finish, so it plays the same slide-out animation.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void initTheme() {
        // The title color and back icon come from NlThemeManager.getCurrentThemeRes, which is
        // given the white color id and the default back icon id.
        tvTitle.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        ivLeft.setImageDrawable(getResources().getDrawable(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_icon_back)));
    }

    @Override
    public void onThemeChanged() {
        // Repeats the toolbar coloring from setLayout whenever NlThemeManager reports a mode
        // change.
        initTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager no longer calls initTheme on this destroyed activity.
        NlThemeManager.unregisterThemeChangeListener(this);
    }

}

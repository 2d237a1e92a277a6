/*
 * Base screen for the delivery module. Subclasses call setLayout, which makes the status bar
 * transparent, sets the layout, binds the toolbar, applies the stored day or night theme, and
 * calls initData last. The theme comes from the preference key theme, where 1 means light, and is
 * passed to PdThemeManager, which calls onThemeChanged to recolor the toolbar until onDestroy
 * unregisters this activity. getBasicDataFromAli rebuilds the shared room state (roomList, room,
 * recentPickRoom, projectList) after a remote call, and showHomeListDialog reads that same state
 * to let the user switch rooms.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdAliApi;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.VerifiedRoomBeanModel;
import com.qualelin.projectdelivery.ui.adapter.VerifiedRoomBeanAdapter;
import com.qualelin.projectdelivery.ui.dialog.PdBaseBottomDialog;
import com.qualelin.projectdelivery.ui.dialog.PdLoadingDialog;
import com.qualelin.projectdelivery.utils.PdSharedPreferencesUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.qualelin.sdk.data.SharedPreUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.UserMemberIdentityBean;
import com.qualelin.sdk.data.VerifiedRoomBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PdBaseActivity extends FragmentActivity implements PdThemeManager.OnThemeChangeListener {

    private final String TAG = "BaseActivity";
    public RelativeLayout btnBack;
    public TextView tvTitle;
    public ImageView ivLeft;
    /**
     * The current room: the roomList entry whose roomCode matches the recent pick, or a
     * placeholder built from the recent pick. It is null until getBasicDataFromAli succeeds.
     */
    public VerifiedRoomBean room = null;
    /**
     * Verified rooms from the last load. Each load assigns a new list instead of clearing this
     * one, so a reference taken earlier keeps the old rooms.
     */
    public ArrayList<VerifiedRoomBean> roomList = new ArrayList<>();
    public UserInfoEntity.RecentPickRoom recentPickRoom = null;
    /**
     * Room names in roomList order, cleared and refilled on each load. A placeholder room is
     * appended to roomList after this is filled, so its name is not included here.
     */
    public ArrayList<String> projectList = new ArrayList<>();
    /**
     * Query fragment for web pages, either theme=light or theme=dark, set by setLayout from the
     * stored theme. Until setLayout runs it holds theme=light.
     */
    public String H5_THEME = "theme=light";
    //空页面
    public View emptyView;
    public TextView tvEmpty;
    public ImageView ivEmpty;
    private Dialog dialog;
    //默认为暗色模式
    private boolean lightOrDark = false;

    /**
     * 初始化内容视图
     *
     * @param layoutResId 布局ID
     */
    public void setLayout(int layoutResId) {
        //状态栏透明
        transparentAndCoverStatusBar(this);
        // The order matters: initView looks up toolbar views, so it needs the content view first,
        // and initTheme colors those views, so initData runs only once everything is bound.
        setContentView(layoutResId);
        initView();
        // A stored 1 selects light; 0, which is the default when nothing is stored, or any other
        // value selects dark.
        lightOrDark = SharedPreUtils.get("theme", 0) == 1;
        // Registered here and removed in onDestroy; while registered, PdThemeManager can call
        // onThemeChanged on this activity.
        PdThemeManager.registerThemeChangeListener(this);
        PdThemeManager.setThemeMode(lightOrDark ? PdThemeManager.ThemeMode.DAY : PdThemeManager.ThemeMode.NIGHT);

        View decorView = getWindow().getDecorView();
        // This replaces the flags set by transparentAndCoverStatusBar: light mode asks for dark
        // status-bar icons, while dark mode keeps the layout-stable flag instead.
        if (lightOrDark) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        H5_THEME = lightOrDark ? "theme=light" : "theme=dark";
        initTheme();
        initData();
    }

    /**
     * Hook for subclasses, run at the end of setLayout once the views and theme are ready; it does
     * nothing here.
     */
    public void initData() {

    }

    /**
     * 状态栏透明和间距处理
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void transparentAndCoverStatusBar(Activity activity) {
        // The status-bar and navigation-bar color calls below exist from API 21, the level named
        // in @TargetApi.
        Window window = activity.getWindow();
        //需要设置这个 flag contentView 才能延伸到状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag the window does not draw the bar backgrounds, so the colors set below
        // would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //状态栏背景色透明
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置底部导航栏背景色
        window.setNavigationBarColor(Resources.getSystem().getColor(android.R.color.background_dark));
    }

    /**
     * 弹出 加载 进度对话框
     */
    public void showLoading() {
        // 每次新建: PdLoadingDialog 关闭时丢掉了它的动画, 不能再次 show
        dialog = new PdLoadingDialog(this, R.style.PdLoadingDialog);
        // The field holds only the newest dialog and hideLoading dismisses only that one, so each
        // showLoading should be paired with one hideLoading.
        dialog.show();
    }

    /**
     * 隐藏 加载 进度对话框
     */
    public void hideLoading() {
        // The field is null before the first showLoading, so hiding before any show does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 房屋切换弹窗：列出已认证的房屋，当前房屋为选中状态，点选后关闭弹窗并回调所选位置
     */
    public void showHomeListDialog(final PdMyItemClickListener listener) {
        final PdBaseBottomDialog homeDialog = new PdBaseBottomDialog(this, R.style.PdMyBottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.pd_dialog_home_list, null, false);
        RecyclerView recyclerView = layout.findViewById(R.id.rv_dialog_home_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ArrayList<VerifiedRoomBeanModel> models = new ArrayList<>();
        // A row is checked when its roomCode equals the current room's. With no current room, no
        // row is checked, and rooms that share a code are all checked.
        for (VerifiedRoomBean bean : roomList) {
            models.add(new VerifiedRoomBeanModel(bean, room != null && TextUtils.equals(bean.roomCode, room.roomCode)));
        }
        // A tap closes the dialog first and then passes on the position. Since models is built in
        // roomList order, that position indexes roomList.
        recyclerView.setAdapter(new VerifiedRoomBeanAdapter(this, models, new PdMyItemClickListener() {
            @Override
            public void myOnItemClick(int position) {
                homeDialog.dismiss();
                listener.myOnItemClick(position);
            }
        }));
        // The content is full width and as tall as its rows; PdBaseBottomDialog's onCreate then
        // pins the window to the bottom.
        homeDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        homeDialog.setCanceledOnTouchOutside(true);
        homeDialog.show();
    }

    /**
     * The result of the remote call is ignored. On success, rooms are re-read from the preference
     * VerifiedRoomBeanList and the recent pick from RecentPickRoom, the room state is rebuilt, and
     * onSuccess is called. On failure, the loading dialog is hidden, the error text or a fallback
     * is shown, and onError is called. No scheduler is set here, so both callbacks run on whatever
     * thread the returned stream delivers on.
     */
    public void getBasicDataFromAli(PdBasicDataFromAliListener basicDataFromAliListener) {
        PdAliApi.getBasicDataFromAli()
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   //房间列表
                                   List<VerifiedRoomBean> rooms = new Gson().fromJson(PdSharedPreferencesUtils.getString("VerifiedRoomBeanList", ""),
                                           new TypeToken<List<VerifiedRoomBean>>() {
                                           }.getType());
                                   // The rooms are copied into a new ArrayList so that a
                                   // placeholder added below changes only this activity's list.
                                   roomList = new ArrayList<>(rooms);
                                   //最近选择的房间
                                   recentPickRoom = PdSharedPreferencesUtils.getObject("RecentPickRoom", UserInfoEntity.RecentPickRoom.class);
                                   // Reset before matching, so a room from an earlier load is not
                                   // kept when the recent pick no longer matches any room.
                                   room = null;
                                   projectList.clear();
                                   //从RecentPickRoom 获取当前选择的房间
                                   for (VerifiedRoomBean verifiedRoomBean : roomList) {
                                       projectList.add(verifiedRoomBean.roomName);
                                       // The loop does not stop at a match, so if several rooms
                                       // share the code, the last one becomes room.
                                       if (recentPickRoom.roomCode.equals(verifiedRoomBean.roomCode)) {
                                           room = verifiedRoomBean;
                                       }
                                   }

                                   //没找到就构造一个不存在的房间信息，房间CODE不存在
                                   if (room == null) {
                                       // The placeholder copies the recent pick's project,
                                       // building, room and city fields, and takes its identity
                                       // type from the stored member identity.
                                       UserMemberIdentityBean identity = PdSharedPreferencesUtils.getObject("UserMemberIdentityBean", UserMemberIdentityBean.class);
                                       VerifiedRoomBean verifiedRoomBean1 = new VerifiedRoomBean();
                                       verifiedRoomBean1.projectName = recentPickRoom.projectName;
                                       verifiedRoomBean1.projectCode = recentPickRoom.projectCode;
                                       verifiedRoomBean1.buildName = recentPickRoom.buildName;
                                       verifiedRoomBean1.buildCode = recentPickRoom.buildCode;
                                       verifiedRoomBean1.roomName = recentPickRoom.roomName;
                                       verifiedRoomBean1.roomCode = recentPickRoom.roomCode;
                                       verifiedRoomBean1.cityCode = recentPickRoom.cityCode;
                                       verifiedRoomBean1.cityName = recentPickRoom.cityName;
                                       // identityType is stored as text and must be numeric; for
                                       // example, "2" gives 2.
                                       verifiedRoomBean1.identityType = Integer.parseInt(identity.identityType);
                                       room = verifiedRoomBean1;
                                       //加入房间表
                                       roomList.add(verifiedRoomBean1);
                                   }
                                   // Runs only after room and roomList are set, so the listener
                                   // can read them directly.
                                   basicDataFromAliListener.onSuccess();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Success never hides the loading dialog, so only this error path
                                // does so here.
                                hideLoading();
                                String msg = throwable.getMessage();
                                // A null or empty message is replaced by the default retry text.
                                if (msg == null || TextUtils.isEmpty(msg)) {
                                    msg = "数据获取失败，请稍后再试";
                                }
                                showToast(msg);
                                basicDataFromAliListener.onError();
                            }
                        });
    }

    /**
     * Needs a layout that contains the back-button container; without it btnBack is null and
     * setting the click listener fails, so such a layout needs this method overridden.
     */
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.toolbar_text_title);
        ivLeft = (ImageView) findViewById(R.id.toolbar_iv_back);
        btnBack = (RelativeLayout) findViewById(R.id.toolbar_imgBtn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 标题栏配色；不经 initView 找标题栏的页面（报名等）tvTitle 为空
     */
    public void initTheme() {
        // Only tvTitle is checked; ivLeft is expected to be found whenever tvTitle is.
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
            ivLeft.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_back)));
        }
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the toolbar colors each time the theme changes while this activity is
        // registered.
        initTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into a destroyed activity.
        PdThemeManager.unregisterThemeChangeListener(this);
    }

}

/*
 * Shows the current user's bound family members, grouped by invited person, and lets them unbind
 * selected members or open BindActivity to bind more. On start it loads verified rooms and keeps
 * those with identity type 1. If none remain, it shows a certification prompt. Otherwise it loads
 * the invitations, groups them into groupList and hands that list to JFamilyAdapter. The adapter's
 * show flag drives a selection mode that the title action toggles and the bottom button confirms.
 * A RefreshBindData event on EventBus reloads the list.
 */
package com.qualelin.module.familybind.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.module.base.util.EmptyViewUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.familybind.R;
import com.qualelin.module.familybind.bean.FamilyData;
import com.qualelin.module.familybind.bean.FamilyDataGroup;
import com.qualelin.module.familybind.bean.RefreshBindData;
import com.qualelin.module.familybind.databinding.ModuleFamilyActivityMainBinding;
import com.qualelin.module.familybind.model.InvitationFellowsParams;
import com.qualelin.module.familybind.model.UnbindParams;
import com.qualelin.module.familybind.service.FamilyBindServiceImpl;
import com.qualelin.module.familybind.view.adapter.JFamilyAdapter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的家人
 */
@Route(path = "/familyBind/view/MainActivity")
public class MainActivity extends BaseActivity<ModuleFamilyActivityMainBinding> {

    /**
     * Filled only by getHouseData with rooms whose identity type is 1; getData checks whether it
     * is empty to pick between the certification and invite empty views.
     */
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();
    /**
     * Built in initWidget over groupList; its show flag means selection mode, and getSelectIds
     * returns the chosen IDs as one string.
     */
    private JFamilyAdapter familyAdapter;

    @Override
    protected ModuleFamilyActivityMainBinding bindingView() {
        return ModuleFamilyActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy so refreshData only receives events while this
        // activity exists.
        EventBus.getDefault().register(this);
        getBindingView().layoutTitle.tvTitle.setText("我的家人");
        getBindingView().layoutTitle.tvMore.setText("解除绑定");
        // Stays hidden until getData finds at least one group; INVISIBLE rather than GONE keeps
        // the title layout in place.
        getBindingView().layoutTitle.tvMore.setVisibility(View.INVISIBLE);
        getBindingView().rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same groupList instance that getData later clears and refills.
        familyAdapter = new JFamilyAdapter(groupList);
        getBindingView().rlvList.setNestedScrollingEnabled(false);
        getBindingView().rlvList.setAdapter(familyAdapter);
    }
    /**
     * Delivered on the main thread, so the view updates in getData's callback run from a UI-thread
     * request start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshBindData bean) {
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(view -> {
            finish();
        });
        getBindingView().layoutTitle.tvMore.setOnClickListener(view -> {
            // Flips selection mode; setMoreText must follow so both button labels match the new
            // state.
            familyAdapter.setShow(!familyAdapter.isShow());
            setMoreText();
        });
        getBindingView().tvCommit.setOnClickListener(view -> {
            // One button serves two roles: in selection mode it confirms unbinding, otherwise it
            // opens the bind screen.
            if(familyAdapter.isShow()){
                unBind();
            }else{
                startActivity(new Intent(this, BindActivity.class));
            }
        });
    }

    private void unBind() {
        // An empty or null selection shows a prompt and sends no request.
        String ids = familyAdapter.getSelectIds();
        if(TextUtils.isEmpty(ids)){
            showMessage("请选择要解除绑定的选项");
            return;
        }

        FamilyBindServiceImpl.unbindInviteFellows(getActivity(), new UnbindParams(ids), new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {
                showMessage("解除绑定成功");
                // Selection mode is turned off before setMoreText so the labels revert to "解除绑定"
                // and "去绑定", and the list is reloaded from the server.
                familyAdapter.setShow(false);
                getData();
                setMoreText();
            }
        });


    }

    /**
     * Selection mode shows "取消" and "确认解除"; normal mode shows "解除绑定" and "去绑定".
     */
    private void setMoreText(){
        if(familyAdapter.isShow()){
            getBindingView().layoutTitle.tvMore.setText("取消");
            getBindingView().tvCommit.setText("确认解除");
        }else{
            getBindingView().layoutTitle.tvMore.setText("解除绑定");
            getBindingView().tvCommit.setText("去绑定");
        }
    }



    @Override
    protected void initData() {
        // Only the room list is requested here; the invitation list is fetched afterwards, and
        // only when a qualifying room exists.
        getHouseData();
    }




    private void getHouseData() {
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(),
                new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<VerifiedRoomBean> data) {
                        verifiedRoomBeanList.clear();
                        for(VerifiedRoomBean datum : data){
                            // Only rooms with identity type 1 count; for types 1, 2, 1 the list
                            // ends with two rooms.
                            if(1==datum.getIdentityType()){
                                verifiedRoomBeanList.add(datum);
                            }
                        }
                        // With no qualifying room the commit and title actions are hidden, a
                        // certification prompt is shown, and invitations are not requested.
                        if(verifiedRoomBeanList.isEmpty()){
                            getBindingView().tvCommit.setVisibility(View.GONE);
                            getBindingView().layoutTitle.tvMore.setVisibility(View.INVISIBLE);
                            familyAdapter.setEmptyView(EmptyViewUtil.getEmptyView(MainActivity.this,
                                    getString(R.string.module_family_empty_mark1), "去认证", emptyOnClick));
                        }else{
                            getData();
                        }

                    }
                });
    }

    /**
     * Shared with familyAdapter; rebuilt on each successful getData response.
     */
    List<FamilyDataGroup> groupList = new ArrayList<>();
    /**
     * 获取已邀请的成员，按被邀请人分组
     */
    private void getData() {
        FamilyBindServiceImpl.myInvitationFellows(getActivity(), new InvitationFellowsParams(),
                new BaseObserver<List<FamilyData>>(getActivity()) {
                    @Override
                    public void onSuccess(List<FamilyData> data) {
                        if(data!=null){
                            // Grouping happens in two passes: first collect the distinct invited
                            // names, then scan the whole response once per name. For entries A, B,
                            // A this gives group A with two entries and group B with one. Group
                            // order follows HashSet iteration, not response order.
                            Set<String> groupNameSet = new HashSet<>();
                            for(FamilyData familyData:data){
                                groupNameSet.add(familyData.getInvitedName());
                            }
                            // Cleared only after a non-null response arrives, so a null response
                            // leaves the previous groups on screen.
                            groupList.clear();
                            for(String groupName : groupNameSet){
                                List<FamilyData> familyDataList = new ArrayList<>();
                                for(FamilyData familyData:data){
                                    if(groupName.equals(familyData.getInvitedName())){
                                        familyDataList.add(familyData);
                                    }
                                }
                                groupList.add(new FamilyDataGroup(groupName, familyDataList));
                            }
                            // The unbind and commit actions appear only when at least one group
                            // exists.
                            if(!groupList.isEmpty()){
                                getBindingView().layoutTitle.tvMore.setVisibility(View.VISIBLE);
                                getBindingView().tvCommit.setVisibility(View.VISIBLE);
                            }else{
                                getBindingView().tvCommit.setVisibility(View.GONE);
                                getBindingView().layoutTitle.tvMore.setVisibility(View.INVISIBLE);
                                // An empty result can mean either no qualifying room or no
                                // invitations yet; the room list decides which prompt and button
                                // text to show.
                                if(verifiedRoomBeanList.isEmpty()){
                                    familyAdapter.setEmptyView(EmptyViewUtil.getEmptyView(MainActivity.this,
                                            getString(R.string.module_family_empty_mark1), "去认证", emptyOnClick));
                                }else{
                                    familyAdapter.setEmptyView(EmptyViewUtil.getEmptyView(MainActivity.this,
                                            getString(R.string.module_family_empty_mark2), "去邀请", emptyOnClick));
                                }
                            }

                            // Passes the same list instance the adapter already holds, after it
                            // has been refilled above.
                            familyAdapter.setList(groupList);
                        }

                    }
                });
    }


    /**
     * Chooses the action by the clicked view's text, so these strings must match the button labels
     * passed to getEmptyView exactly. "去认证" routes to the certification screen and closes this
     * activity; "去邀请" opens BindActivity and keeps this one.
     */
    private View.OnClickListener emptyOnClick = view -> {
        if(view instanceof TextView){
            String toastText = ((TextView) view).getText().toString();
            if("去认证".equals(toastText)){
                ARouter.getInstance().build("/myroom/view/CertificationActivity").navigation();
                finish();
            }else if("去邀请".equals(toastText)){
                startActivity(new Intent(this, BindActivity.class));
            }
        }
    };


    /**
     * Trace unit field used by the tracing instrumentation.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole creation falls inside the trace, and
        // creation end is marked afterwards.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key event to the base class unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart and resume are each bracketed by begin and end instrumentation calls around the
        // superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports start and stop to the application state monitor before calling the superclass.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}

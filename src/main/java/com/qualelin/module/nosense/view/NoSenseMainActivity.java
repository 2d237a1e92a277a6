/*
 * Lists RespFaceList records in a RecyclerView and routes each record's button tap by its status.
 * Status "01" opens a dialog offering to change the face, "00" opens UploadPassageFaceActivity
 * directly, and any other status only shows a toast. initData fetches the list through
 * NoSenseServiceImpl and refills the list the adapter was built on. Returning from the upload
 * screen with this screen's request code runs initData again. The lifecycle overrides wrap their
 * super calls in NBS agent tracing calls.
 */
package com.qualelin.module.nosense.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.OperationDialog;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.databinding.ModuleNosenseActivityMainBinding;
import com.qualelin.module.nosense.model.req.ReqFaceList;
import com.qualelin.module.nosense.model.resp.RespFaceList;
import com.qualelin.module.nosense.service.NoSenseServiceImpl;
import com.qualelin.module.nosense.view.adapter.NoSensePersonAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.velbelia.tools.views.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/nosense/view/NoSenseMainActivity")
public class NoSenseMainActivity extends BaseActivity<ModuleNosenseActivityMainBinding> {

    /**
     * 人脸录入页面的请求码
     */
    private static final int UPLOAD_FACE_RESULT = 10;
    public NBSTraceUnit _nbs_trace;

    /**
     * The adapter is built on this list instance, so initData refills it in place rather than
     * assigning a new list.
     */
    private List<RespFaceList> mRespFaceList = new ArrayList<>();
    private NoSensePersonAdapter mNoSensePersonAdapter;

    @Override
    protected ModuleNosenseActivityMainBinding bindingView() {
        return ModuleNosenseActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The theme is picked from the base class's isLightTheme before the layout is shown.
        return isLightTheme() ? R.style.UpFaceLightTheme : R.style.UpFaceDarkTheme;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // initListener dereferences mNoSensePersonAdapter, so it depends on initWidget having run
        // first.
        mNoSensePersonAdapter = new NoSensePersonAdapter(mRespFaceList);
        getBindingView().recyclerview.setAdapter(mNoSensePersonAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        mNoSensePersonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast assumes every adapter item is a RespFaceList.
            RespFaceList item = (RespFaceList) adapter.getItem(position);
            if (view.getId() == R.id.layoutBtnImage) {
                // Calling equals on the constant keeps a null status from throwing. A null or
                // empty status falls through to the final branch, because TextUtils.isEmpty is
                // true for both.
                if ("01".equals(item.getStatus())) {
                    showOperation(item);
                } else if ("00".equals(item.getStatus())) {
                    openUploadPassageFace(item);
                } else if (!TextUtils.isEmpty(item.getStatus())) {
                    // For example, status "02" lands here and the toast shows "02" inside its
                    // text.
                    ToastUtil.showToast(this, "很抱歉，当前status为" + item.getStatus() + "，请联系管理人员");
                } else {
                    ToastUtil.showToast(this, "很抱歉，当前数据状态缺失，请联系管理人员处理。");
                }
            }
        });
    }

    private void showOperation(RespFaceList respFaceList) {
        OperationDialog operationDialog = new OperationDialog(getContext());
        operationDialog.setTitle("操作提示");
        operationDialog.addButton("更改人脸信息", view -> openUploadPassageFace(respFaceList));
        operationDialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
        // The observer is given the activity, and onSuccess replaces every row with the fetched
        // result.
        NoSenseServiceImpl.getVisitorList(getActivity(), new ReqFaceList(), new BaseObserver<List<RespFaceList>>(getActivity()) {
            @Override
            public void onSuccess(List<RespFaceList> respFaceLists) {
                // Clearing before addAll means an empty response leaves the list with no rows.
                NoSenseMainActivity.this.mRespFaceList.clear();
                NoSenseMainActivity.this.mRespFaceList.addAll(respFaceLists);
                NoSenseMainActivity.this.mNoSensePersonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void openUploadPassageFace(RespFaceList respFaceList) {
        Intent intent = new Intent(this, UploadPassageFaceActivity.class);
        // To be passed this way, RespFaceList must be Parcelable or Serializable.
        intent.putExtra("respFace", respFaceList);
        // Request code 10 is the value onActivityResult checks to decide whether to reload.
        startActivityForResult(intent, UPLOAD_FACE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload ignores resultCode, so backing out of the upload screen also fetches the list
        // again.
        if (requestCode == UPLOAD_FACE_RESULT) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls between this call
        // and the end marker.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Only ivBack is registered with this listener, so the id check selects the back button.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    };
}

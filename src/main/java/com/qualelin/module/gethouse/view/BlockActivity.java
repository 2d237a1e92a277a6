/*
 * Shows the blocks of the project carried in the "house" extra and lets the user pick one.
 * getIntentData reads the house, initWidget builds the breadcrumb label list and the block list,
 * and initListener then attaches listeners to those adapters, so initWidget must run first.
 * initData shows the city and project labels and requests BLOCK-level entries with the project
 * code as parent. A tap writes the chosen key and value into the shared house, and then either
 * posts a HouseBlockEvent and closes or opens BuildActivity. The lifecycle overrides wrap the
 * super calls in tracing hooks.
 */
package com.qualelin.module.gethouse.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.HouseEntity;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.event.HouseBlockEvent;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.gethouse.R;
import com.qualelin.module.gethouse.databinding.ModuleGethouseActivityProjectBinding;
import com.qualelin.module.gethouse.model.CityProjectListReqParams;
import com.qualelin.module.gethouse.model.CityProjectListResParams;
import com.qualelin.module.gethouse.service.CityProjectListServiceImpl;
import com.qualelin.module.gethouse.view.adapter.LabelAdapter;
import com.qualelin.module.gethouse.view.adapter.ProjectAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择项目（区块）
 */
@Route(path = "/gethouse/view/BlockActivity")
public class BlockActivity extends BaseActivity<ModuleGethouseActivityProjectBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * True means pick a block and return at once; false continues to building selection.
     */
    @Autowired
    public boolean isOnly = false;
    /**
     * Must be present in the intent: setLabels, getBlocks and the item click all dereference it,
     * and clicks mutate it.
     */
    private HouseEntity mHouse;
    private LabelAdapter mLabelAdapter;
    private ProjectAdapter mProjectAdapter;

    @Override
    protected ModuleGethouseActivityProjectBinding bindingView() {
        return ModuleGethouseActivityProjectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Same "house" key used when forwarding to BuildActivity, so each step hands the growing
        // selection on.
        mHouse = (HouseEntity) getIntent().getSerializableExtra("house");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_gethouse_title_block);
        LinearLayoutManager managerLabels = new LinearLayoutManager(getContext());
        // The labels form a horizontal breadcrumb above the vertical block list.
        managerLabels.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBindingView().lvLabels.setLayoutManager(managerLabels);
        mLabelAdapter = new LabelAdapter();
        getBindingView().lvLabels.setAdapter(mLabelAdapter);
        getBindingView().lvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        mProjectAdapter = new ProjectAdapter();
        getBindingView().lvDatas.setAdapter(mProjectAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // Needs mProjectAdapter, so this depends on initWidget having run before.
        mProjectAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        setLabels();
        getBlocks();
    }

    private void setLabels() {
        List<String> labels = new ArrayList<>();
        // City first, then project, so the breadcrumb reads from broadest to narrowest.
        labels.add(mHouse.getCityName());
        labels.add(mHouse.getProjectName());
        mLabelAdapter.setDatas(labels);
        // Shows the last label; with two labels it scrolls to index 1, the project.
        getBindingView().lvLabels.scrollToPosition(mLabelAdapter.getItemCount() - 1);
    }


    /**
     * 查区块
     */
    private void getBlocks() {
        // The project code becomes the parent id; the null entry leaves the first-letter filter
        // empty.
        CityProjectListReqParams reqParams = new CityProjectListReqParams(CityProjectListReqParams.BLOCK, mHouse.getProjectCode(), null);
        CityProjectListServiceImpl.getCityProjectList(getActivity(), reqParams, new BaseObserver<List<CityProjectListResParams>>(this, true) {
            @Override
            public void onSuccess(List<CityProjectListResParams> data) {
                // Replaces the list contents, so a later tap's position indexes this same data.
                mProjectAdapter.setDatas(data);
            }
        });
    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Only the back icon is given this listener, so other ids fall through untouched.
            if (v.getId() == R.id.ivBack) {
                finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The key is stored as the block code and the value as the block name.
            CityProjectListResParams projectEntity = mProjectAdapter.getDatas().get(position);
            mHouse.setBlockCode(projectEntity.getKey());
            mHouse.setBlockName(projectEntity.getValue());
            if (isOnly) {
                // Another screen can take the code and name from the event, since this screen
                // closes without returning a result.
                EventBus.getDefault().post(new HouseBlockEvent(mHouse.getBlockCode(), mHouse.getBlockName()));
                finish();
            } else {
                // This screen stays on the back stack, so going back from BuildActivity returns
                // here with mHouse still holding the chosen block.
                Intent intent = new Intent(getContext(), BuildActivity.class);
                intent.putExtra("house", mHouse);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup is included in the traced
        // creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; key handling is unchanged.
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
        // The stop is reported before super.onStop, mirroring onStart, which reports before
        // calling super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

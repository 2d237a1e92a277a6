/*
 * Shows the user's notification messages in a paged, pull-to-refresh list and lets the user open
 * an item, mark it read, delete it, or clear all messages. Pages of 10 are fetched through
 * MessageServiceImpl, and pageNum is the shared state that drives them: refresh and clear-all
 * reset it to 1, load-more raises it, and a failed load-more lowers it again. The adapter is built
 * on messageEntityList, so page 1 replaces that list's contents and later pages append to it.
 * Tapping an item's main area sends a read mark, then either opens BindReviewActivity with fetched
 * bind-application details or navigates by the item's route. The delete area and the title's more
 * button both ask for confirmation before a delete request is sent.
 */
package com.qualelin.module.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.MessageEntity;
import com.qualelin.module.base.util.EmptyViewUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.message.R;
import com.qualelin.module.message.databinding.ModuleMessageActivityMessagesBinding;
import com.qualelin.module.message.model.BindApplyInfoData;
import com.qualelin.module.message.model.BindApplyReqParams;
import com.qualelin.module.message.model.MessageDeleteReqParams;
import com.qualelin.module.message.model.MessageReqParams;
import com.qualelin.module.message.model.MessageResParams;
import com.qualelin.module.message.model.ReadTagReqParams;
import com.qualelin.module.message.service.MessageServiceImpl;
import com.qualelin.module.message.view.adapter.MessageAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/message/view/MessagesActivity")
public final class MessagesActivity extends BaseActivity<ModuleMessageActivityMessagesBinding>
        implements OnRefreshListener, OnLoadMoreListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Created in initWidget; initListener and setRead use it afterwards.
     */
    private MessageAdapter mMessageAdapter;
    /**
     * Backing list passed to the adapter; getMessages clears or appends to it, then tells the
     * adapter to refresh.
     */
    private List<MessageEntity> messageEntityList = new ArrayList<>();
    //分页查询，页码，初始值为1
    private int pageNum = 1;

    @Override
    protected ModuleMessageActivityMessagesBinding bindingView() {
        return ModuleMessageActivityMessagesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_message_title);
        getBindingView().layoutTitle.tvMore.setText(R.string.module_message_more);
        getBindingView().refreshLayout.setOnRefreshListener(this);
        getBindingView().refreshLayout.setEnableLoadMore(true);
        getBindingView().refreshLayout.setOnLoadMoreListener(this);
        getBindingView().lvMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageAdapter = new MessageAdapter(messageEntityList);
        // Shown when the adapter has no items; its button closes the screen.
        mMessageAdapter.setEmptyView(Objects.requireNonNull(EmptyViewUtil.getEmptyView(getContext(), "亲爱的用户，您好！ \n您还没有收到信息通知～", "返回", v -> {
            finish();
        })));
        getBindingView().lvMessages.setAdapter(mMessageAdapter);
    }

    /**
     * Shared by the back arrow and the title's more button, told apart by view id.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvMore) {
            // With nothing loaded there is nothing to clear, so no dialog or request is made.
            if (messageEntityList.isEmpty()) {
                showMessage("消息列表为空,不需要清除");
                return;
            }
            clearMessage();
        }
    };

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before fetching; getMessages undoes this if the request fails, so
        // a retry asks for the same page.
        pageNum++;
        getMessages();
    }

    @Override
    protected void initData() {
        super.initData();
        // First load uses the default page 1, which replaces the list rather than appending.
        getMessages();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        // Lets rows slide open to reveal the delete area that the click handler below reacts to.
        getBindingView().lvMessages.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        //点击或删除消息
        mMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageEntity message = mMessageAdapter.getItem(position);
            if (view.getId() == R.id.llMain) {
                if (message != null) {
                    // The read mark is sent for every opened item, before and independently of the
                    // navigation below; both requests run asynchronously.
                    setRead(message);
                    // Notify type 1 carries a bind-application id in sourceId, which is resolved
                    // to details before navigating; other types navigate by their route string.
                    if (message.getNotifyType() == 1) {
                        getBindApplyInfoByApplyId(message.getSourceId());
                    } else {
                        //获取路由路径
                        String routing = message.getRouting();
                        //路由路径是否为空
                        if (!TextUtils.isEmpty(routing)) {
                            //跳转路由对应activity
                            ARouter.getInstance().build(routing)
                                    .withSerializable("message", message)
                                    .navigation();
                        } else if (!TextUtils.isEmpty(message.getJumpPath())) {//跳转路径
                            //获取跳转类型
                            message.getJumpType();
                        }

                    }
                }
            }
            // Checked separately from the main-area branch; a click on the delete area only opens
            // the confirmation dialog.
            if (view.getId() == R.id.llDelete) {//删除消息
                if (message != null) {
                    DeleteMessage(message);
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getMessages replace the whole list and finish the refresh rather
        // than the load-more state.
        pageNum = 1;
        getMessages();
    }

    /**
     * 清除消息
     */
    private void clearMessage() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("删除");
        dialog.setContent("亲爱的业主\n您确定要清除所有消息吗?");
        dialog.setNegative("取消", v -> dialog.dismiss());
        dialog.setPositive("确定", v -> {
            dialog.dismiss();
            // A notifyId of -1 with no entity marks the request as clear-all; doClear uses the
            // same -1 to decide to reload instead of removing one row.
            doClear(-1, null);
        });
        dialog.show();
    }

    /**
     * 删除消息
     */
    private void DeleteMessage(MessageEntity message) {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("删除");
        dialog.setContent("亲爱的业主\n您确定要删除这条消息吗?");
        dialog.setNegative("取消", v -> dialog.dismiss());
        dialog.setPositive("确定", v -> {
            dialog.dismiss();
            // Passes the entity so that, after the server confirms, exactly this row can be
            // removed without reloading.
            doClear(message.getNotifyId(), message);
        });
        dialog.show();
    }

    /**
     * 删除消息
     */
    private void doClear(int notifyId, MessageEntity messageEntity) {
        MessageDeleteReqParams requestParams = new MessageDeleteReqParams(notifyId);
        MessageServiceImpl.delMessageList(getActivity(), requestParams, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String msg) {
                showMessage("删除成功");
                if (notifyId == -1) {
                    //清空后默认显示第一页
                    pageNum = 1;
                    getMessages();
                } else {
                    if (messageEntity != null) {
                        mMessageAdapter.remove(messageEntity);
                    }
                }
            }
        });
    }

    /**
     * 绑定申请详情
     */
    private void getBindApplyInfoByApplyId(String id) {
        BindApplyReqParams requestParams = new BindApplyReqParams(id);
        MessageServiceImpl.getBindApplyInfoByApplyId(getActivity(), requestParams, new BaseObserver<BindApplyInfoData>(getActivity()) {
            @Override
            public void onSuccess(BindApplyInfoData bindApplyInfoData) {
                // A null result opens nothing; otherwise the details go to BindReviewActivity
                // under the "data" extra.
                if (bindApplyInfoData != null) {
                    startActivity(new Intent(MessagesActivity.this, BindReviewActivity.class)
                            .putExtra("data", bindApplyInfoData));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Begin and end tracing hooks wrap the superclass call so that it is measured as a whole.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 获取消息列表
     */
    private void getMessages() {
        // Requests page pageNum with 10 items per page, e.g. the third load-more after the first
        // load asks for page 4.
        MessageReqParams requestParams = new MessageReqParams(pageNum, 10);
        MessageServiceImpl.getMessages(getActivity(), requestParams, new BaseObserver<MessageResParams>(this, true) {

            @Override
            public void onSuccess(MessageResParams messageResParams) {
                // Page 1 replaces the contents and ends the pull-to-refresh spinner; any other
                // page is appended and ends the load-more spinner.
                if (pageNum == 1) {
                    getBindingView().refreshLayout.finishRefresh();
                    messageEntityList.clear();
                    // Records are added without a null check on the result or its list.
                    messageEntityList.addAll(messageResParams.getRecords());
                    mMessageAdapter.setList(messageEntityList);
                } else {
                    messageEntityList.addAll(messageResParams.getRecords());
                    mMessageAdapter.notifyDataSetChanged();
                    getBindingView().refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // A failed first page only stops the refresh spinner and keeps the old list.
                if (pageNum == 1) {
                    getBindingView().refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment made in onLoadMore, e.g. a failed page 3 leaves pageNum
                    // at 2, so the next load-more asks for page 3 again.
                    pageNum--;
                    // Passing false ends the load-more spinner in its failed state.
                    getBindingView().refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 已读
     */
    private void setRead(MessageEntity message) {
        ReadTagReqParams requestParams = new ReadTagReqParams(message.getNotifyId());
        MessageServiceImpl.setRead(getActivity(), requestParams, new BaseObserver<String>(this, false) {
            @Override
            public void onSuccess(String msg) {
                // Updates the entity in place and redraws only its row, found by its current
                // position in the adapter's data.
                message.setIsRead(1);
                if (mMessageAdapter != null)
                    mMessageAdapter.notifyItemChanged(mMessageAdapter.getData().indexOf(message));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass onCreate, so the whole creation, including the base
        // class's setup, is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the superclass, so key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before the superclass runs, and the end hook
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before delegating; no end hook follows, unlike onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

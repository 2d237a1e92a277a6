/*
 * Shows one neighborhood post passed in through the intent, with its author, text, image carousel
 * and like count, and pages its comments from the server into a RecyclerView. getComments reads
 * model and fills comments and adapter, all of which initData creates, so it can only run after
 * initData. Three fields decide what the send button does: commentOrReply, toReply and
 * commentPosition. resetToReply switches them to reply mode, and the editor-action and
 * global-layout listeners switch them back to comment mode. Likes, post deletion, comment deletion
 * and sending all go through NlApi callbacks, which change the local list or counter only when the
 * server answers with code 200.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.listener.NlMyItemLongClickListener;
import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;
import com.qualelin.neighborhoodlife.model.TopicCommentModel;
import com.qualelin.neighborhoodlife.model.UserViewInfo;
import com.qualelin.neighborhoodlife.model.response.NlMessageResponse;
import com.qualelin.neighborhoodlife.model.response.TopicCommentModelResponse;
import com.qualelin.neighborhoodlife.model.response.TopicCommentsResponse;
import com.qualelin.neighborhoodlife.ui.adapter.TopicCommentAdapter;
import com.qualelin.neighborhoodlife.ui.adapter.TopicDetailsImageAdapter;
import com.qualelin.neighborhoodlife.ui.dialog.NlTopicCommentsDialog;
import com.qualelin.neighborhoodlife.ui.dialog.NlTopicDeletedConfirmDialog;
import com.qualelin.neighborhoodlife.ui.dialog.NlTopicEditDialog;
import com.qualelin.neighborhoodlife.ui.view.NumberIndicator;
import com.qualelin.neighborhoodlife.ui.view.ZoomMediaImageLoader;
import com.qualelin.neighborhoodlife.utils.DisplayUtils;
import com.qualelin.neighborhoodlife.utils.NlAndroidBug5497Workaround;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子详情
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = NlTopicDetailsActivity.PATH)
public class NlTopicDetailsActivity extends NlBaseActivity implements View.OnClickListener{
    /**
     * Route path registered through the ARouter annotation on this class.
     */
    public static final String PATH = "/NeighborhoodLife/TopicDetailsActivity";
    public NBSTraceUnit _nbs_trace;
    /**
     * Passed as the tag of every NlApi request made here.
     */
    private final String TAG = NlTopicDetailsActivity.class.getSimpleName();
    private ImageView ivPoint, ivShowPoint, ivIcon;
    private RelativeLayout btnRight;
    private Button btnSend;
    private TextView tvName, tvDate, tvDetails,tvFrom, tvPoint, tvRight;
    private View line;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Banner banner;
    /**
     * Views that a touch may land on without closing the keyboard. initData fills it with editText
     * and btnSend, and dispatchTouchEvent reads it.
     */
    private List<View> views;
    private EditText editText;
    private LinearLayout inputLl;
    private RelativeLayout rlInputBg;

    private InvitationDetailsModel model;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must never be replaced by a new list.
     */
    private ArrayList<TopicCommentModel> comments;
    private TopicCommentAdapter adapter;
    /**
     * Image addresses split out of model.getImg(); stays null when the post has no images.
     */
    private List<String> imgs;
    private AnimationDrawable animationDrawable;
    private final int CAN_SEND_POINT = 300;
    private String topicId;
    /**
     * Index of the comment being replied to. resetToReply sets it and sendReply uses it to refresh
     * that row's reply count.
     */
    private int commentPosition;
    /**
     * One-based page of comments. Load-more raises it before the request, and getComments lowers
     * it again when the request fails.
     */
    private int page = 1;
    /**
     * isGive is 1 while the current user likes the post; a successful point() call flips it.
     */
    private int isGive = 0, oldIsGive = 0;
    /**
     * Taken from the first record of page 1 and sent back unchanged with every later page request;
     * cleared whenever page 1 is requested again.
     */
    private String firstId = "";
    private TopicCommentModel toReply;//回复的评论实体
    private UserInfoEntity user;
    /**
     * Only resetToReply sets this to false. The editor action and the keyboard-closed branch of
     * the layout listener set it back to true.
     */
    private boolean commentOrReply = true;//true=首条回复，false=回复回复
    /**
     * Written only by the global layout listener in initView, from the visible-frame height check.
     */
    private boolean isShowKeyboard = false;//键盘是否弹出

    /**
     * Tracing starts before super.onCreate and ends last, so the whole creation is measured. The
     * spinner shown here is hidden by the getComments callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_topic_details);
        NlAndroidBug5497Workaround.assistActivity(this);
        // Image-preview loader set up before showImgs can open the preview.
        ZoomMediaLoader.getInstance().init(new ZoomMediaImageLoader());//加载图片查看器
        showLoading();
        // page is still 1 here, so this request clears firstId and replaces the list rather than
        // appending.
        getComments();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Dispatches on view id. Toolbar back sets result 1 before finishing, the same code as
     * onBackPressed.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (view.getId() == R.id.nl_toolbar_imgBtn_back) {
            setResult(1);
            finish();
        } else if (view.getId() == R.id.nl_toolbar_btn_share) {
            showEditDialog();
        } else if (view.getId() == R.id.nl_activity_topic_details_btn_point) {//点赞
            point();
        } else if (view.getId() == R.id.nl_activity_topic_details_btn_send) {//发送
            // Text that is empty or only spaces is ignored and sends nothing.
            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                // The button stays unclickable until the request callback turns it back on, so
                // repeated taps cannot post the same text twice while a request is in flight.
                btnSend.setClickable(false);
                if (commentOrReply) { //首条回复
                    sendComment();
                } else { //回复回复
                    sendReply();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns result 1 so the caller gets the same code as from the toolbar back button; a
     * successful delete returns RESULT_OK instead.
     */
    @Override
    public void onBackPressed() {
        setResult(1);
        super.onBackPressed();
    }

    //键盘弹出时，触摸输入框以外的区域则隐藏输入法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only while the keyboard is up: if the helper reports the touch as handled, the event is
        // consumed and no child view receives it.
        if(isShowKeyboard){
            if(DisplayUtils.hideInputWhenTouchOtherView(this, ev, views)){
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Finds and wires the views; the edit button and the banner start hidden and initData reveals
     * them when the post allows.
     */
    @Override
    public void initView() {
        super.initView();
        btnBack.setOnClickListener(this);
        tvTitle.setText(getResources().getString(R.string.topic_details));
        tvTitle.setVisibility(View.VISIBLE);

        tvRight = (TextView) findViewById(R.id.nl_toolbar_btn_share_text);
        tvRight.setText(getResources().getString(R.string.topic_edit));
        btnRight = (RelativeLayout) findViewById(R.id.nl_toolbar_btn_share);
        btnRight.setVisibility(View.GONE);

        line = findViewById(R.id.nl_line_activity_topic_details_cv);
        btnSend = (Button) findViewById(R.id.nl_activity_topic_details_btn_send);
        tvName = (TextView) findViewById(R.id.nl_activity_topic_details_tv_name);
        tvDate = (TextView) findViewById(R.id.nl_activity_topic_details_tv_date);
        tvDetails = (TextView) findViewById(R.id.nl_activity_topic_details_tv_details);
        tvFrom = (TextView) findViewById(R.id.nl_activity_topic_details_tv_from);
        tvPoint = (TextView) findViewById(R.id.nl_activity_topic_details_tv_point);
        ivIcon = (ImageView) findViewById(R.id.nl_activity_topic_details_iv);
        ivPoint = (ImageView) findViewById(R.id.nl_activity_topic_details_iv_point);
        ivShowPoint = (ImageView) findViewById(R.id.nl_activity_topic_details_iv_point_show);
        ivShowPoint.setVisibility(View.GONE);
        //设置
        banner = (Banner) findViewById(R.id.nl_activity_topic_details_banner);
        banner.setVisibility(View.GONE);

        inputLl = (LinearLayout) findViewById(R.id.nl_activity_topic_details_ll);
        rlInputBg = (RelativeLayout) findViewById(R.id.nl_activity_topic_details_rl_input_bg);
        editText = (EditText) findViewById(R.id.nl_activity_topic_details_et);
        editText.setHint(getResources().getString(R.string.hint_topic_comment));
        // Returning true consumes every editor action, so the IME's default action never runs.
        // Comment mode is restored only when the keyboard is already hidden.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(!isShowKeyboard){
                    editText.setHint(getResources().getString(R.string.hint_topic_comment));
                    commentOrReply = true;
                }
                return true;
            }
        });
        // Treats the keyboard as open when the root view is more than 200 pixels taller than the
        // visible frame's bottom. For example, root 2340 with visible bottom 1500 gives 840, so
        // open; visible bottom 2340 gives 0, so closed.
        inputLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                inputLl.getWindowVisibleDisplayFrame(r);
                int screenHeight = inputLl.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                //大于200，软键盘展开
                if(heightDifference > 200) {
                    isShowKeyboard = true;
                }else{
                    isShowKeyboard = false;
                    //输入框为空时恢复为评论状态
                    if(TextUtils.isEmpty(editText.getText().toString().trim())){
                        editText.setHint(getResources().getString(R.string.hint_topic_comment));
                        commentOrReply = true;
                    }
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.nl_srl_activity_topic_details_cv);
        // Pull-to-refresh is off; only load-more at the bottom triggers requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is raised before the request; getComments rolls it back if the request
                // fails.
                page++;
                getComments();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.nl_activity_topic_details_cv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Reads the extras "topicId", "UserInfoEntity" and "invitation". The model and user are
     * dereferenced directly, so both extras must be present.
     */
    @Override
    public void initData() {
        // Touches on these two views leave the keyboard open; see dispatchTouchEvent.
        views = new ArrayList<>();
        views.add(editText);
        views.add(btnSend);
        topicId = getIntent().getStringExtra("topicId");
        user = (UserInfoEntity) getIntent().getSerializableExtra("UserInfoEntity");
        model = (InvitationDetailsModel) getIntent().getSerializableExtra("invitation");

        NlImageUtils.loadCircle(this, ivIcon, model.getPortrait());
        tvName.setText(model.getCreateBy());
        tvDate.setText(model.getGmtCreate());
        tvFrom.setText(model.getProjectName());
        // The like count is kept only as text; point() parses it back into an int.
        tvPoint.setText(model.getGive() + "");

        isGive = model.getIsGive();
        if(TextUtils.isEmpty(model.getContent())){
            tvDetails.setVisibility(View.GONE);
        }else{
            tvDetails.setText(model.getContent());
        }
        if(isGive == 1){
            ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_topic_point_selected));
        }else{
            ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_topic_point_normal));
        }

        // Spaces are removed and the string is split on commas. For example, "a.jpg, b.jpg" gives
        // ["a.jpg", "b.jpg"]. The banner stays hidden when the trimmed string is empty.
        if(!TextUtils.isEmpty(model.getImg().trim())){
            String all = model.getImg().replace(" ", "");
            imgs = Arrays.asList(all.split(","));
            initBanner();
        }

        // Only the post's author sees the edit (delete) button.
        if(model.getUserId().equals(user.memberId)){
            btnRight.setVisibility(View.VISIBLE);
        }

        comments = new ArrayList<>();
        // Three listeners: a tap starts a reply, a long press opens the action dialog, and the
        // third opens the replies dialog.
        adapter = new TopicCommentAdapter(this, comments, clickListener, longClickListener, lookListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each resource id is passed through NlThemeManager.getCurrentThemeRes, and the id it returns
     * is the one applied.
     */
    @Override
    public void initTheme() {
        super.initTheme();
        inputLl.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        tvRight.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        tvName.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        tvDetails.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        tvPoint.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_tv_topic_detail_point)));
        tvFrom.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_topic_from)));
        line.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_card));
        rlInputBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_topic_input_bg));
        editText.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_shape_bg_edit));
        editText.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
    }

    /**
     * Requires imgs to be set. The carousel swipes by hand without looping, and tapping an image
     * opens the full-screen preview at that index.
     */
    private void initBanner(){
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new TopicDetailsImageAdapter(imgs, this))
                .addBannerLifecycleObserver(this)
                .setUserInputEnabled(true)
                .isAutoLoop(false)
                .setOrientation(0)
                .setBannerRound(8.0F);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                showImgs(imgs, position);
            }
        });
        banner.setIndicator(new NumberIndicator(this), true);
        banner.setIndicatorGravity(2);
    }

    /**
     * 点赞
     */
    private void point(){
        if(isGive == 0){
            showPoint();
        }
        // With id 42, isGive 0 and member m1, the path is "/invitation/update/42/dot/m1".
        String url = "/invitation/update/" + model.getId() + "/" + (isGive == 1 ? "sot" : "dot") + "/" + user.memberId;
        NlApi.get(url, null, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // The state flips on any onSuccess callback without reading the body. A displayed
                // count of 5 becomes 6 on liking, or 4 on unliking.
                int point = Integer.parseInt(tvPoint.getText().toString());
                if(isGive == 1){
                    isGive = 0;
                    point--;
                    ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_topic_point_normal));
                }else{
                    isGive = 1;
                    point++;
                    ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_topic_point_selected));
                }
                tvPoint.setText("" + point);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 显示点赞动画
     */
    private void showPoint(){
        ivPoint.setVisibility(View.GONE);
        ivShowPoint.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) ivShowPoint.getDrawable();
        animationDrawable.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                ivPoint.setVisibility(View.VISIBLE);
                ivShowPoint.setVisibility(View.GONE);
            }
        }, 2700L);
    }

    /*删除帖子*/
    private void delete(){
        showLoading();
        NlApi.get("/invitation/delete/" + model.getId() + "/" + user.memberId, null, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                NlMessageResponse res = NlGsonUtil.gsonToBean(response.body(), NlMessageResponse.class);
                if(res.getCode() == 200){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(res.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getComments(){
        if(page == 1){
            firstId = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", "10");
        map.put("firstId", firstId);
        map.put("id", model.getId());
        NlApi.post("/invitation/comment/list", null, TAG).upJson(NlGsonUtil.gsonString(map)).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                TopicCommentsResponse commentsResponse = NlGsonUtil.gsonToBean(response.body(), TopicCommentsResponse.class);
                if(commentsResponse.getCode() == 200){
                    ArrayList<TopicCommentModel> records = commentsResponse.getContent().getRecords();
                    if(page == 1 && records.size() > 0){
                        firstId = records.get(0).getCommentId();
                    }

                    // Page 1 comes only from onCreate, never from a load-more gesture, so this
                    // branch skips finishLoadMore.
                    if(page == 1){
                        comments.clear();
                        comments.addAll(records);
                        adapter.notifyDataSetChanged();
                    }else{
                        if(records.size() > 0){
                            refreshLayout.finishLoadMore();
                            comments.addAll(records);
                            adapter.notifyDataSetChanged();
                        }else{
                            //保证数据加载完毕后，没有更多数据了
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    if(page > 1){
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                if(page > 1){
                    page--;
                }
                refreshLayout.finishLoadMore();
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * 回复
     */
    private void sendReply(){
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", toReply.getCommentId());
        map.put("createBy", user.userName == null ? "昵称" : user.userName);
        map.put("createId", user.memberId);
        map.put("img", user.avatarUrl == null ? "" : user.avatarUrl);
        map.put("isAuthor", user.memberId.equals(model.getUserId()) ? 1 : 0);
        map.put("replyBy", "");
        map.put("replyContent", editText.getText().toString().trim());
        map.put("replyId", "");
        map.put("topicId", topicId);
        map.put("invitationId", model.getId());

        NlApi.post("/invitation/insert/reply", null, TAG).upJson(NlGsonUtil.gsonString(map)).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                NlMessageResponse res = NlGsonUtil.gsonToBean(response.body(), NlMessageResponse.class);
                if(res.getCode() == 200){
                    editText.setText("");
                    hideKeyboard();

                    // The count is raised locally instead of reloading the page, for example 3
                    // becomes 4, and only that row is rebound.
                    int replyNum = toReply.getReplyNum() + 1;
                    toReply.setReplyNum(replyNum);
                    comments.set(commentPosition, toReply);
                    adapter.notifyItemChanged(commentPosition);

                    showToastCenter("回复成功");
                }else{
                    showToast(res.getMsg());
                }
                btnSend.setClickable(true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                btnSend.setClickable(true);
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * 首条评论
     */
    private void sendComment(){
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("commentContent", editText.getText().toString().trim());
        map.put("createBy", user.userName == null ? "昵称" : user.userName);
        map.put("createId", user.memberId);
        map.put("img", user.avatarUrl == null ? "" : user.avatarUrl);
        map.put("isAuthor", user.memberId.equals(model.getUserId()) ? 1 : 0);
        map.put("topicId", topicId);
        map.put("invitationId", model.getId());

        NlApi.post("/invitation/insert/comment", null, TAG).upJson(NlGsonUtil.gsonString(map)).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                TopicCommentModelResponse res = NlGsonUtil.gsonToBean(response.body(), TopicCommentModelResponse.class);
                if(res.getCode() == 200){
                    editText.setText("");
                    editText.requestFocus();
                    hideKeyboard();

                    comments.add(0, res.getContent());
                    adapter.notifyDataSetChanged();
                    showToastCenter("评论成功");
                }else{
                    showToast(res.getMsg());
                }
                btnSend.setClickable(true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                btnSend.setClickable(true);
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * 显示帖子操作弹窗：删除
     */
    private void showEditDialog(){
        new NlTopicEditDialog.Builder(this)
                .setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v,this);
                        showInvitationDelConfirm();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .create().show();
    }

    /**
     * Wraps each address in UserViewInfo and opens the preview at index. It depends on the
     * ZoomMediaLoader set up in onCreate.
     */
    private void showImgs(List<String> imgs, int index){
        ArrayList<UserViewInfo> infos = new ArrayList<>();
        for (String item: imgs) {
            infos.add(new UserViewInfo(item));
        }
        GPreviewBuilder.from(this)
                .setData(infos)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Tapping a comment row puts the input into reply mode for that comment.
     */
    private NlMyItemClickListener clickListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            resetToReply(position, (TopicCommentModel) comments.get(position));
        }
    };

    /**
     * 重置回复的状态
     * @param position
     * @param model
     */
    private void resetToReply(int position, TopicCommentModel model){
        commentPosition = position;
        commentOrReply = false;
        toReply = model;
        editText.setHint(getResources().getString(R.string.hint_topic_reply) + " " + toReply.getCreateBy());
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager mInputMethodManager=(InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText,0);
    }

    /**
     * 删除评论前，确认弹窗
     * @param position
     */
    private void showCommentDelConfirm(int position){
        new NlTopicDeletedConfirmDialog.Builder(this)
                .setTitle("删除评论后，所有回复都会被删除")
                .setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v,this);
                        deleteComment(position);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .create().show();
    }

    /**
     * 删除帖子前，确认弹窗
     */
    private void showInvitationDelConfirm(){
        new NlTopicDeletedConfirmDialog.Builder(this)
                .setTitle("确认要删除此条内容吗")
                .setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v,this);
                        delete();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .create().show();
    }

    /**
     * 删除评论
     * @param position
     */
    private void deleteComment(int position){
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", comments.get(position).getCommentId());
        map.put("userId", user.memberId);
        map.put("userName", user.userName == null ? "昵称" : user.userName);

        NlApi.post("/invitation/delete/comment", null, TAG).upJson(NlGsonUtil.gsonString(map)).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                NlMessageResponse res = NlGsonUtil.gsonToBean(response.body(), NlMessageResponse.class);
                if(res.getCode() == 200){
                    // notifyItemRemoved animates the removal, and the range change rebinds every
                    // row from position onward so their click positions shift down. Removing index
                    // 2 of 5 leaves 4 rows, and rows 2 and 3 are rebound.
                    comments.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, comments.size());
                }else{
                    showToast(res.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * The post author or the comment's author gets both delete and reply; anyone else gets reply
     * only.
     */
    private NlMyItemLongClickListener longClickListener = new NlMyItemLongClickListener() {
        @Override
        public void myOnItemLongClick(int position) {
            if(model.getUserId().equals(user.memberId) || comments.get(position).getCreateId().equals(user.memberId)){
                new NlTopicEditDialog.Builder(NlTopicDetailsActivity.this)
                        .setDeleteListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v,this);
                                showCommentDelConfirm(position);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        })
                        .setReplyListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view,this);
                                resetToReply(position, (TopicCommentModel) comments.get(position));
                                //再次请求弹出软键盘
                                myHandler.sendEmptyMessage(1);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        })
                        .create().show();

            } else {
                new NlTopicEditDialog.Builder(NlTopicDetailsActivity.this)
                        .setReplyListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view,this);
                                resetToReply(position, (TopicCommentModel) comments.get(position));
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        })
                        .create().show();
            }
        }
    };

    /**
     * Created on the main thread, so its messages run there after the current event. Any message
     * asks the IME to show for editText.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            InputMethodManager mInputMethodManager=(InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.showSoftInput(editText,0);
        }
    };

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view holds focus.
     */
    private void hideKeyboard(){
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Opens the replies dialog for the comment at that position.
     */
    private NlMyItemClickListener lookListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            showReplyDialog(position);
        }
    };

    /**
     * 查看该评论的回复
     * @param position
     */
    private void showReplyDialog(int position){
        new NlTopicCommentsDialog.Builder(this)
                .setParams(user, topicId, model)
                .setHeader(comments.get(position))
                .setPriorityListener(new NlTopicCommentsDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(int replyNum) {
                        //更新评论的回复总数
                        TopicCommentModel item = comments.get(position);
                        item.setReplyNum(replyNum);
                        comments.set(position, item);
                        adapter.notifyItemChanged(position);
                    }
                })
                .create()
                .show();
    }

    /**
     * Passes every key straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides here wrap each super call with the tracing library's begin and end
     * calls.
     */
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

    /**
     * The start and stop overrides also report the activity to the tracing library's state
     * monitor.
     */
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

}

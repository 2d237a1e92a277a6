/*
 * Shows one topic's detail page: it loads the topic by the id passed in the launching intent, then
 * loads its comment list, and lets the user like the topic, comment on it, reply to a comment,
 * like a comment or delete one. getTopDetail fetches the topic, and refreshTopicDetail fills the
 * header and starts getComments, which feeds refreshTopicComments and the expandable comment list.
 * Every user action goes through ClickProxy or one of the request methods, and each success
 * handler updates the count badge and fetches the comment list again. The state they share is
 * topicId, the current detail mDetail, commentList and replayParentPosition, which tells the
 * adapter which parent comment was last replied to or deleted from. One bottom-sheet dialog and
 * one inflated input binding are reused for every comment or reply.
 */
package com.qualelin.module.home.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.home.R;
import com.qualelin.module.home.databinding.ModuleHomeActivityTopicDetailBinding;
import com.qualelin.module.home.databinding.ModuleHomeLayoutCommentDialogBinding;
import com.qualelin.module.home.model.bean.RespComment;
import com.qualelin.module.home.model.bean.RespLike;
import com.qualelin.module.home.model.bean.RespTopicComment;
import com.qualelin.module.home.model.bean.RespTopicDetail;
import com.qualelin.module.home.model.request.ReqComment;
import com.qualelin.module.home.model.request.ReqDeleteComment;
import com.qualelin.module.home.model.request.ReqLike;
import com.qualelin.module.home.model.request.ReqTopicComment;
import com.qualelin.module.home.model.request.ReqTopicDetail;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.util.HtmlImageGetter;
import com.qualelin.module.home.view.adapter.CommentExpandAdapter;
import com.qualelin.module.home.widget.CommentBottomDialog;
import com.qualelin.module.home.widget.CommentExpandableListView;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.velbelia.tools.views.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseActivity<ModuleHomeActivityTopicDetailBinding> {
    /**
     * Key for the topic id, used both for the launching intent's int extra and for the saved
     * instance state.
     */
    public static final String EXTRA_ID = "ex_key_topic_id";
    private ClickProxy clickProxy;

    private CommentExpandAdapter commentExpandAdapter;
    /**
     * Replaced by the list object from each comment fetch, so positions handed out by the adapter
     * index into the latest fetched list.
     */
    private List<RespTopicComment> commentList;
    private CommentExpandableListView celv;//1评论的ListView
    ModuleHomeActivityTopicDetailBinding dataBinding;

    private BaseActivity mContext;
    private RespTopicDetail mDetail;
    private int topicId;//话题ID
    /**
     * -1 means no parent comment has been acted on yet. It is set when a reply is sent or a
     * comment with a non-negative position is deleted, and passed to the adapter on the next
     * refresh.
     */
    private int replayParentPosition = -1;//当前操作过的父评论的位置
    private CommentBottomDialog bottomSheetDialog;
    private ModuleHomeLayoutCommentDialogBinding commentVB;
    /**
     * Top of the comment title view, read when window focus changes and used as the scroll target.
     */
    int py = 0;
    /**
     * Set once the first automatic scroll to the comments has been posted, so later focus changes
     * do not scroll again.
     */
    boolean scrollChanged = false;
    /**
     * Closes the page when the view with id ivBack is clicked; other ids are ignored.
     */
    private final View.OnClickListener mOnClickListener = view -> {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    };


    @Override
    protected ModuleHomeActivityTopicDetailBinding bindingView() {
        return ModuleHomeActivityTopicDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setDarkMode(this);

        setSupportActionBar(getBindingView().toolbar);
        getBindingView().colToolbar.setTitle("#多地公布高考查分时间#");
        getBindingView().colToolbar.setCollapsedTitleTextColor(0xffffffff);//折叠状态的颜色
        getBindingView().colToolbar.setExpandedTitleColor(0xffffffff);//展开状态的颜色
        //setExpandedTitleColor()和setCollapsedTitleTextColor()方法分别表示设定只有在大图和只有在缩小的情况下标题的颜色。

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//只是设置输入法弹出时，activity的adjust模式
        // Registers the keyboard-height listener defined near the end of the class.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // The empty-comments view and count badge stay hidden until the detail and comment
        // responses decide whether to show them.
        getBindingView().llEmptyComment.setVisibility(View.GONE);
        getBindingView().tvTopicCommentCount.setVisibility(View.GONE);

        isLightTheme();
        int theme = R.style.HomeModuleCommentsBottomDialogDark;
        // The dialog is created with the dark comment style whatever isLightTheme returns.
        bottomSheetDialog = new CommentBottomDialog(this, theme);

        // The input layout is inflated once here; ClickProxy sets it as the dialog content on each
        // open, so the typed text and listeners belong to this single instance.
        commentVB = ModuleHomeLayoutCommentDialogBinding.inflate(LayoutInflater.from(this));//展开后的View
        celv = getBindingView().celvTopicCommentlist;
        celv.setGroupIndicator(null);
        commentList = new ArrayList<>();
        commentExpandAdapter = new CommentExpandAdapter(this, commentList);
        celv.setAdapter(commentExpandAdapter);

        // commentList is new and empty at this point, so this loop expands nothing; groups are
        // expanded in refreshTopicComments once data arrives.
        for (int i = 0; i < commentList.size(); i++) {
            celv.expandGroup(i);
        }
        // A click on a top-level comment opens the reply box for that comment. Returning true
        // consumes the click, so the list does not collapse or expand the group itself.
        celv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Log.d("TopicDetailActivity", "onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).getId());
                //弹出回复该评论的输入框
                clickProxy.clickBottomCommentLayout(v, groupPosition);
                return true;
            }
        });

    }

    @Override
    protected int getMyTheme() {
        // Picks the light or dark activity style from isLightTheme().
        return isLightTheme() ? R.style.HomeModuleLightTheme : R.style.HomeModuleDarkTheme;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // clickProxy is created here, and every click listener set later calls it, so it must
        // exist before any of them can fire.
        clickProxy = new ClickProxy();
        mContext = this;
        // A missing extra gives -1. That is only logged here, but getTopDetail and getComments
        // return early for any negative id, so no request is made.
        topicId = getIntent().getIntExtra(EXTRA_ID, -1);
        if (topicId < 0) {
            Log.e("TopicDetailActivity", "话题ID不能为空");
        }
        // Opens the page with the app bar collapsed.
        getBindingView().appBarLayout.setExpanded(false);
        getBindingView().celvTopicCommentlist.setSelection(5);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //回复话题
        getBindingView().detailPageDoComment.setOnClickListener((view) -> {
            // Position -1 tells ClickProxy this is a comment on the topic itself, not a reply.
            clickProxy.clickBottomCommentLayout(view, -1);
        });
        commentExpandAdapter.setOnCommentItemClickListener(new CommentExpandAdapter.OnCommentItemClickListener() {
            @Override
            public void onReplyClick(View view, int position) {
                clickProxy.clickBottomCommentLayout(view, position);
            }

            @Override
            public void onDeleteClick(int commentId, int position) {
                //弹出确认删除弹窗，确认删除
                clickProxy.showDeleteDialog(mContext, commentId, position);
            }

            @Override
            public void onLikeClick(View view, int commentId, int groupPosition, int subPosition) {
                //对某条评论点赞
                if (mDetail != null) {
                    // The adapter's int comment id becomes a string here; the non-empty string
                    // selects the comment-like branch of commentLike.
                    commentLike(String.valueOf(commentId), groupPosition, subPosition);
                }
            }
        });
        getBindingView().ivBottomLike.setOnClickListener((view -> {
            //对话题点赞
            if (mDetail != null) {
                // The like request is sent first, and the icon and stored flag are flipped right
                // away without waiting for the response.
                commentLike();
                //改变点赞状态
                getBindingView().ivBottomLike.setImageResource(mDetail.isPraise() ? R.drawable.ic_zan_false : R.drawable.ic_zan_true);
                mDetail.setPraise(!mDetail.isPraise());
            }
        }));
        getBindingView().ivTopicComment.setOnClickListener((view -> {
            if (mDetail != null) {
                clickProxy.clickBottomCommentLayout(view, -1);
            }
        }));

        // ClickProxy hides the bottom comment bar while the sheet is open; this brings it back
        // however the sheet closes, whether by sending, back press or tapping outside.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //弹窗关闭时，事件处理
                getBindingView().llTopicBottomComment.setVisibility(View.VISIBLE);
            }
        });

        getBindingView().llEmptyComment.setOnClickListener((view -> {
            if (mDetail != null) {
                clickProxy.clickBottomCommentLayout(view, -1);
            }
        }));
        getBindingView().appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the load chain: topic detail first, then its comments from refreshTopicDetail.
        getTopDetail(topicId);
    }

    private void refreshTopicDetail(RespTopicDetail detail) {
        // A null response leaves the page as it was, and comments are not fetched either.
        if (detail != null) {
            //话题评论
            initComments(topicId);
            //话题详情
            mDetail = detail;
            getBindingView().tvTopicDetailPinglun.setText(getString(R.string.module_home_topic_comment));
            getBindingView().tvTopicDetailSource.setText(mDetail.getSource());
            // Topic content is HTML. The image getter loads img sources into the content view; no
            // tag handler is given, so unknown tags get the default handling.
            getBindingView().tvTopicDetailContent.setText(Html.fromHtml(mDetail.getContent(), new HtmlImageGetter(getBindingView().tvTopicDetailContent, mContext), null));
            getBindingView().ivBottomLike.setImageResource(mDetail.isPraise() ? R.drawable.ic_zan_true : R.drawable.ic_zan_false);
            // The badge is hidden at zero; otherwise it shows the count, for example 12 shows
            // "12".
            if (mDetail.getCommentCount() == 0) {//评论总数为0，隐藏数字
                getBindingView().tvTopicCommentCount.setVisibility(View.GONE);
            } else {
                getBindingView().tvTopicCommentCount.setVisibility(View.VISIBLE);
                getBindingView().tvTopicCommentCount.setText(String.valueOf(mDetail.getCommentCount()));
            }
        }
    }

    //刷新话题评论数据,展开1级评论的ListView
    private void refreshTopicComments(List<RespTopicComment> comments, boolean needExpand) {
        // The fetched list replaces the field, so later lookups by position use this list and not
        // the one the adapter was built with.
        this.commentList = comments;
        //展开评论列表
        for (int i = 0; i < commentList.size(); i++) {
            celv.expandGroup(i);
        }
        // needExpand is true for the first load and false after add or delete.
        // replayParentPosition lets the adapter know which group was last touched.
        commentExpandAdapter.refreshData(comments, needExpand, replayParentPosition);

        // Besides logging, this call resizes the list to the full height of its rows, so it can
        // lie inside the nested scroll view without scrolling on its own.
        Log.d("detail", "clHeight=" + getTotalHeightofListView(getBindingView().celvTopicCommentlist));
        // The scroll is posted so it runs after the new list height has been laid out, which gives
        // the comment title its final top.
        getBindingView().nestedScorllView.post(new Runnable() {
            @Override
            public void run() {
                getBindingView().nestedScorllView.smoothScrollTo(0, getBindingView().tvTopicDetailPinglun.getTop());
            }
        });

        // The empty-comments placeholder shows only when the fetched list has no entries.
        if (this.commentList.size() > 0) {
            getBindingView().llEmptyComment.setVisibility(View.GONE);
        } else {
            getBindingView().llEmptyComment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_ID, topicId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the id saved by onSaveInstanceState; getInt gives 0 if the key is absent.
        topicId = savedInstanceState.getInt(EXTRA_ID);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //获取评论标题的位置高度
        py = getBindingView().tvTopicDetailPinglun.getTop();
        //获取评论列表的总高度
        int clHeight = getBindingView().celvTopicCommentlist.getHeight();
        clHeight = getTotalHeightofListView(getBindingView().celvTopicCommentlist);
        Log.d("detail", "py=" + py + ",clHeight=" + clHeight);

        // Scrolls to the comment title only once, and only when the title has a positive top and
        // the list has measured rows. The runnable sets scrollChanged so later focus gains skip
        // this.
        if (py > 0 && !scrollChanged && clHeight > 0) {
            getBindingView().nestedScorllView.post(new Runnable() {
                @Override
                public void run() {
                    scrollChanged = true;
                    getBindingView().nestedScorllView.smoothScrollTo(0, py);//平滑移动到指定点
                }
            });

        }
    }

    /**
     * Measures every row with no size limit and sets the list's layout height to the sum of the
     * rows plus the dividers between them. For an expandable list, getAdapter() returns the
     * flattened adapter, so visible children count as rows. For example, three rows of 100 px and
     * a 2 px divider give a layout height of 304, but the method returns 300 because the return
     * value leaves out the dividers. With no rows the loop is skipped and the method returns 0;
     * without an adapter it returns 0 and changes nothing.
     */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh view for each row just
            // to measure it.
            View listItem = mAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度

            Log.d("数据" + i, String.valueOf(totalHeight));
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        Log.d("数据", "listview总高度=" + params.height);
        listView.setLayoutParams(params);
        listView.requestLayout();
        return totalHeight;
    }

    ///=====以下是请求数据========
    private void getTopDetail(int id) {
        // A negative id, such as the -1 default for a missing extra, stops the request before it
        // is sent.
        if (id < 0) {
            Log.e("TopicDetailActivity", "详情ID不正确");
            return;
        }
        HomeFragmentServiceImpl.getTopicDetail(this, new ReqTopicDetail(id), new BaseObserver<RespTopicDetail>(this, true) {
            @Override
            public void onSuccess(RespTopicDetail resp) {
                refreshTopicDetail(resp);
            }
        });
    }

    private void initComments(int id) {
        getComments(id, true);
    }

    /**
     * need is passed through to refreshTopicComments as needExpand.
     */
    private void getComments(int id, boolean need) {
        if (id < 0) {
            Log.e("TopicDetailActivity", "话题ID不正确");
            return;
        }
        HomeFragmentServiceImpl.getTopicCommentList(this, new ReqTopicComment(id), new BaseObserver<List<RespTopicComment>>(this, false) {
            @Override
            public void onSuccess(List<RespTopicComment> resp) {
                refreshTopicComments(resp, need);
            }
        });
    }


    //评论输入框与删除弹窗的点击处理
    public class ClickProxy {
        /**
         * position below 0 means a comment on the topic; otherwise it is an index into commentList
         * and the comment at that index is replied to.
         */
        public void clickBottomCommentLayout(View view, int position) {//点击评论文字，从下方弹出评论框，输入发送
            // Hidden while the sheet is up and shown again by the dialog's dismiss listener.
            getBindingView().llTopicBottomComment.setVisibility(View.GONE);
            if(position<0){
                commentVB.dialogCommentEt.setHint(getString(R.string.module_home_topic_coment_dialog_hint));

            }else{
                commentVB.dialogCommentEt.setHint("回复 "+ commentList.get(position).getUserName()+"的评论:");

            }
            // The content view must be set before the next lines, because BottomSheetBehavior.from
            // needs the sheet container that becomes the root's parent.
            bottomSheetDialog.setContentView(commentVB.getRoot());
            commentVB.dialogCommentEt.setFocusable(true);
            commentVB.dialogCommentEt.setFocusableInTouchMode(true);
            commentVB.dialogCommentEt.requestFocus();
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) (commentVB.getRoot().getParent()));

            // measure(0, 0) is an unspecified size on both axes, so the peek height becomes the
            // input layout's full natural height and the sheet opens fully.
            commentVB.getRoot().measure(0, 0);
            mBehavior.setPeekHeight(commentVB.getRoot().getMeasuredHeight());
            // Set again on each open, so the handler uses this call's position. The dialog is
            // dismissed and the field cleared before the request is sent.
            commentVB.tvCommentDialogSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    String text = commentVB.dialogCommentEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        bottomSheetDialog.dismiss();
                        commentVB.dialogCommentEt.setText("");
                        if (position < 0) {//评论话题
                            // Parent id 0 marks a top-level comment on the topic.
                            addComment(0, text);
                        } else {//评论评论
                            // Remembered so the next comment refresh can tell the adapter which
                            // group got the new reply.
                            replayParentPosition = position;
                            addComment(commentList.get(position).getId(), text);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "评论的内容不能为空");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            commentVB.dialogCommentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enables send as soon as the text is non-empty. Empty or blank text is still
                    // stopped by the trim check in the send handler.
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() > 0) {
                            commentVB.tvCommentDialogSend.setEnabled(true);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            bottomSheetDialog.show();
        }

        public void showDeleteDialog(Activity context, int id, int position) {//点击话题，弹窗选择删除

            // Deleting is only offered after the topic detail has loaded.
            if (mDetail == null) {
                return;
            }
            DefaultDialog dialog = new DefaultDialog(context);
            dialog.setTitle("温馨提示");
            dialog.setContent("您确定要删除此评论吗？");
            dialog.setNegative("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.setPositive("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Only a non-negative position replaces the remembered parent, so a negative
                    // position leaves the earlier value in place.
                    if (position > -1) {
                        replayParentPosition = position;
                    }
                    dialog.dismiss();
                    // The comment id is sent as a string together with the topic id; see
                    // deleteComment.
                    deleteComment(String.valueOf(id));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.show();

        }
    }


    /**
     * parentId 0 is a topic comment; otherwise it is the id of the comment being replied to. On
     * success the badge takes the server's new total, and the list is fetched again without the
     * first-load expand flag.
     */
    private void addComment(int parentId, String text) {
        HomeFragmentServiceImpl.commitComment(mContext, new ReqComment(topicId, parentId, text), new BaseObserver<RespComment>(mContext, false) {
            @Override
            public void onSuccess(RespComment resp) {
                if (resp.getCommentCount() == 0) {//评论总数为0，隐藏数字
                    getBindingView().tvTopicCommentCount.setVisibility(View.GONE);
                } else {
                    getBindingView().tvTopicCommentCount.setVisibility(View.VISIBLE);
                    getBindingView().tvTopicCommentCount.setText(String.valueOf(resp.getCommentCount()));
                }
                getComments(topicId, false);
            }
        });
    }

    /**
     * Likes the topic itself: an empty comment id and -1 positions choose the topic branch below.
     */
    void commentLike() {
        commentLike("", -1, -1);
    }

    void commentLike(String id, int position, int subPosition) {
        String sid = String.valueOf(topicId);
        // The request carries either a comment id with an empty topic id, or an empty comment id
        // with the topic id, never both.
        if (!TextUtils.isEmpty(id)) {//评论点赞，话题ID为空
            sid = "";
        }
        HomeFragmentServiceImpl.commentLike(mContext, new ReqLike(id, sid), new BaseObserver<RespLike>(mContext, false) {
            @Override
            public void onSuccess(RespLike resp) {
                // Only comment likes update the adapter, with the server's praise count. Topic
                // likes were already shown when clicked.
                if (!TextUtils.isEmpty(id)) {
                    // id came from String.valueOf of an int in the item-click path, so parsing it
                    // back gives the same comment id.
                    commentExpandAdapter.onClickItemLike(Integer.parseInt(id), position, subPosition, resp.praiseNum);
                }
            }
        });
    }

    void deleteComment(String id) {
        String sid = String.valueOf(topicId);
        HomeFragmentServiceImpl.deleteComment(mContext, new ReqDeleteComment(id, sid), new BaseObserver<RespComment>(mContext, false) {
            @Override
            public void onSuccess(RespComment resp) {
                // Same badge rule as addComment: hidden at zero, otherwise shows the server's new
                // total; then the list is fetched again.
                if (resp.getCommentCount() == 0) {//评论总数为0，隐藏数字
                    getBindingView().tvTopicCommentCount.setVisibility(View.GONE);
                } else {
                    getBindingView().tvTopicCommentCount.setVisibility(View.VISIBLE);
                    getBindingView().tvTopicCommentCount.setText(String.valueOf(resp.getCommentCount()));
                }
                getComments(topicId, false);
            }
        });
    }

    /**
     * Visible window height from the first global layout, used as the baseline with no keyboard.
     */
    private int mWindowHeight = 0;

    /**
     * Estimates the soft keyboard height as the baseline minus the current visible height. For
     * example, a baseline of 2000 and a current height of 1200 gives 800. The value is only
     * logged.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = r.height();
            if (mWindowHeight == 0) {
                mWindowHeight = screenHeight;
            } else {
                if (mWindowHeight != screenHeight) {
                    int softKeyboardHeight = mWindowHeight - screenHeight;
                    Log.d("mGlobalLayoutListener", "SoftKeyboard height = " + softKeyboardHeight);
                }
            }
        }
    };


    /**
     * Returns the view's top y position in screen coordinates, taken from getLocationOnScreen.
     */
    private int getCoordinateY(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    //NBSTraceEngine
    public NBSTraceUnit _nbs_trace;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the activity's setup falls inside the traced
        // span; the end marker comes after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call with the instrumentation's begin and end
        // markers so the time spent in that step is recorded.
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
        // Reports this activity as started to the application-state monitor; onStop reports it as
        // stopped, and together they track whether the app is in the foreground.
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

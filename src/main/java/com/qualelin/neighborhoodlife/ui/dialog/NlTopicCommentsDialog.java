/*
 * Shows a bottom dialog with one comment at the top, a paged list of its replies, and an input box
 * for posting a new reply. The Builder constructor inflates the layout and binds every view.
 * setParams() must run before create(), which reads the post model, and setHeader() must run
 * before show(), which fetches replies by the header comment's id. create() builds the reply list,
 * its adapter and the input listeners; show() applies theme resources and loads page 1. The fields
 * page, firstId, total, list and topicReplyModel are shared by the network callbacks, the
 * load-more listener and the keyboard listener. PriorityListener receives the updated reply total
 * after loads and sends.
 */
package com.qualelin.neighborhoodlife.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;
import com.qualelin.neighborhoodlife.model.TopicCommentModel;
import com.qualelin.neighborhoodlife.model.TopicReplyModel;
import com.qualelin.neighborhoodlife.model.response.TopicReplyModelResponse;
import com.qualelin.neighborhoodlife.model.response.TopicReplySimpleModelResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlTopicCommentsDialogAdapter;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NlTopicCommentsDialog extends NlBaseBottomDialog {

    private static final String TAG = "NlTopicCommentsDialog";

    public NlTopicCommentsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // 添加评论
    public static class Builder {

        // 添加评论控件
        private Context context;
        private NlTopicCommentsDialog dialog;
        private View layout;
        private LinearLayout ll;
        private EditText editText;
        private ImageView btnCancle;
        private Button btnSend;
        private TextView tvTotal;
        private TextView tvAll;
        private RelativeLayout rlInputBg;

        // 评论详情
        private ImageView icon;
        private TextView tvBy;
        private ImageView ivAuthor;
        private TextView tvDate;
        private TextView tvDetails;

        // 评论列表
        private RecyclerView recyclerView;
        // 评论列表adapter
        private NlTopicCommentsDialogAdapter adapter;
        // 评论列表加载更多控件
        private SmartRefreshLayout refreshLayout;

        /**
         * One-based page index for the reply list request. It is raised before each load-more and
         * lowered again when that request fails.
         */
        private int page = 1;
        /**
         * Reply count shown in tvTotal. It starts from the header comment, is replaced by the
         * server total when page 1 loads, and grows by one after each successful send.
         */
        private int total;
        /**
         * Id of the first reply on page 1. It is sent with every request, and getReply() resets it
         * to an empty string whenever page 1 is requested.
         */
        private String firstId;

        // 当前用户信息
        private UserInfoEntity user;
        // 当前帖子id
        private String topicId;
        // 当前帖子
        private InvitationDetailsModel model;
        // 当前评论
        private TopicCommentModel topicCommentModel;
        // 回复评论
        private TopicReplyModel topicReplyModel;
        // 评论列表数据
        private ArrayList<TopicReplyModel> list;

        // 删除评论监听
        private View.OnClickListener deleteListener;
        // 编辑框获取焦点，键盘显示
        private boolean isShowKeyboard = false;
        private LinearLayoutManager linearLayoutManager;
        // 回复评论单击事件
        private NlMyItemClickListener listener = new NlMyItemClickListener() {
            @Override
            public void myOnItemClick(int position) {
                // 点击item
                resetToReply(list.get(position));
            }
        };
        /**
         * Called with the new total after page 1 loads and after each successful send; it is
         * invoked without a null check, so it has to be set before the first response arrives.
         */
        private PriorityListener priorityListener;

        /**
         * 设置Window宽高
         *
         * @param params
         * @return
         */
        public Builder setWindow(WindowManager.LayoutParams params) {
            // The window already exists because the dialog is created in the Builder constructor,
            // so this can be called at any point after construction.
            dialog.getWindow().setAttributes(params);
            return this;
        }

        /**
         * 添加对话框必须属性
         *
         * @param userInfoEntity
         * @param id
         * @param invitationDetailsModel
         * @return
         */
        public Builder setParams(UserInfoEntity userInfoEntity, String id,
                                 InvitationDetailsModel invitationDetailsModel) {
            // model has to be non-null before create() and sendReply(), which read its user id and
            // post id; user is read by sendReply().
            this.user = userInfoEntity;
            this.topicId = id;
            this.model = invitationDetailsModel;
            return this;
        }

        /**
         * 设置要显示的评论
         *
         * @param topicCommentModel
         * @return
         */
        public Builder setHeader(TopicCommentModel topicCommentModel) {
            // Uses views bound in the constructor. It also stores the comment that getReply() and
            // sendReply() read for the comment id.
            this.topicCommentModel = topicCommentModel;
            // Example: a replyNum of 5 shows "5条回复" until page 1 returns the server total.
            total = topicCommentModel.getReplyNum();
            tvTotal.setText(total + "条回复");
            tvBy.setText(topicCommentModel.getCreateBy());
            // Only the value 1 shows the author badge; any other value hides it.
            if (topicCommentModel.getIsAuthor() == 1) {
                ivAuthor.setVisibility(View.VISIBLE);
            } else {
                ivAuthor.setVisibility(View.GONE);
            }
            tvDate.setText(topicCommentModel.getGmtCreate());
            tvDetails.setText(topicCommentModel.getCommentContent());
            NlImageUtils.loadCircle(context, icon, topicCommentModel.getCreateImg());
            return this;
        }

        /**
         * 创建对话框，初始化控件等
         *
         * @return
         */
        public Builder create() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A fresh list is made on each create(), and the adapter keeps this same list, so
            // later add and clear calls followed by notifyDataSetChanged() update the screen.
            list = new ArrayList<TopicReplyModel>();
            // The post owner's id is passed to the adapter along with the list and the tap
            // listener.
            adapter = new NlTopicCommentsDialogAdapter(context, list, listener, model.getUserId());
            recyclerView.setAdapter(adapter);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Empty or whitespace-only input is ignored; sendReply() posts the trimmed
                    // text.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        // 发送回复
                        sendReply();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            editText.setHint(context.getResources().getString(R.string.hint_topic_comment));

            // Returning true consumes every editor action. The hint is reset to the plain comment
            // hint only when the keyboard is judged hidden.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (!isShowKeyboard) {
                        editText.setHint(context.getResources().getString(R.string.hint_topic_comment));
                    }
                    return true;
                }
            });

            // 软键盘的弹出和隐藏
            ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //获取当前界面可视部分
                    Rect r = new Rect();
                    ll.getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = ll.getRootView().getHeight();
                    //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                    int heightDifference = screenHeight - r.bottom;
                    if (heightDifference > 200) {
                        // 键盘弹出
                        isShowKeyboard = true;
                    } else {
                        // 键盘收起
                        isShowKeyboard = false;
                        // Closing the keyboard with an empty box drops the chosen reply target, so
                        // the next send goes to the comment itself and the hint returns to the
                        // default.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            topicReplyModel = null;
                            editText.setHint(context.getResources().getString(R.string.hint_topic_comment));
                        }
                    }
                }
            });

            return this;
        }

        public void show() {
            // Theme resources are looked up each time show() runs, so the current theme applies
            // when the dialog opens.
            ll.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context,
                    R.drawable.nl_shape_bg_dialog_comments));
            tvTotal.setTextColor(context.getResources().getColor(
                    NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvAll.setTextColor(context.getResources().getColor(
                    NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvBy.setTextColor(context.getResources().getColor(
                    NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvDetails.setTextColor(context.getResources().getColor(
                    NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            rlInputBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.color.nl_topic_input_bg));
            editText.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_bg_edit));
            editText.setTextColor(context.getResources().getColor(
                    NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            btnCancle.setImageDrawable(context.getResources().getDrawable(
                    NlThemeManager.getCurrentThemeRes(context, R.drawable.icon_close)));
            dialog.show();
            // Loads page 1, because page starts at 1; this request fills the list and replaces the
            // header's reply count.
            getReply();
        }

        public Builder setListener(View.OnClickListener onClickListener) {
            this.deleteListener = onClickListener;
            return this;
        }

        public Builder setPriorityListener(PriorityListener priorityListener) {
            this.priorityListener = priorityListener;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
            dialog = new NlTopicCommentsDialog(context, R.style.NlMyBottomDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.nl_dialog_reply, null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll = (LinearLayout) layout.findViewById(R.id.nl_dialog_reply_ll);
            tvAll = (TextView) layout.findViewById(R.id.nl_dialog_reply_all);
            btnCancle = (ImageView) layout.findViewById(R.id.nl_dialog_reply_iv_close);
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            btnSend = (Button) layout.findViewById(R.id.nl_dialog_reply_btn_send);
            editText = (EditText) layout.findViewById(R.id.nl_dialog_reply_et);

            tvTotal = (TextView) layout.findViewById(R.id.nl_dialog_reply_tv_total);
            tvBy = (TextView) layout.findViewById(R.id.nl_dialog_reply_tv_name);
            ivAuthor = layout.findViewById(R.id.nl_dialog_reply_tv_name_iv_author);
            tvDate = (TextView) layout.findViewById(R.id.nl_dialog_reply_tv_date);
            tvDetails = layout.findViewById(R.id.nl_dialog_reply_tv_details);
            icon = layout.findViewById(R.id.nl_dialog_reply_iv);

            refreshLayout = layout.findViewById(R.id.nl_dialog_reply_srl);
            // 不需要下拉刷新
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page is raised before the request; getReply()'s error paths lower it
                    // again so that a retry asks for the same page.
                    page++;
                    getReply();
                }
            });
            recyclerView = layout.findViewById(R.id.nl_dialog_reply_cv);
            linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setSmoothScrollbarEnabled(true);

            recyclerView.setHasFixedSize(true);
            rlInputBg = layout.findViewById(R.id.nl_dialog_reply_rl_input_bg);
        }

        /**
         * 请求网络数据，获取回复列表
         */
        public void getReply() {
            // Requesting page 1 clears the anchor id, so this request carries an empty firstId and
            // the response sets a new one.
            if (page == 1) {
                firstId = "";
            }
            Map map = new HashMap();
            // Requests pages of 10 replies; current is the one-based page number.
            map.put("current", page);
            map.put("size", 10);
            map.put("firstId", firstId);
            map.put("id", topicCommentModel.getCommentId());

            NlApi.post("/invitation/reply/list",
                    null, TAG)
                    .upJson(NlGsonUtil.gsonString(map))
                    .execute(new NlCallBack() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            TopicReplyModelResponse topicResponse =
                                    NlGsonUtil.gsonToBean(response.body(), TopicReplyModelResponse.class);
                            if (topicResponse.getCode() == 200) {
                                ArrayList<TopicReplyModel> replyList = topicResponse.getContent().getRecords();
                                // The anchor comes from the first record of page 1; an empty first
                                // page leaves it as an empty string.
                                if (page == 1 && replyList.size() > 0) {
                                    firstId = replyList.get(0).getId();
                                }
                                // Page 1 replaces the whole list and takes the server's total;
                                // later pages only append and leave the total unchanged.
                                if (page == 1) {
                                    list.clear();
                                    list.addAll(replyList);
                                    adapter.notifyDataSetChanged();
                                    total = topicResponse.getContent().getTotal();
                                    priorityListener.refreshPriorityUI(total);
                                    tvTotal.setText(total + "条回复");
                                } else {
                                    // 加载后页数据
                                    if (replyList.size() > 0) {
                                        // A non-empty later page ends the loading indicator and
                                        // appends. An empty page marks that there is no more data,
                                        // which stops further load-more calls.
                                        refreshLayout.finishLoadMore();
                                        list.addAll(replyList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // 显示没有更多数据
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // On a non-200 code the page is rolled back, for example from 3 to
                                // 2, so the next load-more asks for 3 again; page 1 stays at 1.
                                if (page > 1) {
                                    page--;
                                }
                                refreshLayout.finishLoadMore();
                                Toast.makeText(context, context.getResources().getString(R.string.nl_error_system),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (page > 1) {
                                page--;
                            }
                            refreshLayout.finishLoadMore();
                            // 网络异常
                            Toast.makeText(context, context.getResources().getString(R.string.nl_error_network),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        /**
         * 发表回复
         */
        private void sendReply() {
            // Send is disabled until the request finishes; both the success and the error callback
            // enable it again, which blocks duplicate posts while one is pending.
            btnSend.setClickable(false);
            Map map = new HashMap();
            map.put("commentId", topicCommentModel.getCommentId());
            // Falls back to the nickname "昵称" when the user has no name, and to an empty image URL
            // when there is no avatar.
            map.put("createBy", user.userName == null ? "昵称" : user.userName);
            map.put("createId", user.memberId);
            // isAuthor is 1 only when the current member id equals the post owner's id; memberId
            // has to be non-null here.
            map.put("isAuthor", user.memberId.equals(model.getUserId()) ? 1 : 0);
            map.put("img", user.avatarUrl == null ? "" : user.avatarUrl);
            // With no reply target, replyBy and replyId are empty strings, which makes the reply
            // go to the comment itself.
            map.put("replyBy", topicReplyModel == null ? "" :
                    topicReplyModel.getCreateBy());
            map.put("replyContent", editText.getText().toString().trim());
            map.put("replyId", topicReplyModel == null ? "" :
                    topicReplyModel.getCreateId());
            map.put("topicId", topicId);
            map.put("invitationId", model.getId());
            // The target is cleared as soon as the request body is built, whatever the outcome, so
            // the next send goes to the comment unless another reply is tapped.
            topicReplyModel = null;
            NlApi.post("/invitation/insert/reply",
                    null, TAG)
                    .upJson(NlGsonUtil.gsonString(map))
                    .execute(new NlCallBack() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            TopicReplySimpleModelResponse simpleModelResponse =
                                    NlGsonUtil.gsonToBean(response.body(),
                                            TopicReplySimpleModelResponse.class);
                            if (simpleModelResponse.getCode() == 200) {
                                editText.setText("");
                                // The reply returned by the server goes to the top of the list,
                                // and the count rises, for example from 5 to 6.
                                list.add(0, simpleModelResponse.getContent());
                                adapter.notifyDataSetChanged();
                                total += 1;
                                tvTotal.setText(total + "条回复");
                                priorityListener.refreshPriorityUI(total);
                                Toast toast = Toast.makeText(context, "回复成功",
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0,
                                        0);
                                toast.show();
                            } else {
                                // 回复出错
                                Toast.makeText(context, simpleModelResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            btnSend.setClickable(true);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            btnSend.setClickable(true);
                            // 网络异常
                            Toast.makeText(context, context.getResources().getString(R.string.nl_error_network),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        /**
         * 重置编辑框显示，要回复的人
         *
         * @param reply
         */
        private void resetToReply(TopicReplyModel reply) {
            // Sets the reply target, then shows the hint followed by that person's name and
            // focuses the box with the keyboard open.
            topicReplyModel = reply;
            editText.setHint(context.getResources().getString(R.string.hint_topic_reply) +
                    " " + topicReplyModel.getCreateBy());
            // 聚焦，并弹出键盘
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }

        /**
         * Callback that receives the current reply total whenever this dialog changes it.
         */
        public interface PriorityListener {
            void refreshPriorityUI(int total);
        }
    }
}

/*
 * Feeds an ExpandableListView with topic comments as groups and their replies as children. Any
 * comment with more than FOLD_SIZE replies is folded to its first FOLD_SIZE replies plus one extra
 * expand row. Fold state lives in mExpanded, keyed by group position, and getChildrenCount,
 * getChildType and getChildView all read it, so they agree on the row layout. Like, reply and
 * delete taps go out through OnCommentItemClickListener with ids and positions. The owning screen
 * pushes results back through refreshData and onClickItemLike, and both redraw via
 * notifyDataSetChanged.
 */
package com.qualelin.module.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.home.databinding.ModuleHomeCommentItemExpandBinding;
import com.qualelin.module.home.databinding.ModuleHomeCommentItemLayoutBinding;
import com.qualelin.module.home.databinding.ModuleHomeReplyItemLayoutBinding;
import com.qualelin.module.home.model.bean.RespTopicComment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 话题评论列表: 一级为评论, 二级为回复; 回复默认最多显示2条, 其余点击"展开"后显示
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Number of replies shown under a folded comment; the expand row occupies child index
     * FOLD_SIZE, right after them.
     */
    private static final int FOLD_SIZE = 2;

    private final Context mContext;
    /**
     * Never null, because the constructor and refreshData both swap a null list for an empty one,
     * so getGroupCount and the size checks need no null guard.
     */
    private List<RespTopicComment> mComments;
    //已展开全部回复的评论位置
    private final Set<Integer> mExpanded = new HashSet<>();
    private OnCommentItemClickListener mListener;

    public CommentExpandAdapter(Context context, List<RespTopicComment> comments) {
        mContext = context;
        mComments = comments == null ? new ArrayList<>() : comments;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 刷新评论
     *
     * @param needExpand 重新加载时收起全部回复
     * @param parentPos  刚回复过的评论位置, 展开它的全部回复
     */
    public void refreshData(List<RespTopicComment> comments, boolean needExpand, int parentPos) {
        // Positions in mExpanded are kept by index across the list swap unless needExpand clears
        // them first.
        mComments = comments == null ? new ArrayList<>() : comments;
        if (needExpand) {
            mExpanded.clear();
        }
        // A negative parentPos such as -1 adds nothing. Clearing runs before this, so the comment
        // just replied to stays open even on a full reload.
        if (parentPos >= 0) {
            mExpanded.add(parentPos);
        }
        notifyDataSetChanged();
    }

    /**
     * 点赞结果: subPos < 0 时为评论本身, 否则为它的第subPos条回复
     */
    public void onClickItemLike(int commentId, int groupPos, int subPos, int praiseNum) {
        // An out-of-range group position, for instance after the list has shrunk, is ignored.
        if (groupPos < 0 || groupPos >= mComments.size()) {
            return;
        }
        RespTopicComment comment = mComments.get(groupPos);
        // When subPos is not a valid reply index, the comment itself is checked instead, and the
        // id comparison below decides whether anything changes.
        if (subPos >= 0 && comment.getReplyList() != null && subPos < comment.getReplyList().size()) {
            comment = comment.getReplyList().get(subPos);
        }
        // State changes only when the stored id equals commentId, so a result for a comment no
        // longer at this position has no effect. The praise flag is toggled locally, while the
        // count is taken from the praiseNum argument.
        if (comment.getId() == commentId) {
            comment.setPraise(!comment.isPraise());
            comment.setPraiseNum(praiseNum);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 for a missing reply list, and also for a position past the end of the current
     * list.
     */
    private int replyCount(int groupPosition) {
        //列表展开时可能还是换数据前的评论
        if (groupPosition >= mComments.size()) {
            return 0;
        }
        List<RespTopicComment> replies = mComments.get(groupPosition).getReplyList();
        return replies == null ? 0 : replies.size();
    }

    private boolean isFolded(int groupPosition) {
        // For example, 5 replies not in mExpanded gives true; a comment with 2 or fewer replies
        // never folds.
        return replyCount(groupPosition) > FOLD_SIZE && !mExpanded.contains(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mComments.size();
    }

    /**
     * A folded comment reports FOLD_SIZE + 1 rows, e.g. 5 replies gives 3 rows: two replies plus
     * the expand row. Otherwise every reply is a row, and there are 0 rows when there are no
     * replies.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //折叠时多一行"展开"
        return isFolded(groupPosition) ? FOLD_SIZE + 1 : replyCount(groupPosition);
    }

    @Override
    public RespTopicComment getGroup(int groupPosition) {
        return mComments.get(groupPosition);
    }

    @Override
    public RespTopicComment getChild(int groupPosition, int childPosition) {
        // Expects a non-null reply list. It is called from getChildView only for type-0 rows,
        // whose index is below the reply count.
        return mComments.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are bare positions and hasStableIds returns false, so the list does not use them to
        // track items across refreshes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * There are two child layouts, reply rows (type 0) and the expand row (type 1), so a recycled
     * convertView is only handed back for a row of the same type.
     */
    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Only the slot at index FOLD_SIZE of a folded comment is type 1, and it is the last row
        // getChildrenCount reports for that comment.
        return isFolded(groupPosition) && childPosition == FOLD_SIZE ? 1 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is rebound rather than inflated again. Listeners are set anew on every
        // bind, so each one captures the current comment and position.
        ModuleHomeCommentItemLayoutBinding binding = convertView == null
                ? ModuleHomeCommentItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ModuleHomeCommentItemLayoutBinding.bind(convertView);
        RespTopicComment comment = getGroup(groupPosition);
        bindItem(comment, binding.commentItemLogo, binding.commentItemUserName, binding.commentItemTime,
                binding.commentItemContent, binding.commentItemZan, binding.tvCommentItemZanCount, binding.tvCommentItemDelete);
        binding.commentItemZan.setOnClickListener(v -> {
            if (mListener != null) {
                // subPosition -1 marks a like on the comment itself, which matches the subPos < 0
                // branch of onClickItemLike.
                mListener.onLikeClick(v, comment.getId(), groupPosition, -1);
            }
        });
        binding.tvCommentItemReply.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onReplyClick(v, groupPosition);
            }
        });
        binding.tvCommentItemDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDeleteClick(comment.getId(), groupPosition);
            }
        });
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (getChildType(groupPosition, childPosition) == 1) {
            ModuleHomeCommentItemExpandBinding expand = convertView == null
                    ? ModuleHomeCommentItemExpandBinding.inflate(LayoutInflater.from(mContext), parent, false)
                    : ModuleHomeCommentItemExpandBinding.bind(convertView);
            // The label shows the hidden count, e.g. 5 replies minus FOLD_SIZE 2 gives 3.
            expand.tvCommentItemExpand.setText("展开" + (replyCount(groupPosition) - FOLD_SIZE) + "条回复");
            expand.getRoot().setOnClickListener(v -> {
                // After this, isFolded is false for the group, so the refresh lists every reply
                // and drops the expand row.
                mExpanded.add(groupPosition);
                notifyDataSetChanged();
            });
            return expand.getRoot();
        }
        ModuleHomeReplyItemLayoutBinding binding = convertView == null
                ? ModuleHomeReplyItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ModuleHomeReplyItemLayoutBinding.bind(convertView);
        RespTopicComment reply = getChild(groupPosition, childPosition);
        bindItem(reply, binding.commentItemLogo, binding.commentItemUserName, binding.commentItemTime,
                binding.commentItemContent, binding.commentItemZan, binding.tvCommentItemZanCount, binding.tvCommentItemDelete);
        // Child rows use the reply layout too, but its reply action is hidden, so only top-level
        // comments can be replied to.
        binding.tvCommentItemReply.setVisibility(View.GONE);
        binding.commentItemZan.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLikeClick(v, reply.getId(), groupPosition, childPosition);
            }
        });
        binding.tvCommentItemDelete.setOnClickListener(v -> {
            if (mListener != null) {
                // Only the group position is passed for a reply delete, not the reply's index.
                mListener.onDeleteClick(reply.getId(), groupPosition);
            }
        });
        return binding.getRoot();
    }

    private void bindItem(RespTopicComment comment, ImageView logo, TextView name,
                          TextView time, TextView content, CheckBox zan,
                          TextView zanCount, TextView delete) {
        // Shared by comment and reply rows, which show the same set of fields; the avatar is
        // loaded with a circular crop.
        Glide.with(mContext).load(comment.getAvatar()).apply(RequestOptions.circleCropTransform()).into(logo);
        name.setText(comment.getUserName());
        time.setText(comment.getCreateTime());
        content.setText(comment.getContent());
        zan.setChecked(comment.isPraise());
        zanCount.setText(String.valueOf(comment.getPraiseNum()));
        //只能删除自己的评论
        delete.setVisibility(comment.isMine() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Implemented by the screen hosting the list. Positions are group positions, and subPosition
     * is either -1 for a top-level comment or the reply's index.
     */
    public interface OnCommentItemClickListener {
        void onReplyClick(View view, int position);

        void onDeleteClick(int commentId, int position);

        void onLikeClick(View view, int commentId, int groupPosition, int subPosition);
    }
}

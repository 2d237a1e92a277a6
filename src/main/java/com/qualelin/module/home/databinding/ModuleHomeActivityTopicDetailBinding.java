/*
 * Holds typed references to every view of the topic detail screen: the collapsing app bar and
 * toolbar, the header with avatar, nickname, title, source and content, the comment list and its
 * empty state, and the bottom comment and like bar. inflate builds the tree from
 * module_home_activity_topic_detail, and bind resolves all twenty child ids in a fixed order. The
 * private constructor only stores what bind found, so once a binding exists every public field is
 * non-null.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualelin.module.home.R;
import com.qualelin.module.home.widget.CommentExpandableListView;
import com.qualelin.module.home.widget.CommentScrollView;

public final class ModuleHomeActivityTopicDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The field's type is a widget class from this module. If the view under this id has another
   * class, the assignment in bind throws ClassCastException instead of breaking out to the
   * missing-id report.
   */
  @NonNull
  public final CommentExpandableListView celvTopicCommentlist;

  @NonNull
  public final ConstraintLayout clActivityTopic;

  @NonNull
  public final CollapsingToolbarLayout colToolbar;

  @NonNull
  public final TextView detailPageDoComment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBottomLike;

  @NonNull
  public final ImageView ivTopicComment;

  @NonNull
  public final ImageView ivTopicPic;

  /**
   * Typed as TextView, so callers get TextView methods on this field.
   */
  @NonNull
  public final TextView llEmptyComment;

  @NonNull
  public final LinearLayout llTopicBottomComment;

  /**
   * Two scroll containers are bound separately: this NestedScrollView and the CommentScrollView
   * below, each under its own id.
   */
  @NonNull
  public final NestedScrollView nestedScorllView;

  @NonNull
  public final CommentScrollView scrollView;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must use a
   * matching class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTopicCommentCount;

  @NonNull
  public final TextView tvTopicDetailContent;

  @NonNull
  public final TextView tvTopicDetailPinglun;

  @NonNull
  public final TextView tvTopicDetailSource;

  @NonNull
  public final TextView tvTopicDetailTitle;

  /**
   * Takes the views in the same order bind finds them. It runs no checks of its own, which is why
   * it is private and reached only through bind.
   */
  private ModuleHomeActivityTopicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommentExpandableListView celvTopicCommentlist,
      @NonNull ConstraintLayout clActivityTopic, @NonNull CollapsingToolbarLayout colToolbar,
      @NonNull TextView detailPageDoComment, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBottomLike, @NonNull ImageView ivTopicComment, @NonNull ImageView ivTopicPic,
      @NonNull TextView llEmptyComment, @NonNull LinearLayout llTopicBottomComment,
      @NonNull NestedScrollView nestedScorllView, @NonNull CommentScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvNickname, @NonNull TextView tvTopicCommentCount,
      @NonNull TextView tvTopicDetailContent, @NonNull TextView tvTopicDetailPinglun,
      @NonNull TextView tvTopicDetailSource, @NonNull TextView tvTopicDetailTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.celvTopicCommentlist = celvTopicCommentlist;
    this.clActivityTopic = clActivityTopic;
    this.colToolbar = colToolbar;
    this.detailPageDoComment = detailPageDoComment;
    this.ivAvatar = ivAvatar;
    this.ivBottomLike = ivBottomLike;
    this.ivTopicComment = ivTopicComment;
    this.ivTopicPic = ivTopicPic;
    this.llEmptyComment = llEmptyComment;
    this.llTopicBottomComment = llTopicBottomComment;
    this.nestedScorllView = nestedScorllView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvNickname = tvNickname;
    this.tvTopicCommentCount = tvTopicCommentCount;
    this.tvTopicDetailContent = tvTopicDetailContent;
    this.tvTopicDetailPinglun = tvTopicDetailPinglun;
    this.tvTopicDetailSource = tvTopicDetailSource;
    this.tvTopicDetailTitle = tvTopicDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root, so its
    // layout_width and layout_height wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned root is always this
    // layout's CoordinatorLayout and never the parent.
    View root = inflater.inflate(R.layout.module_home_activity_topic_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers asking to attach
      // must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent, the error names only the first
      // one reached. For example, app_bar_layout is reported before any of the rest.
      id = R.id.app_bar_layout;
      // findViewById searches the whole subtree under rootView, so each view can sit at any depth
      // in the layout.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.celv_topic_commentlist;
      CommentExpandableListView celvTopicCommentlist = rootView.findViewById(id);
      if (celvTopicCommentlist == null) {
        break missingId;
      }

      id = R.id.cl_activity_topic;
      ConstraintLayout clActivityTopic = rootView.findViewById(id);
      if (clActivityTopic == null) {
        break missingId;
      }

      id = R.id.colToolbar;
      CollapsingToolbarLayout colToolbar = rootView.findViewById(id);
      if (colToolbar == null) {
        break missingId;
      }

      id = R.id.detail_page_do_comment;
      TextView detailPageDoComment = rootView.findViewById(id);
      if (detailPageDoComment == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bottom_like;
      ImageView ivBottomLike = rootView.findViewById(id);
      if (ivBottomLike == null) {
        break missingId;
      }

      id = R.id.iv_topic_comment;
      ImageView ivTopicComment = rootView.findViewById(id);
      if (ivTopicComment == null) {
        break missingId;
      }

      id = R.id.iv_topic_pic;
      ImageView ivTopicPic = rootView.findViewById(id);
      if (ivTopicPic == null) {
        break missingId;
      }

      id = R.id.ll_empty_comment;
      TextView llEmptyComment = rootView.findViewById(id);
      if (llEmptyComment == null) {
        break missingId;
      }

      id = R.id.ll_topic_bottom_comment;
      LinearLayout llTopicBottomComment = rootView.findViewById(id);
      if (llTopicBottomComment == null) {
        break missingId;
      }

      // The field name comes from this id as written, so renaming either one means changing both
      // the layout and callers.
      id = R.id.nestedScorllView;
      NestedScrollView nestedScorllView = rootView.findViewById(id);
      if (nestedScorllView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CommentScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_count;
      TextView tvTopicCommentCount = rootView.findViewById(id);
      if (tvTopicCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_detail_content;
      TextView tvTopicDetailContent = rootView.findViewById(id);
      if (tvTopicDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_detail_pinglun;
      TextView tvTopicDetailPinglun = rootView.findViewById(id);
      if (tvTopicDetailPinglun == null) {
        break missingId;
      }

      id = R.id.tv_topic_detail_source;
      TextView tvTopicDetailSource = rootView.findViewById(id);
      if (tvTopicDetailSource == null) {
        break missingId;
      }

      id = R.id.tv_topic_detail_title;
      TextView tvTopicDetailTitle = rootView.findViewById(id);
      if (tvTopicDetailTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast throws ClassCastException if the
      // root view is not a CoordinatorLayout.
      return new ModuleHomeActivityTopicDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          celvTopicCommentlist, clActivityTopic, colToolbar, detailPageDoComment, ivAvatar,
          ivBottomLike, ivTopicComment, ivTopicPic, llEmptyComment, llTopicBottomComment,
          nestedScorllView, scrollView, toolbar, tvNickname, tvTopicCommentCount, tvTopicDetailContent,
          tvTopicDetailPinglun, tvTopicDetailSource, tvTopicDetailTitle);
    }
    // getResourceName returns the full package:type/entry name of the id that failed, which makes
    // the message point to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the comment item layout so callers can reach them without
 * repeated lookups. Either inflate method builds the view tree from
 * R.layout.module_home_comment_item_layout and hands its root to bind. bind can also be called on
 * a row that is already inflated; it looks up each of the ten child views by id and passes them to
 * the private constructor. A binding is built only when every lookup succeeds, so all public
 * fields are set from then on and point into the tree returned by getRoot.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeCommentItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot; bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final ImageView commentItemLogo;

  @NonNull
  public final TextView commentItemTime;

  @NonNull
  public final TextView commentItemUserName;

  /**
   * A CheckBox rather than a TextView, so callers can read and set its checked state as well as
   * its text.
   */
  @NonNull
  public final CheckBox commentItemZan;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llIsShowMenu;

  @NonNull
  public final TextView tvCommentItemDelete;

  @NonNull
  public final TextView tvCommentItemReply;

  @NonNull
  public final TextView tvCommentItemZanCount;

  /**
   * Only bind calls this, after each argument has been found, so no field is ever stored as null.
   */
  private ModuleHomeCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentItemContent, @NonNull ImageView commentItemLogo,
      @NonNull TextView commentItemTime, @NonNull TextView commentItemUserName,
      @NonNull CheckBox commentItemZan, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llIsShowMenu, @NonNull TextView tvCommentItemDelete,
      @NonNull TextView tvCommentItemReply, @NonNull TextView tvCommentItemZanCount) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentItemLogo = commentItemLogo;
    this.commentItemTime = commentItemTime;
    this.commentItemUserName = commentItemUserName;
    this.commentItemZan = commentItemZan;
    this.llEnd = llEnd;
    this.llIsShowMenu = llIsShowMenu;
    this.tvCommentItemDelete = tvCommentItemDelete;
    this.tvCommentItemReply = tvCommentItemReply;
    this.tvCommentItemZanCount = tvCommentItemZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root is the layout's
    // own root and not parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.module_home_comment_item_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeCommentItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.comment_item_content;
      TextView commentItemContent = rootView.findViewById(id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_logo;
      ImageView commentItemLogo = rootView.findViewById(id);
      if (commentItemLogo == null) {
        break missingId;
      }

      id = R.id.comment_item_time;
      TextView commentItemTime = rootView.findViewById(id);
      if (commentItemTime == null) {
        break missingId;
      }

      id = R.id.comment_item_userName;
      TextView commentItemUserName = rootView.findViewById(id);
      if (commentItemUserName == null) {
        break missingId;
      }

      id = R.id.comment_item_zan;
      CheckBox commentItemZan = rootView.findViewById(id);
      if (commentItemZan == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_is_show_menu;
      LinearLayout llIsShowMenu = rootView.findViewById(id);
      if (llIsShowMenu == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_delete;
      TextView tvCommentItemDelete = rootView.findViewById(id);
      if (tvCommentItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_reply;
      TextView tvCommentItemReply = rootView.findViewById(id);
      if (tvCommentItemReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_zan_count;
      TextView tvCommentItemZanCount = rootView.findViewById(id);
      if (tvCommentItemZanCount == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleHomeCommentItemLayoutBinding((LinearLayout) rootView, commentItemContent,
          commentItemLogo, commentItemTime, commentItemUserName, commentItemZan, llEnd,
          llIsShowMenu, tvCommentItemDelete, tvCommentItemReply, tvCommentItemZanCount);
    }
    // Lookups run in field order and the block is left at the first null, so only the first
    // missing view is reported; if comment_item_time were missing, the message would end with a
    // resource name containing id/comment_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

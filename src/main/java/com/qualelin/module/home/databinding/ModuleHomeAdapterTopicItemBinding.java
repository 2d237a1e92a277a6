/*
 * Binds a post-style ConstraintLayout item: an avatar, three numbered picture views in a
 * LinearLayout, three bottom RelativeLayouts with an image view each, and four text views. Unlike
 * the other item bindings, it has no public field for the root; callers reach it only through
 * getRoot. bind resolves all fifteen children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. It casts the root only at the end, when the
 * instance is built. inflate creates the tree and delegates to bind.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeAdapterTopicItemBinding implements ViewBinding {
  /**
   * The only reference to the root kept by this binding; there is no separate public item field
   * for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomComment;

  @NonNull
  public final ImageView ivBottomForward;

  @NonNull
  public final ImageView ivBottomLike;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemImg1;

  @NonNull
  public final ImageView ivItemImg2;

  @NonNull
  public final ImageView ivItemImg3;

  @NonNull
  public final LinearLayout llItemPictures;

  @NonNull
  public final RelativeLayout rlBottomMenu1;

  @NonNull
  public final RelativeLayout rlBottomMenu2;

  @NonNull
  public final RelativeLayout rlBottomMenu3;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemUserName;

  @NonNull
  public final TextView tvTopicItemContent;

  /**
   * Takes fifteen child views plus the root in the same order that bind finds them; private so
   * that only bind, after all its null checks, can create an instance.
   */
  private ModuleHomeAdapterTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomComment, @NonNull ImageView ivBottomForward,
      @NonNull ImageView ivBottomLike, @NonNull ImageView ivItemAvatar,
      @NonNull ImageView ivItemImg1, @NonNull ImageView ivItemImg2, @NonNull ImageView ivItemImg3,
      @NonNull LinearLayout llItemPictures, @NonNull RelativeLayout rlBottomMenu1,
      @NonNull RelativeLayout rlBottomMenu2, @NonNull RelativeLayout rlBottomMenu3,
      @NonNull TextView tvItemLabel, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemUserName, @NonNull TextView tvTopicItemContent) {
    this.rootView = rootView;
    this.ivBottomComment = ivBottomComment;
    this.ivBottomForward = ivBottomForward;
    this.ivBottomLike = ivBottomLike;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemImg1 = ivItemImg1;
    this.ivItemImg2 = ivItemImg2;
    this.ivItemImg3 = ivItemImg3;
    this.llItemPictures = llItemPictures;
    this.rlBottomMenu1 = rlBottomMenu1;
    this.rlBottomMenu2 = rlBottomMenu2;
    this.rlBottomMenu3 = rlBottomMenu3;
    this.tvItemLabel = tvItemLabel;
    this.tvItemTime = tvItemTime;
    this.tvItemUserName = tvItemUserName;
    this.tvTopicItemContent = tvTopicItemContent;
  }

  /**
   * Returns the root ConstraintLayout, the only way callers can get it from this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeAdapterTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeAdapterTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes layout params, then adds the root
    // when attachToParent is true; that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_home_adapter_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterTopicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The layout uses snake_case IDs, and each lookup maps one of them to a camelCase field, for
    // example iv_bottom_comment to ivBottomComment.
    missingId: {
      // Unlike the other bindings, no cast happens before the lookups, so a root of the wrong type
      // passes all these checks and fails only at the cast in the return.
      id = R.id.iv_bottom_comment;
      ImageView ivBottomComment = rootView.findViewById(id);
      if (ivBottomComment == null) {
        break missingId;
      }

      id = R.id.iv_bottom_forward;
      ImageView ivBottomForward = rootView.findViewById(id);
      if (ivBottomForward == null) {
        break missingId;
      }

      id = R.id.iv_bottom_like;
      ImageView ivBottomLike = rootView.findViewById(id);
      if (ivBottomLike == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = rootView.findViewById(id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      // The three numbered image views are each required; if iv_item_img2 is absent, the error
      // names it even though iv_item_img1 was found.
      id = R.id.iv_item_img1;
      ImageView ivItemImg1 = rootView.findViewById(id);
      if (ivItemImg1 == null) {
        break missingId;
      }

      id = R.id.iv_item_img2;
      ImageView ivItemImg2 = rootView.findViewById(id);
      if (ivItemImg2 == null) {
        break missingId;
      }

      id = R.id.iv_item_img3;
      ImageView ivItemImg3 = rootView.findViewById(id);
      if (ivItemImg3 == null) {
        break missingId;
      }

      // A required view like the others; a null here also stops the three bottom-menu searches
      // that follow.
      id = R.id.ll_item_pictures;
      LinearLayout llItemPictures = rootView.findViewById(id);
      if (llItemPictures == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu1;
      RelativeLayout rlBottomMenu1 = rootView.findViewById(id);
      if (rlBottomMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu2;
      RelativeLayout rlBottomMenu2 = rootView.findViewById(id);
      if (rlBottomMenu2 == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu3;
      RelativeLayout rlBottomMenu3 = rootView.findViewById(id);
      if (rlBottomMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = rootView.findViewById(id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The ID keeps its mixed case, userName, and it maps to the field tvItemUserName.
      id = R.id.tv_item_userName;
      TextView tvItemUserName = rootView.findViewById(id);
      if (tvItemUserName == null) {
        break missingId;
      }

      id = R.id.tv_topic_item_content;
      TextView tvTopicItemContent = rootView.findViewById(id);
      if (tvTopicItemContent == null) {
        break missingId;
      }

      // Arguments follow the field order of the constructor; the root is cast to ConstraintLayout
      // here, after every child lookup has succeeded.
      return new ModuleHomeAdapterTopicItemBinding((ConstraintLayout) rootView, ivBottomComment,
          ivBottomForward, ivBottomLike, ivItemAvatar, ivItemImg1, ivItemImg2, ivItemImg3,
          llItemPictures, rlBottomMenu1, rlBottomMenu2, rlBottomMenu3, tvItemLabel, tvItemTime,
          tvItemUserName, tvTopicItemContent);
    }
    // Reached only by a break; id holds the last ID searched, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

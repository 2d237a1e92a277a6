/*
 * Holds typed references to the views of one card layout: four image views, four text views and
 * the root card itself. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up every child by ID, throws if any is absent, and otherwise calls the private
 * constructor. After that, the public fields and getRoot point into that single tree. The root
 * card and itemCommunity are the same object.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeAdapterCommunityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView instance as rootView, made public because the private root is otherwise
   * reachable only through getRoot.
   */
  @NonNull
  public final CardView itemCommunity;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPicBig;

  @NonNull
  public final ImageView ivPicMask;

  @NonNull
  public final ImageView ivPicSmall;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ModuleHomeAdapterCommunityBinding(@NonNull CardView rootView,
      @NonNull CardView itemCommunity, @NonNull ImageView ivAvatar, @NonNull ImageView ivPicBig,
      @NonNull ImageView ivPicMask, @NonNull ImageView ivPicSmall, @NonNull TextView tvGo,
      @NonNull TextView tvNum, @NonNull TextView tvSynopsis, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCommunity = itemCommunity;
    this.ivAvatar = ivAvatar;
    this.ivPicBig = ivPicBig;
    this.ivPicMask = ivPicMask;
    this.ivPicSmall = ivPicSmall;
    this.tvGo = tvGo;
    this.tvNum = tvNum;
    this.tvSynopsis = tvSynopsis;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeAdapterCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so that parent only supplies layout params, then adds the root
   * itself when attachToParent is true; a true flag therefore requires a non-null parent.
   */
  @NonNull
  public static ModuleHomeAdapterCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_home_adapter_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // it runs only when a view is missing.
    missingId: {
      CardView itemCommunity = (CardView) rootView;

      // id is set before each lookup so it still holds the failing ID after a break; if ivAvatar
      // is found but ivPicBig is not, the message names ivPicBig and the later views are never
      // searched.
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPicBig;
      ImageView ivPicBig = rootView.findViewById(id);
      if (ivPicBig == null) {
        break missingId;
      }

      id = R.id.ivPicMask;
      ImageView ivPicMask = rootView.findViewById(id);
      if (ivPicMask == null) {
        break missingId;
      }

      id = R.id.ivPicSmall;
      ImageView ivPicSmall = rootView.findViewById(id);
      if (ivPicSmall == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSynopsis;
      TextView tvSynopsis = rootView.findViewById(id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleHomeAdapterCommunityBinding((CardView) rootView, itemCommunity, ivAvatar,
          ivPicBig, ivPicMask, ivPicSmall, tvGo, tvNum, tvSynopsis, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

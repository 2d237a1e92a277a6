/*
 * Binds the community section layout: a title image, a list, three text labels and the
 * ConstraintLayout root become final fields set once at construction. inflate creates the tree
 * from the layout resource and delegates to bind. bind resolves each child by id in a fixed order
 * and stops at the first one it cannot find. Because the constructor is private, every instance
 * comes from bind with all five children present.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeLayoutCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final RecyclerView lvCommunityList;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMoreCommunity;

  @NonNull
  public final TextView tvParentTitle;

  private ModuleHomeLayoutCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnglishTitle, @NonNull RecyclerView lvCommunityList,
      @NonNull TextView tvChildTitle, @NonNull TextView tvMoreCommunity,
      @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.ivEnglishTitle = ivEnglishTitle;
    this.lvCommunityList = lvCommunityList;
    this.tvChildTitle = tvChildTitle;
    this.tvMoreCommunity = tvMoreCommunity;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The branch below adds it, so bind receives the
    // same root whether or not it was attached.
    View root = inflater.inflate(R.layout.module_home_layout_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutCommunityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // findViewById is generic, so each assignment also checks the found view's type. A view with
    // the right id but a different class throws ClassCastException here instead of breaking out.
    missingId: {
      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.lvCommunityList;
      RecyclerView lvCommunityList = rootView.findViewById(id);
      if (lvCommunityList == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreCommunity;
      TextView tvMoreCommunity = rootView.findViewById(id);
      if (tvMoreCommunity == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // The RecyclerView is returned as found, without an adapter or layout manager. Callers must
      // set these before the list shows anything.
      return new ModuleHomeLayoutCommunityBinding((ConstraintLayout) rootView, ivEnglishTitle,
          lvCommunityList, tvChildTitle, tvMoreCommunity, tvParentTitle);
    }
    // id still holds the lookup that failed. For example, if only tvMoreCommunity is absent, the
    // first two finds and tvChildTitle succeed, id is R.id.tvMoreCommunity, and tvParentTitle is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

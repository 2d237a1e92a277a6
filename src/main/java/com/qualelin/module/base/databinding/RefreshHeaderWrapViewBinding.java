/*
 * Binds refresh_header_wrap_view: a LinearLayout root containing an ImageView iv_refresh and a
 * TextView tv_refresh_text. bind finds the two views once, and callers update them through the
 * fields instead of searching the tree each time. Inflating and binding an existing tree share the
 * same path through bind.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class RefreshHeaderWrapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvRefreshText;

  private RefreshHeaderWrapViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull TextView tvRefreshText) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvRefreshText = tvRefreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderWrapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderWrapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is what gets bound; the root is
    // added to the parent only when requested.
    View root = inflater.inflate(R.layout.refresh_header_wrap_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderWrapViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view. If iv_refresh
    // exists but tv_refresh_text does not, the message names tv_refresh_text.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh_text;
      TextView tvRefreshText = rootView.findViewById(id);
      if (tvRefreshText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new RefreshHeaderWrapViewBinding((LinearLayout) rootView, ivRefresh, tvRefreshText);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

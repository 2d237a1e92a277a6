/*
 * Holds the activity_web layout's LinearLayout root together with its nested title binding and a
 * LinearLayout named llWebView. inflate creates the tree and calls bind. bind finds the title
 * first and wraps it with LayoutTitleBinding.bind, then finds llWebView. A missing view ends in a
 * NullPointerException carrying its resource name rather than a half-built object.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llWebView;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llWebView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llWebView = llWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; it is added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping runs before llWebView is checked, so LayoutTitleBinding.bind is called even when
      // llWebView turns out to be absent.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_web_view;
      LinearLayout llWebView = rootView.findViewById(id);
      if (llWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of activity_web is not a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, binding_layoutTitle, llWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

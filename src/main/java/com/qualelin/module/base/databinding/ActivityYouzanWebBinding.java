/*
 * Binds the activity_youzan_web layout, a LinearLayout root holding a nested title layout and a
 * YouzanBrowser view, to typed final fields. inflate builds the tree and passes it to bind. bind
 * looks up layoutTitle, wraps it with LayoutTitleBinding.bind, then looks up youzanBrowser. Only
 * when both are found is the holder built; otherwise a NullPointerException names the first
 * missing ID.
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
import com.youzan.androidsdkx5.YouzanBrowser;

public final class ActivityYouzanWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final YouzanBrowser youzanBrowser;

  private ActivityYouzanWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull YouzanBrowser youzanBrowser) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.youzanBrowser = youzanBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouzanWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouzanWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_youzan_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouzanWebBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title is found, before youzanBrowser is
      // checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.youzanBrowser;
      // findViewById is generic, so the result is cast on assignment. If a view with this ID
      // exists but is not a YouzanBrowser, a ClassCastException is thrown here instead of the
      // missing-ID error.
      YouzanBrowser youzanBrowser = rootView.findViewById(id);
      if (youzanBrowser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityYouzanWebBinding((LinearLayout) rootView, binding_layoutTitle,
          youzanBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

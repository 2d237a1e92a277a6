/*
 * Binds the account-removal layout, whose root LinearLayout holds the shared title bar and one
 * TextView. inflate builds the tree from the layout resource, and bind checks both children before
 * constructing the instance. It follows the same inflate-then-bind path as the main settings
 * binding and fails the same way when a child is missing.
 */
package com.qualelin.module.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.setup.R;

public final class ModuleSetupActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvUnsubscribe;

  private ModuleSetupActivityUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvUnsubscribe) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvUnsubscribe = tvUnsubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSetupActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSetupActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so bind receives the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_setup_activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSetupActivityUnsubscribeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // Reached only after the title bar was found and bound. If this lookup fails, id holds
      // R.id.tvUnsubscribe for the error message.
      id = R.id.tvUnsubscribe;
      TextView tvUnsubscribe = rootView.findViewById(id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ModuleSetupActivityUnsubscribeBinding((LinearLayout) rootView, binding_layoutTitle,
          tvUnsubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the module_test_test_test layout: a RelativeLayout root holding three image views, a
 * nested RelativeLayout and two text views. inflate builds the view tree and passes its root to
 * bind. bind resolves the six children by ID in a fixed order and hands them to the private
 * constructor. All fields are final, so a binding always refers to the views of one inflated tree.
 * A missing child makes bind throw, naming that child's resource.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleTestTestTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChangeTheme;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScan;

  /**
   * This is a container inside the root, distinct from rootView, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutMessageParent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvProject;

  private ModuleTestTestTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChangeTheme, @NonNull ImageView ivMessage, @NonNull ImageView ivScan,
      @NonNull RelativeLayout layoutMessageParent, @NonNull TextView tvAddress,
      @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.ivChangeTheme = ivChangeTheme;
    this.ivMessage = ivMessage;
    this.ivScan = ivScan;
    this.layoutMessageParent = layoutMessageParent;
    this.tvAddress = tvAddress;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTestTestTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTestTestTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; attaching happens
    // only in the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.module_test_test_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTestTestTestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // The lookup order, from ivChangeTheme to tvProject, decides which ID is reported when several
    // views are missing.
    missingId: {
      id = R.id.ivChangeTheme;
      ImageView ivChangeTheme = rootView.findViewById(id);
      if (ivChangeTheme == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layoutMessageParent;
      RelativeLayout layoutMessageParent = rootView.findViewById(id);
      if (layoutMessageParent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails the cast with
      // ClassCastException before the binding is built.
      return new ModuleTestTestTestBinding((RelativeLayout) rootView, ivChangeTheme, ivMessage,
          ivScan, layoutMessageParent, tvAddress, tvProject);
    }
    // id is the ID whose lookup returned null. For example, if only tvAddress is missing, the
    // first four lookups pass and the message names tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the module_main_activity_main layout. Either inflate overload parses the
 * layout, optionally adds it to a parent, then hands the root to bind. bind looks up the
 * FrameLayout and RecyclerView by id and wraps them with the root ConstraintLayout. A missing
 * child stops construction with an exception that names the absent id.
 */
package com.qualelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.main.R;

public final class ModuleMainActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView lvFunctionTabs;

  private ModuleMainActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView lvFunctionTabs) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.lvFunctionTabs = lvFunctionTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's layout params but defers adding the
    // view; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.module_main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.layoutContent;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lvFunctionTabs;
      RecyclerView lvFunctionTabs = rootView.findViewById(id);
      if (lvFunctionTabs == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleMainActivityMainBinding((ConstraintLayout) rootView, layoutContent,
          lvFunctionTabs);
    }
    // For example, if lvFunctionTabs is absent, id still holds R.id.lvFunctionTabs and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screenshot dialog layout, whose root is a RelativeLayout holding one ImageView, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind needs
 * only the ivScreenshot id and throws a NullPointerException naming it if that view is absent.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.visitorin.R;

public final class ModuleVisitorScreenshotDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScreenshot;

  private ModuleVisitorScreenshotDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScreenshot) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVisitorScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVisitorScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching happens below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_visitor_screenshot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVisitorScreenshotDialogBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    // With a single lookup the labeled block has one exit to the throw, so the message can only
    // ever name ivScreenshot.
    missingId: {
      id = R.id.ivScreenshot;
      ImageView ivScreenshot = rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and a view of another type passed to bind fails
      // here with ClassCastException.
      return new ModuleVisitorScreenshotDialogBinding((RelativeLayout) rootView, ivScreenshot);
    }
    // getResourceName turns the stored id into its full resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

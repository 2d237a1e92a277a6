/*
 * Binds the module_login_activity_start_page layout, which has just an image and a time label.
 * inflate builds the views and hands the root to bind, which finds both children by id and throws
 * a NullPointerException naming the first missing one.
 */
package com.qualelin.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.login.R;

public final class ModuleLoginActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartPage;

  @NonNull
  public final TextView tvTime;

  private ModuleLoginActivityStartPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartPage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStartPage = ivStartPage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case, then attaches by hand below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_login_activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginActivityStartPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and reaches the throw.
    missingId: {
      // id tracks the current lookup, so if tvTime is absent the error names R.id.tvTime rather
      // than ivStartPage.
      id = R.id.ivStartPage;
      ImageView ivStartPage = rootView.findViewById(id);
      if (ivStartPage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Unchecked cast; a root of another type throws ClassCastException.
      return new ModuleLoginActivityStartPageBinding((ConstraintLayout) rootView, ivStartPage,
          tvTime);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

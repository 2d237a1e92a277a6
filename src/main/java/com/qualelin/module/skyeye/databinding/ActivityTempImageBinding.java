/*
 * Wraps the activity_temp_image layout in a typed holder. inflate builds the view tree and hands
 * its root to bind. bind finds the image view and the included title layout and stores them in
 * final fields. bind can also be called directly on a tree inflated elsewhere; in every path the
 * root must be a LinearLayout.
 */
package com.qualelin.module.skyeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.skyeye.R;

public final class ActivityTempImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityTempImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // false here and done below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_temp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and wrapped by its own binding, so its children are
      // resolved by LayoutTitleBinding rather than checked here.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityTempImageBinding((LinearLayout) rootView, ivImage, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

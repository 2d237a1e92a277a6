/*
 * Wraps an item layout whose root is a single ImageView. bind does no lookup by id: it casts the
 * given root and stores that one view as both the root and ivImage.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeLayouotChuangmaoitemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ModuleHomeLayouotChuangmaoitemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayouotChuangmaoitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayouotChuangmaoitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_home_layouot_chuangmaoitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayouotChuangmaoitemBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null; without this check a binding with null fields
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage and the root are the same object, so a change made through either field affects the
    // one view.
    ImageView ivImage = (ImageView) rootView;

    // A root that is not an ImageView throws ClassCastException at the casts.
    return new ModuleHomeLayouotChuangmaoitemBinding((ImageView) rootView, ivImage);
  }
}

/*
 * Binds the floating button layout, whose root view is itself the button. inflate builds it and
 * passes the root to bind, which makes no ID lookup at all. It casts that root to ImageView and
 * keeps it in both fields.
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

public final class ModuleHomeWidgetFloatViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView floatingBtn;

  private ModuleHomeWidgetFloatViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView floatingBtn) {
    this.rootView = rootView;
    this.floatingBtn = floatingBtn;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeWidgetFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeWidgetFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_home_widget_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeWidgetFloatViewBinding bind(@NonNull View rootView) {
    // This is the only failure check here; a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // floatingBtn and rootView refer to the same ImageView, so changes made through one field show
    // through the other.
    ImageView floatingBtn = (ImageView) rootView;

    return new ModuleHomeWidgetFloatViewBinding((ImageView) rootView, floatingBtn);
  }
}

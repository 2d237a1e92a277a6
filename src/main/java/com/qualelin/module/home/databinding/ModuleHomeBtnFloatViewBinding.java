/*
 * Binds a RelativeLayout that wraps one ImageButton. inflate builds the tree and calls bind, which
 * finds the button by ID or throws a NullPointerException naming the missing ID.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeBtnFloatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding tracks; it is found inside the root by the btnFloat ID.
   */
  @NonNull
  public final ImageButton btnFloat;

  private ModuleHomeBtnFloatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFloat) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeBtnFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeBtnFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.module_home_btn_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeBtnFloatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means btnFloat was not found.
    missingId: {
      id = R.id.btnFloat;
      ImageButton btnFloat = rootView.findViewById(id);
      if (btnFloat == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the button is found.
      return new ModuleHomeBtnFloatViewBinding((RelativeLayout) rootView, btnFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

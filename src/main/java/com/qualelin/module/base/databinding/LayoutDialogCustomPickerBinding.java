/*
 * Wraps the RelativeLayout root of layout_dialog_custom_picker without keeping any child views,
 * since bind looks up no ids. The inflate methods differ from bind only in that they also create
 * the tree first.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class LayoutDialogCustomPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutDialogCustomPickerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned binding wraps the new root; addView is then
    // called only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_custom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCustomPickerBinding bind(@NonNull View rootView) {
    // This check is needed because there is no findViewById call to fail first: casting null
    // succeeds in Java, so a null root would otherwise be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new LayoutDialogCustomPickerBinding((RelativeLayout) rootView);
  }
}

/*
 * Wraps the person-list footer layout, a bare RelativeLayout with no child views for the binding
 * to hold. inflate creates it from the layout resource, and bind only checks the root and casts
 * it, so getRoot is the binding's whole interface.
 */
package com.qualelin.module.nosense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.nosense.R;

public final class ModuleItemNosensePersonFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ModuleItemNosensePersonFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemNosensePersonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemNosensePersonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_item_nosense_person_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemNosensePersonFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, the root is the only input checked; a root that is not a
    // RelativeLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleItemNosensePersonFooterBinding((RelativeLayout) rootView);
  }
}

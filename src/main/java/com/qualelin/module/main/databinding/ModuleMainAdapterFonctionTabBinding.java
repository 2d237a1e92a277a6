/*
 * View binding for module_main_adapter_fonction_tab, a layout whose root is itself the TextView.
 * There is no child lookup, so tvFunctionTab and the root are the same view object.
 */
package com.qualelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.main.R;

public final class ModuleMainAdapterFonctionTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFunctionTab;

  private ModuleMainAdapterFonctionTabBinding(@NonNull TextView rootView,
      @NonNull TextView tvFunctionTab) {
    this.rootView = rootView;
    this.tvFunctionTab = tvFunctionTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainAdapterFonctionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainAdapterFonctionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_main_adapter_fonction_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainAdapterFonctionTabBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on a null root, so the null check is made explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched; a root that is not a TextView throws
    // ClassCastException.
    TextView tvFunctionTab = (TextView) rootView;

    return new ModuleMainAdapterFonctionTabBinding((TextView) rootView, tvFunctionTab);
  }
}

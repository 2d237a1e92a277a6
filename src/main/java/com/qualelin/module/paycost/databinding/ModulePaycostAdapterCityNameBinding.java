/*
 * Binds a city-name list item whose layout is a single TextView. bind does not search by ID; it
 * casts the root itself, so rootView and tvCityName refer to the same view object.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterCityNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCityName;

  private ModulePaycostAdapterCityNameBinding(@NonNull TextView rootView,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the item is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_paycost_adapter_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterCityNameBinding bind(@NonNull View rootView) {
    // This layout has no child lookups, so the only check is an explicit null test on the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a TextView, this cast throws ClassCastException.
    TextView tvCityName = (TextView) rootView;

    return new ModulePaycostAdapterCityNameBinding((TextView) rootView, tvCityName);
  }
}

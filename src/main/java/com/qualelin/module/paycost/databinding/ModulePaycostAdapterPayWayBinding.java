/*
 * Wraps a layout whose root view is itself the single text view, giving typed access to it.
 * inflate builds the view tree and hands its root to bind, which wraps that root without any id
 * lookup.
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

public final class ModulePaycostAdapterPayWayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWay;

  private ModulePaycostAdapterPayWayBinding(@NonNull TextView rootView, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root while the parent still
    // supplies layout parameters. Attaching is done separately below, so bind never receives the
    // parent instead of the root.
    View root = inflater.inflate(R.layout.module_paycost_adapter_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterPayWayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvWay are the same object. The cast throws ClassCastException if the given view
    // is not a TextView.
    TextView tvWay = (TextView) rootView;

    return new ModulePaycostAdapterPayWayBinding((TextView) rootView, tvWay);
  }
}

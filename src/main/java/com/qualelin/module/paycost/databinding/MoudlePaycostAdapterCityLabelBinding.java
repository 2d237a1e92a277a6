/*
 * Wraps the city-label layout, whose root is the label text view itself, so getRoot and
 * tvCityLabel return the same object. bind needs no id lookup; it only checks the root for null
 * and casts it.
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

public final class MoudlePaycostAdapterCityLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCityLabel;

  private MoudlePaycostAdapterCityLabelBinding(@NonNull TextView rootView,
      @NonNull TextView tvCityLabel) {
    this.rootView = rootView;
    this.tvCityLabel = tvCityLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudlePaycostAdapterCityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoudlePaycostAdapterCityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the label itself. Attaching to the parent, when
    // requested, follows explicitly.
    View root = inflater.inflate(R.layout.moudle_paycost_adapter_city_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoudlePaycostAdapterCityLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a TextView. The same reference becomes
    // both the root and the label.
    TextView tvCityLabel = (TextView) rootView;

    return new MoudlePaycostAdapterCityLabelBinding((TextView) rootView, tvCityLabel);
  }
}

/*
 * Binds adapter_item, a layout whose root is itself a TextView, so no child lookup is needed.
 * inflate creates the view and bind casts that root, storing it as both the root and tvItem.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class AdapterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private AdapterItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this explicit check makes a null root fail
    // with the message "rootView" instead of a bare cast error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvItem = (TextView) rootView;
    TextView rootView1 = tvItem;

    // Both fields receive the same object, so getRoot() and tvItem are identical.
    return new AdapterItemBinding(rootView1, tvItem);
  }
}

/*
 * Binds the dynamic-select row layout, a RelativeLayout root with two text views, to typed fields.
 * inflate creates the view tree and passes it to bind. bind looks both children up by id,
 * etInputDesc first, and wraps them only if both exist. Otherwise it throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostLayoutDynamicSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available without a cast, whatever subclass
   * the layout declares for this id.
   */
  @NonNull
  public final TextView etInputDesc;

  @NonNull
  public final TextView tvInputName;

  private ModulePaycostLayoutDynamicSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etInputDesc, @NonNull TextView tvInputName) {
    this.rootView = rootView;
    this.etInputDesc = etInputDesc;
    this.tvInputName = tvInputName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostLayoutDynamicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostLayoutDynamicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row's root and not the parent. The optional
    // addView below attaches it, and bind searches the row's own tree.
    View root = inflater.inflate(R.layout.module_paycost_layout_dynamic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostLayoutDynamicSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.etInputDesc;
      TextView etInputDesc = rootView.findViewById(id);
      if (etInputDesc == null) {
        break missingId;
      }

      // Checked only after etInputDesc was found. If both views are missing, the reported id is
      // etInputDesc.
      id = R.id.tvInputName;
      TextView tvInputName = rootView.findViewById(id);
      if (tvInputName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root is changed to another
      // class.
      return new ModulePaycostLayoutDynamicSelectBinding((RelativeLayout) rootView, etInputDesc,
          tvInputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

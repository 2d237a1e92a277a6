/*
 * Binds one row of the all-functions grid or list, which has an icon ImageView and a title
 * TextView under a RelativeLayout root. inflate loads module_home_adapter_all_functions and hands
 * the root to bind. bind resolves both ids and either returns a fully filled binding or throws,
 * naming the first id it could not find.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeAdapterAllFunctionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ModuleHomeAdapterAllFunctionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeAdapterAllFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not set by a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeAdapterAllFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The addView below does that when asked, so the binding
    // always wraps this layout's own root.
    View root = inflater.inflate(R.layout.module_home_adapter_all_functions, parent, false);
    if (attachToParent) {
      // Supplying attachToParent true with a null parent is not supported by this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterAllFunctionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // ivIcon is checked before tvTitle, so if both are absent only ivIcon is reported.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the root passed to bind is that class. Any other view
      // type throws here.
      return new ModuleHomeAdapterAllFunctionsBinding((RelativeLayout) rootView, ivIcon, tvTitle);
    }
    // id is left at the lookup that failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

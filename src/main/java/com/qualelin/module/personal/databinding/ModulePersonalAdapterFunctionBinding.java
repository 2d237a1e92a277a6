/*
 * Binds one item of the personal function list. inflate builds the item from
 * module_personal_adapter_function, then bind finds the icon and subtitle by id. The root itself
 * serves as layoutItemParent, so that field and getRoot return the same LinearLayout, and no
 * lookup can fail for it.
 */
package com.qualelin.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.personal.R;

public final class ModulePersonalAdapterFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutItemParent;

  @NonNull
  public final TextView tvSubTitle;

  private ModulePersonalAdapterFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout layoutItemParent,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutItemParent = layoutItemParent;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalAdapterFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: no parent layout params are applied, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalAdapterFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_personal_adapter_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalAdapterFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutItemParent is the root view itself, cast to LinearLayout without a lookup; a root of
      // another type throws ClassCastException.
      LinearLayout layoutItemParent = (LinearLayout) rootView;

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ModulePersonalAdapterFunctionBinding((LinearLayout) rootView, imgIcon,
          layoutItemParent, tvSubTitle);
    }
    // Only imgIcon or tvSubTitle can lead here, since those are the only lookups that break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the change-name-or-email screen. inflate builds its layout and hands the root
 * to bind, which looks up the edit text, the clear icon and the embedded title by ID and wraps
 * them. A missing view makes bind throw instead of returning a partly filled binding.
 */
package com.qualelin.module.owner.infomation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleTextBackBinding;
import com.qualelin.module.owner.infomation.R;

public final class ModuleOwnerInformationActivityChangeNameOrEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  /**
   * Binding for the included title layout, made by passing that view to
   * LayoutTitleTextBackBinding.bind.
   */
  @NonNull
  public final LayoutTitleTextBackBinding layoutTitle;

  private ModuleOwnerInformationActivityChangeNameOrEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClear,
      @NonNull LayoutTitleTextBackBinding layoutTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOwnerInformationActivityChangeNameOrEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOwnerInformationActivityChangeNameOrEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so parent can still supply layout params,
    // and the root is added by hand only when asked. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.module_owner_information_activity_change_name_or_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOwnerInformationActivityChangeNameOrEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order: etContent, ivClear, then layoutTitle. If ivClear and
      // layoutTitle are both absent, only ivClear is reported.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleTextBackBinding binding_layoutTitle = LayoutTitleTextBackBinding.bind(layoutTitle);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleOwnerInformationActivityChangeNameOrEmailBinding((LinearLayout) rootView,
          etContent, ivClear, binding_layoutTitle);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

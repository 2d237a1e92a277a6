/*
 * Wraps a layout with a ConstraintLayout root holding an ImageView, two TextViews and a plain
 * View, each exposed as a final field. Both inflate paths end in bind, which looks up the four
 * children by id in a fixed order. It builds the wrapper only if all four are present, otherwise
 * throwing with the name of the first missing one.
 */
package com.qualelin.module.familybind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.familybind.R;

public final class ModuleFamilyAdapterFamilySubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View vSpace;

  private ModuleFamilyAdapterFamilySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvState = tvState;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFamilyAdapterFamilySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFamilyAdapterFamilySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.module_family_adapter_family_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFamilyAdapterFamilySubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // vSpace is typed as plain View, so any view class under this id satisfies the lookup.
      id = R.id.vSpace;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ModuleFamilyAdapterFamilySubBinding((ConstraintLayout) rootView, ivSelect, tvName,
          tvState, vSpace);
    }
    // If only vSpace is absent, id holds R.id.vSpace here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

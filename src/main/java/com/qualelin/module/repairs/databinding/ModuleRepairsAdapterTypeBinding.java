/*
 * Wraps one type item with a ConstraintLayout root, exposing the item and three text fields for
 * the type, its description and an entry text. bind treats the root itself as the item and looks
 * up the three texts by id, throwing a NullPointerException that names the first one missing.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

public final class ModuleRepairsAdapterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns both from one cast of rootView.
   */
  @NonNull
  public final ConstraintLayout itemType;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvType;

  private ModuleRepairsAdapterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemType, @NonNull TextView tvDescribe, @NonNull TextView tvInto,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemType = itemType;
    this.tvDescribe = tvDescribe;
    this.tvInto = tvInto;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsAdapterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsAdapterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so bind gets the item root; attachToParent true adds it to parent by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_repairs_adapter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsAdapterTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root without a lookup, so a mismatch here shows up as
      // ClassCastException rather than the missing-view error.
      ConstraintLayout itemType = (ConstraintLayout) rootView;

      // Lookups run tvDescribe, tvInto, tvType, and the first null breaks out with id still set to
      // that one.
      id = R.id.tvDescribe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvInto;
      TextView tvInto = (TextView) rootView.findViewById(id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ModuleRepairsAdapterTypeBinding((ConstraintLayout) rootView, itemType, tvDescribe,
          tvInto, tvType);
    }
    // For an item lacking only tvInto, the message ends in id/tvInto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

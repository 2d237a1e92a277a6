/*
 * Wraps a layout whose LinearLayout root contains a nested RecyclerView and a TextView, exposing
 * both as final fields. inflate builds the view tree and passes it to bind, which finds each child
 * by id and returns the wrapper or throws naming the first missing id.
 */
package com.qualelin.module.familybind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.familybind.R;

public final class ModuleFamilyAdapterFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvSubList;

  @NonNull
  public final TextView tvName;

  private ModuleFamilyAdapterFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvSubList, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlvSubList = rlvSubList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFamilyAdapterFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFamilyAdapterFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which needs a non-null parent;
    // otherwise it is returned unattached.
    View root = inflater.inflate(R.layout.module_family_adapter_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFamilyAdapterFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rlv_sub_list is looked up first, so it is the id reported when both children are absent.
      id = R.id.rlv_sub_list;
      RecyclerView rlvSubList = rootView.findViewById(id);
      if (rlvSubList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ModuleFamilyAdapterFamilyBinding((LinearLayout) rootView, rlvSubList, tvName);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

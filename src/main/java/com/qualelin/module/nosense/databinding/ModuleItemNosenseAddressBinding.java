/*
 * Wraps the address list item layout, a RelativeLayout holding a single CheckBox. inflate builds
 * the row from its layout resource, and bind checks that the CheckBox is present before
 * constructing the binding, so checkbox is never null on an instance.
 */
package com.qualelin.module.nosense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.nosense.R;

public final class ModuleItemNosenseAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  private ModuleItemNosenseAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemNosenseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemNosenseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row the parent's layout params and
    // leaves attaching to the caller.
    View root = inflater.inflate(R.layout.module_item_nosense_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemNosenseAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent, id already holds its ID for the message below.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      return new ModuleItemNosenseAddressBinding((RelativeLayout) rootView, checkbox);
    }
    // getResourceName turns the numeric ID into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the pay-success screen's view tree in one object whose fields are its named views. inflate
 * builds the layout, and bind then finds the title include, the cost text and the two text views
 * by ID. bind stops at the first view it cannot find. The title include gets its own
 * LayoutTitleBinding, so the views inside it are reached through layoutTitle and not looked up
 * again here. The constructor is private and only bind calls it, so an instance exists only when
 * every view was found.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvToInvoice;

  private ModulePaycostActivityPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvCost,
      @NonNull TextView tvToHome, @NonNull TextView tvToInvoice) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvCost = tvCost;
    this.tvToHome = tvToHome;
    this.tvToInvoice = tvToInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while keeping the view detached. Attaching is done just below, and only on request. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_paycost_activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityPaySuccessBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it still names the view that was missing.
    // The exception message below reports that view's resource name.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the included view and may throw for a child
      // missing there, before tvCost is checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvToHome;
      TextView tvToHome = rootView.findViewById(id);
      if (tvToHome == null) {
        break missingId;
      }

      id = R.id.tvToInvoice;
      TextView tvToInvoice = rootView.findViewById(id);
      if (tvToInvoice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModulePaycostActivityPaySuccessBinding((LinearLayout) rootView,
          binding_layoutTitle, tvCost, tvToHome, tvToInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

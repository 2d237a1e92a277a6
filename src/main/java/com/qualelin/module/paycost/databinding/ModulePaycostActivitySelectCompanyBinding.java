/*
 * Binds the company-selection screen: a parent container, the shared title include, a RecyclerView
 * for the company list and two text views. inflate creates the view tree from the layout resource,
 * and bind resolves each view by ID, in field order, inside a labeled block. Any missing view
 * breaks out of that block to a single throw that names it. The title include is wrapped in a
 * LayoutTitleBinding, so its inner views come from that object.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivitySelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerCompany;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSelectCity;

  private ModulePaycostActivitySelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerCompany, @NonNull TextView tvLocation,
      @NonNull TextView tvSelectCity) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.layoutTitle = layoutTitle;
    this.recyclerCompany = recyclerCompany;
    this.tvLocation = tvLocation;
    this.tvSelectCity = tvSelectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivitySelectCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows parent for layout params. The
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_paycost_activity_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivitySelectCompanyBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break fires it holds the ID of the view that was
    // not found. For example, if recyclerCompany is absent, id equals R.id.recyclerCompany when
    // the throw runs.
    int id;
    missingId: {
      id = R.id.layoutParent;
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind checks the include's own children, so a fault inside the title
      // throws from there, before recyclerCompany is looked up.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerCompany;
      RecyclerView recyclerCompany = rootView.findViewById(id);
      if (recyclerCompany == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectCity;
      TextView tvSelectCity = rootView.findViewById(id);
      if (tvSelectCity == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root cast requires the layout's
      // top element to be a LinearLayout, separate from the layoutParent view found above.
      return new ModulePaycostActivitySelectCompanyBinding((LinearLayout) rootView, layoutParent,
          binding_layoutTitle, recyclerCompany, tvLocation, tvSelectCity);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so the failure
    // identifies the view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the three children of the module_paycost_activity_invoices layout and its LinearLayout
 * root as final fields. inflate creates the tree and defers to bind, which looks up the title
 * include, the lvInvoices RecyclerView and the tvSize TextView in that order. The included title
 * is wrapped in a LayoutTitleBinding. Any missing id stops bind with a NullPointerException naming
 * it, so an instance always holds all three.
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

public final class ModulePaycostActivityInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title layout, built from the view found under layoutTitle.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvInvoices;

  @NonNull
  public final TextView tvSize;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private ModulePaycostActivityInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView lvInvoices,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvInvoices = lvInvoices;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent is used only for its
    // layout params.
    View root = inflater.inflate(R.layout.module_paycost_activity_invoices, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityInvoicesBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // The id of each lookup is stored first, so after a break the message names the view that was
    // absent.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvInvoices;
      // Searches the whole subtree under rootView; a view of another class under this id throws
      // ClassCastException here.
      RecyclerView lvInvoices = rootView.findViewById(id);
      if (lvInvoices == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ModulePaycostActivityInvoicesBinding((LinearLayout) rootView, binding_layoutTitle, lvInvoices, tvSize);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

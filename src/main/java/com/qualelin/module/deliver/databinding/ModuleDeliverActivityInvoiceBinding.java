/*
 * Holds typed references to the invoice screen's views: a LinearLayout root, the nested title bar
 * binding and the invoice RecyclerView. Both inflate methods inflate the layout and hand the root
 * to bind. bind looks up each required id and builds the instance. If a view is absent, it throws
 * a NullPointerException that names the first missing id.
 */
package com.qualelin.module.deliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.deliver.R;

public final class ModuleDeliverActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerInvoice;

  private ModuleDeliverActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView recyclerInvoice) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerInvoice = recyclerInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDeliverActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDeliverActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always gets the layout's
    // own root and not the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_deliver_activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDeliverActivityInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out of this block leaves the failing id ready for
    // the error message below.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested title binding looks up its own views and can fail with its own missing-id
      // error.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerInvoice;
      RecyclerView recyclerInvoice = rootView.findViewById(id);
      if (recyclerInvoice == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException.
      return new ModuleDeliverActivityInvoiceBinding((LinearLayout) rootView,
          binding_layoutTitle, recyclerInvoice);
    }
    // getResourceName gives the full package:id/name form, such as "…:id/recyclerInvoice", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

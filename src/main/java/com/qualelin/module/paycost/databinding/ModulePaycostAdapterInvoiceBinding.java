/*
 * Binds one invoice list item: an image view and three text views under a LinearLayout root.
 * inflate creates the item and bind looks up ivDiv, tvClient, tvContent and tvCost by ID, in that
 * order. A missing view skips the constructor and throws an exception that names it. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiv;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCost;

  private ModulePaycostAdapterInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDiv, @NonNull TextView tvClient, @NonNull TextView tvContent,
      @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.ivDiv = ivDiv;
    this.tvClient = tvClient;
    this.tvContent = tvContent;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false gives the item layout params for parent without
    // adding it. The addView below adds it, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_paycost_adapter_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterInvoiceBinding bind(@NonNull View rootView) {
    // id follows the current lookup. After a break it names the failed view, for instance
    // R.id.tvClient if only that view is missing, and later lookups are skipped.
    int id;
    missingId: {
      id = R.id.ivDiv;
      ImageView ivDiv = rootView.findViewById(id);
      if (ivDiv == null) {
        break missingId;
      }

      id = R.id.tvClient;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or it throws ClassCastException.
      return new ModulePaycostAdapterInvoiceBinding((LinearLayout) rootView, ivDiv, tvClient,
          tvContent, tvCost);
    }
    // getResourceName gives the readable resource name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

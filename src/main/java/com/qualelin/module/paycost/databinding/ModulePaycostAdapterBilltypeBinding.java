/*
 * Binds one bill-type section: a title text view and a nested RecyclerView, lvBills, under a
 * LinearLayout root. inflate builds the section and bind resolves both children by ID, first
 * lvBills and then tvTitle. A missing child ends in a NullPointerException that names it.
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

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterBilltypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvBills;

  @NonNull
  public final TextView tvTitle;

  private ModulePaycostAdapterBilltypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvBills, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvBills = lvBills;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterBilltypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterBilltypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached while still using parent to build its layout params. The check
    // below attaches it on request, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_paycost_adapter_billtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterBilltypeBinding bind(@NonNull View rootView) {
    // The label lets any failed lookup jump past the return to one shared throw, with id left at
    // the failing view's ID.
    int id;
    missingId: {
      id = R.id.lvBills;
      RecyclerView lvBills = rootView.findViewById(id);
      if (lvBills == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or it throws ClassCastException.
      return new ModulePaycostAdapterBilltypeBinding((LinearLayout) rootView, lvBills, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the record-item layout, a RelativeLayout root holding five text views, to typed fields.
 * inflate creates the view tree and passes its root to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all five are found. Otherwise it reports the first
 * missing id through a NullPointerException.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ModulePaycostAdapterRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContent, @NonNull TextView tvMoney,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent. The
    // optional addView below attaches it afterwards, so bind always searches the item's own tree.
    View root = inflater.inflate(R.layout.module_paycost_adapter_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterRecordItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The labeled block lets any lookup exit early while id still holds the id that failed. The
    // code after the block turns that id into a resource name for the message. For example, if
    // tvMoney and tvTime are both absent, only tvMoney's id is reported, because the checks stop
    // at the first null.
    missingId: {
      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout, so a different root type throws ClassCastException here even though every
      // child was found.
      return new ModulePaycostAdapterRecordItemBinding((RelativeLayout) rootView, tvCompanyName,
          tvContent, tvMoney, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

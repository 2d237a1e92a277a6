/*
 * Maps the module_paycost_activity_detail layout onto ten named children plus its LinearLayout
 * root. Callers obtain an instance from inflate, which creates the tree from the layout resource,
 * or from bind, which works on a tree that is already inflated. bind checks the ids one after
 * another, wraps the included title in a LayoutTitleBinding, and builds the object only when all
 * are present. Otherwise it stops at the first missing id and throws NullPointerException with
 * that id's resource name. After construction the fields are final, so the references never
 * change; the views themselves remain mutable.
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

public final class ModulePaycostActivityDetailBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title layout, created in bind from the view found under layoutTitle.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * RecyclerView found under id rlvList; bind only locates it and leaves adapter and layout
   * manager to the caller.
   */
  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvApplyForInvoice;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCost0;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance has passed through the null checks in bind.
   */
  private ModulePaycostActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView rlvList,
      @NonNull TextView tvApplyForInvoice,
      @NonNull TextView tvChannel,
      @NonNull TextView tvCost0,
      @NonNull TextView tvNum,
      @NonNull TextView tvRoom,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rlvList = rlvList;
    this.tvApplyForInvoice = tvApplyForInvoice;
    this.tvChannel = tvChannel;
    this.tvCost0 = tvCost0;
    this.tvNum = tvNum;
    this.tvRoom = tvRoom;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root; passing true would return parent
    // and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.module_paycost_activity_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityDetailBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // Checks run in this order, so with tvCost0 and tvTime both missing only tvCost0 is named in
    // the exception.
    missingId: {
      id = R.id.layoutTitle;
      // Fetched as a plain View because it is the root of an included layout, which gets its own
      // binding.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight through this method.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rlvList;
      // findViewById searches the root and its descendants; a view of a different class with this
      // id fails at this assignment with ClassCastException.
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tvApplyForInvoice;
      TextView tvApplyForInvoice = rootView.findViewById(id);
      if (tvApplyForInvoice == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvCost0;
      TextView tvCost0 = rootView.findViewById(id);
      if (tvCost0 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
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

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting the root demands a LinearLayout; any other root type throws ClassCastException
      // after all lookups passed.
      return new ModulePaycostActivityDetailBinding((LinearLayout) rootView, binding_layoutTitle, rlvList, tvApplyForInvoice, tvChannel, tvCost0, tvNum, tvRoom, tvStatus, tvTime, tvType);
    }
    // Only a break reaches this line; id still holds the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the fourteen child views of the module_paycost_activity_main layout, one of them an
 * included title wrapped in a LayoutTitleBinding, behind final fields on a LinearLayout root. Two
 * entry points exist: inflate, which creates the tree from the layout resource and hands its root
 * on, and bind, which does the lookups on a tree that already exists. bind walks the ids in a
 * fixed sequence and returns an instance only when every one is present. The first absent id
 * aborts it with a NullPointerException carrying that id's resource name, so no partly filled
 * object is ever returned. The two RecyclerViews, lvBills and recyclerCebList, are only located
 * here; adapters and layout managers are the caller's job.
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

public final class ModulePaycostActivityMainBinding implements ViewBinding {
  /**
   * Root passed to bind, stored already cast so getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under layoutCebUserParent; bind requires it even though callers may hide it.
   */
  @NonNull
  public final LinearLayout layoutCebUserParent;

  /**
   * Binding for the included title layout rather than the raw included view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llMore;

  /**
   * First of two RecyclerViews found in this layout; bind only locates it.
   */
  @NonNull
  public final RecyclerView lvBills;

  /**
   * Second RecyclerView, separate from lvBills; each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView recyclerCebList;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvElectricBill;

  @NonNull
  public final TextView tvFuelGas;

  @NonNull
  public final TextView tvLaunchWeChar;

  @NonNull
  public final TextView tvOpenAllBill;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvToPayCost;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWaterRate;

  /**
   * Private constructor; the only caller is bind, after all fourteen lookups succeed.
   */
  private ModulePaycostActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCebUserParent,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llMore,
      @NonNull RecyclerView lvBills,
      @NonNull RecyclerView recyclerCebList,
      @NonNull TextView tvCheckAll,
      @NonNull TextView tvElectricBill,
      @NonNull TextView tvFuelGas,
      @NonNull TextView tvLaunchWeChar,
      @NonNull TextView tvOpenAllBill,
      @NonNull TextView tvRoom,
      @NonNull TextView tvToPayCost,
      @NonNull TextView tvTotal,
      @NonNull TextView tvWaterRate) {
    this.rootView = rootView;
    this.layoutCebUserParent = layoutCebUserParent;
    this.layoutTitle = layoutTitle;
    this.llMore = llMore;
    this.lvBills = lvBills;
    this.recyclerCebList = recyclerCebList;
    this.tvCheckAll = tvCheckAll;
    this.tvElectricBill = tvElectricBill;
    this.tvFuelGas = tvFuelGas;
    this.tvLaunchWeChar = tvLaunchWeChar;
    this.tvOpenAllBill = tvOpenAllBill;
    this.tvRoom = tvRoom;
    this.tvToPayCost = tvToPayCost;
    this.tvTotal = tvTotal;
    this.tvWaterRate = tvWaterRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is always the layout root that bind
    // needs; parent contributes only layout params.
    View root = inflater.inflate(R.layout.module_paycost_activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityMainBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // Lookups follow this order, so if llMore and tvTotal are both absent, the exception names
    // llMore and never reaches tvTotal.
    missingId: {
      id = R.id.layoutCebUserParent;
      // findViewById searches rootView and every descendant; a view of another type under this id
      // throws ClassCastException on assignment.
      LinearLayout layoutCebUserParent = rootView.findViewById(id);
      if (layoutCebUserParent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Fetched as a plain View because it is the root of an included layout, which is given its
      // own binding next.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before the later ids are checked; any exception raised inside
      // LayoutTitleBinding.bind propagates unchanged.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.llMore;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.lvBills;
      RecyclerView lvBills = rootView.findViewById(id);
      if (lvBills == null) {
        break missingId;
      }

      id = R.id.recyclerCebList;
      RecyclerView recyclerCebList = rootView.findViewById(id);
      if (recyclerCebList == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvElectricBill;
      TextView tvElectricBill = rootView.findViewById(id);
      if (tvElectricBill == null) {
        break missingId;
      }

      id = R.id.tvFuelGas;
      TextView tvFuelGas = rootView.findViewById(id);
      if (tvFuelGas == null) {
        break missingId;
      }

      id = R.id.tvLaunchWeChar;
      TextView tvLaunchWeChar = rootView.findViewById(id);
      if (tvLaunchWeChar == null) {
        break missingId;
      }

      id = R.id.tvOpenAllBill;
      TextView tvOpenAllBill = rootView.findViewById(id);
      if (tvOpenAllBill == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvToPayCost;
      TextView tvToPayCost = rootView.findViewById(id);
      if (tvToPayCost == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWaterRate;
      TextView tvWaterRate = rootView.findViewById(id);
      if (tvWaterRate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even when every
      // child was found.
      return new ModulePaycostActivityMainBinding((LinearLayout) rootView, layoutCebUserParent, binding_layoutTitle, llMore, lvBills, recyclerCebList, tvCheckAll, tvElectricBill, tvFuelGas, tvLaunchWeChar, tvOpenAllBill, tvRoom, tvToPayCost, tvTotal, tvWaterRate);
    }
    // Only reachable by a break; id still holds the failed lookup, which getResourceName turns
    // into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

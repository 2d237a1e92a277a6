/*
 * Binds the module_paycost_activity_pay layout, rooted at a LinearLayout, to seven final fields: a
 * title include, two RecyclerViews and four TextViews. inflate creates the tree and passes its
 * root to bind, and bind may also be called on a tree inflated elsewhere. bind looks each id up in
 * turn, wraps the title include in a LayoutTitleBinding, and constructs the object only when every
 * view was found. The first missing id aborts it with NullPointerException naming that id.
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

public final class ModulePaycostActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title layout rather than the included view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvBills;

  /**
   * Second RecyclerView, separate from lvBills; bind only locates both and leaves their setup to
   * the caller.
   */
  @NonNull
  public final RecyclerView lvWays;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRoom;

  /**
   * Private; instances are created only by bind once all lookups have passed.
   */
  private ModulePaycostActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView lvBills,
      @NonNull RecyclerView lvWays,
      @NonNull TextView tvClient,
      @NonNull TextView tvCost,
      @NonNull TextView tvPay,
      @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvBills = lvBills;
    this.lvWays = lvWays;
    this.tvClient = tvClient;
    this.tvCost = tvCost;
    this.tvPay = tvPay;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.module_paycost_activity_pay, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityPayBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // With several ids missing, only the first in this order is reported; if lvWays and tvPay are
    // both absent, lvWays is named.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvBills;
      // findViewById covers rootView and its whole subtree; a view of another type under this id
      // throws ClassCastException.
      RecyclerView lvBills = rootView.findViewById(id);
      if (lvBills == null) {
        break missingId;
      }

      id = R.id.lvWays;
      RecyclerView lvWays = rootView.findViewById(id);
      if (lvWays == null) {
        break missingId;
      }

      id = R.id.tvClient;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, otherwise ClassCastException is thrown.
      return new ModulePaycostActivityPayBinding((LinearLayout) rootView, binding_layoutTitle, lvBills, lvWays, tvClient, tvCost, tvPay, tvRoom);
    }
    // Reached only through a break; id still holds the failed lookup, named here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

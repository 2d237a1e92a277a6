/*
 * Wraps the module_paycost_activity_mybills layout, with a LinearLayout root and five required
 * children. inflate creates the tree and calls bind; bind can also be used on its own with an
 * existing tree. bind finds the title include and wraps it in a LayoutTitleBinding, then the
 * lvDatas list and three TextViews, and returns only after all are found. A missing id ends it
 * with NullPointerException naming that id.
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

public final class ModulePaycostActivityMybillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included title layout, built from the view found under layoutTitle.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * RecyclerView found under lvDatas; bind does not set an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView lvDatas;

  @NonNull
  public final TextView tvApplyForInvoice;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvScreenRoom;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private ModulePaycostActivityMybillsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView lvDatas,
      @NonNull TextView tvApplyForInvoice,
      @NonNull TextView tvCheckAll,
      @NonNull TextView tvScreenRoom) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvDatas = lvDatas;
    this.tvApplyForInvoice = tvApplyForInvoice;
    this.tvCheckAll = tvCheckAll;
    this.tvScreenRoom = tvScreenRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityMybillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityMybillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than parent; the attach is
    // done separately below.
    View root = inflater.inflate(R.layout.module_paycost_activity_mybills, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityMybillsBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // id is set before each search, so a break leaves it pointing at the first view that could not
    // be found.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvDatas;
      // Searches all descendants of rootView; a view of another type under this id fails at
      // assignment with ClassCastException.
      RecyclerView lvDatas = rootView.findViewById(id);
      if (lvDatas == null) {
        break missingId;
      }

      id = R.id.tvApplyForInvoice;
      TextView tvApplyForInvoice = rootView.findViewById(id);
      if (tvApplyForInvoice == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvScreenRoom;
      TextView tvScreenRoom = rootView.findViewById(id);
      if (tvScreenRoom == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ModulePaycostActivityMybillsBinding((LinearLayout) rootView, binding_layoutTitle, lvDatas, tvApplyForInvoice, tvCheckAll, tvScreenRoom);
    }
    // Runs only after a break and gives the exception the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the module_paycost_activity_ceb_fuel_gas layout,
 * whose root is a RelativeLayout. A caller either uses inflate, which builds the layout and hands
 * its root to bind, or calls bind on a tree that already exists. bind looks up each required id
 * beneath the root and turns the included title view into a LayoutTitleBinding before it builds
 * the instance, so a returned object holds every view. If any id is absent, no instance is made
 * and a NullPointerException naming that id is thrown.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityCebFuelGasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final RelativeLayout layoutMoreParent;

  /**
   * Holds the binding of the included title layout rather than the included view itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ModulePaycostActivityCebFuelGasBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputValue,
      @NonNull ImageView iconArrow,
      @NonNull RelativeLayout layoutMoreParent,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMore,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.iconArrow = iconArrow;
    this.layoutMoreParent = layoutMoreParent;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebFuelGasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the XML root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebFuelGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies matching layout params, and addView
    // below does the attaching, because inflating with true would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_fuel_gas, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebFuelGasBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first is reported; if
    // iconArrow and tvMore are both missing, the message names iconArrow.
    missingId: {
      id = R.id.etInputValue;
      // findViewById searches rootView and all of its descendants. A view of another class under
      // this id fails with ClassCastException at this assignment.
      EditText etInputValue = rootView.findViewById(id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.layoutMoreParent;
      RelativeLayout layoutMoreParent = rootView.findViewById(id);
      if (layoutMoreParent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the included view is found; any exception from LayoutTitleBinding.bind
      // propagates out of this method.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ModulePaycostActivityCebFuelGasBinding((RelativeLayout) rootView, etInputValue, iconArrow, layoutMoreParent, binding_layoutTitle, recyclerView, tvMore, tvNextStep);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

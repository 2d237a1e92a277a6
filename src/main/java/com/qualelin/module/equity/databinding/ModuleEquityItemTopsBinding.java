/*
 * Binds the tops item layout, a RelativeLayout whose single required child is the TextView tvTops.
 * inflate builds the view and hands it to bind, which returns the binding or throws a
 * NullPointerException naming tvTops if it is missing.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;

public final class ModuleEquityItemTopsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTops;

  private ModuleEquityItemTopsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTops) {
    this.rootView = rootView;
    this.tvTops = tvTops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityItemTopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityItemTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.module_equity_item_tops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityItemTopsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // With one lookup, the break can only leave id equal to R.id.tvTops.
    missingId: {
      id = R.id.tvTops;
      TextView tvTops = rootView.findViewById(id);
      if (tvTops == null) {
        break missingId;
      }

      // Cast assumes the root is a RelativeLayout; another root type throws ClassCastException.
      return new ModuleEquityItemTopsBinding((RelativeLayout) rootView, tvTops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

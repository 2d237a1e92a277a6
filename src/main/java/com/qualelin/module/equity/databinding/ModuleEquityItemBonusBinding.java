/*
 * Binds the bonus list item layout, a RelativeLayout holding one RecyclerView named
 * recyclerChoice. inflate creates the view and delegates to bind, which looks the RecyclerView up
 * and throws a NullPointerException naming the id when it is absent.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;

public final class ModuleEquityItemBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerChoice;

  private ModuleEquityItemBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerChoice) {
    this.rootView = rootView;
    this.recyclerChoice = recyclerChoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attachment happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_equity_item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityItemBonusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.recyclerChoice;
      RecyclerView recyclerChoice = rootView.findViewById(id);
      if (recyclerChoice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view tree with a different root type fails with
      // ClassCastException.
      return new ModuleEquityItemBonusBinding((RelativeLayout) rootView, recyclerChoice);
    }
    // Reached only via break, with id equal to R.id.recyclerChoice, the one view this layout
    // requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

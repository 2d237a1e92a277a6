/*
 * Wraps one record list page whose root is a SmartRefreshLayout holding a RecyclerView. bind looks
 * up the list by id, uses the root itself as the refresh layout, and throws a NullPointerException
 * naming the list id if it is absent.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 报事记录单个fragment
 */
public final class ModuleRepairsFragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView lvRecords;

  /**
   * Same object as the root view, so refresh settings made through either reference apply to the
   * same layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleRepairsFragmentRecordsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView lvRecords, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.lvRecords = lvRecords;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsFragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsFragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the returned view is the page root; attachToParent true adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.module_repairs_fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsFragmentRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvRecords;
      RecyclerView lvRecords = (RecyclerView) rootView.findViewById(id);
      if (lvRecords == null) {
        break missingId;
      }

      // Cast only after the list lookup succeeds, so a wrong root type fails here with
      // ClassCastException, not with the missing-view message.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new ModuleRepairsFragmentRecordsBinding((SmartRefreshLayout) rootView, lvRecords,
          smartRefresh);
    }
    // lvRecords is the only lookup that can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

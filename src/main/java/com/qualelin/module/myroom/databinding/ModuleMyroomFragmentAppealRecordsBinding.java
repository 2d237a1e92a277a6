/*
 * Binds the appeal records layout, whose only view is a RecyclerView that is also the root, so the
 * binding holds the same view twice: as root and as lvRecords.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.myroom.R;

/**
 * ModuleMyroomFragmentAppealRecordsBinding
 *
 * 申诉记录
 *
 */
public final class ModuleMyroomFragmentAppealRecordsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView lvRecords;

  private ModuleMyroomFragmentAppealRecordsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView lvRecords) {
    this.rootView = rootView;
    this.lvRecords = lvRecords;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomFragmentAppealRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomFragmentAppealRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached separately after inflating so that bind always receives the RecyclerView itself.
    View root = inflater.inflate(R.layout.module_myroom_fragment_appeal_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomFragmentAppealRecordsBinding bind(@NonNull View rootView) {
    // No children are looked up, so this explicit guard is the only check; a null argument throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the list; a root of any other type throws ClassCastException on this
    // cast.
    RecyclerView lvRecords = (RecyclerView) rootView;

    return new ModuleMyroomFragmentAppealRecordsBinding((RecyclerView) rootView, lvRecords);
  }
}

/*
 * Keeps typed references to the views of the vehicle fragment layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout and passes the root to
 * bind. bind looks up each child by id and stops at the first one it cannot find. Otherwise it
 * wraps every view in one immutable instance, and getRoot returns the outer RelativeLayout from
 * that instance.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.widget.CustomPickerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleVisitorVehicleFragmentBinding implements ViewBinding {
  /**
   * The outer view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final RelativeLayout layoutPicker;

  @NonNull
  public final CustomPickerRecyclerView pickerType;

  @NonNull
  public final CustomPickerRecyclerView pickerYear;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Despite its tv prefix this is a CheckBox, so it carries checked state, while tvScreenRoom
   * below is a plain TextView.
   */
  @NonNull
  public final CheckBox tvScreenDate;

  @NonNull
  public final TextView tvScreenRoom;

  @NonNull
  public final CheckBox tvScreenType;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private ModuleVisitorVehicleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOptions, @NonNull RelativeLayout layoutPicker,
      @NonNull CustomPickerRecyclerView pickerType, @NonNull CustomPickerRecyclerView pickerYear,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CheckBox tvScreenDate, @NonNull TextView tvScreenRoom,
      @NonNull CheckBox tvScreenType) {
    this.rootView = rootView;
    this.layoutOptions = layoutOptions;
    this.layoutPicker = layoutPicker;
    this.pickerType = pickerType;
    this.pickerYear = pickerYear;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.tvScreenDate = tvScreenDate;
    this.tvScreenRoom = tvScreenRoom;
    this.tvScreenType = tvScreenType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVisitorVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVisitorVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. That way root is
    // the layout's own top view rather than the parent, which bind relies on when it casts it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.module_visitor_vehicle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVisitorVehicleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves the id of the
    // missing view for the error message below the block.
    missingId: {
      id = R.id.layoutOptions;
      RelativeLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutPicker;
      RelativeLayout layoutPicker = rootView.findViewById(id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.pickerType;
      CustomPickerRecyclerView pickerType = rootView.findViewById(id);
      if (pickerType == null) {
        break missingId;
      }

      id = R.id.pickerYear;
      CustomPickerRecyclerView pickerYear = rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvScreenDate;
      CheckBox tvScreenDate = rootView.findViewById(id);
      if (tvScreenDate == null) {
        break missingId;
      }

      id = R.id.tvScreenRoom;
      TextView tvScreenRoom = rootView.findViewById(id);
      if (tvScreenRoom == null) {
        break missingId;
      }

      id = R.id.tvScreenType;
      CheckBox tvScreenType = rootView.findViewById(id);
      if (tvScreenType == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's RelativeLayout root; any other root type
      // fails here with a ClassCastException.
      return new ModuleVisitorVehicleFragmentBinding((RelativeLayout) rootView, layoutOptions,
          layoutPicker, pickerType, pickerYear, recyclerview, smartRefresh, tvScreenDate,
          tvScreenRoom, tvScreenType);
    }
    // This line is reached only through a break. For example, if the layout lacks pickerYear, the
    // message names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

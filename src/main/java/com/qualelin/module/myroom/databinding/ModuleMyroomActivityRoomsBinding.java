/*
 * Maps module_myroom_activity_rooms, whose root is a ConstraintLayout, to fields for an
 * empty-state LinearLayout (layoutNone), a title include, the lvRooms RecyclerView, a
 * SmartRefreshLayout and two TextViews. inflate produces the view tree and passes its root to
 * bind. bind finds all six IDs in order and constructs the binding only when each lookup succeeds.
 * Unlike the LinearLayout-rooted layouts in this package, getRoot here returns a ConstraintLayout,
 * so callers that cast the root must expect that type.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.myroom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleMyroomActivityRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvRooms;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvToCertification;

  private ModuleMyroomActivityRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNone, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView lvRooms, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCertification, @NonNull TextView tvToCertification) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.layoutTitle = layoutTitle;
    this.lvRooms = lvRooms;
    this.refreshLayout = refreshLayout;
    this.tvCertification = tvCertification;
    this.tvToCertification = tvToCertification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; with false the inflater returns
    // this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.module_myroom_activity_rooms, parent, false);
    // When this is true the parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityRoomsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception after the block names the failure; e.g. with
    // layoutNone and layoutTitle found but lvRooms absent, the remaining four lookups are skipped
    // and R.id.lvRooms is reported.
    missingId: {
      id = R.id.layoutNone;
      LinearLayout layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvRooms;
      RecyclerView lvRooms = rootView.findViewById(id);
      if (lvRooms == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById infers its return type from the variable, so a view with this ID that is not
      // a SmartRefreshLayout would fail with ClassCastException instead of taking the missing-view
      // path.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      TextView tvCertification = rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvToCertification;
      TextView tvToCertification = rootView.findViewById(id);
      if (tvToCertification == null) {
        break missingId;
      }

      // The cast to ConstraintLayout must match the layout's root element, because getRoot is
      // declared to return that type.
      return new ModuleMyroomActivityRoomsBinding((ConstraintLayout) rootView, layoutNone,
          binding_layoutTitle, lvRooms, refreshLayout, tvCertification, tvToCertification);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in the resources, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

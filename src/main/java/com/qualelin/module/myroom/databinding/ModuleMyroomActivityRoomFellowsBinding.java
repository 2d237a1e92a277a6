/*
 * Holds typed references to the views of module_myroom_activity_room_fellows: a LinearLayout root,
 * a title include, two RecyclerViews (lvFellows and lvOwners) and two TextViews. Callers create it
 * with inflate, which passes the new root to bind, or call bind on a root they already have. bind
 * requires all five IDs under the root and throws NullPointerException naming the first one that
 * is missing; otherwise it stores them in the private constructor's final fields.
 */
package com.qualelin.module.myroom.databinding;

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
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityRoomFellowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvFellows;

  @NonNull
  public final RecyclerView lvOwners;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoom;

  private ModuleMyroomActivityRoomFellowsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvFellows,
      @NonNull RecyclerView lvOwners, @NonNull TextView tvProject, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvFellows = lvFellows;
    this.lvOwners = lvOwners;
    this.tvProject = tvProject;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityRoomFellowsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityRoomFellowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_myroom_activity_room_fellows, parent, false);
    // This runs only after inflation, with attachToRoot false, so bind below still receives the
    // layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityRoomFellowsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: layoutTitle, lvFellows, lvOwners, tvProject, tvRoom. If
    // lvFellows is present but lvOwners is absent, the break leaves id equal to R.id.lvOwners, and
    // that is the name reported.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is found as a plain View and then wrapped in its own binding; a failure
      // inside that bind propagates from here.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvFellows;
      RecyclerView lvFellows = rootView.findViewById(id);
      if (lvFellows == null) {
        break missingId;
      }

      id = R.id.lvOwners;
      RecyclerView lvOwners = rootView.findViewById(id);
      if (lvOwners == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      // All five views are non-null at this point, which the @NonNull fields rely on.
      return new ModuleMyroomActivityRoomFellowsBinding((LinearLayout) rootView,
          binding_layoutTitle, lvFellows, lvOwners, tvProject, tvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the family member list item, whose root is a SwipeItemLayout, to typed fields for the main
 * content area and the identity, mobile and name texts. Both inflate overloads end in bind, which
 * checks the children by id and throws if one is missing, so every field is non-null on a returned
 * instance.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.myroom.R;

/**
 * ModuleMyroomAdapterRoomFellowBinding
 *
 * 我的房屋-我的家庭成员列表子项
 *
 */
public final class ModuleMyroomAdapterRoomFellowBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds the same object as the root view, exposed under its own field so callers can reach the
   * swipe layout directly.
   */
  @NonNull
  public final SwipeItemLayout swipeView;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ModuleMyroomAdapterRoomFellowBinding(@NonNull SwipeItemLayout rootView,
      @NonNull LinearLayout llMain, @NonNull SwipeItemLayout swipeView,
      @NonNull TextView tvIdentity, @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.swipeView = swipeView;
    this.tvIdentity = tvIdentity;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomAdapterRoomFellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomAdapterRoomFellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so bind receives the SwipeItemLayout root
    // and not the parent.
    View root = inflater.inflate(R.layout.module_myroom_adapter_room_fellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomAdapterRoomFellowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // The swipe view is the root itself, so it needs no lookup and no null check. The cast
      // throws ClassCastException if the layout root is another type.
      SwipeItemLayout swipeView = (SwipeItemLayout) rootView;

      id = R.id.tvIdentity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ModuleMyroomAdapterRoomFellowBinding((SwipeItemLayout) rootView, llMain, swipeView,
          tvIdentity, tvMobile, tvName);
    }
    // Reached only through a break, with id holding the first view not found. For example, it
    // holds R.id.tvMobile when llMain and tvIdentity exist but tvMobile does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

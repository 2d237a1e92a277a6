/*
 * Binds the children of the room item layout, whose root is a LinearLayout, to typed fields so an
 * adapter can fill in photo, name, identity, mobile, ID card, project, room and status without
 * repeated lookups. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind. Both paths end in bind, which looks up each child by id and
 * builds the instance through the private constructor. A missing child makes bind throw rather
 * than return a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.myroom.R;

/**
 * ModuleMyroomAdapterRoomBinding
 *
 * 我的房屋-我的房屋，我的业主，我的家庭成员-父布局
 *
 */
public final class ModuleMyroomAdapterRoomBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot so the caller can use it as the item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clvPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ConstraintLayout layoutHouse;

  @NonNull
  public final LinearLayout layoutIDCard;

  @NonNull
  public final TextView tvIDCard;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPhoto;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ModuleMyroomAdapterRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clvPhoto, @NonNull ImageView ivPhoto,
      @NonNull ConstraintLayout layoutHouse, @NonNull LinearLayout layoutIDCard,
      @NonNull TextView tvIDCard, @NonNull TextView tvIdentity, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvNoPhoto, @NonNull TextView tvProject,
      @NonNull TextView tvRoom, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clvPhoto = clvPhoto;
    this.ivPhoto = ivPhoto;
    this.layoutHouse = layoutHouse;
    this.layoutIDCard = layoutIDCard;
    this.tvIDCard = tvIDCard;
    this.tvIdentity = tvIdentity;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNoPhoto = tvNoPhoto;
    this.tvProject = tvProject;
    this.tvRoom = tvRoom;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomAdapterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root tag's layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomAdapterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so the value passed to bind
    // is the inflated layout and not the parent; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.module_myroom_adapter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomAdapterRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before calling findViewById, so a break leaves id naming exactly
    // the missing view. For example, if tvMobile is absent, the first six lookups succeed, id
    // holds R.id.tvMobile, and the message names that resource.
    missingId: {
      id = R.id.clvPhoto;
      ConstraintLayout clvPhoto = rootView.findViewById(id);
      if (clvPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layoutHouse;
      ConstraintLayout layoutHouse = rootView.findViewById(id);
      if (layoutHouse == null) {
        break missingId;
      }

      id = R.id.layoutIDCard;
      LinearLayout layoutIDCard = rootView.findViewById(id);
      if (layoutIDCard == null) {
        break missingId;
      }

      id = R.id.tvIDCard;
      TextView tvIDCard = rootView.findViewById(id);
      if (tvIDCard == null) {
        break missingId;
      }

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

      id = R.id.tvNoPhoto;
      TextView tvNoPhoto = rootView.findViewById(id);
      if (tvNoPhoto == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new ModuleMyroomAdapterRoomBinding((LinearLayout) rootView, clvPhoto, ivPhoto,
          layoutHouse, layoutIDCard, tvIDCard, tvIdentity, tvMobile, tvName, tvNoPhoto, tvProject,
          tvRoom, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

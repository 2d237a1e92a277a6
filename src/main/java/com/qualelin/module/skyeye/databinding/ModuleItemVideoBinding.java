/*
 * Holds typed references to the views of module_item_video, a LinearLayout row with a player
 * container, a PrepareView, two images, a control strip and two text views. inflate creates the
 * row and calls bind. bind resolves the seven children one after another and builds the binding
 * only after every lookup succeeds. A missing child stops the chain at that point and raises
 * NullPointerException naming it, so later children are not searched.
 */
package com.qualelin.module.skyeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.skyeye.R;
import com.qualelin.module.skyeye.widget.PrepareView;

public final class ModuleItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgSilent;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Typed as the module's own PrepareView class, so the layout must use that class for this id.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ModuleItemVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFull,
      @NonNull ImageView imgSilent, @NonNull LinearLayout layoutControl,
      @NonNull FrameLayout playerContainer, @NonNull PrepareView prepareView,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFull = imgFull;
    this.imgSilent = imgSilent;
    this.layoutControl = layoutControl;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup so that after a break it holds the one that failed. For
    // example, with imgFull and imgSilent found but layoutControl missing, the message ends with
    // the layoutControl resource name.
    missingId: {
      id = R.id.imgFull;
      ImageView imgFull = rootView.findViewById(id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.imgSilent;
      ImageView imgSilent = rootView.findViewById(id);
      if (imgSilent == null) {
        break missingId;
      }

      id = R.id.layoutControl;
      LinearLayout layoutControl = rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepareView;
      PrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. A different root type
      // throws ClassCastException here even when all children were found.
      return new ModuleItemVideoBinding((LinearLayout) rootView, imgFull, imgSilent, layoutControl,
          playerContainer, prepareView, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the first upload-step fragment layout with a ConstraintLayout root and exposes an image
 * view, a bottom bar, a step container, and the submit and upload-photo text views. inflate builds
 * the view tree from the layout resource and hands it to bind. bind resolves every child by ID and
 * either returns a complete binding or throws an exception naming the missing view.
 */
package com.qualelin.module.nosense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.nosense.R;

public final class ModuleFragmentUploadStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadPhoto;

  /**
   * Reachable only through bind, so every field is set and non-null once an instance exists.
   */
  private ModuleFragmentUploadStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgView, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutStep1, @NonNull TextView tvSubmit,
      @NonNull TextView tvUploadPhoto) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.layoutBottom = layoutBottom;
    this.layoutStep1 = layoutStep1;
    this.tvSubmit = tvSubmit;
    this.tvUploadPhoto = tvUploadPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentUploadStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentUploadStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, so one path serves both cases.
    // A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.module_fragment_upload_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentUploadStep1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the earliest missing ID is
    // reported; if layoutStep1 and tvSubmit are both absent, the message names layoutStep1.
    missingId: {
      id = R.id.imgView;
      // The cast throws ClassCastException if the view with this ID is not an ImageView.
      ImageView imgView = (ImageView) rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = (RelativeLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = (LinearLayout) rootView.findViewById(id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvUploadPhoto;
      TextView tvUploadPhoto = (TextView) rootView.findViewById(id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      return new ModuleFragmentUploadStep1Binding((ConstraintLayout) rootView, imgView, layoutBottom,
          layoutStep1, tvSubmit, tvUploadPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

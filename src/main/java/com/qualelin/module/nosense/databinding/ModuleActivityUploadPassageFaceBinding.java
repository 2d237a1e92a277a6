/*
 * Wraps the upload-face activity layout, whose root is a LinearLayout, and exposes its image,
 * bottom bar, step container, title bar and two text views as final fields. Both inflate methods
 * end in bind, which looks up each child by ID and builds the instance. A caller therefore either
 * gets every field filled or an exception naming the first missing view.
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
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.nosense.R;

public final class ModuleActivityUploadPassageFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutStep1;

  /**
   * Holds its own binding for the included title layout rather than a raw View.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadPhoto;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ModuleActivityUploadPassageFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgView, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutStep1, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvUploadPhoto) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.layoutBottom = layoutBottom;
    this.layoutStep1 = layoutStep1;
    this.layoutTitle = layoutTitle;
    this.tvSubmit = tvSubmit;
    this.tvUploadPhoto = tvUploadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityUploadPassageFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityUploadPassageFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root by
    // hand. parent still supplies layout params, and it must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.module_activity_upload_passage_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityUploadPassageFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so when a lookup returns null and breaks out, id
    // still names that view. With tvSubmit absent, id is R.id.tvSubmit and the message reports its
    // resource name.
    missingId: {
      id = R.id.imgView;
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

      id = R.id.layoutTitle;
      // Found as a plain View because its children are bound by LayoutTitleBinding.bind, which
      // maps the included layout's own views.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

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

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ModuleActivityUploadPassageFaceBinding((LinearLayout) rootView, imgView,
          layoutBottom, layoutStep1, binding_layoutTitle, tvSubmit, tvUploadPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

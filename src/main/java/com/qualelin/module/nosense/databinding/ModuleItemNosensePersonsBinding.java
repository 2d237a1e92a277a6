/*
 * Wraps the person list item layout with a RelativeLayout root and exposes the image, the
 * image-button container, the upload-face-photo container, and the address, name and project text
 * views. bind resolves those six children by ID in order, stops at the first absent one and
 * reports its resource name. inflate builds the row from the layout resource and then calls bind.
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

import com.qualelin.module.nosense.R;

public final class ModuleItemNosensePersonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  /**
   * Typed as RelativeLayout, so the layout element with this ID must be one, or bind fails on the
   * cast.
   */
  @NonNull
  public final RelativeLayout layoutBtnImage;

  /**
   * Its resource ID is ll_upload_facephoto, with underscores, while the field is camel case;
   * lookups go by the resource ID, not the field name.
   */
  @NonNull
  public final LinearLayout llUploadFacephoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  private ModuleItemNosensePersonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgView, @NonNull RelativeLayout layoutBtnImage,
      @NonNull LinearLayout llUploadFacephoto, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.layoutBtnImage = layoutBtnImage;
    this.llUploadFacephoto = llUploadFacephoto;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemNosensePersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemNosensePersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_item_nosense_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemNosensePersonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the failing ID in place; with tvName
    // missing, the exception names tvName even though the earlier views were found.
    missingId: {
      id = R.id.imgView;
      ImageView imgView = (ImageView) rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutBtnImage;
      RelativeLayout layoutBtnImage = (RelativeLayout) rootView.findViewById(id);
      if (layoutBtnImage == null) {
        break missingId;
      }

      id = R.id.ll_upload_facephoto;
      LinearLayout llUploadFacephoto = (LinearLayout) rootView.findViewById(id);
      if (llUploadFacephoto == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // Every local here has passed its null check; the root cast needs the layout's top element
      // to be a RelativeLayout.
      return new ModuleItemNosensePersonsBinding((RelativeLayout) rootView, imgView, layoutBtnImage,
          llUploadFacephoto, tvAddress, tvName, tvProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

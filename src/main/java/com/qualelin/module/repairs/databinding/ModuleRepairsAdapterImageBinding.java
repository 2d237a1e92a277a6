/*
 * Wraps a single image cell layout with a ConstraintLayout root, exposing the picture, a delete
 * icon and a spacer view. Inflation goes through bind, which finds the three children by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

public final class ModuleRepairsAdapterImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * Kept as a plain View, so any view type carrying this id passes the lookup without a cast.
   */
  @NonNull
  public final View vSpace;

  private ModuleRepairsAdapterImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsAdapterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsAdapterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so bind receives the cell root; attachToParent true then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.module_repairs_adapter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsAdapterImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_delete, iv_image, vSpace; the first null breaks out with id still set to that
    // lookup.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      return new ModuleRepairsAdapterImageBinding((ConstraintLayout) rootView, ivDelete, ivImage,
          vSpace);
    }
    // A cell missing only its image reports a name ending in id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout item holding one image view and four text views, and keeps a typed
 * reference to each. inflate creates the tree and passes its root to bind. bind resolves each
 * child by ID and stops at the first one missing, or else builds the instance whose fields stay
 * fixed for the life of that tree.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeAdapterExhibitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, cast once in bind; exposed so callers can reach the whole item
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout itemExhibition;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvTitle;

  private ModuleHomeAdapterExhibitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemExhibition, @NonNull ImageView ivPic,
      @NonNull TextView tvCreateName, @NonNull TextView tvDetail, @NonNull TextView tvSynopsis,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemExhibition = itemExhibition;
    this.ivPic = ivPic;
    this.tvCreateName = tvCreateName;
    this.tvDetail = tvDetail;
    this.tvSynopsis = tvSynopsis;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeAdapterExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeAdapterExhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build layout params; attaching happens
    // separately and only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_home_adapter_exhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterExhibitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException rather than with the missing-view message.
      ConstraintLayout itemExhibition = (ConstraintLayout) rootView;

      // Views are looked up in field order with id updated first; if only tvDetail were absent,
      // the loop would pass ivPic and tvCreateName and then report tvDetail.
      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCreateName;
      TextView tvCreateName = rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSynopsis;
      TextView tvSynopsis = rootView.findViewById(id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleHomeAdapterExhibitionBinding((ConstraintLayout) rootView, itemExhibition,
          ivPic, tvCreateName, tvDetail, tvSynopsis, tvTitle);
    }
    // Reached only through a break; id then holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

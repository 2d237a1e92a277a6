/*
 * Binds one card item layout with a RelativeLayout-free LinearLayout root: two ImageViews, one for
 * the English title and one for the main image, and two TextViews for parent and child titles.
 * inflate loads module_home_adapter_card and always passes the result through bind. bind checks
 * the four ids in a fixed order and either builds the binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeAdapterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView, so callers set the English title through image methods, not text.
   */
  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvParentTitle;

  /**
   * Private, so no binding exists without passing through bind's checks. The arguments follow the
   * order of the lookups.
   */
  private ModuleHomeAdapterCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnglishTitle, @NonNull ImageView ivImage, @NonNull TextView tvChildTitle,
      @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.ivEnglishTitle = ivEnglishTitle;
    this.ivImage = ivImage;
    this.tvChildTitle = tvChildTitle;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeAdapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeAdapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches, and the returned
    // binding always wraps the card's own root.
    View root = inflater.inflate(R.layout.module_home_adapter_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order of lookups is ivEnglishTitle, iv_image, tvChildTitle, tvParentTitle. For
      // example, if iv_image and tvParentTitle are both missing, the message names iv_image.
      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // If the view under this id is not an ImageView, the assignment throws ClassCastException
      // rather than reaching the missing-id report.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view. The cast requires the root to be a
      // LinearLayout.
      return new ModuleHomeAdapterCardBinding((LinearLayout) rootView, ivEnglishTitle, ivImage,
          tvChildTitle, tvParentTitle);
    }
    // id holds the failed lookup because each step writes it before searching, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

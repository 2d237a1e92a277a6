/*
 * Binds a ConstraintLayout item made of an image view, a nested ConstraintLayout and three text
 * views. The two inflate overloads build the layout and delegate to bind. bind finds each child by
 * ID in a fixed order and throws a NullPointerException naming the first ID that is absent;
 * otherwise the private constructor stores the found references.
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

public final class ModuleHomeAdapterPeriodicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout itemPeriodical;

  @NonNull
  public final ImageView ivPic;

  /**
   * A second ConstraintLayout, found by ID inside the root, unlike itemPeriodical, which is the
   * root cast directly.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvTitle;

  private ModuleHomeAdapterPeriodicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPeriodical, @NonNull ImageView ivPic,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvDetail,
      @NonNull TextView tvSynopsis, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemPeriodical = itemPeriodical;
    this.ivPic = ivPic;
    this.layoutContent = layoutContent;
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
  public static ModuleHomeAdapterPeriodicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeAdapterPeriodicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_home_adapter_periodical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterPeriodicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below jumps past the return to the error path, carrying in id the ID
    // that failed.
    missingId: {
      ConstraintLayout itemPeriodical = (ConstraintLayout) rootView;

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The lookup result is assigned to a ConstraintLayout, so a view with this ID of another
      // type would fail the cast rather than the null check.
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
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

      return new ModuleHomeAdapterPeriodicalBinding((ConstraintLayout) rootView, itemPeriodical,
          ivPic, layoutContent, tvDetail, tvSynopsis, tvTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

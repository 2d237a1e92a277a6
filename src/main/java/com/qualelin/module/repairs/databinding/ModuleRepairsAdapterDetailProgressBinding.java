/*
 * Wraps a progress entry layout with a ConstraintLayout root: an icon inside a holder, a nested
 * line layout and four text fields. Inflation runs through bind, which fetches the seven children
 * by id in a fixed order and stops at the first one absent, reporting its id name in a
 * NullPointerException. The line part is itself wrapped by its own binding class, so it is reached
 * as a nested object, not as a bare view.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

public final class ModuleRepairsAdapterDetailProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final RelativeLayout layoutIcon;

  /**
   * Nested binding over the included line layout; that binding only casts its root to
   * LinearLayout, so it holds no further child references.
   */
  @NonNull
  public final ModuleRepairsLayoutDetailProgressLineBinding layoutLine;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGoEvaluation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ModuleRepairsAdapterDetailProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProgress, @NonNull RelativeLayout layoutIcon,
      @NonNull ModuleRepairsLayoutDetailProgressLineBinding layoutLine,
      @NonNull TextView tvExplain, @NonNull TextView tvGoEvaluation, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.layoutIcon = layoutIcon;
    this.layoutLine = layoutLine;
    this.tvExplain = tvExplain;
    this.tvGoEvaluation = tvGoEvaluation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsAdapterDetailProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied; pass a container through the
    // three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsAdapterDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the returned view is the entry root that bind expects; when
    // attachToParent is true the caller must give a non-null parent, which then receives the root.
    View root = inflater.inflate(R.layout.module_repairs_adapter_detail_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsAdapterDetailProgressBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ivProgress, layoutIcon, layoutLine, tvExplain, tvGoEvaluation, tvTime, tvTitle;
    // if both tvTime and tvTitle are missing, only tvTime is reported because the block is left at
    // the first failure.
    missingId: {
      id = R.id.ivProgress;
      ImageView ivProgress = (ImageView) rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      RelativeLayout layoutIcon = (RelativeLayout) rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      View layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check above, so it always gets a found
      // view; a line root that is not a LinearLayout fails there with ClassCastException.
      ModuleRepairsLayoutDetailProgressLineBinding binding_layoutLine = ModuleRepairsLayoutDetailProgressLineBinding.bind(layoutLine);

      id = R.id.tvExplain;
      TextView tvExplain = (TextView) rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvGoEvaluation;
      TextView tvGoEvaluation = (TextView) rootView.findViewById(id);
      if (tvGoEvaluation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when every child was found.
      return new ModuleRepairsAdapterDetailProgressBinding((ConstraintLayout) rootView, ivProgress,
          layoutIcon, binding_layoutLine, tvExplain, tvGoEvaluation, tvTime, tvTitle);
    }
    // id still holds the value from the failed lookup, so the message names that view in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the repairs layout, which has a LinearLayout root, a nested
 * LinearLayout, an image, and seven text views. inflate builds R.layout.module_home_layout_repairs
 * and passes its root to bind. bind resolves each child by id, stopping at the first one it cannot
 * find, and throws naming that id's resource. The root itself is also exposed through the field
 * llRoot, so llRoot and getRoot return the same object. Callers fill the text views through the
 * public fields after binding.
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

/**
 * Fields mirror the layout ids in camelCase; ids written with underscores, such as ll_code and
 * tv_time, become llCode and tvTime.
 */
public final class ModuleHomeLayoutRepairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Always the same object as rootView, because bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoEvaluation;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores its arguments; bind is what guarantees that none of them is null.
   */
  private ModuleHomeLayoutRepairsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnglishTitle, @NonNull LinearLayout llCode, @NonNull LinearLayout llRoot,
      @NonNull TextView tvChildTitle, @NonNull TextView tvCode, @NonNull TextView tvGoEvaluation,
      @NonNull TextView tvParentTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEnglishTitle = ivEnglishTitle;
    this.llCode = llCode;
    this.llRoot = llRoot;
    this.tvChildTitle = tvChildTitle;
    this.tvCode = tvCode;
    this.tvGoEvaluation = tvGoEvaluation;
    this.tvParentTitle = tvParentTitle;
    this.tvTime = tvTime;
    this.tvTimeDes = tvTimeDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutRepairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; addView runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.module_home_layout_repairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutRepairsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break leaves this block with id set to the failed lookup; the statements between the
    // checks run only while every earlier view was found.
    missingId: {
      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root view is the LinearLayout this id
      // names; id keeps its previous value across this line.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGoEvaluation;
      TextView tvGoEvaluation = rootView.findViewById(id);
      if (tvGoEvaluation == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDes;
      TextView tvTimeDes = rootView.findViewById(id);
      if (tvTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRoot, both cast to LinearLayout.
      return new ModuleHomeLayoutRepairsBinding((LinearLayout) rootView, ivEnglishTitle, llCode,
          llRoot, tvChildTitle, tvCode, tvGoEvaluation, tvParentTitle, tvTime, tvTimeDes, tvTitle);
    }
    // For example, if tv_time is missing, the earlier five lookups succeed, id equals
    // R.id.tv_time, and the message ends with package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

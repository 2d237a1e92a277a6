/*
 * Binds the module_paycost_activity_ceb_water_rate layout: a LinearLayout root holding an edit
 * field, an image, a relative layout, an included title, a list and two text views. Both inflate
 * methods end in bind, which checks all seven ids in a fixed order. bind builds the object only
 * when every view exists and otherwise throws with the first missing id's name. The included title
 * is stored as a LayoutTitleBinding, not as a raw view.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityCebWaterRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final RelativeLayout layoutMoreParent;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvShowMore;

  /**
   * Private; instances come only from bind, after every lookup has passed its null check.
   */
  private ModulePaycostActivityCebWaterRateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputValue, @NonNull ImageView iconArrow,
      @NonNull RelativeLayout layoutMoreParent, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNextStep,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.iconArrow = iconArrow;
    this.layoutMoreParent = layoutMoreParent;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvNextStep = tvNextStep;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebWaterRateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebWaterRateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects, while a non-null parent
    // still shapes its layout params. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_water_rate, parent, false);
    // Requires a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebWaterRateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // After a break, id holds the failing lookup's id. Checks run in field order, so etInputValue
    // is reported before any later view that is also missing.
    missingId: {
      id = R.id.etInputValue;
      EditText etInputValue = rootView.findViewById(id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.layoutMoreParent;
      RelativeLayout layoutMoreParent = rootView.findViewById(id);
      if (layoutMoreParent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound after the null check, so LayoutTitleBinding.bind never receives null.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ModulePaycostActivityCebWaterRateBinding((LinearLayout) rootView, etInputValue,
          iconArrow, layoutMoreParent, binding_layoutTitle, recyclerView, tvNextStep, tvShowMore);
    }
    // For a missing tvShowMore, id is R.id.tvShowMore and the message ends in its name of the form
    // package:id/tvShowMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the module_paycost_activity_ceb_input_info layout, rooted at a LinearLayout, to typed
 * fields. inflate creates the view tree and passes its root to bind, and bind may also be called
 * on an existing tree. Two included layouts are wrapped in their own bindings, the title and tops,
 * while layoutDynamic, tvCompanyName and tvNextStep are held as plain views. Every id must be
 * present, or bind throws NullPointerException naming the first one it could not find.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityCebInputInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDynamic;

  /**
   * Nested binding for the included title layout, built by LayoutTitleBinding.bind on the found
   * view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Nested binding for the included prompt layout, so its children are reached through this object
   * rather than by id.
   */
  @NonNull
  public final ModulePaycostPromptTopsBinding tops;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Private constructor; bind is the only path that creates instances.
   */
  private ModulePaycostActivityCebInputInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDynamic,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull ModulePaycostPromptTopsBinding tops,
      @NonNull TextView tvCompanyName,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.layoutDynamic = layoutDynamic;
    this.layoutTitle = layoutTitle;
    this.tops = tops;
    this.tvCompanyName = tvCompanyName;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only shapes the
    // layout params, and the attach happens below.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_input_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebInputInfoBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // Each step stores id before it searches, so the throw after the block names the view whose
    // lookup failed.
    missingId: {
      id = R.id.layoutDynamic;
      LinearLayout layoutDynamic = rootView.findViewById(id);
      if (layoutDynamic == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title binding is created before later ids are checked, so it is built even if a later
      // view turns out to be missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tops;
      View tops = rootView.findViewById(id);
      if (tops == null) {
        break missingId;
      }
      // If tops is found but its own binding cannot be built, that exception escapes here instead
      // of the missing-id message.
      ModulePaycostPromptTopsBinding binding_tops = ModulePaycostPromptTopsBinding.bind(tops);

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ModulePaycostActivityCebInputInfoBinding((LinearLayout) rootView, layoutDynamic, binding_layoutTitle, binding_tops, tvCompanyName, tvNextStep);
    }
    // Only reached by a break; the resource name makes the message readable instead of showing the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

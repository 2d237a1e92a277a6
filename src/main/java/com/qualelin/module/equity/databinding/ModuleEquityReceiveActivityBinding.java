/*
 * Binds the views of the module_equity_receive_activity layout to typed final fields, so callers
 * don't need repeated findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each required id in order and returns a binding, or throws for the
 * first id it cannot find. The title bar is an included layout, so it is held as its own
 * LayoutTitleBinding rather than as a raw view.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.equity.R;

public final class ModuleEquityReceiveActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is the same view that bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  private ModuleEquityReceiveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutSuccess,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvBackHome,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.layoutSuccess = layoutSuccess;
    this.layoutTitle = layoutTitle;
    this.tvBackHome = tvBackHome;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityReceiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityReceiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies layout params; a true attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.module_equity_receive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityReceiveActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view; for example, if tvName is absent, id is R.id.tvName and the lookups for tvNum and
    // tvSubmit never run.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = rootView.findViewById(id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title layout is found as a plain View, then wrapped by its own binding.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvBackHome;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModuleEquityReceiveActivityBinding((LinearLayout) rootView, imgStatus,
          layoutSuccess, binding_layoutTitle, tvBackHome, tvName, tvNum, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the module_myroom_activity_certification_success layout, whose root is a LinearLayout
 * holding a title include, the lvHouses RecyclerView and two TextViews, and exposes those views as
 * final fields. Both inflate overloads end in bind, which looks up each required ID under the root
 * and builds the instance only when every one is found, so callers never get a partly filled
 * binding. getRoot returns the same view that bind received.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityCertificationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvHouses;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvExperience;

  private ModuleMyroomActivityCertificationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvHouses,
      @NonNull TextView tvAttention, @NonNull TextView tvExperience) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvHouses = lvHouses;
    this.tvAttention = tvAttention;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityCertificationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityCertificationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than the
    // parent, and that root is what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.module_myroom_activity_certification_success, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityCertificationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; e.g. if
    // layoutTitle and lvHouses are found but tvAttention is not, the exception names
    // R.id.tvAttention.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvHouses;
      RecyclerView lvHouses = rootView.findViewById(id);
      if (lvHouses == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleMyroomActivityCertificationSuccessBinding((LinearLayout) rootView,
          binding_layoutTitle, lvHouses, tvAttention, tvExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

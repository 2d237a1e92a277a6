/*
 * Gives typed access to the views of the recommend layout, whose root is a ConstraintLayout
 * holding a Banner from the com.youth.banner library plus an image and three text views. inflate
 * builds R.layout.module_home_layout_recommend and delegates to bind. bind looks up each child by
 * id, and only when all five are found does it create the binding through the private constructor.
 * Callers then use the public fields and getRoot.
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
import com.youth.banner.Banner;

/**
 * Unlike its siblings, this binding carries a Banner rather than a RecyclerView for its content.
 */
public final class ModuleHomeLayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerRecommends;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMoreRecommend;

  @NonNull
  public final TextView tvParentTitle;

  private ModuleHomeLayoutRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerRecommends, @NonNull ImageView ivEnglishTitle,
      @NonNull TextView tvChildTitle, @NonNull TextView tvMoreRecommend,
      @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.bannerRecommends = bannerRecommends;
    this.ivEnglishTitle = ivEnglishTitle;
    this.tvChildTitle = tvChildTitle;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView when attachToParent is true, keeps a
    // single code path that always returns the layout's own root.
    View root = inflater.inflate(R.layout.module_home_layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // bannerRecommends is checked first, so if several views are absent the exception names the
    // banner before any text view.
    missingId: {
      id = R.id.bannerRecommends;
      // The generic findViewById result is assigned straight to Banner; a view with this id of
      // another type would fail with ClassCastException.
      Banner bannerRecommends = rootView.findViewById(id);
      if (bannerRecommends == null) {
        break missingId;
      }

      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreRecommend;
      TextView tvMoreRecommend = rootView.findViewById(id);
      if (tvMoreRecommend == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ModuleHomeLayoutRecommendBinding((ConstraintLayout) rootView, bannerRecommends,
          ivEnglishTitle, tvChildTitle, tvMoreRecommend, tvParentTitle);
    }
    // For example, with only tvMoreRecommend missing, the first three checks pass, id is left at
    // R.id.tvMoreRecommend, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recommendation section layout: a LinearLayout banner, three numbered images, a title
 * image and three labels under a ConstraintLayout root. Creating a binding goes through either
 * inflate, which inflates the resource and calls bind, or bind on a root that already exists. bind
 * checks eight ids one after another and throws on the first that resolves to nothing, so a
 * returned binding always has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeLayoutGoHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a LinearLayout, so the view found under bannerRecommends must be a
   * LinearLayout or one of its subclasses. Otherwise the generic findViewById result fails its
   * cast when bind assigns it.
   */
  @NonNull
  public final LinearLayout bannerRecommends;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMoreRecommend;

  @NonNull
  public final TextView tvParentTitle;

  private ModuleHomeLayoutGoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerRecommends, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivEnglishTitle, @NonNull TextView tvChildTitle,
      @NonNull TextView tvMoreRecommend, @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.bannerRecommends = bannerRecommends;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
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
  public static ModuleHomeLayoutGoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutGoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens with attach set to false even when attachToParent is true. The manual
    // addView below then does the attaching, so both paths hand the same root to bind.
    View root = inflater.inflate(R.layout.module_home_layout_go_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutGoHomeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The block label lets any failed lookup jump past the constructor to the throw below,
    // carrying in id the last id it tried.
    missingId: {
      id = R.id.bannerRecommends;
      LinearLayout bannerRecommends = rootView.findViewById(id);
      if (bannerRecommends == null) {
        break missingId;
      }

      // imageView1 through imageView3 are looked up in numeric order. A layout missing imageView2
      // reports imageView2 even if imageView3 is also absent.
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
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

      // The cast to ConstraintLayout is applied to the root itself, so the layout file's top
      // element must be a ConstraintLayout or one of its subclasses.
      return new ModuleHomeLayoutGoHomeBinding((ConstraintLayout) rootView, bannerRecommends,
          imageView1, imageView2, imageView3, ivEnglishTitle, tvChildTitle, tvMoreRecommend,
          tvParentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the module_myroom_activity_commit_result layout, a LinearLayout root with an image, a
 * title include and three TextViews, to public final fields. Inflation goes through the
 * three-argument inflate, which hands the inflated root to bind. bind resolves the IDs in a fixed
 * order and either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.qualelin.module.myroom.databinding;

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
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityCommitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvSubStats;

  @NonNull
  public final TextView tvSubmit;

  private ModuleMyroomActivityCommitResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvStats, @NonNull TextView tvSubStats, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutTitle = layoutTitle;
    this.tvStats = tvStats;
    this.tvSubStats = tvSubStats;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityCommitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityCommitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; attaching, when
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.module_myroom_activity_commit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityCommitResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: each failed lookup breaks out with id still set
    // to that lookup. E.g. if ivImage, layoutTitle and tvStats exist but tvSubStats does not,
    // control leaves the block right after that check, and tvSubmit is never looked up.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found include view is passed to LayoutTitleBinding.bind, so callers reach the title's
      // children through a nested binding.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvStats;
      TextView tvStats = rootView.findViewById(id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvSubStats;
      TextView tvSubStats = rootView.findViewById(id);
      if (tvSubStats == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches the type getRoot declares.
      return new ModuleMyroomActivityCommitResultBinding((LinearLayout) rootView, ivImage,
          binding_layoutTitle, tvStats, tvSubStats, tvSubmit);
    }
    // This line is reached only through a break, and the numeric ID is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

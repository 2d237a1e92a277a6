/*
 * Binds the layout module_myroom_activity_certification_failed, a ConstraintLayout root with an
 * included title and three text views. Both inflate methods pass the inflated root to bind, which
 * looks up each view by id, wraps the title in its own binding and builds the instance; a missing
 * view stops the lookups and raises a NullPointerException naming its id.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityCertificationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvOverwrite;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ModuleMyroomActivityCertificationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvAppeal,
      @NonNull TextView tvExplain, @NonNull TextView tvOverwrite) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvAppeal = tvAppeal;
    this.tvExplain = tvExplain;
    this.tvOverwrite = tvOverwrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityCertificationFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityCertificationFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so bind gets the
    // layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_myroom_activity_certification_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityCertificationFailedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the missing view's id; checks run as title,
    // tvAppeal, tvExplain, tvOverwrite, so the earliest missing one in that order is reported.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvAppeal;
      TextView tvAppeal = rootView.findViewById(id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvOverwrite;
      TextView tvOverwrite = rootView.findViewById(id);
      if (tvOverwrite == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new ModuleMyroomActivityCertificationFailedBinding((ConstraintLayout) rootView,
          binding_layoutTitle, tvAppeal, tvExplain, tvOverwrite);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

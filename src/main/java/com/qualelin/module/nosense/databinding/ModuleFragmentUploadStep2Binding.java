/*
 * Wraps the second upload-step fragment layout and gives typed access to its bottom bar, list and
 * submit text view under a ConstraintLayout root. The inflate overloads build the views from the
 * layout resource and pass the root to bind. bind checks the three children in order and
 * constructs the binding only when all of them are present.
 */
package com.qualelin.module.nosense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.nosense.R;

public final class ModuleFragmentUploadStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * The list view from the layout; this binding does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSubmit;

  private ModuleFragmentUploadStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.recyclerview = recyclerview;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentUploadStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentUploadStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_fragment_upload_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentUploadStep2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that child's ID, so the thrown message carries its
    // resource name, for example recyclerview's name if the list is absent.
    missingId: {
      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = (RelativeLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ModuleFragmentUploadStep2Binding((ConstraintLayout) rootView, layoutBottom,
          recyclerview, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

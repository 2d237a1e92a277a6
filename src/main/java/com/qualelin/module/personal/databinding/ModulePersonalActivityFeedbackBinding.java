/*
 * Binds the feedback submission screen. inflate creates the view tree and bind resolves the
 * content field, image list, title bar, length counter, phone label and value, and submit button
 * by id. Lookups run in a fixed order, and the first that returns null ends the labeled block with
 * id still holding that view's id, which is turned into a resource name for the exception. The
 * root is cast to LinearLayout, and the title bar is wrapped in its own LayoutTitleBinding.
 */
package com.qualelin.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.personal.R;

public final class ModulePersonalActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rlvImage;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPhoneKey;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvSubmit;

  private ModulePersonalActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull RecyclerView rlvImage,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvLength,
      @NonNull TextView tvPhoneKey, @NonNull TextView tvPhoneValue, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rlvImage = rlvImage;
    this.titleLayout = titleLayout;
    this.tvLength = tvLength;
    this.tvPhoneKey = tvPhoneKey;
    this.tvPhoneValue = tvPhoneValue;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are computed against it; attaching
    // happens separately below, so the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.module_personal_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; reaching its end means all seven views were
    // found.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rlvImage;
      RecyclerView rlvImage = rootView.findViewById(id);
      if (rlvImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title bar is an included layout, so it is wrapped in its own binding rather than kept
      // as a plain View.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tvLength;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvPhoneKey;
      TextView tvPhoneKey = rootView.findViewById(id);
      if (tvPhoneKey == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      TextView tvPhoneValue = rootView.findViewById(id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ModulePersonalActivityFeedbackBinding((LinearLayout) rootView, etContent, rlvImage,
          binding_titleLayout, tvLength, tvPhoneKey, tvPhoneValue, tvSubmit);
    }
    // Example: if tvSubmit is missing, id equals R.id.tvSubmit here, and the message ends with
    // that resource's name, id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

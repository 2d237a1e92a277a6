/*
 * Binds a ConstraintLayout item that holds only text views, five of them, plus the root. inflate
 * produces the view tree and calls bind. bind checks each ID in turn and throws on the first
 * absent one. On success the private constructor stores the references, and getRoot returns the
 * same root object that itemPleasure holds.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeAdapterPleasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; both come from the one cast of the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout itemPleasure;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleHomeAdapterPleasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPleasure, @NonNull TextView tvApply, @NonNull TextView tvNum,
      @NonNull TextView tvSynopsis, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemPleasure = itemPleasure;
    this.tvApply = tvApply;
    this.tvNum = tvNum;
    this.tvSynopsis = tvSynopsis;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeAdapterPleasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeAdapterPleasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it explicitly afterwards when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.module_home_adapter_pleasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeAdapterPleasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check below leaves this block early on null, so the throw after it runs only when some
    // view is missing.
    missingId: {
      ConstraintLayout itemPleasure = (ConstraintLayout) rootView;

      // id is assigned before each search so that, for example, if tvApply and tvNum exist but
      // tvSynopsis does not, the error names tvSynopsis and tvTag and tvTitle are never searched.
      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSynopsis;
      TextView tvSynopsis = rootView.findViewById(id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleHomeAdapterPleasureBinding((ConstraintLayout) rootView, itemPleasure, tvApply,
          tvNum, tvSynopsis, tvTag, tvTitle);
    }
    // After a break, id holds the first ID not found; getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

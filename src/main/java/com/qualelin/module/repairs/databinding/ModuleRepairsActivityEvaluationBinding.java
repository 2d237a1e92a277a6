/*
 * Holds direct references to the views of the module_repairs_activity_evaluation layout: an input
 * field, an image, two included layouts and several text views. inflate creates the layout and
 * passes its root to bind. bind finds each required view by id, turns the two includes into their
 * own binding objects, and calls the private constructor only after every lookup succeeds. If any
 * id is absent it throws a NullPointerException naming that id, so the layout file and this class
 * have to keep the same set of ids.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutDividerBinding;
import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.repairs.R;

public final class ModuleRepairsActivityEvaluationBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout; any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * layoutDiv and layoutTitle are bindings of included layouts, not plain views; bind creates each
   * one from the view found under the matching id.
   */
  @NonNull
  public final LayoutDividerBinding layoutDiv;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvWorkNum;

  private ModuleRepairsActivityEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivAvatar, @NonNull LayoutDividerBinding layoutDiv,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvLength, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvSubmit, @NonNull TextView tvTag,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvWorkNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.layoutDiv = layoutDiv;
    this.layoutTitle = layoutTitle;
    this.tvLength = tvLength;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvWorkNum = tvWorkNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are not resolved and
    // the caller must give the view layout params when it adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so bind receives the layout's
    // own root and not the parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.module_repairs_activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsActivityEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Views are looked up in a fixed order and the first missing one stops the search; if both
    // etContent and tvTag are absent, the error names etContent only.
    missingId: {
      id = R.id.etContent;
      // The declared type is applied to the result of findViewById, so an etContent id on a view
      // that is not an EditText gives a ClassCastException instead of the missing-view error.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutDiv;
      // The include is fetched as a plain View because only its root is needed here;
      // LayoutDividerBinding.bind is then given that root to build the child binding.
      View layoutDiv = rootView.findViewById(id);
      if (layoutDiv == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutDiv = LayoutDividerBinding.bind(layoutDiv);

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvLength;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvWorkNum;
      TextView tvWorkNum = rootView.findViewById(id);
      if (tvWorkNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; when a field is added, the lookup,
      // this call and the constructor must all change together.
      return new ModuleRepairsActivityEvaluationBinding((LinearLayout) rootView, etContent,
          ivAvatar, binding_layoutDiv, binding_layoutTitle, tvLength, tvLike, tvName, tvSubmit,
          tvTag, tvTitle0, tvTitle1, tvWorkNum);
    }
    // getResourceName returns the full name in package:id/entry form, so a missing tvWorkNum gives
    // a message ending in ":id/tvWorkNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose LinearLayout root holds two EditTexts, a RecyclerView, a ConstraintLayout,
 * an ImageView, two TextViews and an included title bar, each exposed as a final field. Both
 * inflate methods end in bind, as does passing an existing view straight to bind. bind looks up
 * every child by id and either builds the wrapper or throws naming the first absent view. Once
 * built, the fields never change.
 */
package com.qualelin.module.familybind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.familybind.R;

public final class ModuleFamilyActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clvTime;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPlanTime;

  private ModuleFamilyActivityBindBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clvTime, @NonNull EditText etContacts, @NonNull EditText etPhone,
      @NonNull ImageView ivTag3, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView rlvList, @NonNull TextView tvCommit, @NonNull TextView tvPlanTime) {
    this.rootView = rootView;
    this.clvTime = clvTime;
    this.etContacts = etContacts;
    this.etPhone = etPhone;
    this.ivTag3 = ivTag3;
    this.layoutTitle = layoutTitle;
    this.rlvList = rlvList;
    this.tvCommit = tvCommit;
    this.tvPlanTime = tvPlanTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFamilyActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFamilyActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters and the inflated
    // root itself reaches bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.module_family_activity_bind, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFamilyActivityBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both etContacts and etPhone are absent the exception
    // names etContacts, the first one checked.
    missingId: {
      id = R.id.clvTime;
      ConstraintLayout clvTime = rootView.findViewById(id);
      if (clvTime == null) {
        break missingId;
      }

      id = R.id.etContacts;
      EditText etContacts = rootView.findViewById(id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = rootView.findViewById(id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding object, which is stored in
      // layoutTitle.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rlvList;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvPlanTime;
      TextView tvPlanTime = rootView.findViewById(id);
      if (tvPlanTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException even when every child was found.
      return new ModuleFamilyActivityBindBinding((LinearLayout) rootView, clvTime, etContacts,
          etPhone, ivTag3, binding_layoutTitle, rlvList, tvCommit, tvPlanTime);
    }
    // Turns the numeric id left by the break into its resource name, so the message shows a
    // readable entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the module_repairs_activity_main layout: two
 * ConstraintLayout groups, three input fields, two images, three included layouts, three lists and
 * several text views. The single-argument inflate calls the three-argument one, which inflates the
 * layout unattached, adds it to the parent if asked, and passes the root to bind. bind fetches
 * each required view by id in a fixed order and wraps each include in its own binding class. It
 * calls the private constructor only when every lookup has succeeded. If any view is missing, it
 * stops at that view and throws a NullPointerException with the resource name of the missing id.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutDividerBinding;
import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.repairs.R;

public final class ModuleRepairsActivityMainBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clvRoom and clvTime are typed as ConstraintLayout, so the views carrying those ids must be
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clvRoom;

  @NonNull
  public final ConstraintLayout clvTime;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * Binding of an included layout, built by ModuleRepairsQuestionSelectedBinding.bind on the view
   * found under includeSelected; its views are reached through this object.
   */
  @NonNull
  public final ModuleRepairsQuestionSelectedBinding includeSelected;

  /**
   * Field names are camel case while the layout ids keep underscores: ivTag1 comes from iv_tag1,
   * ivTag3 from iv_tag3, and rlvImage from rlv_image.
   */
  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag3;

  /**
   * layoutDiv and layoutTitle are also child bindings of included layouts, each built by its own
   * bind on the view found under the matching id.
   */
  @NonNull
  public final LayoutDividerBinding layoutDiv;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerQuest;

  @NonNull
  public final RecyclerView recyclerSubQuest;

  @NonNull
  public final RecyclerView rlvImage;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHouseTag;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleRepairsActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clvRoom, @NonNull ConstraintLayout clvTime,
      @NonNull EditText etContacts, @NonNull EditText etContent, @NonNull EditText etPhone,
      @NonNull ModuleRepairsQuestionSelectedBinding includeSelected, @NonNull ImageView ivTag1,
      @NonNull ImageView ivTag3, @NonNull LayoutDividerBinding layoutDiv,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView recyclerQuest,
      @NonNull RecyclerView recyclerSubQuest, @NonNull RecyclerView rlvImage,
      @NonNull TextView tvCommit, @NonNull TextView tvHouseTag, @NonNull TextView tvPlanTime,
      @NonNull TextView tvRoom, @NonNull TextView tvSubTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clvRoom = clvRoom;
    this.clvTime = clvTime;
    this.etContacts = etContacts;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.includeSelected = includeSelected;
    this.ivTag1 = ivTag1;
    this.ivTag3 = ivTag3;
    this.layoutDiv = layoutDiv;
    this.layoutTitle = layoutTitle;
    this.recyclerQuest = recyclerQuest;
    this.recyclerSubQuest = recyclerSubQuest;
    this.rlvImage = rlvImage;
    this.tvCommit = tvCommit;
    this.tvHouseTag = tvHouseTag;
    this.tvPlanTime = tvPlanTime;
    this.tvRoom = tvRoom;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root's layout_ attributes are not
    // resolved; the caller supplies layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so bind always receives
    // the layout's own root. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.module_repairs_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Lookups run in the order below and the first gap ends the search; if both etPhone and tvRoom
    // are missing, the error names etPhone only.
    missingId: {
      id = R.id.clvRoom;
      // The declared type is applied to the result of findViewById, so a clvRoom id on some other
      // view type fails with a ClassCastException rather than the missing-view error.
      ConstraintLayout clvRoom = rootView.findViewById(id);
      if (clvRoom == null) {
        break missingId;
      }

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

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.includeSelected;
      // Only the include's root is needed at this point, so it is fetched as a plain View and then
      // handed to the child binding's bind.
      View includeSelected = rootView.findViewById(id);
      if (includeSelected == null) {
        break missingId;
      }
      ModuleRepairsQuestionSelectedBinding binding_includeSelected = ModuleRepairsQuestionSelectedBinding.bind(includeSelected);

      // The id here uses its underscore form; renaming it in the layout means changing this
      // constant, or the lookup stops compiling.
      id = R.id.iv_tag1;
      ImageView ivTag1 = rootView.findViewById(id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = rootView.findViewById(id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.layoutDiv;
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

      id = R.id.recyclerQuest;
      RecyclerView recyclerQuest = rootView.findViewById(id);
      if (recyclerQuest == null) {
        break missingId;
      }

      id = R.id.recyclerSubQuest;
      RecyclerView recyclerSubQuest = rootView.findViewById(id);
      if (recyclerSubQuest == null) {
        break missingId;
      }

      id = R.id.rlv_image;
      RecyclerView rlvImage = rootView.findViewById(id);
      if (rlvImage == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvHouseTag;
      TextView tvHouseTag = rootView.findViewById(id);
      if (tvHouseTag == null) {
        break missingId;
      }

      id = R.id.tvPlanTime;
      TextView tvPlanTime = rootView.findViewById(id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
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

      // Arguments follow the constructor's parameter order; adding or removing a view means
      // changing the field, the lookup, this call and the constructor together.
      return new ModuleRepairsActivityMainBinding((ConstraintLayout) rootView, clvRoom, clvTime,
          etContacts, etContent, etPhone, binding_includeSelected, ivTag1, ivTag3, binding_layoutDiv,
          binding_layoutTitle, recyclerQuest, recyclerSubQuest, rlvImage, tvCommit, tvHouseTag,
          tvPlanTime, tvRoom, tvSubTitle, tvTag, tvTitle);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing rlv_image gives a
    // message ending in ":id/rlv_image", using the layout's id and not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

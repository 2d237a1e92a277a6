/*
 * Binds the layout module_myroom_activity_certification, whose root is a ConstraintLayout, to
 * public final fields. The two inflate methods inflate the layout and hand its root to bind, which
 * finds each view by id in a fixed order, wraps the included title in its own binding and calls
 * the private constructor. The root itself doubles as layoutMain, so that field and getRoot return
 * the same object. A missing view ends the lookups early and throws a NullPointerException naming
 * its id, so a caller either gets a binding with every field set or none at all.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityCertificationBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the passed view, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clvBottom;

  @NonNull
  public final EditText etCertificateNum;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOwnerCode;

  @NonNull
  public final EditText etOwnerName;

  /**
   * Typed as TextView rather than EditText like the other et fields, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final TextView etOwnerType;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCertificate;

  /**
   * Declared as a ScrollView, so the view with this id must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollView layoutFellow;

  /**
   * Same object as rootView: bind takes it straight from the root instead of searching for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutOwner;

  @NonNull
  public final LinearLayout layoutPhoto;

  /**
   * Nested binding built in bind from the included title view; the field holds that binding, not
   * the view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvBigExplain;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvPhotoTag;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine;

  /**
   * Private: only bind constructs instances, after all lookups succeed, and it passes the same
   * root object as both rootView and layoutMain.
   */
  private ModuleMyroomActivityCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clvBottom, @NonNull EditText etCertificateNum,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etOwnerCode,
      @NonNull EditText etOwnerName, @NonNull TextView etOwnerType, @NonNull Guideline guideLine,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCertificate, @NonNull ScrollView layoutFellow,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout layoutOther,
      @NonNull LinearLayout layoutOwner, @NonNull LinearLayout layoutPhoto,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout layoutTop,
      @NonNull TextView tvBigExplain, @NonNull TextView tvBlock, @NonNull TextView tvCertificateType,
      @NonNull TextView tvCity, @NonNull TextView tvGoHome, @NonNull TextView tvIdentity,
      @NonNull TextView tvItem1Title, @NonNull TextView tvPhotoTag, @NonNull TextView tvProject,
      @NonNull TextView tvRoom, @NonNull TextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.clvBottom = clvBottom;
    this.etCertificateNum = etCertificateNum;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etOwnerCode = etOwnerCode;
    this.etOwnerName = etOwnerName;
    this.etOwnerType = etOwnerType;
    this.guideLine = guideLine;
    this.ivPhoto = ivPhoto;
    this.layoutBottom = layoutBottom;
    this.layoutCertificate = layoutCertificate;
    this.layoutFellow = layoutFellow;
    this.layoutMain = layoutMain;
    this.layoutOther = layoutOther;
    this.layoutOwner = layoutOwner;
    this.layoutPhoto = layoutPhoto;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.tvBigExplain = tvBigExplain;
    this.tvBlock = tvBlock;
    this.tvCertificateType = tvCertificateType;
    this.tvCity = tvCity;
    this.tvGoHome = tvGoHome;
    this.tvIdentity = tvIdentity;
    this.tvItem1Title = tvItem1Title;
    this.tvPhotoTag = tvPhotoTag;
    this.tvProject = tvProject;
    this.tvRoom = tvRoom;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root;
    // attachToRoot stays false so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.module_myroom_activity_certification, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityCertificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // the code after the block turns into the error; reaching the return inside means every view
    // was found.
    missingId: {
      id = R.id.clvBottom;
      // Lookups stop at the first miss, so if both ivPhoto and vLine were absent only ivPhoto's id
      // would be reported.
      ConstraintLayout clvBottom = rootView.findViewById(id);
      if (clvBottom == null) {
        break missingId;
      }

      id = R.id.etCertificateNum;
      EditText etCertificateNum = rootView.findViewById(id);
      if (etCertificateNum == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOwnerCode;
      EditText etOwnerCode = rootView.findViewById(id);
      if (etOwnerCode == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      EditText etOwnerName = rootView.findViewById(id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etOwnerType;
      // Assigned to a TextView, so an EditText with this id also fits, as EditText extends
      // TextView.
      TextView etOwnerType = rootView.findViewById(id);
      if (etOwnerType == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCertificate;
      LinearLayout layoutCertificate = rootView.findViewById(id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layoutFellow;
      ScrollView layoutFellow = rootView.findViewById(id);
      if (layoutFellow == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so no lookup or null check is needed; a root that is
      // not a ConstraintLayout fails here with ClassCastException before the later lookups run.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutOther;
      LinearLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutOwner;
      LinearLayout layoutOwner = rootView.findViewById(id);
      if (layoutOwner == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      LinearLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Found as a plain View because it is an included layout; the nested binding is built from
      // it before the remaining lookups continue.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvBigExplain;
      TextView tvBigExplain = rootView.findViewById(id);
      if (tvBigExplain == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCertificateType;
      TextView tvCertificateType = rootView.findViewById(id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      TextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvItem1Title;
      TextView tvItem1Title = rootView.findViewById(id);
      if (tvItem1Title == null) {
        break missingId;
      }

      id = R.id.tvPhotoTag;
      TextView tvPhotoTag = rootView.findViewById(id);
      if (tvPhotoTag == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Looked up as a plain View, so any view type carrying this id satisfies it.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast again here; layoutMain came from the same view above, so both fields
      // reference one ConstraintLayout.
      return new ModuleMyroomActivityCertificationBinding((ConstraintLayout) rootView, clvBottom,
          etCertificateNum, etMobile, etName, etOwnerCode, etOwnerName, etOwnerType, guideLine,
          ivPhoto, layoutBottom, layoutCertificate, layoutFellow, layoutMain, layoutOther,
          layoutOwner, layoutPhoto, binding_layoutTitle, layoutTop, tvBigExplain, tvBlock,
          tvCertificateType, tvCity, tvGoHome, tvIdentity, tvItem1Title, tvPhotoTag, tvProject,
          tvRoom, tvSubmit, vLine);
    }
    // Reached only through a break; getResourceName converts the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

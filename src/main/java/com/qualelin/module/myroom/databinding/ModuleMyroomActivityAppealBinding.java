/*
 * Gives typed access to the views of the layout module_myroom_activity_appeal, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind, and both paths end in bind. bind looks up each field's view by
 * id in a fixed order, wraps the included title in its own binding and builds the instance through
 * the private constructor. Once built, every field is final and points into the tree returned by
 * getRoot. If any required view is absent, no binding is produced and a NullPointerException
 * naming that view's id is thrown instead.
 */
package com.qualelin.module.myroom.databinding;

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

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityAppealBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind fills it by casting the passed
   * view to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivProperty;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final LinearLayout layoutFront;

  @NonNull
  public final LinearLayout layoutProperty;

  @NonNull
  public final LinearLayout layoutReverse;

  /**
   * Holds a nested binding for the included title rather than a view; bind creates it with
   * LayoutTitleBinding.bind from the view found under this id.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final TextView tvItem3Title;

  @NonNull
  public final TextView tvItem4Title;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ModuleMyroomActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText etCard,
      @NonNull EditText etDescribe, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull ImageView ivFront, @NonNull ImageView ivProperty, @NonNull ImageView ivReverse,
      @NonNull LinearLayout layoutFront, @NonNull LinearLayout layoutProperty,
      @NonNull LinearLayout layoutReverse, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvBlock, @NonNull TextView tvCity, @NonNull TextView tvItem2Title,
      @NonNull TextView tvItem3Title, @NonNull TextView tvItem4Title, @NonNull TextView tvLength,
      @NonNull TextView tvProject, @NonNull TextView tvRoom, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCard = etCard;
    this.etDescribe = etDescribe;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivFront = ivFront;
    this.ivProperty = ivProperty;
    this.ivReverse = ivReverse;
    this.layoutFront = layoutFront;
    this.layoutProperty = layoutProperty;
    this.layoutReverse = layoutReverse;
    this.layoutTitle = layoutTitle;
    this.tvBlock = tvBlock;
    this.tvCity = tvCity;
    this.tvItem2Title = tvItem2Title;
    this.tvItem3Title = tvItem3Title;
    this.tvItem4Title = tvItem4Title;
    this.tvLength = tvLength;
    this.tvProject = tvProject;
    this.tvRoom = tvRoom;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and the
    // caller must add it to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done below, so bind always receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.module_myroom_activity_appeal, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityAppealBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // which the code after the block reports; reaching the return inside means every view was
    // found.
    missingId: {
      id = R.id.etCard;
      // Lookups run in field order and stop at the first miss, so if both etMobile and tvSubmit
      // were absent the error would name etMobile only.
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.etDescribe;
      EditText etDescribe = rootView.findViewById(id);
      if (etDescribe == null) {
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

      id = R.id.ivFront;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivProperty;
      ImageView ivProperty = rootView.findViewById(id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      ImageView ivReverse = rootView.findViewById(id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.layoutFront;
      LinearLayout layoutFront = rootView.findViewById(id);
      if (layoutFront == null) {
        break missingId;
      }

      id = R.id.layoutProperty;
      LinearLayout layoutProperty = rootView.findViewById(id);
      if (layoutProperty == null) {
        break missingId;
      }

      id = R.id.layoutReverse;
      LinearLayout layoutReverse = rootView.findViewById(id);
      if (layoutReverse == null) {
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

      id = R.id.tvBlock;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvItem2Title;
      TextView tvItem2Title = rootView.findViewById(id);
      if (tvItem2Title == null) {
        break missingId;
      }

      id = R.id.tvItem3Title;
      TextView tvItem3Title = rootView.findViewById(id);
      if (tvItem3Title == null) {
        break missingId;
      }

      id = R.id.tvItem4Title;
      TextView tvItem4Title = rootView.findViewById(id);
      if (tvItem4Title == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new ModuleMyroomActivityAppealBinding((LinearLayout) rootView, etCard, etDescribe,
          etMobile, etName, ivFront, ivProperty, ivReverse, layoutFront, layoutProperty,
          layoutReverse, binding_layoutTitle, tvBlock, tvCity, tvItem2Title, tvItem3Title,
          tvItem4Title, tvLength, tvProject, tvRoom, tvSubmit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

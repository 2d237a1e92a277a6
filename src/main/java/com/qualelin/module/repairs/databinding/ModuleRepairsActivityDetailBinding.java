/*
 * Holds direct references to the views of the module_repairs_activity_detail layout, so callers
 * can reach them without repeated lookups. inflate creates the layout and hands its root to bind.
 * bind looks up each required view by id, binds the included title layout through its own binding
 * class, and builds the instance only after every view is found. A missing view ends in a
 * NullPointerException naming the absent id, so the layout and this class must keep the same ids.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.repairs.R;

public final class ModuleRepairsActivityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding rather than a plain View: bind creates it with LayoutTitleBinding.bind on the
   * view found under the layoutTitle id.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvPics;

  @NonNull
  public final RecyclerView lvProgresses;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  private ModuleRepairsActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvPics,
      @NonNull RecyclerView lvProgresses, @NonNull TextView tvDescribe, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvQuestion, @NonNull TextView tvTel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvPics = lvPics;
    this.lvProgresses = lvProgresses;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvQuestion = tvQuestion;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, so the
    // caller must set layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; the root is added by hand afterwards, so bind always
    // receives the layout's own root. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.module_repairs_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported; if both lvPics and
    // tvTel are absent, the message names lvPics.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvPics;
      // findViewById infers its type from the variable, so a view with this id that is not a
      // RecyclerView fails with a ClassCastException, not with the missing-view error.
      RecyclerView lvPics = rootView.findViewById(id);
      if (lvPics == null) {
        break missingId;
      }

      id = R.id.lvProgresses;
      RecyclerView lvProgresses = rootView.findViewById(id);
      if (lvProgresses == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ModuleRepairsActivityDetailBinding((LinearLayout) rootView, binding_layoutTitle,
          lvPics, lvProgresses, tvDescribe, tvName, tvNum, tvQuestion, tvTel, tvTime);
    }
    // getResourceName gives the full name in package:id/entry form; for example, a missing tvTel
    // produces a message ending in ":id/tvTel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of module_myroom_adapter_appeal_record, a LinearLayout root with three
 * ImageViews, a RelativeLayout result area and four TextViews, as final fields. It holds no nested
 * binding; every field is a plain view looked up by ID. Rows are built through inflate, which
 * passes the inflated root to bind, or by calling bind on an existing root. bind checks all eight
 * IDs in declaration order and throws as soon as one is missing, so a binding exists only when the
 * whole layout is present.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.myroom.R;

public final class ModuleMyroomAdapterAppealRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHouseProperty;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final TextView tvHouseAddress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubmitTime;

  private ModuleMyroomAdapterAppealRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFront, @NonNull ImageView ivHouseProperty, @NonNull ImageView ivReverse,
      @NonNull RelativeLayout layoutResult, @NonNull TextView tvHouseAddress,
      @NonNull TextView tvQuestion, @NonNull TextView tvResult, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.ivFront = ivFront;
    this.ivHouseProperty = ivHouseProperty;
    this.ivReverse = ivReverse;
    this.layoutResult = layoutResult;
    this.tvHouseAddress = tvHouseAddress;
    this.tvQuestion = tvQuestion;
    this.tvResult = tvResult;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomAdapterAppealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomAdapterAppealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToRoot false, the inflater builds the root with layout params
    // suited to that parent and still returns the root; for RecyclerView rows this is the usual
    // way to get matching params without attaching.
    View root = inflater.inflate(R.layout.module_myroom_adapter_appeal_record, parent, false);
    // The parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomAdapterAppealRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block with id left on the failed lookup. E.g. if the three
    // images, layoutResult, tvHouseAddress and tvQuestion are found but tvResult is missing,
    // tvSubmitTime is never looked up and the message names R.id.tvResult.
    missingId: {
      id = R.id.ivFront;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivHouseProperty;
      ImageView ivHouseProperty = rootView.findViewById(id);
      if (ivHouseProperty == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      ImageView ivReverse = rootView.findViewById(id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      // layoutResult is found by ID like the other views, so it is a required view; any views
      // inside it are reached through their own IDs from the root.
      RelativeLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tvHouseAddress;
      TextView tvHouseAddress = rootView.findViewById(id);
      if (tvHouseAddress == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The eight located views are passed in the constructor's parameter order; the root cast
      // assumes the layout's root is a LinearLayout.
      return new ModuleMyroomAdapterAppealRecordBinding((LinearLayout) rootView, ivFront,
          ivHouseProperty, ivReverse, layoutResult, tvHouseAddress, tvQuestion, tvResult,
          tvSubmitTime);
    }
    // Only a break reaches this line, and it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

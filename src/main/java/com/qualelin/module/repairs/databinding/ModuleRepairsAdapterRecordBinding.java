/*
 * Wraps one row of the record list, whose root is a LinearLayout, as typed references to a holder
 * layout and six text fields. Callers inflate through one of the two inflate methods or bind an
 * existing row; every path ends in bind, which builds the instance only when all seven ids resolve
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

/**
 * 报事记录单条
 */
public final class ModuleRepairsAdapterRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the row root to that class; a row layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutFunction;

  @NonNull
  public final TextView tvFonction;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ModuleRepairsAdapterRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutFunction, @NonNull TextView tvFonction,
      @NonNull TextView tvMark, @NonNull TextView tvOrderNum, @NonNull TextView tvQuestion,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutFunction = layoutFunction;
    this.tvFonction = tvFonction;
    this.tvMark = tvMark;
    this.tvOrderNum = tvOrderNum;
    this.tvQuestion = tvQuestion;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsAdapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row root's layout_ attributes are not applied; list adapters normally
    // want the three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsAdapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachment stays off, so the returned view
    // is the row root; the parent is then added to by hand when attachToParent is true and must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.module_repairs_adapter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsAdapterRecordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run layoutFunction, tvFonction, tvMark, tvOrderNum, tvQuestion, tvStatus, tvTime, and
    // the block is left at the first null, so a row lacking both tvMark and tvTime reports tvMark.
    missingId: {
      id = R.id.layoutFunction;
      RelativeLayout layoutFunction = (RelativeLayout) rootView.findViewById(id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.tvFonction;
      TextView tvFonction = (TextView) rootView.findViewById(id);
      if (tvFonction == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ModuleRepairsAdapterRecordBinding((LinearLayout) rootView, layoutFunction,
          tvFonction, tvMark, tvOrderNum, tvQuestion, tvStatus, tvTime);
    }
    // id holds the failed lookup, and getResourceName turns it into the package:id/name text
    // placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, non-null references to the views of the module_paycost_activity_ceb_record layout
 * so callers can use them without their own lookups. Both inflate methods end in bind, and a
 * caller may also pass an already inflated root straight to bind. bind resolves every required id
 * under the root and wraps the two included views in their own binding classes. Only after all of
 * that does it call the private constructor, so an instance never exists with a view missing. Each
 * field is final and set once, so one object serves for the life of the view tree it was built
 * from.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * layoutTitle and tops hold binding objects built from included views rather than the views
 * themselves; every other public field is the view found under the matching id.
 */
public final class ModulePaycostActivityCebRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layoutPicker;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final RadioButton radioType1;

  @NonNull
  public final RadioButton radioType2;

  @NonNull
  public final RadioButton radioType3;

  @NonNull
  public final RadioButton radioType4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ModulePaycostPromptTopsBinding tops;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ModulePaycostActivityCebRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull RelativeLayout layoutPicker,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RadioGroup radioType,
      @NonNull RadioButton radioType1, @NonNull RadioButton radioType2,
      @NonNull RadioButton radioType3, @NonNull RadioButton radioType4,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ModulePaycostPromptTopsBinding tops, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndDate, @NonNull TextView tvFilter,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutPicker = layoutPicker;
    this.layoutTitle = layoutTitle;
    this.radioType = radioType;
    this.radioType1 = radioType1;
    this.radioType2 = radioType2;
    this.radioType3 = radioType3;
    this.radioType4 = radioType4;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tops = tops;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvFilter = tvFilter;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind casts the root to that type, which narrows the plain
    // View that the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent but false lets the inflater build layout params suited to that
    // parent while leaving attachment to the step below. This matters because inflating with true
    // would return the parent, not the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_record, parent, false);
    // A true flag needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is declared before the labelled block so that after a break it still holds the id of the
    // lookup that just failed. The checks run in field order, so when several views are missing
    // only the first in this sequence is reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutPicker;
      RelativeLayout layoutPicker = rootView.findViewById(id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Found as a plain View because only its binding is kept. It is bound only after the null
      // check, so LayoutTitleBinding.bind never receives null.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.radioType;
      RadioGroup radioType = rootView.findViewById(id);
      if (radioType == null) {
        break missingId;
      }

      id = R.id.radioType1;
      RadioButton radioType1 = rootView.findViewById(id);
      if (radioType1 == null) {
        break missingId;
      }

      id = R.id.radioType2;
      RadioButton radioType2 = rootView.findViewById(id);
      if (radioType2 == null) {
        break missingId;
      }

      id = R.id.radioType3;
      RadioButton radioType3 = rootView.findViewById(id);
      if (radioType3 == null) {
        break missingId;
      }

      id = R.id.radioType4;
      RadioButton radioType4 = rootView.findViewById(id);
      if (radioType4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tops;
      // Same pattern as layoutTitle: the included view is checked for null first and then wrapped
      // in ModulePaycostPromptTopsBinding.
      View tops = rootView.findViewById(id);
      if (tops == null) {
        break missingId;
      }
      ModulePaycostPromptTopsBinding binding_tops = ModulePaycostPromptTopsBinding.bind(tops);

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded. The cast throws ClassCastException
      // if the root passed to bind is not a RelativeLayout, for example a view inflated from a
      // different layout.
      return new ModulePaycostActivityCebRecordBinding((RelativeLayout) rootView, imgClose,
          layoutPicker, binding_layoutTitle, radioType, radioType1, radioType2, radioType3,
          radioType4, recyclerView, smartRefresh, binding_tops, tvCancel, tvConfirm, tvEndDate,
          tvFilter, tvStartDate);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. If
    // tvConfirm were the first absent view, the message would end in :id/tvConfirm. The exception
    // is unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

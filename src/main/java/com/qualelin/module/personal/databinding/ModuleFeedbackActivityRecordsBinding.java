/*
 * Binds the feedback-records screen. inflate builds the view tree from
 * module_feedback_activity_records and then calls bind, which finds the title bar and the records
 * RecyclerView by id and throws if either is absent. bind casts the root to LinearLayout. The
 * title bar gets its own LayoutTitleBinding.
 */
package com.qualelin.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.personal.R;

public final class ModuleFeedbackActivityRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvRecords;

  private ModuleFeedbackActivityRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvRecords) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvRecords = lvRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFeedbackActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFeedbackActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view separately, so the binding wraps the
    // layout's own root, never the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.module_feedback_activity_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFeedbackActivityRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The title bar is looked up before the list. The first null breaks out with id still set to
    // that view, and its resource name goes into the exception.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvRecords;
      RecyclerView lvRecords = rootView.findViewById(id);
      if (lvRecords == null) {
        break missingId;
      }

      return new ModuleFeedbackActivityRecordsBinding((LinearLayout) rootView, binding_layoutTitle,
          lvRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the topic list layout. inflate builds it from R.layout.module_home_fragment_topic_list,
 * and bind finds a RecyclerView and a SmartRefreshLayout by id under a ConstraintLayout root. A
 * binding exists only if both lookups succeed; otherwise bind throws a NullPointerException naming
 * the missing id.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleHomeFragmentTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvTopicList;

  /**
   * Unlike the home layout, this refresh layout is a child found by id and is a different object
   * from the root.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ModuleHomeFragmentTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvTopicList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rlvTopicList = rlvTopicList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeFragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeFragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_home_fragment_topic_list, parent, false);
    // Attaching happens by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeFragmentTopicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names rlv_topic_list.
      id = R.id.rlv_topic_list;
      RecyclerView rlvTopicList = rootView.findViewById(id);
      if (rlvTopicList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new ModuleHomeFragmentTopicListBinding((ConstraintLayout) rootView, rlvTopicList,
          srlRefresh);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

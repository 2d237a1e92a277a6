/*
 * Binds the city layout, whose root LinearLayout holds an IndexableLayout and the included title.
 * inflate creates the tree and always ends in bind, which checks the two children in order and
 * either returns a binding with both set or throws naming the first one missing.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ModulePaycostActivityCebCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexableLayout layoutIndexable;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ModulePaycostActivityCebCityBinding(@NonNull LinearLayout rootView,
      @NonNull IndexableLayout layoutIndexable,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutIndexable = layoutIndexable;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root can be added by hand below; parent is still passed for
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebCityBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    missingId: {
      id = R.id.layoutIndexable;
      IndexableLayout layoutIndexable = rootView.findViewById(id);
      if (layoutIndexable == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is an included layout, so it gets its own binding, and its children are resolved
      // by LayoutTitleBinding.bind.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ModulePaycostActivityCebCityBinding((LinearLayout) rootView, layoutIndexable, binding_layoutTitle);
    }
    // id still holds the lookup that failed, for example layoutTitle when only the index view
    // exists; getResourceName turns it into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

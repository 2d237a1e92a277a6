/*
 * Binds the topic list screen. The screen has a top bar container, this module's sliding tab
 * strip, and a ViewPager for the pages the tabs switch between. inflate loads
 * module_home_activity_topic_list, and bind then looks up the three children by id and passes them
 * to the private constructor. A missing child makes bind throw with that child's resource name, so
 * a binding is never created with null fields.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.module.home.R;
import com.qualelin.module.home.widget.MySlidingTabLayout;

public final class ModuleHomeActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * The field's type is a widget class from this module. If a different class sits under
   * sliding_tab_layout, bind fails with ClassCastException, not with the missing-id message.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ModuleHomeActivityTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llTop, @NonNull MySlidingTabLayout slidingTabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.slidingTabLayout = slidingTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so its layout attributes apply only once a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The explicit addView below does
    // that, so the method always returns the layout's own root.
    View root = inflater.inflate(R.layout.module_home_activity_topic_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeActivityTopicListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters only for reporting. If ll_top and viewpager are both absent, only ll_top is
      // named.
      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      MySlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. The root must be a ConstraintLayout or this
      // cast throws.
      return new ModuleHomeActivityTopicListBinding((ConstraintLayout) rootView, llTop,
          slidingTabLayout, viewpager);
    }
    // Because each step sets id before its lookup, id here is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

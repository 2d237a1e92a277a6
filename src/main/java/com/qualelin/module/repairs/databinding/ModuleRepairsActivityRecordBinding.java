/*
 * Wraps the record screen layout, whose root is a ConstraintLayout, as typed references to a title
 * bar, a tab list and a paging container. Both inflate methods end in bind, which looks up each
 * child by id and builds the instance only when all three are found, so a caller may either
 * inflate fresh or pass an existing root to bind.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.repairs.R;

/**
 * 报事记录界面
 */
public final class ModuleRepairsActivityRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the title bar's own binding, made by its bind over the found view, so its children are
   * reached through this object rather than directly.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvTabs;

  @NonNull
  public final ViewPager vpContent;

  private ModuleRepairsActivityRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvTabs,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvTabs = lvTabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to turn them into layout params;
    // use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so that inflate returns the inflated root itself, which bind needs,
    // and is then done by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.module_repairs_activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsActivityRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break leaves it on the first missing view and
    // the throw below names that one.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvTabs;
      RecyclerView lvTabs = (RecyclerView) rootView.findViewById(id);
      if (lvTabs == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ModuleRepairsActivityRecordBinding((ConstraintLayout) rootView,
          binding_layoutTitle, lvTabs, vpContent);
    }
    // getResourceName gives the package:id/name form, so a layout lacking only the pager yields a
    // message ending in id/vpContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

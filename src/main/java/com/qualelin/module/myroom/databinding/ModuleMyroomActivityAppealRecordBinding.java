/*
 * Binds the layout module_myroom_activity_appeal_record, whose LinearLayout root holds an included
 * title, a RecyclerView and a ViewPager. Both inflate methods end in bind, which looks up the
 * three views by id and builds the instance through the private constructor. A missing view stops
 * the lookups and raises a NullPointerException naming its id.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.myroom.R;

public final class ModuleMyroomActivityAppealRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvTabs;

  @NonNull
  public final ViewPager vpContent;

  private ModuleMyroomActivityAppealRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvTabs,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvTabs = lvTabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomActivityAppealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomActivityAppealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so bind gets the
    // layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_myroom_activity_appeal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomActivityAppealRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // On any failed lookup, break leaves id at the missing view's id for the error built after the
    // block; the title is checked first, so it is reported ahead of lvTabs or vpContent.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvTabs;
      RecyclerView lvTabs = rootView.findViewById(id);
      if (lvTabs == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise this throws
      // ClassCastException.
      return new ModuleMyroomActivityAppealRecordBinding((LinearLayout) rootView,
          binding_layoutTitle, lvTabs, vpContent);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

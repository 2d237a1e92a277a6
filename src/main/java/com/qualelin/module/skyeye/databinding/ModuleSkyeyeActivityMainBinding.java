/*
 * Binds module_skyeye_activity_main, a LinearLayout screen with nine icon images, an included
 * title layout, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes the
 * root to bind. bind looks up the twelve children in a fixed order and, once all are found, stores
 * them in final fields through the private constructor. The title is the only child wrapped in its
 * own binding instead of being stored as a view. A missing child ends bind with a
 * NullPointerException naming that id.
 */
package com.qualelin.module.skyeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.skyeye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleSkyeyeActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final ImageView imgIcon5;

  @NonNull
  public final ImageView imgIcon6;

  @NonNull
  public final ImageView imgIcon7;

  @NonNull
  public final ImageView imgIcon8;

  @NonNull
  public final ImageView imgIcon9;

  /**
   * Holds a binding rather than a view, so the title's own children are reached through this
   * object and not through this class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as the SmartRefreshLayout class from the com.scwang library. The layout must declare
   * that class for smartRefresh, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleSkyeyeActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon1, @NonNull ImageView imgIcon2, @NonNull ImageView imgIcon3,
      @NonNull ImageView imgIcon4, @NonNull ImageView imgIcon5, @NonNull ImageView imgIcon6,
      @NonNull ImageView imgIcon7, @NonNull ImageView imgIcon8, @NonNull ImageView imgIcon9,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.imgIcon4 = imgIcon4;
    this.imgIcon5 = imgIcon5;
    this.imgIcon6 = imgIcon6;
    this.imgIcon7 = imgIcon7;
    this.imgIcon8 = imgIcon8;
    this.imgIcon9 = imgIcon9;
    this.layoutTitle = layoutTitle;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSkyeyeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSkyeyeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's LinearLayout root
    // rather than the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.module_skyeye_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the single-argument overload always passes
      // null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSkyeyeActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id always names the most recent lookup. If imgIcon1 to imgIcon8 are found and imgIcon9 is
    // missing, the break leaves id at R.id.imgIcon9, the exception reports that name, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.imgIcon1;
      ImageView imgIcon1 = rootView.findViewById(id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.imgIcon2;
      ImageView imgIcon2 = rootView.findViewById(id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.imgIcon3;
      ImageView imgIcon3 = rootView.findViewById(id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = R.id.imgIcon4;
      ImageView imgIcon4 = rootView.findViewById(id);
      if (imgIcon4 == null) {
        break missingId;
      }

      id = R.id.imgIcon5;
      ImageView imgIcon5 = rootView.findViewById(id);
      if (imgIcon5 == null) {
        break missingId;
      }

      id = R.id.imgIcon6;
      ImageView imgIcon6 = rootView.findViewById(id);
      if (imgIcon6 == null) {
        break missingId;
      }

      id = R.id.imgIcon7;
      ImageView imgIcon7 = rootView.findViewById(id);
      if (imgIcon7 == null) {
        break missingId;
      }

      id = R.id.imgIcon8;
      ImageView imgIcon8 = rootView.findViewById(id);
      if (imgIcon8 == null) {
        break missingId;
      }

      id = R.id.imgIcon9;
      ImageView imgIcon9 = rootView.findViewById(id);
      if (imgIcon9 == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This runs before recyclerview and smartRefresh are checked, so whatever
      // LayoutTitleBinding.bind does with the title view happens even if a later child turns out
      // to be missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type is detected only after all
      // twelve lookups succeed.
      return new ModuleSkyeyeActivityMainBinding((LinearLayout) rootView, imgIcon1, imgIcon2,
          imgIcon3, imgIcon4, imgIcon5, imgIcon6, imgIcon7, imgIcon8, imgIcon9, binding_layoutTitle,
          recyclerview, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

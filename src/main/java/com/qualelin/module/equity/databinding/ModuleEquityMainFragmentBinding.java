/*
 * Holds typed references to the views of the equity main fragment layout under a RelativeLayout
 * root. These are a banner, four images, two container layouts, two RecyclerViews, a ScrollView, a
 * SmartRefreshLayout, a title TextView and a plain title background View. Both inflate overloads
 * create the view tree and pass it to bind, which looks up the thirteen child views in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Only a complete
 * tree yields a binding, so every public field is non-null once the object exists.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ModuleEquityMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner and SmartRefreshLayout come from outside libraries; findViewById returns them typed by
   * assignment, so a view of another class at that id fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgGetBonus;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgHeaderBottom;

  /**
   * The field name differs from its resource id, which is R.id.iv_task_head.
   */
  @NonNull
  public final ImageView ivTaskHead;

  @NonNull
  public final RelativeLayout layoutBannerParent;

  @NonNull
  public final LinearLayout layoutTaskParent;

  @NonNull
  public final RecyclerView recyclerChoice;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View viewTitleBg;

  private ModuleEquityMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull ImageView imgGetBonus, @NonNull ImageView imgHeader,
      @NonNull ImageView imgHeaderBottom, @NonNull ImageView ivTaskHead,
      @NonNull RelativeLayout layoutBannerParent, @NonNull LinearLayout layoutTaskParent,
      @NonNull RecyclerView recyclerChoice, @NonNull RecyclerView recyclerTask,
      @NonNull ScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvTitle, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgGetBonus = imgGetBonus;
    this.imgHeader = imgHeader;
    this.imgHeaderBottom = imgHeaderBottom;
    this.ivTaskHead = ivTaskHead;
    this.layoutBannerParent = layoutBannerParent;
    this.layoutTaskParent = layoutTaskParent;
    this.recyclerChoice = recyclerChoice;
    this.recyclerTask = recyclerTask;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.module_equity_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityMainFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that came
    // back null.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imgGetBonus;
      ImageView imgGetBonus = rootView.findViewById(id);
      if (imgGetBonus == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgHeaderBottom;
      ImageView imgHeaderBottom = rootView.findViewById(id);
      if (imgHeaderBottom == null) {
        break missingId;
      }

      // Looked up by the snake_case id, so the error message for this view shows iv_task_head, not
      // ivTaskHead.
      id = R.id.iv_task_head;
      ImageView ivTaskHead = rootView.findViewById(id);
      if (ivTaskHead == null) {
        break missingId;
      }

      id = R.id.layoutBannerParent;
      RelativeLayout layoutBannerParent = rootView.findViewById(id);
      if (layoutBannerParent == null) {
        break missingId;
      }

      id = R.id.layoutTaskParent;
      LinearLayout layoutTaskParent = rootView.findViewById(id);
      if (layoutTaskParent == null) {
        break missingId;
      }

      id = R.id.recyclerChoice;
      RecyclerView recyclerChoice = rootView.findViewById(id);
      if (recyclerChoice == null) {
        break missingId;
      }

      id = R.id.recyclerTask;
      RecyclerView recyclerTask = rootView.findViewById(id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleBg;
      // Found as a generic View, so any view type with this id satisfies the lookup.
      View viewTitleBg = rootView.findViewById(id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root itself is cast to RelativeLayout.
      return new ModuleEquityMainFragmentBinding((RelativeLayout) rootView, banner, imgGetBonus,
          imgHeader, imgHeaderBottom, ivTaskHead, layoutBannerParent, layoutTaskParent,
          recyclerChoice, recyclerTask, scrollView, smartRefresh, tvTitle, viewTitleBg);
    }
    // For example, a layout lacking the smartRefresh view passes the first ten checks and breaks
    // with id set to R.id.smartRefresh, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

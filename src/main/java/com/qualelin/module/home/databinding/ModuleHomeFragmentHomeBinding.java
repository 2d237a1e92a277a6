/*
 * Binds the home screen layout, whose root is a SmartRefreshLayout, to typed fields for its app
 * bar, banner, indicator, draggable button, lists, text views and eleven included sections.
 * inflate builds the tree from R.layout.module_home_fragment_home and calls bind. bind looks up
 * each view by id in turn; for each included section it finds the section's root view and hands it
 * to that section's own bind, so every nested binding is ready before this one is built. A failed
 * lookup stops bind with a NullPointerException naming the id, and a nested bind can throw for a
 * view missing inside its section.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.module.home.R;
import com.qualelin.module.home.widget.DragView;
import com.qualelin.module.home.widget.LocalIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ModuleHomeFragmentHomeBinding implements ViewBinding {
  /**
   * The same object as smartRefresh; bind casts the given root to SmartRefreshLayout for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerEvents;

  @NonNull
  public final LocalIndicator bannerIndicator;

  /**
   * Typed as the module's DragView, so bind's generic lookup yields that class without a separate
   * cast.
   */
  @NonNull
  public final DragView btnFloat;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivChangeTheme;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTopPic;

  /**
   * Section fields such as this one hold a nested binding built from the view found under the
   * matching id, not the raw view, so a section's children are reached through it.
   */
  @NonNull
  public final ModuleHomeLayoutCommunityBinding layoutCommunity;

  @NonNull
  public final ModuleHomeLayoutEquityBinding layoutEquity;

  @NonNull
  public final ModuleHomeLayoutExhibitionBinding layoutExhibition;

  /**
   * Plain LinearLayouts rather than bindings, so their children are not exposed by this class.
   */
  @NonNull
  public final LinearLayout layoutFunctions0;

  @NonNull
  public final LinearLayout layoutFunctions1;

  @NonNull
  public final ModuleHomeLayoutGoHomeBinding layoutGoHome;

  @NonNull
  public final RelativeLayout layoutMessageParent;

  @NonNull
  public final ModuleHomeLayoutPayCostBinding layoutPayCost;

  @NonNull
  public final ModuleHomeLayoutPeriodicalBinding layoutPeriodical;

  @NonNull
  public final ModuleHomeLayoutPleasureBinding layoutPleasure;

  @NonNull
  public final ModuleHomeLayoutRecommendBinding layoutRecommend;

  @NonNull
  public final ModuleHomeLayoutRepairsBinding layoutRepairs;

  @NonNull
  public final ModuleHomeLayoutShopBinding layoutShop;

  @NonNull
  public final ModuleHomeLayoutUplusBinding layoutUplus;

  /**
   * Two separate RecyclerViews, each found by its own id, so an adapter set on one does not affect
   * the other.
   */
  @NonNull
  public final RecyclerView rlvCard;

  @NonNull
  public final RecyclerView rlvTopicList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up by no id: it is the root itself, equal to what getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBadgeTops;

  @NonNull
  public final TextView tvProject;

  /**
   * Only bind calls this. Many parameters share a type, so the order of arguments in bind's final
   * call must match this list exactly; a swap would still compile but would mix up fields.
   */
  private ModuleHomeFragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerEvents,
      @NonNull LocalIndicator bannerIndicator, @NonNull DragView btnFloat,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivChangeTheme,
      @NonNull ImageView ivMessage, @NonNull ImageView ivScan, @NonNull ImageView ivTopPic,
      @NonNull ModuleHomeLayoutCommunityBinding layoutCommunity,
      @NonNull ModuleHomeLayoutEquityBinding layoutEquity,
      @NonNull ModuleHomeLayoutExhibitionBinding layoutExhibition,
      @NonNull LinearLayout layoutFunctions0, @NonNull LinearLayout layoutFunctions1,
      @NonNull ModuleHomeLayoutGoHomeBinding layoutGoHome,
      @NonNull RelativeLayout layoutMessageParent, @NonNull ModuleHomeLayoutPayCostBinding layoutPayCost,
      @NonNull ModuleHomeLayoutPeriodicalBinding layoutPeriodical,
      @NonNull ModuleHomeLayoutPleasureBinding layoutPleasure,
      @NonNull ModuleHomeLayoutRecommendBinding layoutRecommend,
      @NonNull ModuleHomeLayoutRepairsBinding layoutRepairs,
      @NonNull ModuleHomeLayoutShopBinding layoutShop, @NonNull ModuleHomeLayoutUplusBinding layoutUplus,
      @NonNull RecyclerView rlvCard, @NonNull RecyclerView rlvTopicList,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAddress, @NonNull TextView tvBadgeTops, @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerEvents = bannerEvents;
    this.bannerIndicator = bannerIndicator;
    this.btnFloat = btnFloat;
    this.coordinatorLayout = coordinatorLayout;
    this.ivChangeTheme = ivChangeTheme;
    this.ivMessage = ivMessage;
    this.ivScan = ivScan;
    this.ivTopPic = ivTopPic;
    this.layoutCommunity = layoutCommunity;
    this.layoutEquity = layoutEquity;
    this.layoutExhibition = layoutExhibition;
    this.layoutFunctions0 = layoutFunctions0;
    this.layoutFunctions1 = layoutFunctions1;
    this.layoutGoHome = layoutGoHome;
    this.layoutMessageParent = layoutMessageParent;
    this.layoutPayCost = layoutPayCost;
    this.layoutPeriodical = layoutPeriodical;
    this.layoutPleasure = layoutPleasure;
    this.layoutRecommend = layoutRecommend;
    this.layoutRepairs = layoutRepairs;
    this.layoutShop = layoutShop;
    this.layoutUplus = layoutUplus;
    this.rlvCard = rlvCard;
    this.rlvTopicList = rlvTopicList;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvAddress = tvAddress;
    this.tvBadgeTops = tvBadgeTops;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's SmartRefreshLayout root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.module_home_fragment_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeFragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the message after the block names the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this block; the only way to finish it normally is the return
    // at its end.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerEvents;
      Banner bannerEvents = rootView.findViewById(id);
      if (bannerEvents == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      // findViewById is generic, so a view of another type under this id throws ClassCastException
      // on assignment rather than the missing-view error.
      LocalIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.btnFloat;
      DragView btnFloat = rootView.findViewById(id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ivChangeTheme;
      ImageView ivChangeTheme = rootView.findViewById(id);
      if (ivChangeTheme == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivTopPic;
      ImageView ivTopPic = rootView.findViewById(id);
      if (ivTopPic == null) {
        break missingId;
      }

      id = R.id.layoutCommunity;
      // Found as a plain View because the section's own binding decides its root type; the nested
      // bind below then checks that section's children.
      View layoutCommunity = rootView.findViewById(id);
      if (layoutCommunity == null) {
        break missingId;
      }
      // Runs before the later lookups, so a view missing inside this section throws from the
      // nested bind even if a later id in this layout is also missing.
      ModuleHomeLayoutCommunityBinding binding_layoutCommunity = ModuleHomeLayoutCommunityBinding.bind(layoutCommunity);

      id = R.id.layoutEquity;
      View layoutEquity = rootView.findViewById(id);
      if (layoutEquity == null) {
        break missingId;
      }
      ModuleHomeLayoutEquityBinding binding_layoutEquity = ModuleHomeLayoutEquityBinding.bind(layoutEquity);

      id = R.id.layoutExhibition;
      View layoutExhibition = rootView.findViewById(id);
      if (layoutExhibition == null) {
        break missingId;
      }
      ModuleHomeLayoutExhibitionBinding binding_layoutExhibition = ModuleHomeLayoutExhibitionBinding.bind(layoutExhibition);

      id = R.id.layoutFunctions0;
      // Found as plain LinearLayouts with no nested bind, so nothing inside them is checked here.
      LinearLayout layoutFunctions0 = rootView.findViewById(id);
      if (layoutFunctions0 == null) {
        break missingId;
      }

      id = R.id.layoutFunctions1;
      LinearLayout layoutFunctions1 = rootView.findViewById(id);
      if (layoutFunctions1 == null) {
        break missingId;
      }

      id = R.id.layoutGoHome;
      View layoutGoHome = rootView.findViewById(id);
      if (layoutGoHome == null) {
        break missingId;
      }
      // Like every section, bound at once so a broken section fails here and not later when a
      // field is used.
      ModuleHomeLayoutGoHomeBinding binding_layoutGoHome = ModuleHomeLayoutGoHomeBinding.bind(layoutGoHome);

      id = R.id.layoutMessageParent;
      RelativeLayout layoutMessageParent = rootView.findViewById(id);
      if (layoutMessageParent == null) {
        break missingId;
      }

      id = R.id.layoutPayCost;
      View layoutPayCost = rootView.findViewById(id);
      if (layoutPayCost == null) {
        break missingId;
      }
      ModuleHomeLayoutPayCostBinding binding_layoutPayCost = ModuleHomeLayoutPayCostBinding.bind(layoutPayCost);

      id = R.id.layoutPeriodical;
      View layoutPeriodical = rootView.findViewById(id);
      if (layoutPeriodical == null) {
        break missingId;
      }
      ModuleHomeLayoutPeriodicalBinding binding_layoutPeriodical = ModuleHomeLayoutPeriodicalBinding.bind(layoutPeriodical);

      id = R.id.layoutPleasure;
      View layoutPleasure = rootView.findViewById(id);
      if (layoutPleasure == null) {
        break missingId;
      }
      ModuleHomeLayoutPleasureBinding binding_layoutPleasure = ModuleHomeLayoutPleasureBinding.bind(layoutPleasure);

      id = R.id.layoutRecommend;
      View layoutRecommend = rootView.findViewById(id);
      if (layoutRecommend == null) {
        break missingId;
      }
      ModuleHomeLayoutRecommendBinding binding_layoutRecommend = ModuleHomeLayoutRecommendBinding.bind(layoutRecommend);

      id = R.id.layoutRepairs;
      View layoutRepairs = rootView.findViewById(id);
      if (layoutRepairs == null) {
        break missingId;
      }
      ModuleHomeLayoutRepairsBinding binding_layoutRepairs = ModuleHomeLayoutRepairsBinding.bind(layoutRepairs);

      id = R.id.layoutShop;
      View layoutShop = rootView.findViewById(id);
      if (layoutShop == null) {
        break missingId;
      }
      ModuleHomeLayoutShopBinding binding_layoutShop = ModuleHomeLayoutShopBinding.bind(layoutShop);

      id = R.id.layoutUplus;
      View layoutUplus = rootView.findViewById(id);
      if (layoutUplus == null) {
        break missingId;
      }
      ModuleHomeLayoutUplusBinding binding_layoutUplus = ModuleHomeLayoutUplusBinding.bind(layoutUplus);

      // Both lists are required; an absent one stops the bind like any other view.
      id = R.id.rlv_card;
      RecyclerView rlvCard = rootView.findViewById(id);
      if (rlvCard == null) {
        break missingId;
      }

      id = R.id.rlv_topic_list;
      RecyclerView rlvTopicList = rootView.findViewById(id);
      if (rlvTopicList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // Lookups resume after the root cast, which takes no id and cannot break the block.
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBadgeTops;
      TextView tvBadgeTops = rootView.findViewById(id);
      if (tvBadgeTops == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // The root is cast again here; the same cast above has already succeeded, so this one cannot
      // fail.
      return new ModuleHomeFragmentHomeBinding((SmartRefreshLayout) rootView, appBarLayout,
          bannerEvents, bannerIndicator, btnFloat, coordinatorLayout, ivChangeTheme, ivMessage,
          ivScan, ivTopPic, binding_layoutCommunity, binding_layoutEquity, binding_layoutExhibition,
          layoutFunctions0, layoutFunctions1, binding_layoutGoHome, layoutMessageParent,
          binding_layoutPayCost, binding_layoutPeriodical, binding_layoutPleasure,
          binding_layoutRecommend, binding_layoutRepairs, binding_layoutShop, binding_layoutUplus,
          rlvCard, rlvTopicList, scrollView, smartRefresh, tvAddress, tvBadgeTops, tvProject);
    }
    // Only the first missing id in lookup order is reported, for example app_bar_layout if the app
    // bar is absent, even when other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

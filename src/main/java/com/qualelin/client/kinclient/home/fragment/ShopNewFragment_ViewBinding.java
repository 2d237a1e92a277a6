/*
 * Wires a ShopNewFragment's view fields and click handlers to a view hierarchy, and undoes that
 * wiring on request. The constructor looks up each required view under source by id, casts it into
 * the matching field on the fragment, and gives seven clickable views a debouncing listener. Each
 * listener forwards to toSecondPage, toServiceDetail or toCart between NBSActionInstrumentation
 * enter and exit calls. Every clickable view is also kept in a view7f0b field so that unbind can
 * later detach its listener. unbind must run once, after the constructor; a second call throws.
 */
package com.qualelin.client.kinclient.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.client.R;
import com.velbelia.tools.views.CustomRoundAngleImageView;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.Banner;

public class ShopNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ShopNewFragment target;

  /**
   * This field and the six like it below hold the clickable views only so unbind can remove their
   * listeners; each is set in the constructor and nulled in unbind.
   */
  private View view7f0b0142;

  private View view7f0b0144;

  private View view7f0b0143;

  private View view7f0b0141;

  private View view7f0b0152;

  private View view7f0b0147;

  private View view7f0b0139;

  /**
   * source must contain every id referenced here. A missing id or a view of the wrong type makes
   * the lookup throw, with the quoted field or method description in the message, so a layout
   * change that drops an id fails at bind time rather than at first use.
   */
  public ShopNewFragment_ViewBinding(ShopNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because the same View must both be cast into a field and
    // be given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_label_one, "field 'tvLabelOne'", TextView.class);
    target.tvLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_label_two, "field 'tvLabelTwo'", TextView.class);
    target.tvLabelThree = Utils.findRequiredViewAsType(source, R.id.tv_label_three, "field 'tvLabelThree'", TextView.class);
    target.tvLabelFour = Utils.findRequiredViewAsType(source, R.id.tv_label_four, "field 'tvLabelFour'", TextView.class);
    // The four label rows share one handler, toSecondPage, which receives the clicked View as v;
    // that argument is the only thing that tells the four rows apart in the call.
    view = Utils.findRequiredView(source, R.id.layout_label_one, "field 'layoutLabelOne' and method 'toSecondPage'");
    target.layoutLabelOne = Utils.castView(view, R.id.layout_label_one, "field 'layoutLabelOne'", LinearLayout.class);
    view7f0b0142 = view;
    // DebouncingOnClickListener routes clicks to doClick and drops clicks that arrive in quick
    // succession. The enter and exit calls bracket the fragment's handler so the instrumented
    // click covers exactly that work.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.toSecondPage(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_label_two, "field 'layoutLabelTwo' and method 'toSecondPage'");
    target.layoutLabelTwo = Utils.castView(view, R.id.layout_label_two, "field 'layoutLabelTwo'", LinearLayout.class);
    view7f0b0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.toSecondPage(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_label_three, "field 'layoutLabelThree' and method 'toSecondPage'");
    target.layoutLabelThree = Utils.castView(view, R.id.layout_label_three, "field 'layoutLabelThree'", LinearLayout.class);
    view7f0b0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.toSecondPage(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_label_four, "field 'layoutLabelFour' and method 'toSecondPage'");
    target.layoutLabelFour = Utils.castView(view, R.id.layout_label_four, "field 'layoutLabelFour'", LinearLayout.class);
    view7f0b0141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.toSecondPage(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
    target.ivHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_head_one, "field 'ivHeadOne'", CustomRoundAngleImageView.class);
    target.ivHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_head_two, "field 'ivHeadTwo'", CustomRoundAngleImageView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    // layoutTwo is both a field and a click target for toServiceDetail; layout_one, further down,
    // uses the same handler but has no field.
    view = Utils.findRequiredView(source, R.id.layout_two, "field 'layoutTwo' and method 'toServiceDetail'");
    target.layoutTwo = Utils.castView(view, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    view7f0b0152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.toServiceDetail(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewCartPoint = Utils.findRequiredViewAsType(source, R.id.view_cart_point, "field 'viewCartPoint'", TextView.class);
    target.ivLabelOne = Utils.findRequiredViewAsType(source, R.id.iv_label_one, "field 'ivLabelOne'", ImageView.class);
    target.ivLabelTwo = Utils.findRequiredViewAsType(source, R.id.iv_label_two, "field 'ivLabelTwo'", ImageView.class);
    target.ivLabelThree = Utils.findRequiredViewAsType(source, R.id.iv_label_three, "field 'ivLabelThree'", ImageView.class);
    target.ivLabelFour = Utils.findRequiredViewAsType(source, R.id.iv_label_four, "field 'ivLabelFour'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.layoutToolBar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolBar'", LinearLayout.class);
    // layout_one and layout_cart get no fragment field. Only the listener is wired here, and the
    // view is kept solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.layout_one, "method 'toServiceDetail'");
    view7f0b0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.toServiceDetail(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cart, "method 'toCart'");
    view7f0b0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // toCart takes no argument, unlike the other handlers, so the clicked view is not passed
        // on.
        target.toCart();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other clearing. A repeated unbind
    // therefore sees null and throws IllegalStateException instead of clearing twice.
    ShopNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets those views be released when the fragment
    // outlives its view.
    target.banner = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.appBarLayout = null;
    target.layoutTitle = null;
    target.tvLabelOne = null;
    target.tvLabelTwo = null;
    target.tvLabelThree = null;
    target.tvLabelFour = null;
    target.layoutLabelOne = null;
    target.layoutLabelTwo = null;
    target.layoutLabelThree = null;
    target.layoutLabelFour = null;
    target.layoutHot = null;
    target.ivHeadOne = null;
    target.ivHeadTwo = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.layoutTwo = null;
    target.viewCartPoint = null;
    target.ivLabelOne = null;
    target.ivLabelTwo = null;
    target.ivLabelThree = null;
    target.ivLabelFour = null;
    target.layoutEmpty = null;
    target.layoutToolBar = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the fragment. The field is then nulled so this binder no longer holds the view either.
    view7f0b0142.setOnClickListener(null);
    view7f0b0142 = null;
    view7f0b0144.setOnClickListener(null);
    view7f0b0144 = null;
    view7f0b0143.setOnClickListener(null);
    view7f0b0143 = null;
    view7f0b0141.setOnClickListener(null);
    view7f0b0141 = null;
    view7f0b0152.setOnClickListener(null);
    view7f0b0152 = null;
    view7f0b0147.setOnClickListener(null);
    view7f0b0147 = null;
    view7f0b0139.setOnClickListener(null);
    view7f0b0139 = null;
  }
}

/*
 * Connects a ProductDetailNewActivity to its layout. The constructor lets the base binding run
 * first, then looks up each view by id under the source view, casts it and stores it in the
 * activity's fields. For nine of these views it also installs a debounced click listener that
 * forwards to an activity method, wrapped in instrumentation enter and exit calls. Those nine
 * views are also kept here so that unbind can remove their listeners. unbind nulls the activity's
 * fields, detaches the listeners and then hands off to the base unbind.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity_ViewBinding;
import com.velbelia.tools.views.ProductDetailRecyclerView;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ProductDetailNewActivity_ViewBinding extends BaseNewActivity_ViewBinding {
    /**
     * This is non-null from construction until unbind, and unbind uses null here to detect a
     * second call.
     */
    private ProductDetailNewActivity target;

    /**
     * Each of these fields keeps one view that gets a click listener below, only so that unbind
     * can remove that listener and drop the reference.
     */
    private View view7f0b0145;
    private View view7f0b0249;
    private View view7f0b0247;
    private View view7f0b0248;
    private View view7f0b0139;
    private View view7f0b0101;
    private View view7f0b020b;
    private View view7f0b0211;
    private View view7f0b0281;

    public ProductDetailNewActivity_ViewBinding(ProductDetailNewActivity target) {
        // Binding against the window's decor view searches the whole activity layout, so every
        // required id must exist in the content that is set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailNewActivity_ViewBinding(final ProductDetailNewActivity target, View source) {
        // The base binding runs first, so base-class fields are assigned before this class's
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is not found and puts the description string in its
        // message, and castView throws on a view of another type, so a layout mismatch fails here
        // at bind time.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view7f0b0145 = view;
        // Tapping anywhere on the load state view calls reload. The debouncing listener drops
        // further clicks until its re-enable runnable, posted after the first click, has run, so a
        // fast double tap fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Enter and exit bracket the forwarded call so the instrumentation records the
                // click around the target method.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.reload();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'recyclerView'", ProductDetailRecyclerView.class);
        target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_action_bar_back, "field 'ivBack'", ImageView.class);
        target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
        target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
        view = Utils.findRequiredView(source, R.id.img_action_bar_share, "field 'ivShare' and method 'toShare'");
        target.ivShare = Utils.castView(view, R.id.img_action_bar_share, "field 'ivShare'", ImageView.class);
        view7f0b0101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.toShare();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each of the three titles scrolls to one section (product, comment or detail), while the
        // matching indicator views bound further down get no listener.
        view = Utils.findRequiredView(source, R.id.tv_name_product, "field 'tvNameProduct' and method 'toScrollProduct'");
        target.tvNameProduct = Utils.castView(view, R.id.tv_name_product, "field 'tvNameProduct'", TextView.class);
        view7f0b0249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.toScrollProduct();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name_comment, "field 'tvNameComment' and method 'toScrollComment'");
        target.tvNameComment = Utils.castView(view, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
        view7f0b0247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.toScrollComment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name_detail, "field 'tvNameDetail' and method 'toScrollDetail'");
        target.tvNameDetail = Utils.castView(view, R.id.tv_name_detail, "field 'tvNameDetail'", TextView.class);
        view7f0b0248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.toScrollDetail();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.viewIndicatorProduct = Utils.findRequiredView(source, R.id.view_indicator_product, "field 'viewIndicatorProduct'");
        target.viewIndicatorComment = Utils.findRequiredView(source, R.id.view_indicator_comment, "field 'viewIndicatorComment'");
        target.viewIndicatorDetail = Utils.findRequiredView(source, R.id.view_indicator_detail, "field 'viewIndicatorDetail'");
        target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'toCart'");
        target.layoutCart = Utils.castView(view, R.id.layout_cart, "field 'layoutCart'", FrameLayout.class);
        view7f0b0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.toCart();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tvCartPoint, tvTimeEndTip and layoutTitle are only bound here and get no listener.
        target.tvCartPoint = Utils.findRequiredViewAsType(source, R.id.view_cart_point, "field 'tvCartPoint'", TextView.class);
        // Add to cart, buy now and to pay all call showProductSpecDialog with no argument, so the
        // call itself does not say which of the three buttons was tapped.
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'showProductSpecDialog'");
        target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        view7f0b020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.showProductSpecDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'showProductSpecDialog'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        view7f0b0211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.showProductSpecDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'showProductSpecDialog'");
        target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
        view7f0b0281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.showProductSpecDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTimeEndTip = Utils.findRequiredViewAsType(source, R.id.tv_time_end_tip, "field 'tvTimeEndTip'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailNewActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the work below, so a repeated unbind fails at the check even if a
        // later step throws.
        this.target = null;

        // Drops the activity's references to every view this class bound.
        target.mLoadStateView = null;
        target.recyclerView = null;
        target.viewBar = null;
        target.ivBack = null;
        target.viewBack = null;
        target.viewShare = null;
        target.ivShare = null;
        target.tvNameProduct = null;
        target.tvNameComment = null;
        target.tvNameDetail = null;
        target.viewIndicatorProduct = null;
        target.viewIndicatorComment = null;
        target.viewIndicatorDetail = null;
        target.layoutBuy = null;
        target.layoutCart = null;
        target.tvCartPoint = null;
        target.tvAddCart = null;
        target.tvBuyNow = null;
        target.tvToPay = null;
        target.tvTimeEndTip = null;
        target.layoutTitle = null;

        // Listeners are removed before each stored view is dropped, because the anonymous
        // listeners hold the activity through target and would otherwise stay attached to the
        // views.
        view7f0b0145.setOnClickListener(null);
        view7f0b0145 = null;
        view7f0b0101.setOnClickListener(null);
        view7f0b0101 = null;
        view7f0b0249.setOnClickListener(null);
        view7f0b0249 = null;
        view7f0b0247.setOnClickListener(null);
        view7f0b0247 = null;
        view7f0b0248.setOnClickListener(null);
        view7f0b0248 = null;
        view7f0b0139.setOnClickListener(null);
        view7f0b0139 = null;
        view7f0b020b.setOnClickListener(null);
        view7f0b020b = null;
        view7f0b0211.setOnClickListener(null);
        view7f0b0211 = null;
        view7f0b0281.setOnClickListener(null);
        view7f0b0281 = null;

        // The base unbind runs last, after this class's fields and listeners are cleared, which is
        // the reverse of construction order.
        super.unbind();
    }
}

/*
 * Connects MeiJuClassActivity to its views: after the base binding runs, the constructor fills the
 * title image, cart badge, recycler view and load state view fields and routes the cart and back
 * buttons to toCart and toBack. Each click passes through a debouncing listener and is wrapped in
 * NetworkBench click enter and exit calls. unbind reverses this and may be called only once.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity_ViewBinding;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MeiJuClassActivity_ViewBinding extends BaseNewActivity_ViewBinding {
  private MeiJuClassActivity target;

  private View layoutCartView;

  private View imgActionBarBackView;

  @UiThread
  public MeiJuClassActivity_ViewBinding(MeiJuClassActivity target) {
    // With only an activity, the window's decor view serves as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiJuClassActivity_ViewBinding(final MeiJuClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, naming the field in the message.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.viewCartPoint = Utils.findRequiredViewAsType(source, R.id.view_cart_point, "field 'viewCartPoint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_cart, "method 'toCart'");
    // The clicked views are kept so unbind can remove their listeners.
    layoutCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.toCart();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'toBack'");
    imgActionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.toBack();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    MeiJuClassActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.viewCartPoint = null;
    target.recyclerView = null;
    target.mLoadStateView = null;

    layoutCartView.setOnClickListener(null);
    layoutCartView = null;
    imgActionBarBackView.setOnClickListener(null);
    imgActionBarBackView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}

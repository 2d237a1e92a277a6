/*
 * Binds a house-banner row holder to its views. The constructor looks up the title layout and the
 * banner inside the item view, stores them on the holder, and wires the more-link so that a click
 * calls the holder's houseMore. That click runs through a debounced listener wrapped in
 * instrumentation enter and exit calls. unbind reverses this once, clearing the holder fields and
 * the click listener.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.Banner;

public class MeiJuClassRecyclerAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  private MeiJuClassRecyclerAdapter.HouseViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the more-link view.
   */
  private View houseMoreView;

  @UiThread
  public MeiJuClassRecyclerAdapter$HouseViewHolder_ViewBinding(final MeiJuClassRecyclerAdapter.HouseViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.layoutHouseTitle = Utils.findRequiredViewAsType(source, R.id.layout_house_title, "field 'layoutHouseTitle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_house_more, "method 'houseMore'");
    houseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.houseMore();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiJuClassRecyclerAdapter.HouseViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHouseTitle = null;
    target.banner = null;

    houseMoreView.setOnClickListener(null);
    houseMoreView = null;
  }
}

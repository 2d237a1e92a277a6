/*
 * Binds the five @BindView fields of HouseTypeActivity to views under a root after
 * BaseListActivity_ViewBinding has bound its own. On unbind it nulls them before the base clears
 * its part. Every lookup is required, so the constructor fails if the layout is missing any of
 * these ids or holds a view of the wrong type.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseListActivity_ViewBinding;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HouseTypeActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private HouseTypeActivity target;

  @UiThread
  public HouseTypeActivity_ViewBinding(HouseTypeActivity target) {
    // Defaults the root to the window's decor view, so setContentView must already have run for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTypeActivity_ViewBinding(HouseTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    HouseTypeActivity target = this.target;
    // A second unbind throws before any field or the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.mRecyclerView = null;
    target.mPtr = null;

    super.unbind();
  }
}

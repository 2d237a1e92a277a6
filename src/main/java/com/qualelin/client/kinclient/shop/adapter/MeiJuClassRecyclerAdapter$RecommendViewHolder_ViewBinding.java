/*
 * Binds a category row holder: the constructor finds the category name text and the left and right
 * divider lines in the item view and stores them on the holder, failing through the required-view
 * lookups if any id is absent; unbind clears those three fields once and throws if called again.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class MeiJuClassRecyclerAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  private MeiJuClassRecyclerAdapter.RecommendViewHolder target;

  @UiThread
  public MeiJuClassRecyclerAdapter$RecommendViewHolder_ViewBinding(MeiJuClassRecyclerAdapter.RecommendViewHolder target,
      View source) {
    this.target = target;

    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'viewRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiJuClassRecyclerAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind hit the check above.
    this.target = null;

    target.tvClass = null;
    target.viewLeft = null;
    target.viewRight = null;
  }
}

/*
 * Connects ViewLargerImageActivity's bound fields and its back() handler to views. The constructor
 * looks up the page-index TextView and the ScrollableViewPager, and puts a debouncing click
 * listener on the back button that calls back(). unbind undoes all of this, and can run only once.
 */
package com.qualelin.client.kinclient.image;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ViewLargerImageActivity_ViewBinding implements Unbinder {
  private ViewLargerImageActivity target;

  private View view2131427584;

  public ViewLargerImageActivity_ViewBinding(ViewLargerImageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewLargerImageActivity_ViewBinding(final ViewLargerImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tv_page_index = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tv_page_index'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    // Kept so that unbind can detach the click listener.
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
    NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ViewLargerImageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_index = null;
    target.viewPager = null;

    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}

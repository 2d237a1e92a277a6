/*
 * Binds the activity's back image to gotoBack through a debounced click listener that wraps each
 * call between instrumentation enter and exit hooks, and unbind undoes this.
 */
package com.qualelin.client.kinclient.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BaseNewActivity_ViewBinding implements Unbinder {
  private BaseNewActivity target;

  private View view2131427584;

  public BaseNewActivity_ViewBinding(BaseNewActivity target) {
    // Without an explicit root view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseNewActivity_ViewBinding(final BaseNewActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no such view, and names the bound method in the error.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'gotoBack'");
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.gotoBack();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}

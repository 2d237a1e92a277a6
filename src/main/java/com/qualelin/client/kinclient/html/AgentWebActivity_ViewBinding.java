/*
 * Binds an AgentWebActivity's views to its fields and routes clicks on two views to its toFinish
 * and back methods. The constructor finds each view by id under a source view and fails if one is
 * missing. The two clicked views are also kept here so that unbind can detach their listeners.
 * unbind clears the activity's fields and may run only once.
 */
package com.qualelin.client.kinclient.html;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AgentWebActivity_ViewBinding implements Unbinder {
  private AgentWebActivity target;

  private View viewIvAllBack;

  private View viewImgActionBarBack;

  /**
   * This uses the window's decor view as the search root, so the activity's content must already
   * be set or the required lookups fail.
   */
  public AgentWebActivity_ViewBinding(AgentWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebActivity_ViewBinding(final AgentWebActivity target, View source) {
    this.target = target;

    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    View view;
    // The description names both the field and the method, for the error message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_all_back, "field 'ivAllBack' and method 'toFinish'");
    target.ivAllBack = Utils.castView(view, R.id.iv_all_back, "field 'ivAllBack'", ImageView.class);
    viewIvAllBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click is bracketed by instrumentation enter and exit calls around the activity
        // method.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.toFinish();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layoutAgentWeb = Utils.findRequiredViewAsType(source, R.id.layout_agentweb, "field 'layoutAgentWeb'", LinearLayout.class);
    // This view is only a click target, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    viewImgActionBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    AgentWebActivity target = this.target;
    // The check makes a second unbind throw, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.ivAllBack = null;
    target.layoutAgentWeb = null;

    // Removing the listeners drops the anonymous classes, which capture the activity.
    viewIvAllBack.setOnClickListener(null);
    viewIvAllBack = null;
    viewImgActionBarBack.setOnClickListener(null);
    viewImgActionBarBack = null;
  }
}

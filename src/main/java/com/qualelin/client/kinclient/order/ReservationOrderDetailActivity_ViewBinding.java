/*
 * Binds the reservation order detail screen's views and click handlers to a
 * ReservationOrderDetailActivity and releases them again. The constructor finds each required view
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that call the activity's reload, btnOneClick, btnTwoClick and back methods. unbind reverses
 * this. It nulls the activity's fields and detaches every listener, and a second call throws.
 */
package com.qualelin.client.kinclient.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReservationOrderDetailActivity_ViewBinding implements Unbinder {
    private ReservationOrderDetailActivity target;

    /**
     * Only views that got a listener are kept here, so unbind can detach those listeners later;
     * btnModify has no listener and is not kept.
     */
    private View viewLoadingStatus;
    private View viewBtnOne;
    private View viewBtnTwo;
    private View viewBack;

    public ReservationOrderDetailActivity_ViewBinding(ReservationOrderDetailActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ReservationOrderDetailActivity_ViewBinding(final ReservationOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
        target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
        // One lookup feeds both the field cast and the listener; the message names both users so a
        // missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        viewLoadingStatus = view;
        // The listener captures the final target parameter, so it keeps calling the same activity
        // even after the target field is cleared, until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit instrumentation calls bracket the activity callback, so the
                // tracked span covers only the reload work.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.reload();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
        target.vOperate = Utils.findRequiredView(source, R.id.id_operate, "field 'vOperate'");
        view = Utils.findRequiredView(source, R.id.btn_1, "field 'btnOne' and method 'btnOneClick'");
        target.btnOne = Utils.castView(view, R.id.btn_1, "field 'btnOne'", Button.class);
        viewBtnOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.btnOneClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'btnTwo' and method 'btnTwoClick'");
        target.btnTwo = Utils.castView(view, R.id.btn_2, "field 'btnTwo'", Button.class);
        viewBtnTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.btnTwoClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a field only; no click method is wired here, so the activity must set its own
        // listener if it needs one.
        target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
        // The back image has no activity field; the view is kept only so its listener can be
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.back();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        ReservationOrderDetailActivity target = this.target;
        // Checking before clearing makes a repeated unbind fail fast instead of nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vActionBar = null;
        target.tvActionTitle = null;
        target.mLoadStateView = null;
        target.mUiContainer = null;
        target.pullToRefresh = null;
        target.vOperate = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.btnModify = null;

        // Detaching each listener drops the view's link to the captured activity, so the views no
        // longer keep it alive.
        viewLoadingStatus.setOnClickListener(null);
        viewLoadingStatus = null;
        viewBtnOne.setOnClickListener(null);
        viewBtnOne = null;
        viewBtnTwo.setOnClickListener(null);
        viewBtnTwo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}

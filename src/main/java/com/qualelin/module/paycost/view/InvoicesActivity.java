/*
 * Shows a list of invoice rows built from the order details passed in the launching Intent under
 * the key "doInvoicingParams". initWidget sets the title and attaches an InvoiceAdapter to the
 * list. initData then reads the extra and calls getInvoices, which fills that adapter and the
 * count label, so initWidget must run before initData. The lifecycle and click overrides wrap the
 * superclass calls in NBS tracing calls.
 */
package com.qualelin.module.paycost.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityInvoicesBinding;
import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.model.Invoice;
import com.qualelin.module.paycost.view.adapter.InvoiceAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class InvoicesActivity extends BaseActivity<ModulePaycostActivityInvoicesBinding> {
    public NBSTraceUnit _nbs_trace;

    private InvoiceAdapter mInvoiceAdapter;
    /**
     * Null when there is no Intent or the extra is absent; getInvoices then returns early, leaving
     * the list empty and the count label unset.
     */
    private DoInvoicingParams doInvoicingParams;

    @Override
    protected ModulePaycostActivityInvoicesBinding bindingView() {
        return ModulePaycostActivityInvoicesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        /*
         * 标题栏显示
         */
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_paycost_invoices_title);

        // Turning off the list's own vertical scrolling means its rows are never scrolled inside
        // the RecyclerView itself.
        getBindingView().lvInvoices.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mInvoiceAdapter = new InvoiceAdapter();
        getBindingView().lvInvoices.setAdapter(mInvoiceAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // getSerializableExtra returns null for a missing key; a stored object of another type
            // makes this cast throw ClassCastException.
            doInvoicingParams = (DoInvoicingParams) getIntent().getSerializableExtra("doInvoicingParams");
        }
        getInvoices();
    }

    private void setSize(int size) {
        // The count fills the placeholder in the string resource's pattern, e.g. 3 detail beans
        // give that pattern with 3 substituted.
        String title = String.format(getResources().getString(R.string.module_paycost_invoices_item_title), size);
        getBindingView().tvSize.setText(title);
    }

    private void getInvoices() {
        if (doInvoicingParams == null) {
            return;
        }
        // Each order goods detail becomes one Invoice built from its charge item, the fixed unit
        // name and its total cost as a double; a null total cost would throw here.
        List<Invoice> invoiceList = new ArrayList<>();
        if (doInvoicingParams != null && doInvoicingParams.getOrderGoodsDetails() != null) {
            for (DoInvoicingParams.OrderGoodsDetailsBean bean : doInvoicingParams.getOrderGoodsDetails()) {
                // 组装数据
                invoiceList.add(new Invoice(bean.getChargeItem(), "示例单位", bean.getTotalCost().doubleValue()));
            }
        }

        mInvoiceAdapter.setDatas(invoiceList);
        // The count is the number of detail beans, or 0 when that list is null, so it matches the
        // rows given to the adapter.
        setSize(doInvoicingParams == null ? 0 : (doInvoicingParams.getOrderGoodsDetails() == null ? 0 : (doInvoicingParams.getOrderGoodsDetails().size())));
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the click handling; only the back icon has this
            // listener, and its click finishes the activity.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the end call follows it, so the superclass's
        // creation work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop are reported to the state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

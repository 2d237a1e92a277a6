/*
 * Lists the user's invoice titles in a pull-to-refresh list and lets the user pick one, add one or
 * edit one. InvoiceListElement fetches the pages, parseResponse turns the JSON array into
 * InvoiceInfo objects, and showSuccess hands them to the inner adapter. A tap returns the chosen
 * item as key_invoice_info. The add menu and each row's edit icon open InvoiceEditActivity with
 * REQUEST_EDIT. A result from the edit screen triggers a refresh, and any id it sends back as
 * key_invoice_id is recorded. finish reports the recorded ids when nothing was picked.
 */
package com.qualelin.client.kinclient.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseListActivity;
import com.qualelin.client.kinclient.base.builder.ListBuilder;
import com.qualelin.client.kinclient.invoice.data.InvoiceInfo;
import com.qualelin.client.kinclient.invoice.download.InvoiceListElement;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 发票抬头列表: 点击选择抬头返回 key_invoice_info, 可新增、修改、删除(返回被删除的 key_invoice_id)
 */
public class InvoiceActivity extends BaseListActivity<InvoiceInfo> {

    /**
     * Shared by the add and edit launches, so onActivityResult handles both the same way.
     */
    private static final int REQUEST_EDIT = 140;

    private InvoiceListElement mInvoiceListElement;
    private InvoiceAdapter mAdapter;
    /**
     * Comma-separated ids of titles deleted in the edit screen during this visit. Deleting "7" and
     * then "9" gives "7,9".
     */
    private StringBuilder mDeletedIds = new StringBuilder();
    /**
     * Set just before a tapped item finishes the screen, so finish() keeps the pick result instead
     * of replacing it with the deleted ids.
     */
    private boolean isPicked;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initActionBar() {
        ((TextView) findViewById(R.id.tv_action_bar_title)).setText("发票抬头");
        findViewById(R.id.tv_action_bar_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(InvoiceActivity.this, InvoiceEditActivity.class), REQUEST_EDIT);
            }
        });
    }

    @Override
    protected void initVariable() {
        // The adapter is created here because onCreateAbsList passes mAdapter to the ListBuilder
        // and needs it to exist.
        mAdapter = new InvoiceAdapter(this);
    }

    @Override
    protected void initEventAndData() {
        // Created and added to baseElementList before super.initEventAndData(), so the base setup
        // already sees the element.
        mInvoiceListElement = new InvoiceListElement();
        baseElementList.add(mInvoiceListElement);
        super.initEventAndData();
    }

    @Override
    protected ListBuilder onCreateAbsList() {
        return new ListBuilder((LoadStateView) findViewById(R.id.layout_loading_status), findViewById(R.id.layout_ui_container),
                (SwipeRecyclerView) findViewById(R.id.listview_pull_to_refresh), (PtrFrameLayout) findViewById(R.id.ptr_refresh), mAdapter)
                .setElement(mInvoiceListElement);
    }

    @Override
    protected void onItemClicked(SwipeRecyclerView view, int adapterPosition, View originView) {
        isPicked = true;
        Intent data = new Intent();
        // adapterPosition indexes the adapter's current data list directly.
        data.putExtra("key_invoice_info", mAdapter.mData.get(adapterPosition));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void setElementParams() {
        // The base class's current page index and size are copied into the request before each
        // load.
        mInvoiceListElement.setParams(pageIndex, pageSize);
    }

    @Override
    protected void parseResponse(String body) {
        // The body must be a JSON array of invoice titles. Gson builds the list through the
        // TypeToken's generic type.
        List<InvoiceInfo> list = new Gson().fromJson(body, new TypeToken<List<InvoiceInfo>>() {
        }.getType());
        loadCompleted(list);
    }

    @Override
    protected void showSuccess(List<InvoiceInfo> data) {
        // Replaces the whole list rather than appending, so the adapter shows only the latest data
        // passed in.
        mAdapter.mData = data;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // Only a result carrying key_invoice_id counts as a delete. A plain RESULT_OK from
            // adding or saving just refreshes.
            if (data != null && data.getStringExtra("key_invoice_id") != null) {
                mDeletedIds.append(mDeletedIds.length() > 0 ? "," : "").append(data.getStringExtra("key_invoice_id"));
            }
            // Reloads after any successful edit, add or delete, so the list matches the server.
            refreshData();
        }
    }

    @Override
    public void finish() {
        // A pick has already set its own result, so deleted ids are reported only when the user
        // leaves without picking. In that case the caller receives the comma-separated string
        // under key_invoice_id.
        if (!isPicked && mDeletedIds.length() > 0) {
            Intent data = new Intent();
            data.putExtra("key_invoice_id", mDeletedIds.toString());
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {
        private Context mContext;
        List<InvoiceInfo> mData;

        InvoiceAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_item_invoice, parent, false));
        }

        /**
         * Each bind sets every view, so a recycled row does not keep an earlier item's text or
         * default tag.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final InvoiceInfo info = mData.get(position);
            holder.tvName.setText(info.getInvoiceName());
            // Type "1" shows "个人". Any other type shows "单位" plus the tax number, for example type
            // "2" with dutyNum "X1" gives "单位  X1".
            holder.tvDesc.setText("1".equals(info.getInvoiceType()) ? "个人" : "单位  " + info.getDutyNum());
            if ("1".equals(info.getIsDefault())) {
                VisibleUtil.visible(holder.tvDefault);
            } else {
                VisibleUtil.gone(holder.tvDefault);
            }
            // The listener is replaced on each bind, so the edit icon always opens the item now in
            // this row.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InvoiceEditActivity.class);
                    intent.putExtra("key_invoice_info", info);
                    startActivityForResult(intent, REQUEST_EDIT);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 before the first load, when mData is still null.
            return mData == null ? 0 : mData.size();
        }

        /**
         * Caches the row's views once when it is created, so binding avoids repeated lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvDefault, tvDesc;
            View ivEdit;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvDefault = itemView.findViewById(R.id.tv_default);
                tvDesc = itemView.findViewById(R.id.tv_desc);
                ivEdit = itemView.findViewById(R.id.iv_edit);
            }
        }
    }
}

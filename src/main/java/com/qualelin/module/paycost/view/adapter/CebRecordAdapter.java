/*
 * Shows payment records. Each row has the payment item, the amount, a masked bill key followed by
 * the customer name, the formatted transaction time and a status badge. The status code string
 * picks one of three badge styles.
 */
package com.qualelin.module.paycost.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.RespRecordList;
import com.qualelin.module.paycost.utils.PayCostUtils;

import java.util.List;

public class CebRecordAdapter extends BaseQuickAdapter<RespRecordList.RecordsBean, BaseViewHolder> {

    public CebRecordAdapter(List<RespRecordList.RecordsBean> data) {
        super(R.layout.module_paycost_adapter_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRecordList.RecordsBean item) {
        helper.setText(R.id.tvCompanyName, item.getPaymentItemName())
                .setText(R.id.tvMoney, TextUtils.concat("¥", item.getPayAmount()))
                .setText(R.id.tvContent, TextUtils.concat(PayCostUtils.encryptBillKey(item.getBillKey()), item.getCustomerName()))
                .setText(R.id.tvTime, PayCostUtils.formatDatetime(item.getTranDate()));
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // A null status makes the switch throw NullPointerException. Codes "1" and "5" show
        // processing, "3" shows success, and "2", "4" and "8" show failure. Any other code leaves
        // the badge text, colour and background unchanged, so a reused row keeps its earlier
        // badge.
        switch (item.getStatus()) {
            case "1":
            case "5":
                tvStatus.setBackgroundResource(R.drawable.module_paycost_record_type2);
                tvStatus.setTextColor(Color.parseColor("#4D97FF"));
                tvStatus.setText("处理中");
                break;
            case "3":
                tvStatus.setBackgroundResource(R.drawable.module_paycost_record_type1);
                tvStatus.setTextColor(Color.parseColor("#24B584"));
                tvStatus.setText("成功");
                break;
            case "2":
            case "4":
            case "8":
                tvStatus.setBackgroundResource(R.drawable.module_paycost_record_type3);
                tvStatus.setTextColor(Color.parseColor("#C0C2C5"));
                tvStatus.setText("失败");
                break;
        }
    }
}

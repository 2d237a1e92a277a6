/*
 * A dialog showing a company's address, summary and a horizontal strip of qualification images
 * taken from a CompanyDetailInfo. getInstance puts the info into the fragment arguments so it is
 * kept when the dialog is recreated. onCreate reads it back, and convertView, called through the
 * base dialog, fills the views from its ViewHolder.
 */
package com.qualelin.client.kinclient.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.dialog.adapter.ProductDetailCompanyAdapter;
import com.qualelin.client.kinclient.shop.data.CompanyDetailInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 企业信息弹框
 */
public class ProductDetailCompanyDialog extends BaseNiceDialog {


    /**
     * Null until onCreate; convertView dereferences it, so the info given to getInstance must not
     * be null.
     */
    CompanyDetailInfo mDetailInfo;

    public static ProductDetailCompanyDialog getInstance(CompanyDetailInfo detailInfo){
        ProductDetailCompanyDialog dialog = new ProductDetailCompanyDialog();
        Bundle bundle = new Bundle();
        // putSerializable accepts this argument only because CompanyDetailInfo is Serializable.
        bundle.putSerializable("mDetailInfo", detailInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the dialog was built through getInstance.
        mDetailInfo = (CompanyDetailInfo)getArguments().getSerializable("mDetailInfo");

    }

    @Override
    public int intLayoutId() {
        return R.layout.layout_dialog_product_detail_company;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_introduce = holder.getView(R.id.tv_introduce);
        RecyclerView rv_qualification = holder.getView(R.id.rv_qualification);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the qualification images out in a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_qualification.setLayoutManager(linearLayoutManager);
        // The adapter gets the qualification image list from the detail info directly.
        ProductDetailCompanyAdapter mAdapter = new ProductDetailCompanyAdapter(getContext(),mDetailInfo.getQualificImgList());
        rv_qualification.setAdapter(mAdapter);

        tv_address.setText(mDetailInfo.getAddress());
        tv_introduce.setText(mDetailInfo.getSummary());


        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses through the dialog instance handed to convertView.
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


}

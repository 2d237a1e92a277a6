/*
 * Shows each ProductSpecEntity in a flow layout as a tag TextView with its spec name, and restyles
 * a tag when the flow layout reports it selected or unselected. The TagAdapter base class keeps
 * the selection state, so both callbacks call super first and then only change the background and
 * text colour.
 */
package com.qualelin.client.kinclient.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowTagAdapter extends TagAdapter<ProductSpecEntity> {

    /**
     * Used both to inflate tags and to resolve colour resources in the selection callbacks.
     */
    Context mContext;

    public FlowTagAdapter(List<ProductSpecEntity> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ProductSpecEntity entity) {
        // Inflated with no parent, and a new view is made on every call; the layout's root must be
        // a TextView or this cast throws ClassCastException.
        TextView tvTag = (TextView) View.inflate(mContext, R.layout.layout_tag_flow_layout_item, null);
        tvTag.setText(entity.getSpecName());
        return tvTag;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView tvTag = (TextView) view;
        tvTag.setBackgroundResource(R.drawable.shape_flow_spec_selected);
        tvTag.setTextColor(mContext.getResources().getColor(R.color.base_text_yellow));
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        TextView tvTag = (TextView) view;
        tvTag.setBackgroundResource(R.drawable.shape_flow_spec_unselected);
        tvTag.setTextColor(mContext.getResources().getColor(R.color.base_txt_black));
    }
}

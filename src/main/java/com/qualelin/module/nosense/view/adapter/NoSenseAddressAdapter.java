/*
 * Shows ExampleObject items as rows of the module_item_nosense_address layout, where a checkbox
 * mirrors each item's selected flag.
 */
package com.qualelin.module.nosense.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.model.ExampleObject;

public class NoSenseAddressAdapter extends BaseQuickAdapter<ExampleObject, BaseViewHolder> {

    public NoSenseAddressAdapter(){
        super(R.layout.module_item_nosense_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExampleObject item) {
        CheckBox checkbox = helper.getView(R.id.checkbox);
        // The flag is set on every bind, so a recycled row never keeps the previous item's check
        // state.
        checkbox.setChecked(item.isSelected());
    }
}

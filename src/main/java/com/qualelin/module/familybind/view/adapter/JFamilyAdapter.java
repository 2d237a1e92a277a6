/*
 * Renders family groups as rows, each holding a nested member list built by JFamilySubAdapter, and
 * collects the invite ids of the selected members across all groups. The isShow flag is handed to
 * every nested adapter when its row binds, and setShow rebinds every row so the check icons appear
 * or hide together. Selection is stored on the FamilyData items, so it survives the nested
 * adapters being rebuilt.
 */
package com.qualelin.module.familybind.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.familybind.R;
import com.qualelin.module.familybind.bean.FamilyData;
import com.qualelin.module.familybind.bean.FamilyDataGroup;

import java.util.List;

public class JFamilyAdapter extends BaseQuickAdapter<FamilyDataGroup, BaseViewHolder> {

    /**
     * Whether nested rows show their select icon and spacer; false until setShow is called.
     */
    private boolean isShow = false;

    public JFamilyAdapter(List<FamilyDataGroup> data) {
        super(R.layout.module_family_adapter_family, data);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyDataGroup item) {

        helper.setText(R.id.tv_name, item.getName());
        RecyclerView rlvSubList = helper.getView(R.id.rlv_sub_list);

        // A new layout manager and sub-adapter are created on every bind, so a recycled row never
        // keeps another group's list; nested scrolling is off so the inner list moves with the
        // outer one.
        rlvSubList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvSubList.setNestedScrollingEnabled(false);
        JFamilySubAdapter subAdapter = new JFamilySubAdapter(isShow, item.getList());
        rlvSubList.setAdapter(subAdapter);

    }

    /**
     * Walks groups and members in list order and joins the selected invite ids with commas, then
     * drops the trailing comma; for example, selected ids 7 and 9 give "7,9", and no selection
     * gives an empty string.
     */
    public String getSelectIds() {
        String ids = "";
        StringBuilder idsBuilder = new StringBuilder();
        for (FamilyDataGroup familyDataGroup : getData()) {
            for (int i = 0; i < familyDataGroup.getList().size(); i++) {
                FamilyData familyData = familyDataGroup.getList().get(i);
                if (familyData.isSelect()) {
                    idsBuilder.append(familyData.getInviteId()).append(",");
                }
            }
        }
        ids = idsBuilder.toString();
        if (ids.endsWith(","))
            ids = ids.substring(0, ids.length() - 1);
        return ids;
    }
}

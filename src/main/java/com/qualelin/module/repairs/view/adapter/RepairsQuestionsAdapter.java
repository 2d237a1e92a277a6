/*
 * Shows RepairTagBean values as tags, with at most one position highlighted at a time. Colors and
 * backgrounds are chosen for the light or dark theme on each bind. select stores a position and
 * rebinds every row. setNewInstance resets the selection to the first item before replacing the
 * list.
 */
package com.qualelin.module.repairs.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.bean.RepairTagBean;
import com.qualelin.sdk.theme.ThemeManager;

import java.util.List;

public class RepairsQuestionsAdapter extends BaseQuickAdapter<RepairTagBean, BaseViewHolder> {

    /**
     * Position of the highlighted tag. It starts at 0, so the first tag is highlighted before
     * select is ever called.
     */
    private int selected;

    public void select(int position){
        selected = position;
        // A full refresh is used because both the old and the new selected rows must be bound
        // again.
        notifyDataSetChanged();
    }

    @Override
    public void setNewInstance(@Nullable List<RepairTagBean> list) {
        // Resetting before the swap means the new list binds with its first item highlighted.
        selected = 0;
        super.setNewInstance(list);
    }

    public RepairsQuestionsAdapter(@Nullable List<RepairTagBean> data) {
        super(R.layout.module_repairs_item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairTagBean item) {
        boolean isLight = ThemeManager.isLightTheme(getContext());
        holder.setText(R.id.tvTops, item.getValue());
        // Compared with the holder's layout position. For example, after select(2) only position 2
        // gets the selected style, and every other row is reset to the unselected style.
        if (selected == holder.getLayoutPosition()){
            holder.setTextColor(R.id.tvTops, isLight ?
                            getContext().getResources().getColor(R.color.module_repairs_color_tops_selected_light) :
                            getContext().getResources().getColor(R.color.module_repairs_color_tops_selected_dark));
            holder.setBackgroundResource(R.id.tvTops,
                    isLight ? R.drawable.module_repairs_tops_bg_selected_light :
                            R.drawable.module_repairs_tops_bg_selected_dark);
        }else{
            holder.setTextColor(R.id.tvTops, isLight ?
                            getContext().getResources().getColor(R.color.module_repairs_color_tops_unselect_light) :
                            getContext().getResources().getColor(R.color.module_repairs_color_tops_unselect_dark));
            holder.setBackgroundResource(R.id.tvTops,
                    isLight ?  R.drawable.module_repairs_tops_bg0_unselect_light :
                            R.drawable.module_repairs_tops_bg0_unselect_dark);
        }
    }
}

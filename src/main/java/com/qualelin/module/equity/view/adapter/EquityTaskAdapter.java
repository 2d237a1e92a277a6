/*
 * Binds RespTaskBean rows to task cards, using the task type (1 to 4) to pick the title, subtitle,
 * icon and number badge, and using the done status to set the action button's text and enabled
 * state. Taps on that button go to the adapter's item child click listener with the row's current
 * layout position.
 */
package com.qualelin.module.equity.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.equity.R;
import com.qualelin.module.equity.model.resp.RespTaskBean;

import java.util.List;

public class EquityTaskAdapter extends BaseQuickAdapter<RespTaskBean, BaseViewHolder> {

    public EquityTaskAdapter(List<RespTaskBean> data) {
        super(R.layout.module_equity_item_task, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, RespTaskBean item) {
        // The text arrays are indexed by task type minus one, so the task type must be 1 to 4
        // here; type 1 reads index 0.
        String[] titles = {"房产认证", "查看缴费", "业主读本", "公益画展"};
        String[] subtitles = {"完成房产认证，回归您的金茂家", "查看缴费账单", "阅读查看业主读本", "浏览金茂小业主的优秀画作"};
        holder.setText(R.id.tvTitle, titles[item.getTaskType() - 1]);
        holder.setText(R.id.tvSubtitle, subtitles[item.getTaskType() - 1]);
        holder.setBackgroundResource(R.id.imgView, getImageResource(item.getTaskType()));
        holder.setBackgroundResource(R.id.imageNumber, getNumberResource(item.getTaskType()));
        // A done status of 1 disables the button and shows the completed label; any other value
        // keeps the button enabled and shows the to-do label.
        holder.setEnabled(R.id.tvToFinish, item.getDoneStatus() != 1);
        holder.setText(R.id.tvToFinish, item.getDoneStatus() == 1 ? "已完成" : "去完成");
        holder.getView(R.id.tvToFinish).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(EquityTaskAdapter.this, v, holder.getLayoutPosition());
            }
        });

    }

    // 根据任务类型选中图片
    private int getImageResource(int position) {
        // This receives the task type despite the parameter name; types 2 to 4 get their own
        // icons, and every other value, including 1, falls back to the first icon.
        switch (position) {
            case 2:
                return R.drawable.module_temp_icon2;
            case 3:
                return R.drawable.module_temp_icon3;
            case 4:
                return R.drawable.module_temp_icon4;
            default:
                return R.drawable.module_temp_icon1;
        }
    }

    // 根据任务类型选中序号
    private int getNumberResource(int position) {
        // Same mapping as the icons: types 2 to 4 get matching badges, and any other value gets
        // badge 1.
        switch (position) {
            case 2:
                return R.drawable.module_equity_number_2;
            case 3:
                return R.drawable.module_equity_number_3;
            case 4:
                return R.drawable.module_equity_number_4;
            default:
                return R.drawable.module_equity_number_1;
        }
    }

}

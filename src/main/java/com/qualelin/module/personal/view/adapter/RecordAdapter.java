/*
 * Binds feedback Record items into rows of a BaseQuickAdapter list. Each row shows a fixed title,
 * the creation date, the content text, a delete control and a horizontal strip of pictures. Taps
 * on the delete control go to the adapter's item-child click listener, so the screen that owns the
 * list decides what the tap does.
 */
package com.qualelin.module.personal.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.personal.R;
import com.qualelin.module.personal.bean.Record;
import com.qualelin.module.repairs.view.adapter.RepairImageAdapter;

import java.util.List;

public final class RecordAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

    public RecordAdapter(@Nullable List<Record> data) {
        super(R.layout.module_feedback_adapter_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Record datum) {
        holder.setText(R.id.tvTitle, "问题")
                .setText(R.id.tvDate,datum.getGmtCreate())
                .setText(R.id.tvContent,datum.getContent());


        holder.getView(R.id.llDelete).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                // The position is read when the control is tapped, not when the row is bound, so
                // it stays correct after rows above it have moved.
                getOnItemChildClickListener().onItemChildClick(this, v, holder.getLayoutPosition());
            }
        });

        RecyclerView rvPics = holder.getView(R.id.lvPics);
        // An empty picture list hides the strip with GONE so it takes no space. This branch also
        // resets a recycled row that last showed a record with pictures.
        if (datum.getPicUrls().size() == 0) {
            rvPics.setVisibility(View.GONE);
        } else {
            rvPics.setVisibility(View.VISIBLE);

            // Each bind builds a new horizontal layout manager and a new image adapter for this
            // record's URLs, so a recycled row never shows the previous record's pictures.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvPics.setLayoutManager(manager);

            RepairImageAdapter adapter = new RepairImageAdapter(datum.getPicUrls(), false);
            rvPics.setAdapter(adapter);
        }
    }
}

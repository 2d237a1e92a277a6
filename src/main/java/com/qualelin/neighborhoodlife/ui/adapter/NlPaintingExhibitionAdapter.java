/*
 * Two-level RecyclerView adapter in which each outer row shows a section title above an inner
 * two-column staggered grid of ChildModel items, driven by NlPaintingExhibitionChildAdapter.
 * onBindViewHolder builds a fresh child adapter for its section and stores it, together with that
 * section's child list, in the fields adapter and childList. After any bind, those fields refer to
 * the most recently bound section. resetChildItem replaces one child in that remembered list and
 * notifies only that child adapter. The item click listener is passed unchanged to every child
 * adapter.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClick1Listener;
import com.qualelin.neighborhoodlife.model.NlPaintingExhibitionModel;

import java.util.ArrayList;

public class NlPaintingExhibitionAdapter extends RecyclerView.Adapter<NlPaintingExhibitionAdapter.MyHolder> {

    private Context context;
    private ArrayList<NlPaintingExhibitionModel> list;
    private NlPaintingExhibitionChildAdapter adapter;
    private ArrayList<NlPaintingExhibitionModel.ChildModel> childList;
    private NlMyItemClick1Listener listener;

    public NlPaintingExhibitionAdapter(Context context, ArrayList<NlPaintingExhibitionModel> list, NlMyItemClick1Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.childList = new ArrayList<>();
    }

    /**
     * Does nothing until at least one row has been bound, because adapter is null until then.
     * position indexes the child list of the most recently bound section; outside its 0..size-1
     * range, set throws IndexOutOfBoundsException.
     */
    public void resetChildItem(int position, NlPaintingExhibitionModel.ChildModel childModel){
        if (adapter == null)
            return;
        // childList is the model's own list after a bind, so this set also changes the data inside
        // list.
        childList.set(position, childModel);
        adapter.notifyItemChanged(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nl_item_painting_exhibition, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        NlPaintingExhibitionModel model = list.get(position);
        holder.tvTitle.setText(model.title);
        // The assignment shares the model's list rather than copying it.
        childList = model.list;
        // A new child adapter is created on every bind, including rebinds of recycled holders, and
        // replaces the one held in the field.
        adapter = new NlPaintingExhibitionChildAdapter(context, childList, listener);
        // Two columns laid out vertically; with nested scrolling off, the inner grid does not
        // scroll by itself inside the outer list.
        holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView recyclerView;
        private RelativeLayout rlTitle;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.nl_item_rl_painting_exhibition);
            tvTitle = (TextView) itemView.findViewById(R.id.nl_item_tv_painting_exhibition);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.nl_item_rv_painting_exhibition);
        }
    }
}

/*
 * Wires an indexed city list into the indexablerv base adapter, which asks for two kinds of rows:
 * index headers and city entries. Each kind gets its own layout with a single TextView. Header
 * rows show the index title string the library passes in, and entry rows show the value of each
 * CityProjectListResParams item.
 */
package com.qualelin.module.gethouse.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.gethouse.R;
import com.qualelin.module.gethouse.model.CityProjectListResParams;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityListAdapter extends IndexableAdapter<CityProjectListResParams> {
    /**
     * Created once from the constructor's context and reused for every row that either create
     * method inflates.
     */
    private LayoutInflater mInflater;
    private Context context;
    private String keyWord = "";

    public CityListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Stores the new keyword, then asks the list to rebind every row.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // With false, the inflater uses parent only for layout params and leaves attaching the row
        // to RecyclerView.
        View view = mInflater.inflate(R.layout.moudle_gethouse_adapter_city_label, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.module_gethouse_adapter_city_name, parent, false);
        return new CityViewHolder(view);
    }

    /**
     * The cast holds because every title holder comes from onCreateTitleViewHolder, and that
     * method builds only IndexVH.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvLabel.setText(indexTitle);
    }

    /**
     * Casting to CityViewHolder is sound for the same reason: content holders come only from
     * onCreateContentViewHolder.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityProjectListResParams entity) {
        ((CityViewHolder) holder).tvCity.setText(entity.getValue());
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        private TextView tvLabel;

        public IndexVH(View itemView) {
            super(itemView);
            // The label is looked up once per holder, so rebinding a recycled header only calls
            // setText.
            tvLabel = (TextView) itemView.findViewById(R.id.tvCityLabel);
        }
    }

    private static class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tvCityName);
        }
    }
}

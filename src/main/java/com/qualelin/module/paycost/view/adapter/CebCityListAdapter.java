/*
 * Feeds an indexed city list built on the indexablerv IndexableAdapter, which requests two kinds
 * of rows: index titles and cities. Title rows are inflated from the label layout and bound to the
 * index string the library passes in. Content rows show each CityModelBean's city name. A single
 * inflater is created in the constructor from the given Context and reused for every row.
 */
package com.qualelin.module.paycost.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.RespCebAllCity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CebCityListAdapter extends IndexableAdapter<RespCebAllCity.CityModelBean> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts as an empty string until setKeyWord replaces it.
     */
    private String keyWord = "";

    public CebCityListAdapter(Context ctx) {
        context = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    /**
     * Replaces the keyword and redraws all rows.
     */
    public void setKeyWord(String s) {
        keyWord = s;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.moudle_paycost_adapter_city_label, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.module_paycost_adapter_city_name, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder creates only IndexVH holders for title
        // rows.
        IndexVH vh = (IndexVH) holder;
        vh.tvLabel.setText(indexTitle);

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, RespCebAllCity.CityModelBean entity) {
        // The cast holds because onCreateContentViewHolder creates only CityViewHolder holders for
        // content rows.
        CityViewHolder vh = (CityViewHolder) holder;
        vh.tvCity.setText(entity.getCityName());

    }

    /**
     * Looks up the city-name TextView once when the holder is created, so binding does no view
     * search.
     */
    private static class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tvCityName);
        }
    }

    /**
     * Looks up the index label once when the holder is created, for the same reason.
     */
    private static class IndexVH extends RecyclerView.ViewHolder {
        private TextView tvLabel;

        public IndexVH(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tvCityLabel);
        }
    }
}

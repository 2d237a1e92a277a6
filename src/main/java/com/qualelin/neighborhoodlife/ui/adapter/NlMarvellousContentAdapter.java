/*
 * Fills a RecyclerView with one card per GoldColorModel, showing a title, a city, a creation time,
 * a thumbs count and a rounded image. MyHolder only looks up views. onBindViewHolder fills the
 * text and image, then applies theme-resolved text colors and the point icon on every bind, so
 * each recycled card gets the resource ids NlThemeManager returns when it is bound. Taps on the
 * root ConstraintLayout send the bound position to the NlMyItemClickListener inside
 * NBSActionInstrumentation enter and exit calls.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.GoldColorModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlMarvellousContentAdapter extends RecyclerView.Adapter<NlMarvellousContentAdapter.MyHolder> {
    private Context context;
    private ArrayList<GoldColorModel> list;
    private NlMyItemClickListener listener;
    private final String TAG = "RegistrationAdapter";

    /**
     * The list is stored by reference and only read; a null list would fail at the first
     * getItemCount call.
     */
    public NlMarvellousContentAdapter(Context context, ArrayList<GoldColorModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_wonderful_gold_color, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        GoldColorModel model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvCity.setText(model.getCityName());
        // getGmtCreate is shown exactly as returned, with no date formatting done here.
        holder.tvTime.setText(model.getGmtCreate());
        // Appending an empty string turns the count into its text form, so 5 shows as "5". setText
        // given a bare int would instead look up a string resource with that id.
        holder.tvPoint.setText(model.getThumbsNum() + "");
        NlImageUtils.loadImageRadios(context, holder.ivBg, model.getImg(), 32);
        // The listener is set on the whole card and replaced on each bind, so it reports the row's
        // current position.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Theme colors are applied after the content on every bind, so rows reused after a theme
        // change pick up the new ids.
        holder.tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white)));
        holder.tvTime.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white1)));
        holder.tvPoint.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white2)));
        holder.tvCity.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_topic_from)));
        // ivPoint's icon is also resolved through the theme on each bind instead of once per
        // holder.
        holder.ivPoint.setImageDrawable(context.getResources().getDrawable(NlThemeManager.getCurrentThemeRes(context,R.drawable.nl_icon_point_white)));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only finds the views; every per-item and themed value is set in onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl;
        ImageView ivBg, ivPoint;
        TextView tvTitle, tvCity, tvTime, tvPoint;

        public MyHolder(@NonNull View view) {
            super(view);
            cl = view.findViewById(R.id.nl_cl_wonderful);
            ivBg = view.findViewById(R.id.nl_iv_bg_wonderful);
            ivPoint = view.findViewById(R.id.nl_iv_point_wonderful);
            tvTitle = view.findViewById(R.id.nl_tv_title_wonderful);
            tvCity = view.findViewById(R.id.nl_tv_city_wonderful);
            tvTime = view.findViewById(R.id.nl_tv_date_wonderful);
            tvPoint = view.findViewById(R.id.nl_tv_point_wonderful);

        }
    }
}

/*
 * Fills the inner grid of one exhibition section: each ChildModel becomes a card with an image, a
 * name and a point count, and the point icon and text colour depend on isGive. The image height is
 * derived from the model's ratio string and the image view's preset width, which lets cards of
 * different shapes stack in the parent's staggered grid. Drawable and colour ids pass through
 * NlThemeManager.getCurrentThemeRes before use, both in the holder constructor and on each bind. A
 * tap anywhere on the card passes the ChildModel itself, not its index, to the listener.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClick1Listener;
import com.qualelin.neighborhoodlife.model.NlPaintingExhibitionModel;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlPaintingExhibitionChildAdapter extends RecyclerView.Adapter<NlPaintingExhibitionChildAdapter.MyHolder> {

    private Context context;
    private ArrayList<NlPaintingExhibitionModel.ChildModel> list;
    private NlMyItemClick1Listener listener;

    public NlPaintingExhibitionChildAdapter(Context context, ArrayList<NlPaintingExhibitionModel.ChildModel> list, NlMyItemClick1Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root the attachToRoot flag has no effect, and the root's layout_* attributes
        // are not applied against the grid.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nl_child_item_painting_exhibition, null, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final NlPaintingExhibitionModel.ChildModel model = list.get(position);
        holder.tvTitle.setText(model.name);
        // Concatenating with an empty string makes give into text, so setText(CharSequence) is
        // used; a bare int would be read as a string resource id.
        holder.tvPoint.setText(model.give + "");
        // Only isGive == 1 selects the selected icon and gold colour, and any other value gets the
        // normal look. Both branches set the icon and the colour, so a recycled holder never keeps
        // the previous card's state.
        if (model.isGive == 1){
            NlImageUtils.loadImage(context, holder.ivPoint, NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_icon_point_selected));
            holder.tvPoint.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_gold)));
        }else{
            NlImageUtils.loadImage(context, holder.ivPoint, NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_icon_point_normal));
            holder.tvPoint.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.exhibition_point_normal)));
        }
        // ratio must be a parseable float string; null throws NullPointerException and other text
        // throws NumberFormatException, failing the bind.
        Float aFloat = Float.parseFloat(model.ratio);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.ivBg.getLayoutParams();
        // For example, a width of 300 px and ratio "1.5" give (int)(300 × 1.5) = 450, and ratio
        // "0.333" gives 99 after truncation. The width must be a fixed size from the layout, since
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) would yield a negative height. The cast also
        // requires the image's parent to be a LinearLayout.
        params.height = (int)(params.width * aFloat);
        holder.ivBg.setLayoutParams(params);
        NlImageUtils.loadImageRadios(context, holder.ivBg, model.img, 32, 32, 0, 0);

        // model is final so this handler can capture it; the whole card is the click target.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.myOnItemClick(model);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivBg;
        private RelativeLayout rlBg;
        private ImageView ivPoint;
        private TextView tvTitle;
        private TextView tvPoint;
        private LinearLayout constraintLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = (LinearLayout) itemView.findViewById(R.id.nl_child_item_painting_exhibition);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.nl_child_item_rl_painting_exhibition);
            ivBg = (ImageView) itemView.findViewById(R.id.nl_child_item_iv_painting_exhibition);
            ivPoint = (ImageView) itemView.findViewById(R.id.nl_item_iv_point_painting_exhibition);
            tvTitle = (TextView) itemView.findViewById(R.id.nl_child_item_tv_title_painting_exhibition);
            tvPoint = (TextView) itemView.findViewById(R.id.nl_child_item_tv_point_painting_exhibition);
            // Runs once per holder rather than per bind, so a theme change reaches only newly
            // created holders. context is the adapter's field, reachable because MyHolder is an
            // inner class.
            rlBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_pe_bottom));
            tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
        }
    }
}

/*
 * Shows a feed of InvitationDetailsModel posts with author avatar, name, date, optional text,
 * source project, like and view counts, and an optional grid of images. A full bind fills every
 * view. The three-argument bind takes an InvitationDetailsModel as the first payload and refreshes
 * only the counts, the like icon and the like button's handler. Tapping the like button on an
 * unliked post plays a frame animation and reports the position to pointListener after a delay,
 * while an already-liked post reports it at once. Tapping the row reports to listener, tapping a
 * grid image opens the preview library's gallery, and item ids come from parsing each model's id
 * as a long.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;
import com.qualelin.neighborhoodlife.model.UserViewInfo;
import com.qualelin.neighborhoodlife.ui.activity.NlTopicActivity;
import com.qualelin.neighborhoodlife.ui.view.MyNineGridLayout;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NlSquareFragmentAdapter extends RecyclerView.Adapter<NlSquareFragmentAdapter.MyHolder> {

    private Context context;
    private ArrayList<InvitationDetailsModel> list;

    private NlMyItemClickListener listener;
    private NlMyItemClickListener pointListener;

    /**
     * Shared by all rows: it holds the drawable of the most recent like animation so the delayed
     * task can stop it. A second like started within the delay overwrites it, and the earlier task
     * then stops the later animation and clears the field.
     */
    private AnimationDrawable animationDrawable;

    public NlSquareFragmentAdapter(Context context, ArrayList<InvitationDetailsModel> list, NlMyItemClickListener listener, NlMyItemClickListener pointListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.pointListener = pointListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the root's layout params apply while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nl_item_topic_simple, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Final so the click handlers below can capture this row's model.
        final InvitationDetailsModel model = list.get(position);
        holder.tvName.setText(model.getCreateBy());
        holder.tvDate.setText(model.getGmtCreate());
        // Null or empty content hides the text view as GONE, so it takes no space. The else branch
        // must set VISIBLE again because holders are recycled.
        if (TextUtils.isEmpty(model.getContent())) {
            holder.tvText.setVisibility(View.GONE);
        } else {
            holder.tvText.setVisibility(View.VISIBLE);
            holder.tvText.setText(model.getContent());
        }
        holder.tvFrom.setText(model.getProjectName());
        holder.tvPoint.setText(model.getGive() + "");
        holder.tvView.setText(model.getNumber() + "");

        NlImageUtils.loadCircle(context, holder.icon, model.getPortrait());

        // Only 1 counts as liked; any other value shows the normal icon.
        if (model.getIsGive() == 1) {
            //点赞
            NlImageUtils.loadImage(context, holder.ivPoint, R.drawable.nl_icon_topic_point_selected);
        } else {
            //未点赞
            NlImageUtils.loadImage(context, holder.ivPoint, R.drawable.nl_icon_topic_point_normal);
        }

        if (model.getImg() == null || TextUtils.isEmpty(model.getImg())) {
            holder.nineGridLayout.setVisibility(View.GONE);
        } else {
            // Spaces are removed before splitting on commas, so "a.jpg, b.jpg" becomes [a.jpg,
            // b.jpg].
            List urlModels = Arrays.asList(model.getImg().replace(" ", "").split(","));
            // The size check matters for input such as ",", which split turns into an empty array
            // because trailing empty strings are dropped.
            if (urlModels.size() > 0) {
                holder.nineGridLayout.setVisibility(View.VISIBLE);
                holder.nineGridLayout.setUrlList(urlModels);
                // The image click listener is replaced on each bind, so the preview opens with the
                // current row's URLs.
                holder.nineGridLayout.setOnImageClickListener(new MyNineGridLayout.OnImageClickListener() {
                    @Override
                    public void onImageClick(int index, String url, List<String> urlList) {
                        showImgs(urlList, index);
                    }
                });
            } else {
                holder.nineGridLayout.setVisibility(View.GONE);
            }
        }

        //点赞
        holder.btnPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Unliked posts get the animation first and report after its delay; liked posts
                // report the position straight away.
                if (model.getIsGive() == 0) {
                    showPoint(position, holder.ivPoint, holder.ivShowPoint, holder.btnPoint);
                } else {
                    pointListener.myOnItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //点整个item
        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The row click passes the position captured at bind time.
                listener.myOnItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to the full bind. Otherwise the first payload must be an
        // InvitationDetailsModel or the cast throws ClassCastException, and any later payloads are
        // ignored. Text, images and the row click handler keep what the last full bind set.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //只对特定的变化更新数据和UI,这里只有点赞变化了
            final InvitationDetailsModel model = (InvitationDetailsModel) payloads.get(0);
            holder.tvPoint.setText(model.getGive() + "");
            holder.tvView.setText(model.getNumber() + "");
            if (model.getIsGive() == 1) {
                //点赞
                NlImageUtils.loadImage(context, holder.ivPoint, R.drawable.nl_icon_topic_point_selected);
            } else {
                //未点赞
                NlImageUtils.loadImage(context, holder.ivPoint, R.drawable.nl_icon_topic_point_normal);
            }
            //点赞
            holder.btnPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The like handler is rebuilt so it reads isGive from the payload model rather
                    // than from the model captured in the full bind.
                    if (model.getIsGive() == 0) {
                        showPoint(position, holder.ivPoint, holder.ivShowPoint, holder.btnPoint);
                    } else {
                        pointListener.myOnItemClick(position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        // Each id must be a decimal string within long range, or parseLong throws
        // NumberFormatException. RecyclerView consults these ids only when stable ids are enabled
        // on the adapter.
        return Long.parseLong(list.get(position).getId());
    }


    /**
     * The constructor applies theme colours once per holder, using the adapter's context field.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout llBg;
        ImageView icon;
        TextView tvName;
        TextView tvDate;
        TextView tvText;
        MyNineGridLayout nineGridLayout;
        TextView tvFrom;
        TextView tvView;
        TextView tvPoint;
        ImageView ivPoint, ivShowPoint;
        LinearLayout btnPoint;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            llBg = (LinearLayout) itemView.findViewById(R.id.nl_item_topic_simple);
            icon = (ImageView) itemView.findViewById(R.id.nl_item_topic_simple_iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.nl_item_topic_simple_tv_name);
            tvDate = (TextView) itemView.findViewById(R.id.nl_item_topic_simple_tv_date);
            tvText = (TextView) itemView.findViewById(R.id.nl_item_topic_simple_tv_detail);
            tvFrom = (TextView) itemView.findViewById(R.id.nl_item_topic_simple_tv_from);
            tvView = (TextView) itemView.findViewById(R.id.nl_item_topic_simple_tv_view);
            tvPoint = (TextView) itemView.findViewById(R.id.nl_item_topic_simple_tv_point);
            ivPoint = (ImageView) itemView.findViewById(R.id.nl_item_topic_simple_iv_point);
            ivShowPoint = (ImageView) itemView.findViewById(R.id.nl_item_topic_simple_iv_show_point);
            nineGridLayout = (MyNineGridLayout) itemView.findViewById(R.id.nl_item_topic_simple_ng);
            btnPoint = (LinearLayout) itemView.findViewById(R.id.nl_item_topic_simple_rl_point);
            tvName.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvText.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white)));
            tvFrom.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_topic_from)));
            tvPoint.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white2)));
            tvView.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.nl_white2)));
        }
    }

    /**
     * Wraps each URL in a UserViewInfo and opens the preview at index with a numeric indicator,
     * single-fling paging and drag turned off. context must be an NlTopicActivity or the cast
     * throws ClassCastException.
     */
    private void showImgs(List<String> urls, int index) {
        ArrayList arrayList = new ArrayList();
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            arrayList.add(new UserViewInfo(url));
        }
        GPreviewBuilder.from((NlTopicActivity) context).setData(arrayList).setCurrentIndex(index).setSingleFling(true).setDrag(false).setType(GPreviewBuilder.IndicatorType.Number).start();
    }

    /**
     * ivShowPoint's drawable must be an AnimationDrawable. The button is made unclickable first so
     * repeated taps cannot start another like for this row while the animation runs. The Handler
     * binds to the calling thread's looper, which is the main thread for click events, so the
     * delayed work runs there too.
     */
    private void showPoint(final int position, final ImageView ivPoint, final ImageView ivShowPoint, final LinearLayout ll) {
        ll.setClickable(false);
        ivPoint.setVisibility(View.GONE);
        ivShowPoint.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) ivShowPoint.getDrawable();
        animationDrawable.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check covers the field having already been stopped and cleared by another
                // row's delayed task.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                // After 2700 ms the static icon comes back, the animated one hides and the button
                // becomes clickable again.
                ivPoint.setVisibility(View.VISIBLE);
                ivShowPoint.setVisibility(View.GONE);
                ll.setClickable(true);
                // Reports the position captured at bind time, even if the row has since scrolled
                // away or been rebound.
                pointListener.myOnItemClick(position);
            }
        }, 2700);
    }
}

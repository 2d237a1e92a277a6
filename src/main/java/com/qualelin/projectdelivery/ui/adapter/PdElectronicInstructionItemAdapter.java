/*
 * Feeds a PdMyGridView with PdElectructionModel entries, each cell showing a name, an image loaded
 * through PdImageUtils and a clickable background that hands the model to a
 * PdMyItemClick1Listener. getView follows the convertView pattern: a new cell is inflated and its
 * views are cached in a ViewHolder stored as the view's tag, while a recycled cell reuses that
 * holder. The grid reference kept by the adapter is read only by ViewHolder.update, which evens
 * out the heights of neighbouring cells after layout.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.model.PdElectructionModel;
import com.qualelin.projectdelivery.ui.view.PdMyGridView;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdElectronicInstructionItemAdapter extends BaseAdapter {
    private final String TAG = "ItemAdapter";
    private ArrayList<PdElectructionModel> list;
    private Context context;
    private PdMyGridView gv;
    private LayoutInflater layoutInflater;
    private PdMyItemClick1Listener myItemClickListener;

    public PdElectronicInstructionItemAdapter(PdMyGridView gv, Context context, ArrayList<PdElectructionModel> list, PdMyItemClick1Listener myItemClickListener) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.myItemClickListener = myItemClickListener;
        // Kept so that ViewHolder.update can look up sibling cells through gv.getChildAt.
        this.gv =gv;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder ;
        // A null convertView means no cell is available for reuse, so one is inflated and its
        // child views are found once; on reuse the holder cached in the tag avoids repeating the
        // findViewById calls.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.pd_item_gridview_electrunction_instruction, viewGroup,false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_gridview_name);
            holder.ivIcon = convertView.findViewById(R.id.iv_gridview_src);
            holder.ivBg = convertView.findViewById(R.id.iv_gridview_bg);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getHousingHandbookName());
        // Storing the whole cell on the name view's tag lets update reach the cell from tvName
        // alone when it measures heights.
        holder.tvName.setTag(convertView);
        // The corner value 32 is passed straight to PdImageUtils.loadImageRadios along with the
        // model's image.
        PdImageUtils.loadImageRadios(context, holder.ivIcon,list.get(position).getImg(),32);

        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Unlike the RecyclerView adapters here, this listener receives the model itself,
                // looked up by the position captured at bind time.
                myItemClickListener.myOnItemClick(list.get(position));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView tvName;
        ImageView ivIcon;
        RelativeLayout ivBg;

        /**
         * Registers a global-layout listener so that heights are read only after the grid has
         * measured the cells.
         */
        public void update(final int position) {
            tvName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // Only odd positions act, each paired with the cell just before it: 0 and 1
                    // form one pair, 2 and 3 the next. Example: if cell 3 is 200 px tall and cell
                    // 2 is 150 px, cell 2 is set to 200; if cell 3 were 120 px, cell 3 itself
                    // would be raised to 150; equal heights change nothing.
                    if (position > 0 && position%2 == 1) {
                        View view = (View) tvName.getTag();
                        int height = view.getHeight();

                        //获取当前Item相邻的上一个Item
                        View preView = gv.getChildAt(position -1);
                        if (preView != null) {
                            int preHeight = preView.getHeight();
                            if (height > preHeight) {
                                preView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
                            } else if (height < preHeight) {
                                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, preHeight));
                            }
                        } else {
                            preView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
                        }

                    }
                }
            });
        }
    }
}

/*
 * Shows shipping addresses in a RecyclerView, with a footer row, and passes clicks back to the
 * caller. The caller supplies the list through setList and sets the two click listeners. Each
 * entry's getDateType value picks the row type: 0 for an address and 1 for the footer. Address
 * rows are filled from ShippingAddressInfo. The bound entry is stored as the tag of the row and of
 * its edit icon, so the listeners can tell which address was tapped.
 */
package com.qualelin.client.kinclient.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class ShippingAddressRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. Entries of type 0 must be ShippingAddressInfo, because
     * binding casts them to that type.
     */
    private List<? extends BaseDataInfo> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    
    /**
     * Both listeners are read when a ContentViewHolder is built, so set them before rows are
     * created. Holders made earlier keep whatever listener was set at that time.
     */
    private View.OnClickListener mListener;
    private View.OnClickListener mEditListener;
    
    public ShippingAddressRecyclerAdapter(Context context) {
        super();
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    
    /**
     * Replaces the backing list and rebinds every row. A null list shows nothing, because
     * getItemCount then returns 0.
     */
    public void setList(List<? extends BaseDataInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }
    
    public void setItemClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setEditListener(View.OnClickListener editListener) {
        mEditListener = editListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
        // 0: address item, 1: footer
        if (0 == viewType) {
            // Inflating with no parent drops the layout's root params, so full width and wrapped
            // height are set by hand on the next line.
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_shipping_address, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ShippingAddressRecyclerAdapter.ContentViewHolder(view);
        } else if (1 == viewType) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_foot, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootViewHolder(view);
        }
    
        // Any other value from getDateType ends here, and row creation fails.
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Footer holders need no binding; only address rows are filled.
        if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            
            ShippingAddressInfo info = (ShippingAddressInfo) mList.get(i);
            if (info != null) {
                contentViewHolder.tv_name.setText(info.getContactName());
                contentViewHolder.tv_phone.setText(info.getContactTel());
                // The four parts are joined with no separator: province A, city B, district C and
                // address D give ABCD. A null part shows as the text null.
                contentViewHolder.tv_addr.setText(info.getProcName() + info.getCityName() + info.getDistrictName() + info.getAddr());
                // Both branches set the label and the checkbox, because a recycled holder keeps
                // the state of the address it showed before. Only the string 1 marks the default;
                // anything else, including null, clears it.
                if ("1".equals(info.getIsUse())) {
                    VisibleUtil.visible(contentViewHolder.tv_default);
                    contentViewHolder.cb_default.setChecked(true);
                } else {
                    VisibleUtil.gone(contentViewHolder.tv_default);
                    contentViewHolder.cb_default.setChecked(false);
                }
                
                // Tagging the entry lets the edit and item listeners get the clicked
                // ShippingAddressInfo from the view passed to onClick.
                contentViewHolder.iv_edit.setTag(info);
                contentViewHolder.rootView.setTag(info);
            }
    
        }
    }
    
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // There is no null-list check here. RecyclerView asks only for positions below
        // getItemCount, which is 0 in that case.
        return mList.get(position).getDateType();
    }
    
    /**
     * Keeps references to the row's views so binding does not look them up again.
     */
    class ContentViewHolder extends BaseRecyclerViewHolder {
        private View rootView;
        private CheckBox cb_default;
        private TextView tv_name, tv_phone, tv_addr, tv_default;
        private ImageView iv_edit;
        
        public ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            cb_default = (CheckBox) itemView.findViewById(R.id.cb_default);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_addr = (TextView) itemView.findViewById(R.id.tv_addr);
            tv_default = (TextView) itemView.findViewById(R.id.tv_default);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            
            rootView.setOnClickListener(mListener);
            iv_edit.setOnClickListener(mEditListener);

        }
    }
    
    class FootViewHolder extends BaseRecyclerViewHolder {
        private View vSpace;
        
        public FootViewHolder(View itemView) {
            super(itemView);
            vSpace = itemView.findViewById(R.id.id_space);
            // The footer's space view is made visible whenever a footer row is created.
            VisibleUtil.visible(vSpace);
        }
    }
}

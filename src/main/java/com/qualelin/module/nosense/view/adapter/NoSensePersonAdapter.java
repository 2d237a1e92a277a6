/*
 * Binds each face-entry record to a list row that shows the user name, project and room, then
 * either loads the face photo with Glide or shows an upload prompt. Taps on the image button go to
 * the adapter's item-child click listener, along with the row's layout position.
 */
package com.qualelin.module.nosense.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.model.resp.RespFaceList;

import java.util.List;

public class NoSensePersonAdapter extends BaseQuickAdapter<RespFaceList, BaseViewHolder> {

    public NoSensePersonAdapter(List<RespFaceList> data) {
        super(R.layout.module_item_nosense_persons,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespFaceList item) {
        helper.setText(R.id.tvName, item.getUserName());
        helper.setText(R.id.tvProject,item.getProjectName());
        helper.setText(R.id.tvAddress,item.getRoomName());
        ImageView imgView = helper.getView(R.id.imgView);
        // The photo shows only when the status is "01" and a URL exists; a "01" record with an
        // empty URL still gets the upload prompt.
        if("01".equals(item.getStatus()) && !TextUtils.isEmpty(item.getFaceUrl())){
            //人脸录入成功，显示图片
            helper.setVisible(R.id.ll_upload_facephoto, false);
            Glide.with(getContext()).load(item.getFaceUrl()).into(imgView);
        }else {
            helper.setVisible(R.id.ll_upload_facephoto, true);
            //未录入人脸
            Glide.with(getContext()).clear(imgView);
            imgView.setImageResource(0);
        }
        helper.getView(R.id.layoutBtnImage).setOnClickListener(v->{
            if (getOnItemChildClickListener() != null) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // correct after rows shift.
                getOnItemChildClickListener().onItemChildClick(this, v, helper.getLayoutPosition());
            }
        });
    }
}

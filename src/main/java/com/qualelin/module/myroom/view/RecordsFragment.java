/*
 * Lists the appeal records handed in through the fragment arguments and lets the user enlarge
 * their certificate images. getArgumentData reads the list, initWidget creates the adapter,
 * initListener hooks the image taps, and initData gives the list to the adapter. The adapter must
 * therefore exist before the last two run.
 */
package com.qualelin.module.myroom.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.base.widget.ImageDialog;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomFragmentAppealRecordsBinding;
import com.qualelin.module.myroom.model.AppealRecordsResParams;
import com.qualelin.module.myroom.view.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RecordsFragment
 */

public final class RecordsFragment extends BaseFragment<ModuleMyroomFragmentAppealRecordsBinding> {

    /**
     * Stays an empty list when the fragment has no arguments.
     */
    private List<AppealRecordsResParams> mRecords=new ArrayList<>();
    RecordAdapter mRecordAdapter;

    @Override
    protected ModuleMyroomFragmentAppealRecordsBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleMyroomFragmentAppealRecordsBinding.inflate(inflater,container,false);
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Reads the serializable stored under "records"; the cast to a list of
            // AppealRecordsResParams is unchecked.
            mRecords= (List<AppealRecordsResParams>) bundle.getSerializable("records");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lvRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecordAdapter=new RecordAdapter();
        getBindingView().lvRecords.setAdapter(mRecordAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The listener receives the tapped child view and the row index, and the row's record is
        // read from the adapter's current data.
        mRecordAdapter.setOnItemClickListener((view, i) -> {
            int id=view.getId();
            AppealRecordsResParams recordsResParams=mRecordAdapter.getDatas().get(i);
            // Three image views map to the front, reverse and property certificate URLs. An empty
            // or null URL opens no dialog, and taps on any other view id are ignored.
            if(id==R.id.ivFront){
                if(!TextUtils.isEmpty(recordsResParams.getCertificateFrontUrl())){
                    new ImageDialog(requireActivity()).setImage(recordsResParams.getCertificateFrontUrl()).show();
                }
            }else if(id==R.id.ivReverse){
                if(!TextUtils.isEmpty(recordsResParams.getCertificateReverseUrl())){
                    new ImageDialog(requireActivity()).setImage(recordsResParams.getCertificateReverseUrl()).show();
                }
            }else if(id==R.id.ivHouseProperty){
                if(!TextUtils.isEmpty(recordsResParams.getRoomCertificateUrl())){
                    new ImageDialog(requireActivity()).setImage(recordsResParams.getRoomCertificateUrl()).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mRecordAdapter.setDatas(mRecords);
    }

}

/*
 * Shows the people bound to one room, split into owners and co-residents, and lets an authorised
 * user remove a co-resident. The room comes from the "room" intent extra. initData fetches all
 * bound users for its code, and on success the header is filled and the response is split by
 * identity into two adapters. Deleting goes through a confirm dialog, a permission check and an
 * unbind request, after which the row is dropped locally and a RefreshRoomsEvent is posted.
 */
package com.qualelin.module.myroom.view;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityRoomFellowsBinding;
import com.qualelin.module.myroom.model.DetailReqParams;
import com.qualelin.module.myroom.model.DetailResParams;
import com.qualelin.module.myroom.model.MyRoomsResParams;
import com.qualelin.module.myroom.model.RefreshRoomsEvent;
import com.qualelin.module.myroom.model.UnBindFellowReqParams;
import com.qualelin.module.myroom.service.RoomServiceImpl;
import com.qualelin.module.myroom.view.adapter.RoomFellowAdapter;
import com.qualelin.module.myroom.view.adapter.RoomOwnerAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RoomFellowsActivity extends BaseActivity<ModuleMyroomActivityRoomFellowsBinding> {

    private MyRoomsResParams mMyRoomsResParams;
    private RoomOwnerAdapter mRoomOwnerAdapter;
    private RoomFellowAdapter mRoomFellowAdapter;
    /**
     * Backing list for the co-resident adapter; setFellows refills this same object rather than
     * replacing it.
     */
    private List<DetailResParams>  detailResParamsList  =new ArrayList<>();

    @Override
    protected ModuleMyroomActivityRoomFellowsBinding bindingView() {
        return ModuleMyroomActivityRoomFellowsBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        mMyRoomsResParams  = (MyRoomsResParams) getIntent().getSerializableExtra("room");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_myroom_detail_title);

        //业主列表
        getBindingView().lvOwners.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().lvOwners.setNestedScrollingEnabled(false);
        mRoomOwnerAdapter=new RoomOwnerAdapter();
        getBindingView().lvOwners.setAdapter(mRoomOwnerAdapter);

        //共住人列表
        getBindingView().lvFellows.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().lvFellows.setNestedScrollingEnabled(true);
        mRoomFellowAdapter=new RoomFellowAdapter(detailResParamsList);
        getBindingView().lvFellows.setAdapter(mRoomFellowAdapter);

        // The swipe touch handler is attached only when a room was passed in, which matches
        // doClear, since it needs the room to build its request.
        if(mMyRoomsResParams!=null)
            getBindingView().lvFellows.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // Only taps on a row's llDelete child act, and a null item at that position is skipped.
        mRoomFellowAdapter.setOnItemChildClickListener((adapter,  view,  position)-> {
            int id = view.getId();
            if(id ==R.id.llDelete){
                DetailResParams detailResParams=mRoomFellowAdapter.getItem(position);
                if(detailResParams!=null)
                    deleteMan(detailResParams);
            }
        });
    }

    private void deleteMan(DetailResParams detailResParams) {
        DefaultDialog dialog=new DefaultDialog(getContext());
        dialog.setTitle("温馨提示！");
        dialog.setContent("尊敬的业主，您好！您正在进行房产人员信息删除，请确认是否删除！");
        dialog.setNegative("取消",view->dialog.dismiss());
        // The confirm button closes the dialog first. It then either unbinds or, when isCanUnbind
        // is false, only shows a "no permission" toast without sending any request.
        dialog.setPositive("确定",view->{
            dialog.dismiss();
            if(detailResParams.isCanUnbind()){
                doClear(detailResParams);
            }else{
                Toast.makeText(getContext(),"没有操作权限",Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    private void doClear(DetailResParams detailResParams) {
        // Without a room nothing is sent. The request combines the fellow's mobile and identity
        // with the room's code and name.
        if(mMyRoomsResParams!=null){
            UnBindFellowReqParams params=new UnBindFellowReqParams(detailResParams.getMobile(),mMyRoomsResParams.getRoomCode(),mMyRoomsResParams.getRoomName(),detailResParams.getIdentity());
            RoomServiceImpl.unbindFellowRoom(getActivity(), params, new BaseObserver<String>(getActivity()) {
                @Override
                public void onSuccess(String obj) {
                    showMessage("删除成功");
                    // The row is removed only after the server confirms. RefreshRoomsEvent is then
                    // posted so other subscribers on the default EventBus can reload their room
                    // data.
                    mRoomFellowAdapter.remove(detailResParams);
                    EventBus.getDefault().post(new RefreshRoomsEvent());
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getDetail();
    }

    /**
     * 获取房产详细
     */
    private void getDetail() {
        // Expects mMyRoomsResParams to be set, since its room code and identity type are read here
        // without a null check.
        DetailReqParams params=new DetailReqParams(mMyRoomsResParams.getRoomCode(),mMyRoomsResParams.getIdentityType());
        RoomServiceImpl.getAllBindUserByRoomCode(getActivity(), params, new BaseObserver<List<DetailResParams>>(this,true) {
            @Override
            public void onSuccess(List<DetailResParams> obj) {
                // The header is filled from the passed-in room, not from the response; the
                // response only feeds the two lists.
                setRoom();
                classify(obj);
            }
        });
    }

    private void classify(List<DetailResParams> obj) {
        List<DetailResParams> owners=new ArrayList<>();
        List<DetailResParams> fellows=new ArrayList<>();
        for(DetailResParams detailResParams:obj){
            // Identity 1 means owner and any other value means co-resident, keeping response
            // order; for example, identities 1, 2, 1, 3 give two owners and two co-residents.
            if(detailResParams.getIdentity()==1){
                //业主
                owners.add(detailResParams);
            }else{//共住人列表
                fellows.add(detailResParams);
            }
        }
        setOwners(owners);
        setFellows(fellows);
    }

    //设置房产信息
    private void setRoom() {
        getBindingView().tvProject.setText(mMyRoomsResParams.getProjectName());
        getBindingView().tvRoom.setText(mMyRoomsResParams.getRoomName());
    }

    //设置业主
    private void setOwners(List<DetailResParams> owners) {
        mRoomOwnerAdapter.setDatas(owners);
    }

    //设置共住人员列表
    private void setFellows(List<DetailResParams> fellows) {
        // Clearing and refilling keeps the list object the adapter was constructed with, and that
        // same object is then passed to setList.
        detailResParamsList.clear();
        detailResParamsList.addAll(fellows);
        mRoomFellowAdapter.setList(detailResParamsList);
    }


    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener is set only on the back button, so the id check lets it finish the
            // activity and ignore any other view.
            if(v.getId()==R.id.ivBack){
                finish();
            }
        }
    };

}

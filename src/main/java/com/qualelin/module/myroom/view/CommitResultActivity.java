/*
 * Shows a result page for one of three outcomes: a submitted application awaiting review, or an
 * accepted or refused request to join a room. The routed extras type and name choose the case.
 * initWidget fills the title, icon and texts from that case, and initListener makes the bottom
 * button lead either home or to the room list.
 */
package com.qualelin.module.myroom.view;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityCommitResultBinding;

/**
 * Class describe: 提交提示
 */
@Route(path = "/myroom/view/CommitResultActivity")
public class CommitResultActivity extends BaseActivity<ModuleMyroomActivityCommitResultBinding> {

    public static final int TYPE1 = 1;//提交状态
    public static final int TYPE2 = 2;//同意加入
    public static final int TYPE3 = 3;//拒绝加入

    /**
     * Starts as TYPE1. Any value other than the three constants leaves every display field at its
     * initial value and gives the bottom button no action.
     */
    @Autowired(name = "type")
    public  int type=TYPE1;
    /**
     * Used only in the accept and refuse messages; for example, name "A" gives "您已同意A的加入".
     */
    @Autowired(name = "name")
    public String name="";

    private String title="";
    private int imageRes;
    private String status;

    private String subStatus;
    private String bottomText;

    @Override
    protected ModuleMyroomActivityCommitResultBinding bindingView() {
        return ModuleMyroomActivityCommitResultBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Each case sets all five display fields before they are written to the views below.
        // Accept and refuse share a title and button text and differ only in icon, status and
        // message.
        switch (type){
            case TYPE1:
                title="信息审核";
                imageRes= R.drawable.module_myroom_icon_check;
                status="审核中";
                subStatus="信息已提交成功，请等待业主的审核！可前往我的房产页中查看审核进度";
                bottomText="返回首页";
                break;
            case TYPE2:
                title="绑定审核";
                imageRes= R.drawable.module_myroom_icon_agree;
                status="已同意";
                subStatus="您已同意"+name+"的加入\n请前往我的房产查看!";
                bottomText="我的房产";
                break;
            case TYPE3:
                title="绑定审核";
                imageRes= R.drawable.module_myroom_icon_refuse;
                status="已拒绝";
                subStatus="您已拒绝"+name+"的加入\n请前往我的房产查看!";
                bottomText="我的房产";
                break;
        }
        getBindingView().ivImage.setImageResource(imageRes);
        getBindingView().layoutTitle.tvTitle.setText(title);
        getBindingView().tvStats.setText(status);
        getBindingView().tvSubStats.setText(subStatus);
        getBindingView().tvSubmit.setText(bottomText);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(view -> finish());
        getBindingView().tvSubmit.setOnClickListener(view -> {
            // A submission result goes home, with finishAllActivity called before the main route
            // is opened. Either join outcome opens the room list and then finishes this page, so
            // Back does not return to it.
            switch (type){
                case TYPE1:
                    ActivityUtils.getInstance().finishAllActivity();
                    ARouter.getInstance().build("/main/view/MainActivity").navigation();
                    break;
                case TYPE2:
                case TYPE3:
                    //我的房产页面
                    ARouter.getInstance().build("/myroom/view/RoomsActivity").navigation();
                    finish();
                    break;
            }
        });
    }

}

/*
 * Drives the personal tab. It shows a logged-in or logged-out header, a fixed grid of ten shortcut
 * tools and an optional banner card, and routes taps to other screens through ARouter or
 * HomeRouteUtil. Each onResume fetches the profile, merges it into the "User" entry in
 * SharedPreUtils and redraws the header from that stored entity, which also becomes the user field
 * read by the housekeeper tool. initData builds the tool list and requests the banner, keeping the
 * response in mRespBanner for the card's click handler. The housekeeper tool fetches a phone
 * number and offers to open the dialer with it.
 */
package com.qualelin.module.personal.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.common.utils.TimeUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.owner.infomation.model.UserInfoBean;
import com.qualelin.module.owner.infomation.model.request.UserInfoParams;
import com.qualelin.module.owner.infomation.service.UserInfoServiceImpl;
import com.qualelin.module.personal.R;
import com.qualelin.module.personal.bean.Function;
import com.qualelin.module.personal.bean.request.GetMobileParams;
import com.qualelin.module.personal.bean.request.ReqBanner;
import com.qualelin.module.personal.bean.request.RespBanner;
import com.qualelin.module.personal.databinding.ModulePersonalFragmentPersonalBinding;
import com.qualelin.module.personal.service.PersonalServiceImpl;
import com.qualelin.module.personal.view.adapter.FunctionAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人
 */
public class PersonalFragment extends BaseFragment<ModulePersonalFragmentPersonalBinding> {
    /**
     * Stored user entity. It is null until the first successful profile fetch reaches
     * updateUserInfo, which reloads it from SharedPreUtils, so it stays null if nothing is stored
     * there.
     */
    private UserEntity user;

    /**
     * Request code passed with the dial intent in call.
     */
    private static final int REQUEST_CALL = 1;

    @Override
    protected ModulePersonalFragmentPersonalBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModulePersonalFragmentPersonalBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getMyTheme() {
        // Picks the personal-module style that matches the current light or dark setting reported
        // by isLightTheme.
        return isLightTheme() ? R.style.PersonalLightTheme : R.style.PersonalDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        RecyclerView lvTools = getBindingView().lvTools;
        // Four columns with vertical scrolling disabled, so the ten tools lay out in rows of 4, 4
        // and 2 and the grid itself never scrolls vertically.
        lvTools.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is created here and kept in mCommonToolAdapter. initListener and
        // setCommonTools dereference that field, so they need this method to have run first.
        lvTools.setAdapter(mCommonToolAdapter = new FunctionAdapter());
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutNotLogin.tvLogin.setOnClickListener(mOnClickListener);
        getBindingView().layoutHaveLogin.tvItemMyHouse.setOnClickListener(mOnClickListener);
        getBindingView().layoutHaveLogin.tvItemCertification.setOnClickListener(mOnClickListener);
        getBindingView().layoutHaveLogin.tvItemElectronics.setOnClickListener(mOnClickListener);
        getBindingView().layoutHaveLogin.tvItemAssurance.setOnClickListener(mOnClickListener);
        getBindingView().ivCard.setOnClickListener(mOnClickListener);
        // Tapping the avatar opens the same owner-information route as tool position 0.
        getBindingView().layoutHaveLogin.ivAvatar.setOnClickListener(v -> {
            ARouter.getInstance().build("/owner/information/view/MainActivity").navigation();

        });

        mCommonToolAdapter.setOnItemClickListener(mCommonToolsItemClickListener);
    }

    private FunctionAdapter mCommonToolAdapter;

    /**
     * Single handler for the header items and the banner card, dispatching on view id; ids not
     * matched here are ignored.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.tvLogin) {//登录
            ARouter.getInstance().build("/module/login/LoginActivity").navigation();
        } else if (id == R.id.tvItemMyHouse) {//我的房间
            ARouter.getInstance().build("/myroom/view/RoomsActivity").navigation();
        } else if (id == R.id.tvItemCertification) {//实名认证
            ARouter.getInstance().build("/myroom/view/CertificationActivity").navigation();
        } else if (id == R.id.tvItemElectronics) {//电子卡券
            ARouter.getInstance().build("/coupons/view/CouponMainActivity").navigation();
        } else if (id == R.id.tvItemAssurance) {
            // The assurance entry branches on the stored member identity. Identity type "7" shows
            // the certificate through PublicUtils, while a missing identity or any other type
            // routes to ElectronicInstructionActivity.
            UserMemberIdentityBean identityBean = SharedPreUtils.get("member_identity_key",
                    UserMemberIdentityBean.class);
            if (identityBean != null
                    && "7".equals(identityBean.getIdentityType())) {
                PublicUtils.showCertificate(getContext());
            } else {
                HomeRouteUtil.routePage("ElectronicInstructionActivity");
            }
        } else if (id == R.id.ivCard) {
            // mRespBanner is null until initPersonalBanner's request succeeds, so an early tap
            // does nothing. Redirect type 1 opens the URL in a web view, 2 treats it as a page
            // route name, and any other type is ignored.
            RespBanner mRespBanner = this.mRespBanner;
            if (mRespBanner != null) {
                if (mRespBanner.getRedirectType() == 1) {
                    HomeRouteUtil.routeWebView(mRespBanner.getRedirectUrl());
                } else if (mRespBanner.getRedirectType() == 2) {
                    HomeRouteUtil.routePage(mRespBanner.getRedirectUrl());
                }
            }
        }

    };

    private BaseRecyclerViewAdapter.OnItemClickListener mCommonToolsItemClickListener =
            new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Positions match the order of the list built in setCommonTools, e.g. position
                    // 4 is the fifth entry, the housekeeper tool. Adding, removing or reordering
                    // tools there must be mirrored here, or taps will open the wrong screen.
                    switch (position) {
                        case 0:
                            ARouter.getInstance().build("/owner/information/view/MainActivity").navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/familyBind/view/MainActivity").navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build("/NeighborhoodLife/NlMySignInActivity").navigation();
                            break;
                        case 3:
                            HomeRouteUtil.routePage("AcceptanceGuideActivity");
                            break;
                        case 4:
                            getHouseKeeper();
                            break;
                        case 5:
                            //悠家中心
                            HomeRouteUtil.routePage("uHomeCenter");
                            break;
                        case 6:
                            HomeRouteUtil.routePage("homeMall");
                            break;
                        case 7:
                            //消息中心
                            ARouter.getInstance().build("/message/view/MessagesActivity").navigation();
                            break;
                        case 8:
                            //设置
                            ARouter.getInstance().build("/setup/view/MainActivity").navigation();
                            break;
                        case 9:
                            //意见反馈
                            startActivity(new Intent(getContext(), FeedbackActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Looks up a customer-service number for the user's most recently picked room and shows it in
     * a dialog if one comes back. It does nothing when the user field has not been loaded yet or
     * has no recent room.
     */
    private void getHouseKeeper() {
        if (user == null || user.getRecentPickRoom() == null) {
            return;
        }
        UserMemberIdentityBean identityBean = SharedPreUtils.get("member_identity_key",
                UserMemberIdentityBean.class);

        // Project status sent when no member identity is stored; otherwise the stored identity's
        // status replaces it, even if that value is null.
        String status = "2";
        if (identityBean != null){
            status = identityBean.getProjectStatus();
        }

        GetMobileParams params = new GetMobileParams(status,
                user.getRecentPickRoom().getCityCode(),
                user.getRecentPickRoom().getProjectCode());
        // The cast requires the host activity to be an RxAppCompatActivity, otherwise a
        // ClassCastException is thrown; the same holds for the other service calls here.
        PersonalServiceImpl.getMobile((RxAppCompatActivity) requireActivity(), params,
                new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(String number) {
                        // A null or empty number is dropped silently, so no dialog appears.
                        if (!TextUtils.isEmpty(number)) {
                            Log.i("---->", number);
                            showSuccessDialog(number);
                        }
                    }
                });
    }


    /**
     * Two-button dialog: cancel only dismisses, while call dismisses first and then hands the
     * number to call.
     */
    private void showSuccessDialog(String phone) {
        final DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("客服热线");
        dialog.setContent(phone);
        dialog.setNegative("取消", v -> dialog.dismiss());
        dialog.setPositive("呼叫", v -> {
            dialog.dismiss();
            call(phone);
        });
        dialog.show();
    }

    private void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call
        // itself. For example, "12345" becomes the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_CALL);
    }

    @Override
    protected void initData() {
        super.initData();
        // The banner is requested here rather than in onResume, so unlike the profile header it is
        // not refetched each time the fragment resumes.
        setCommonTools();
        initPersonalBanner();
    }

    /**
     * Last banner returned to initPersonalBanner, read by the card click handler.
     */
    private RespBanner mRespBanner;

    private void setCommonTools() {
        // List order defines the positions handled in mCommonToolsItemClickListener. The first two
        // labels are literal strings and the rest come from string resources.
        List<Function> reminds = new ArrayList<>();
        reminds.add(new Function(R.drawable.ic_module_personal_owner_information, "我的资料"));
        reminds.add(new Function(R.drawable.ic_module_personal_binding_family, "我的家人"));
        reminds.add(new Function(R.drawable.ic_module_personal_my_activities, getString(R.string.module_personal_my_activities)));
        reminds.add(new Function(R.drawable.ic_module_personal_electronics_show_outline, getString(R.string.module_personal_electronics_show)));
        reminds.add(new Function(R.drawable.module_personal_ic_housekeeper, getString(R.string.module_personal_housekeeper)));
        reminds.add(new Function(R.drawable.module_personal_ic_u_plus, getString(R.string.module_personal_u_plus)));
        reminds.add(new Function(R.drawable.module_personal_ic_store, getString(R.string.module_personal_store)));
        reminds.add(new Function(R.drawable.module_personal_ic_message, getString(R.string.module_personal_message)));
        reminds.add(new Function(R.drawable.ic_module_personal_set_up, getString(R.string.module_personal_set_up)));
        reminds.add(new Function(R.drawable.ic_module_personal_feedback, getString(R.string.module_personal_feedback)));
        mCommonToolAdapter.setDatas(reminds);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile on every resume, so changes made on other screens show up on
        // return.
        getUserInfo();
    }

    private void getUserInfo() {
        UserInfoParams params = new UserInfoParams();
        UserInfoServiceImpl.getUserInfo((RxAppCompatActivity) requireActivity(), params,
                new BaseObserver<UserInfoBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // A null response skips updateUserInfo, leaving both the user field and
                        // the header as they were.
                        if (user != null) {
                            updateUserInfo(user);
                        }
                    }
                });
    }

    /**
     * 更新本地存储
     */
    private void updateUserInfo(UserInfoBean bean) {
        if (bean != null) {
            // The local entity is reloaded from storage rather than built from the response, so
            // fields not copied below, such as the token and recent room, keep their stored
            // values.
            user = SharedPreUtils.get("User", UserEntity.class);
            // Only a stored entity with a non-empty token is updated and written back. Without one
            // the fetched data is discarded, and setUserInfo shows the logged-out layout.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                user.setSex(bean.getSex());
                user.setAvatarUrl(bean.getAvatarUrl());
                user.setEmail(bean.getEmail());
                user.setMobile(bean.getMobile());
                user.setRegisterDays(bean.getRegisterDays());
                user.setUserName(bean.getUserName());
                user.setCertificateList(bean.getCertificateList());
                SharedPreUtils.put("User", user);
            }
        }
        // Runs even when nothing was merged, so the header always follows the stored state.
        setUserInfo();
    }

    private void setUserInfo() {
        // The profile callback can arrive after the fragment is detached; without a context the
        // binding and resources are left untouched.
        if (getContext() == null) {
            return;
        }
        String tip = TimeUtils.getNowTimeForTip();
        getBindingView().tvHello.setText(tip);
        getBindingView().tvHello.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        // Both header layouts are hidden first and exactly one is shown again, so switching
        // between logged-in and logged-out never leaves both visible.
        getBindingView().layoutNotLogin.getRoot().setVisibility(View.GONE);
        getBindingView().layoutHaveLogin.getRoot().setVisibility(View.GONE);
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            getBindingView().layoutHaveLogin.getRoot().setVisibility(View.VISIBLE);
            String avatarUrl = user.getAvatarUrl();
            RequestOptions placeholderRequest = new RequestOptions().placeholder(R.drawable.mine_head_placeholder);
            // Loads the avatar as a bitmap, center-cropped and then rounded with a 90-pixel corner
            // radius, showing the placeholder drawable until the image arrives.
            Glide.with(getContext())
                    .asBitmap()
                    .apply(placeholderRequest)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(90)))
                    .load(avatarUrl)
                    .into(getBindingView().layoutHaveLogin.ivAvatar);

            getBindingView().layoutHaveLogin.tvName.setText(TextUtils.isEmpty(user.getUserName()) ? "" : user.getUserName());
            // A register-day count of 0 is shown as 1, so a same-day account reads 1 day; any
            // other count is shown as is.
            getBindingView().layoutHaveLogin.tvDay.setText(getString(R.string.module_personal_day_format, String.valueOf(user.getRegisterDays() != 0 ? user.getRegisterDays() : 1)));
        } else {
            getBindingView().layoutNotLogin.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void initPersonalBanner() {
        UserEntity entity = SharedPreUtils.get("User", UserEntity.class);
        UserMemberIdentityBean identityBean =
                SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
        // The request needs the recent room's project code and the identity's project status. If
        // the entity, the identity or the room is missing, the card is hidden and no request is
        // made.
        if (entity == null || identityBean == null || entity.getRecentPickRoom() == null) {
            getBindingView().ivCard.setVisibility(View.GONE);
            return;
        }
        ReqBanner bean = new ReqBanner();
        bean.setProjectCode(entity.getRecentPickRoom().getProjectCode());
        bean.setProjectStatus(identityBean.getProjectStatus());
        PersonalServiceImpl.getPersonBanner((RxAppCompatActivity) requireActivity(), bean,
                new BaseObserver<RespBanner>(getActivity(), false) {

            @Override
            public void onSuccess(RespBanner o) {

                // A null response hides the card. A non-null one is kept for the click handler
                // before its image is loaded into the card.
                if (o != null) {
                    mRespBanner = o;
                    getBindingView().ivCard.setVisibility(View.VISIBLE);
                    Glide.with(requireActivity()).load(o.getImgUrl()).into(getBindingView().ivCard);
                } else {
                    getBindingView().ivCard.setVisibility(View.GONE);

                }

            }
        });
    }
}

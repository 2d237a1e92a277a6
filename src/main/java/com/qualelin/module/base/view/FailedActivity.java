/*
 * Payment-failure result screen. Its title and explanation strings start with defaults and can be
 * replaced by intent extras through ARouter injection in BaseActivity.onCreate, which runs before
 * initWidget copies them into the views. It turns off fitsSystemWindows, so its layout draws
 * behind the transparent bars. Back finishes only this activity, while tvAppeal closes every
 * registered activity and navigates to the main route.
 */
package com.qualelin.module.base.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.module.base.R;
import com.qualelin.module.base.databinding.ActivityFailedBinding;

@Route(path = "/base//view/FailedActivity")
public class FailedActivity extends BaseActivity<ActivityFailedBinding> {

    /**
     * Default texts, replaced only when injection finds a matching string extra.
     */
    public String textFailedTitle = "缴费失败";

    public String tvExplain = "亲爱的业主,您的账单未支付成功";

    @Override
    protected int getMyTheme() {
        // Same light/dark choice as BaseActivity.getMyTheme.
        return isLightTheme() ? R.style.LightTheme : R.style.DarkTheme;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected ActivityFailedBinding bindingView() {
        return ActivityFailedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().tvFailedTitle.setText(textFailedTitle);
        getBindingView().tvExplain.setText(tvExplain);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(v -> finish());
        getBindingView().tvOverwrite.setOnClickListener(v -> {

        });
        getBindingView().tvAppeal.setOnClickListener(v -> {
            // Finishing every registered activity before navigating means the main screen that
            // opens afterwards is not among those closed.
            ActivityUtils.getInstance().finishAllActivity();
            ARouter.getInstance().build("/main/view/MainActivity").navigation();
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }
}

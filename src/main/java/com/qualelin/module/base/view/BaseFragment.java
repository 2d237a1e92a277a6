/*
 * Base fragment that themes and inflates a subclass view binding, then runs setup hooks.
 * onCreateView wraps the inflater in a ContextThemeWrapper built from the host activity and
 * getMyTheme, and passes it to bindingView. onViewCreated then calls getArgumentData, initWidget,
 * initListener and initData in order. The lifecycle overrides wrap their super calls with NBS
 * tracing calls keyed by the concrete class name.
 */
package com.qualelin.module.base.view;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.sdk.theme.ThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * BaseFragment：Fragment基类
 */
public abstract class BaseFragment<V extends ViewBinding> extends RxFragment {

    /**
     * Public trace unit for the NBS instrumentation; this class itself never reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned on each onCreateView and null until the first one.
     */
    private V mViewBinding;

    protected V getBindingView() {
        return mViewBinding;
    }

    /**
     * 生成ViewBinding实例
     * @return 具体的ViewBinding实例
     */
    protected abstract V bindingView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The begin and end calls bracket theme wrapping and inflation, so the trace covers the
        // whole view creation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.qualelin.module.base.view.BaseFragment",
                container);
        // 设置主题
        inflater = setTheme(inflater);
        // Subclasses should inflate with the inflater passed in, the themed clone, or the style
        // from getMyTheme does not reach their views.
        mViewBinding = bindingView(inflater, container);
        View root = mViewBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.qualelin.module.base.view.BaseFragment");
        return root;
    }

    private LayoutInflater setTheme(LayoutInflater inflater) {
        // cloneInContext keeps the original inflater's settings but resolves attributes against
        // the wrapper; getActivity is the base context, so the fragment must be attached, which
        // holds during onCreateView.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), getMyTheme()));
    }

    /**
     * 获取Theme
     * 主要是要对StatusBar和Activity的整体样式做区分
     * 与Activity配置对上，该方法只是一个示例
     * 这里的逻辑可以随意定制
     */
    protected int getMyTheme() {
        // Default of 0; subclasses override it to return a style resource for the themed inflater.
        return 0;
    }

    /**
     * 传递外部SDK主题
     * 到这里只是传递
     */
    protected final boolean isLightTheme() {
        // A detached fragment has no application to ask, so it defaults to true; otherwise it uses
        // the same inversion of ThemeManager.isLight as BaseActivity.
        if (getActivity() == null){
            return true;
        }
        return !ThemeManager.isLight(getActivity().getApplication());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks run only once the view exists, so initWidget can already use getBindingView.
        getArgumentData();
        initWidget();
        initListener();
        initData();
    }

    /** 接收外部参数 */
    protected void getArgumentData() {

    }

    /** 初始化View控件 */
    protected void initWidget() {
    }

    /** 初始化事件监听 */
    protected void initListener() {
    }

    /** 初始化Data */
    protected void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the framework's onCreate and the create-end mark follows it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause together with the fragment's current isVisible state before the
        // framework pauses it.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.qualelin.module.base.view.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.qualelin.module.base.view.BaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.qualelin.module.base.view.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.qualelin.module.base.view.BaseFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to NBS before the framework records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

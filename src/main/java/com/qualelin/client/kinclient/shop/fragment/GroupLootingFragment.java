/*
 * Shows a two-tab pager of GroupLootingListFragment pages, and the isGroup argument picks the
 * mode. Create it through getInstance so the argument exists, because onCreateView reads it before
 * initView runs. initView builds the page list on a new thread and then, on the main thread,
 * attaches an adapter to the ViewPager and the tab layout. Both tabs get the same type code and
 * differ only in groupStatus. onDestroy disposes the subscription held in mSubscriber. The
 * lifecycle overrides wrap their super calls in NBS instrumentation begin and end hooks.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItem;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItemAdapter;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItems;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:拼团、抢购
 */
public class GroupLootingFragment extends BaseFragment {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    /**
     * This is set in onCreateView from the arguments. It chooses the first tab's title and the
     * type code sent to both tabs.
     */
    boolean isGroup;
    
    /**
     * This holds the subscription created in initView so onDestroy can dispose it. It stays null
     * if the view was never created.
     */
    private Disposable mSubscriber;

    /**
     * This stores isGroup in the arguments bundle. A fragment built any other way has no
     * arguments, and getArguments().getBoolean in onCreateView would then throw a
     * NullPointerException.
     */
    public static GroupLootingFragment getInstance(boolean isGroup) {
        GroupLootingFragment instance = new GroupLootingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroup", isGroup);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment", container);
        final View view = inflater.inflate(R.layout.fragment_group_looting, container, false);
        // Binding fills mViewPager and mSmartTabLayout, which the observer in initView uses later.
        ButterKnife.bind(this, view);

        // This must come before initView, because the subscribe body reads isGroup.
        isGroup = getArguments().getBoolean("isGroup");

        initView();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment");
        return view;
    }

    private void initView() {
        // The pages are built off the main thread. observeOn sends onNext back to the main thread,
        // because the ViewPager and tab layout are changed there.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {
                FragmentPagerItems pages = new FragmentPagerItems(getContext());
                String tab1Name;
                String type;
                // With isGroup true, the first tab uses the group title and type "2". With false,
                // it uses the flash-sale title and type "4".
                if (isGroup) {
                    tab1Name = "拼团中";
                    type = "2";
                } else {
                    tab1Name = "抢购中";
                    type = "4";
                }
                Bundle tab1Bundle = new Bundle();
                // The first tab asks for groupStatus "2" and the second tab for "1". Both get the
                // same type.
                tab1Bundle.putString("groupStatus", "2");
                tab1Bundle.putString("type", type);
                pages.add(FragmentPagerItem.of(tab1Name, GroupLootingListFragment.class, tab1Bundle));
                Bundle tab2Bundle = new Bundle();
                tab2Bundle.putString("groupStatus", "1");
                tab2Bundle.putString("type", type);
                pages.add(FragmentPagerItem.of("即将开始", GroupLootingListFragment.class, tab2Bundle));
                // Exactly one page list is emitted, and then the stream completes.
                emitter.onNext(pages);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomerObserver<FragmentPagerItems>() {

                    @Override
                    public void onNext(FragmentPagerItems value) {
                        super.onNext(value);
                        // The child fragment manager is used because the list pages are nested
                        // inside this fragment.
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), value);

                        mViewPager.setAdapter(adapter);
                        // This call comes after setAdapter so the tab layout can build its tabs
                        // from the adapter's pages.
                        mSmartTabLayout.setViewPager(mViewPager);
                        // The listener only reports page selections to the instrumentation. The
                        // scroll callbacks do nothing.
                        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                                NBSActionInstrumentation.onPageSelectedExit();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get no handling beyond what CustomerObserver does.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps onNext from touching views after the fragment is destroyed.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the whole
        // creation is measured.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end hooks bracket super.onResume, and the same pattern is used in onStart.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

/*
 * Home screen fragment with three buttons, each asking the hosting tab activity to show a child
 * page. The fragment is registered under a route path so it can be looked up by that string.
 * initView wires the buttons to a single shared Bundle: each click writes a type number into it
 * and passes it to showChild. The lifecycle overrides wrap their super calls in paired tracing
 * calls that report timing and visibility.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.ui.activity.NlTabLayoutActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * The router resolves this fragment by the PATH string, so changing PATH breaks any caller that
 * still uses the old value.
 */
@Route(path = NlHomeFragment.PATH)
public class NlHomeFragment extends NlBaseFragment {
    public static final String PATH = "/NeighborhoodLife/HomeFragment";
    /**
     * Set in initView; they are null until the base class hands over the inflated view.
     */
    private Button btnActivity, btnAss, btnCold;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end calls bracket setLayout so the recorded create-view time covers layout
        // inflation.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment", container);
        View $v = setLayout(inflater, container, R.layout.nl_fragment_home);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment");
        return $v;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        btnActivity = view.findViewById(R.id.btn_jump_actrivity);
        btnAss = view.findViewById(R.id.btn_jump_ass);
        btnCold = view.findViewById(R.id.btn_jump_gold);
        // One Bundle is shared by all three listeners, so each click overwrites the same
        // "JMNeighborhoodType" key and showChild always receives this same object.
        Bundle bundle =new Bundle();
        btnActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // This button sends 2. The cast on the next line requires the host activity to be
                // an NlTabLayoutActivity, or the click throws ClassCastException.
                bundle.putInt("JMNeighborhoodType",2);
                ((NlTabLayoutActivity) getActivity()).showChild(bundle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnAss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // This button sends 3.
                bundle.putInt("JMNeighborhoodType",3);
                ((NlTabLayoutActivity) getActivity()).showChild(bundle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnCold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The button behind btnCold sends 1, so the numbers do not follow field order:
                // activity 2, ass 3, cold 1.
                bundle.putInt("JMNeighborhoodType",1);
                ((NlTabLayoutActivity) getActivity()).showChild(bundle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Public trace slot that nothing in this class reads or writes.
     */
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // span.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Override
    public void onPause() {
        // The pause is reported before super.onPause, while isVisible still gives the state the
        // fragment had when it was running.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is recorded before the base class handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

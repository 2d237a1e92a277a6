/*
 * Shows a fragment whose view is one inflated layout, with no further logic of its own. Each
 * lifecycle override wraps the superclass call in performance-instrumentation hooks keyed by the
 * class name. Most overrides open or mark a span before super and close it after, so the measured
 * time includes the base class work.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualelin.neighborhoodlife.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 活动相册
 */
public class ActivityAlbumFragment extends NlBaseFragment {

    public static final String PATH = "/NeighborhoodLife/ActivityAlbumFragment";


    public NBSTraceUnit _nbs_trace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.ActivityAlbumFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.nl_fragment_activity_album,container,false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.ActivityAlbumFragment");
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Unlike the other hooks, pause is reported once, before super, with no closing call, and
        // it passes whether the fragment was visible at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.ActivityAlbumFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.ActivityAlbumFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.ActivityAlbumFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.ActivityAlbumFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The new hint is reported to the instrumentation before super records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

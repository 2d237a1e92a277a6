/*
 * Shows a member's electronic journals grouped by year, with a horizontal strip of year tabs above
 * a vertical list of the selected year's journals. Once the base activity's basic data has loaded,
 * getData fetches every year's entries for the stored member. It builds one tab per entry, marks
 * the first as selected, and fills the list from that first entry. Tapping a tab reselects it and
 * refills the list from the cached response through initContent, while tapping a journal opens its
 * detail route and bumps its view count locally. The year and journal lists are only cleared and
 * refilled in place, with the matching adapter notified after each change.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlElectronicJournalsModel;
import com.qualelin.neighborhoodlife.model.NlElectronicJournalsYearsModel;
import com.qualelin.neighborhoodlife.model.response.NlElectronicJournalsResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlElectronicJournalsAdapter;
import com.qualelin.neighborhoodlife.ui.adapter.NlElectronicJournalsYearsAdapter;
import com.qualelin.neighborhoodlife.ui.view.NlEmptyRecyclerView;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 电子期刊
 */
@Route(path = NlElectronicJournalsActivity.PATH)
public class NlElectronicJournalsActivity extends NlBaseActivity {

    public static final String PATH = "/NeighborhoodLife/ElectronicJournalsActivity"; //电子期刊

    public NBSTraceUnit _nbs_trace;

    private final String TAG = "NlElectronicJournals";

    private RecyclerView rlYears;
    private NlEmptyRecyclerView rlContent;
    private View emptyView;
    private LinearLayout llBg;
    private ImageView ivEmpty;

    /**
     * Full response content, one entry per year tab; it is replaced wholesale on each successful
     * fetch and read again by initContent whenever the user switches years.
     */
    private ArrayList<NlElectronicJournalsModel> data = new ArrayList<>();
    /**
     * One tab model per entry in data, in the same order; type 1 marks the selected tab and 0 the
     * rest, so at most one tab is 1 after a load or a tap.
     */
    private ArrayList<NlElectronicJournalsYearsModel> years = new ArrayList<>();
    /**
     * Journals of the selected year, the list given to the content adapter; it is cleared and
     * refilled rather than reassigned, so the adapter keeps working on this same list.
     */
    private ArrayList<NlElectronicJournalsModel.Child> list = new ArrayList<>();
    private NlElectronicJournalsAdapter adapter;
    private NlElectronicJournalsYearsAdapter adapterYears;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_electronic_journals);
        // The journal request runs only after the base activity's basic data has loaded; on
        // failure nothing is fetched and both lists stay empty.
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                getData();
            }

            @Override
            public void onError() {
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getResources().getString(R.string.title_electronic_journals));
        tvTitle.setVisibility(View.VISIBLE);

        llBg = findViewById(R.id.nl_ll_bg_electronic_journals_year);
        rlYears = findViewById(R.id.nl_electronic_journals_year);
        rlYears.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlContent = findViewById(R.id.nl_electronic_journals_content);
        emptyView = findViewById(R.id.nl_electronic_journals_empty);
        // Stays hidden until a load leaves the journal list empty; getData then shows it and hands
        // it to rlContent.
        emptyView.setVisibility(View.GONE);
        ivEmpty = findViewById(R.id.nl_iv_empty);

        rlContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        adapterYears = new NlElectronicJournalsYearsAdapter(this, years, yearsListener);
        rlYears.setAdapter(adapterYears);

        adapter = new NlElectronicJournalsAdapter(this, list, contentListener);
        rlContent.setAdapter(adapter);
    }

    /**
     * Keeps a single selection by resetting every tab to 0 before setting the tapped one to 1. For
     * three tabs with the first selected, tapping position 2 leaves types 0, 0, 1, then the list
     * is rebuilt for that tab's title and scrolled back to the top.
     */
    NlMyItemClickListener yearsListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            for (NlElectronicJournalsYearsModel model : years) {
                model.setType(0);
            }
            years.get(position).setType(1);
            adapterYears.notifyDataSetChanged();
            initContent(years.get(position).getTitle());
            rlContent.scrollToPosition(0);
        }
    };

    NlMyItemClickListener contentListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            // Opens the journal reader, passing the tapped entry's id as detailId and its name as
            // title.
            ARouter.getInstance().build("/NeighborhoodLife/JournalsActivity")
                    .withString("detailId", list.get(position).getId())
                    .withString("title", list.get(position).getName())
                    .navigation();

            // Bumps the view count, which is stored as a string, only in memory, so "12" becomes
            // "13". Only that row is redrawn, so the list reflects the open without a refetch.
            NlElectronicJournalsModel.Child child = list.get(position);
            child.setViewNum((Integer.parseInt(child.getViewNum()) + 1) + "");
            list.set(position, child);
            adapter.notifyItemChanged(position);
        }
    };

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        ivEmpty.setImageDrawable(getResources().getDrawable(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_empty)));
    }

    private void getData() {
        showLoading();
        // The request path ends with the memberId of the UserInfoEntity kept in shared
        // preferences; TAG is passed as the request's third argument.
        NlApi.get("/journal/get/" + NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class).memberId, null, TAG)
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // Both lists are cleared before the reply is parsed, so a non-200 code
                        // leaves them empty and falls through to the empty-view check below.
                        years.clear();
                        list.clear();
                        NlElectronicJournalsResponse journalResponse = NlGsonUtil.gsonToBean(response.body(), NlElectronicJournalsResponse.class);
                        if (journalResponse.getCode() == 200) {
                            data = journalResponse.getContent();
                            for (int i = 0; i < data.size(); i++) {
                                // Only the first entry starts selected, which matches the list
                                // being filled from data.get(0) further down.
                                if (i == 0) {
                                    years.add(new NlElectronicJournalsYearsModel(data.get(i).getType(), 1));
                                } else {
                                    years.add(new NlElectronicJournalsYearsModel(data.get(i).getType(), 0));
                                }
                            }
                            adapterYears.notifyDataSetChanged();
                            // Guards against a reply with no years, where data.get(0) would
                            // otherwise be read from an empty list.
                            if (!data.isEmpty()) {
                                list.addAll(data.get(0).getJournalInfoDTOS());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(journalResponse.getMsg());
                        }
                        // Runs after both the success and the error-code branch; an empty result
                        // shows the empty view and registers it with rlContent.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            rlContent.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        super.onError(response);
                    }
                });
    }

    /**
     * Rebuilds list from the cached data without any request, matching title against each entry's
     * type with equals. Every matching entry's journals are appended, and if none matches the list
     * stays empty.
     */
    private void initContent(String title) {
        list.clear();
        for (NlElectronicJournalsModel model : data) {
            if (title.equals(model.getType())) {
                list.addAll(model.getJournalInfoDTOS());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides only wrap the super calls in performance-tracing hooks, with
        // begin calls placed before them and end calls after.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

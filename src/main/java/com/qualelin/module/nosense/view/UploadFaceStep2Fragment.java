/*
 * Shows a list of three selectable entries between a header prompt and a footer prompt, keeping
 * exactly one entry selected. The first entry starts selected. Each item tap clears the flag at
 * mLastPos, sets the flag at the tapped position, redraws the list and stores the new position.
 * getParent casts the host activity to UploadPassageFaceActivity.
 */
package com.qualelin.module.nosense.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.databinding.ModuleFragmentUploadStep2Binding;
import com.qualelin.module.nosense.model.ExampleObject;
import com.qualelin.module.nosense.view.adapter.NoSenseAddressAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class UploadFaceStep2Fragment extends BaseFragment<ModuleFragmentUploadStep2Binding> {


    private NoSenseAddressAdapter mNoSenseAddressAdapter;
    private List<ExampleObject> exampleObjects;

    @Override
    protected ModuleFragmentUploadStep2Binding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentUploadStep2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        exampleObjects = new ArrayList<>();
        // Only the first entry starts selected, which matches mLastPos's default of 0. The tap
        // handler relies on that match to clear the right flag on the first tap.
        exampleObjects.add(new ExampleObject(true));
        exampleObjects.add(new ExampleObject(false));
        exampleObjects.add(new ExampleObject(false));

        mNoSenseAddressAdapter = new NoSenseAddressAdapter();
        mNoSenseAddressAdapter.setNewInstance(exampleObjects);
        getBindingView().recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().recyclerview.setAdapter(mNoSenseAddressAdapter);

        // The header is inflated without a parent, and its text is set before it is added to the
        // adapter.
        View promptView = getLayoutInflater().inflate(R.layout.module_item_nosense_prompt_footer, null);
        ((TextView) promptView.findViewById(R.id.tvPromptContent)).setText("请选择相应的小区，对当前的角色开放通行权限。");
        mNoSenseAddressAdapter.addHeaderView(promptView);

        View promptView2 = getLayoutInflater().inflate(R.layout.module_item_nosense_prompt_footer, null);
        ((TextView) promptView2.findViewById(R.id.tvPromptContent)).setText("您当前已选择1个小区，对当前角色开放无感通\n行权限，该角色可自由出入小区大门/单元门/\n楼层电梯。");
        mNoSenseAddressAdapter.addFooterView(promptView2);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);

        mNoSenseAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For example, with entry 0 selected, a tap at position 2 clears entry 0, sets
                // entry 2 and makes mLastPos 2. A tap on the entry already selected clears it and
                // then sets it again, so it stays selected.
                exampleObjects.get(mLastPos).setSelected(false);
                exampleObjects.get(position).setSelected(true);
                // Two rows change on each tap, so the whole list is refreshed.
                adapter.notifyDataSetChanged();
                mLastPos = position;
            }
        });
    }


    /**
     * Index of the selected entry; it defaults to 0 so that it matches the initial selection.
     */
    private int mLastPos;
    private int mCurPos;

    private UploadPassageFaceActivity getParent() {
        return (UploadPassageFaceActivity) getActivity();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the handler body for the NBS click instrumentation.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.tvSubmit) {

            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };
}

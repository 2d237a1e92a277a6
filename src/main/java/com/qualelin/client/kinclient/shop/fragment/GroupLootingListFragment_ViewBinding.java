/*
 * Binds four required views from the list layout into GroupLootingListFragment's fields by id, and
 * unbind sets all four back to null.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupLootingListFragment_ViewBinding implements Unbinder {

    private GroupLootingListFragment target;

    public GroupLootingListFragment_ViewBinding(GroupLootingListFragment target, View source) {
        this.target = target;

        target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status,
                "field 'mLoadStateView'", LoadStateView.class);
        // The container is fetched as a plain View with no type check, unlike the other three
        // fields.
        target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
        // The two string pieces join into "field 'recyclerView'", which is used only in the error
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field " +
                "'recyclerView'", SwipeRecyclerView.class);
        target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'",
                PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        GroupLootingListFragment target = this.target;
        // The null check makes a repeated unbind fail loudly instead of nulling fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fields bound in the constructor are cleared here, so the fragment keeps no view
        // references after unbinding.
        target.mLoadStateView = null;
        target.mUiContainer = null;
        target.recyclerView = null;
        target.mPtrRefresh = null;
    }
}

/*
 * Holds typed references to the module_message_activity_messages layout: a title bar wrapped in
 * LayoutTitleBinding, a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the three required ids in order, and the private
 * constructor is reached only when all of them are found.
 */
package com.qualelin.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleMessageActivityMessagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView lvMessages;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ModuleMessageActivityMessagesBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvMessages,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.lvMessages = lvMessages;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageActivityMessagesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageActivityMessagesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns this layout's root and not the
        // parent. The root is added to the parent separately, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.module_message_activity_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageActivityMessagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before it is searched, so on a break id is the first missing one. The
        // search order is title, list, refresh layout.
        missingId: {
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.lvMessages;
            RecyclerView lvMessages = rootView.findViewById(id);
            if (lvMessages == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one.
            return new ModuleMessageActivityMessagesBinding((LinearLayout) rootView,
                    binding_layoutTitle, lvMessages, refreshLayout);
        }
        // The missing id's resource name goes into the exception message; bind never returns a
        // partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the project screen layout: a LinearLayout root with an included title bar and
 * two RecyclerViews, lvDatas and lvLabels. inflate creates the views and passes the root to bind,
 * which finds each required child by id and throws with the child's resource name if one is
 * absent. The fields are final, so the binding always points at the views it was built with.
 */
package com.qualelin.module.gethouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.gethouse.R;

/**
 * com.qualelin.module.gethouse.databinding.ModuleGethouseActivityProjectBinding.java
 * <br>
 * <b>Note</b>:automatically generated warning do not modify
 */
public final class ModuleGethouseActivityProjectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding for the included title layout, so the title's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView lvDatas;

    @NonNull
    public final RecyclerView lvLabels;

    private ModuleGethouseActivityProjectBinding(
        @NonNull LinearLayout rootView,
        @NonNull LayoutTitleBinding layoutTitle,
        @NonNull RecyclerView lvDatas,
        @NonNull RecyclerView lvLabels) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.lvDatas = lvDatas;
        this.lvLabels = lvLabels;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull 
    public static ModuleGethouseActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ModuleGethouseActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout params;
        // attaching happens below, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.module_gethouse_activity_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks layoutTitle first, then lvDatas, then lvLabels; the first one not found ends the
     * search. The root must be a LinearLayout, or the cast throws.
     */
    @NonNull 
    public static ModuleGethouseActivityProjectBinding bind(@NonNull View rootView) {
        // Leaves the labeled block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title binding is built as soon as its view is found, before the two lists are
            // checked.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
            id = R.id.lvDatas;
            RecyclerView lvDatas = rootView.findViewById(id);
            if (lvDatas == null) {
                break missingId;
            }
            id = R.id.lvLabels;
            RecyclerView lvLabels = rootView.findViewById(id);
            if (lvLabels == null) {
                break missingId;
            }

            return new ModuleGethouseActivityProjectBinding((LinearLayout) rootView,
                binding_layoutTitle, lvDatas, lvLabels);
        }
        // getResourceName turns the last id tried into a readable name; for example, a missing
        // lvLabels puts that resource's name into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

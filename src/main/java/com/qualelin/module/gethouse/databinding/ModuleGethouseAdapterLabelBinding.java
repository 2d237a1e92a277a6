/*
 * View binding for a label list item whose whole layout is one TextView. inflate creates that view
 * and hands it to bind, which wraps it without any lookup by id, because the root is the only
 * view. The root and tvLabel are the same object.
 */
package com.qualelin.module.gethouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.gethouse.R;

/**
 * com.qualelin.module.gethouse.databinding.ModuleGethouseAdapterLabelBinding.java
 * <br>
 * <b>Note</b>:automatically generated warning do not modify
 */
public final class ModuleGethouseAdapterLabelBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvLabel;

    private ModuleGethouseAdapterLabelBinding(
        @NonNull TextView rootView,
        @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull 
    public TextView getRoot() {
        return rootView;
    }

    @NonNull 
    public static ModuleGethouseAdapterLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the label gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ModuleGethouseAdapterLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that a non-null parent only supplies layout params; addView
        // below runs only when asked, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.module_gethouse_adapter_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root is rejected with an exception naming rootView before any cast is tried.
     */
    @NonNull 
    public static ModuleGethouseAdapterLabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the root; a root of any type other than TextView throws
        // ClassCastException here.
        return new ModuleGethouseAdapterLabelBinding((TextView) rootView, (TextView) rootView);
    }
}

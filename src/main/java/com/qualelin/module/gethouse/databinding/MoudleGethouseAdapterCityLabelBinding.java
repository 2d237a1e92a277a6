/*
 * View binding for a city label list item whose layout root is a lone TextView. inflate creates
 * the view from its layout resource, optionally attaches it to a parent, and passes it to bind,
 * which stores the root as both the root and the label field without searching for children by id.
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
 * com.qualelin.module.gethouse.databinding.MoudleGethouseAdapterCityLabelBinding.java
 * <br>
 * <b>Note</b>:automatically generated warning do not modify
 */
public final class MoudleGethouseAdapterCityLabelBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, because the layout consists of this one TextView.
     */
    @NonNull
    public final TextView tvCityLabel;

    private MoudleGethouseAdapterCityLabelBinding(
        @NonNull TextView rootView,
        @NonNull TextView tvCityLabel) {
        this.rootView = rootView;
        this.tvCityLabel = tvCityLabel;
    }

    @Override
    @NonNull 
    public TextView getRoot() {
        return rootView;
    }

    @NonNull 
    public static MoudleGethouseAdapterCityLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static MoudleGethouseAdapterCityLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params because attachToRoot is false;
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.moudle_gethouse_adapter_city_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull 
    public static MoudleGethouseAdapterCityLabelBinding bind(@NonNull View rootView) {
        // Rejects a null root with an exception naming rootView, despite the @NonNull mark on the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root once for each field; a root that is not a TextView throws
        // ClassCastException.
        return new MoudleGethouseAdapterCityLabelBinding((TextView) rootView,
            (TextView) rootView);
    }
}

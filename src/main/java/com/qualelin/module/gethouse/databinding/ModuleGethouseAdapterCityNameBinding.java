/*
 * View binding for a city name list item whose layout root is itself a single TextView. inflate
 * creates that view, optionally adds it to a parent, and bind wraps it; no child lookup by id is
 * needed, because the root is the only view.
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
 * com.qualelin.module.gethouse.databinding.ModuleGethouseAdapterCityNameBinding.java
 * <br>
 * <b>Note</b>:automatically generated warning do not modify
 */
public final class ModuleGethouseAdapterCityNameBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView, since the layout has no other views.
     */
    @NonNull
    public final TextView tvCityName;

    private ModuleGethouseAdapterCityNameBinding(
        @NonNull TextView rootView,
        @NonNull TextView tvCityName) {
        this.rootView = rootView;
        this.tvCityName = tvCityName;
    }

    @Override
    @NonNull 
    public TextView getRoot() {
        return rootView;
    }

    @NonNull 
    public static ModuleGethouseAdapterCityNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ModuleGethouseAdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.module_gethouse_adapter_city_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull 
    public static ModuleGethouseAdapterCityNameBinding bind(@NonNull View rootView) {
        // Even though the parameter is marked @NonNull, a null that reaches here fails with an
        // exception naming rootView instead of a bare crash.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view fills both fields; a root that is not a TextView fails the cast with
        // ClassCastException.
        return new ModuleGethouseAdapterCityNameBinding((TextView) rootView, (TextView) rootView);
    }
}

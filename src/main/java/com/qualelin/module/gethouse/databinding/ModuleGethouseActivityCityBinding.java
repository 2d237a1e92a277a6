/*
 * View binding for the city screen layout: a LinearLayout root holding an included title bar, a
 * location text and an IndexableLayout. inflate builds the view tree and hands it to bind, which
 * looks up each required view by id and throws as soon as one is absent. Once built, the binding's
 * fields never change, so callers reach the views through them instead of searching again.
 */
package com.qualelin.module.gethouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.gethouse.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * com.qualelin.module.gethouse.databinding.ModuleGethouseActivityCityBinding.java
 * <br>
 * <b>Note</b>:automatically generated warning do not modify
 */
public final class ModuleGethouseActivityCityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IndexableLayout layoutIndexable;

    /**
     * Wraps the included title layout in its own binding, so its children are reached through this
     * field rather than from the root.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvLocation;

    private ModuleGethouseActivityCityBinding(
        @NonNull LinearLayout rootView,
        @NonNull IndexableLayout layoutIndexable,
        @NonNull LayoutTitleBinding layoutTitle,
        @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.layoutIndexable = layoutIndexable;
        this.layoutTitle = layoutTitle;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull 
    public static ModuleGethouseActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ModuleGethouseActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params, while the
        // view is attached by hand below; parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.module_gethouse_activity_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order: layoutIndexable, then layoutTitle, then tvLocation. The
     * root must be a LinearLayout, or the cast in the constructor call throws ClassCastException.
     */
    @NonNull 
    public static ModuleGethouseActivityCityBinding bind(@NonNull View rootView) {
        // Leaves the labeled block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layoutIndexable;
            IndexableLayout layoutIndexable = rootView.findViewById(id);
            if (layoutIndexable == null) {
                break missingId;
            }
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The included title is bound only after its view is found; a missing tvLocation is
            // still checked afterwards.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            return new ModuleGethouseActivityCityBinding((LinearLayout) rootView, layoutIndexable,
                binding_layoutTitle, tvLocation);
        }
        // id still holds the value set just before the failed lookup; for example, if only
        // tvLocation is missing, the message names the tvLocation resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

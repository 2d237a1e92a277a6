/*
 * Holds typed references to the views of the module_message_activity_bind_review layout, so
 * callers never look them up by id themselves. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each required view under that root and throws as soon as one is
 * missing. The constructor is private, so bind is the only way to get an instance. The nested
 * title layout is exposed as its own LayoutTitleBinding rather than as a plain View.
 */
package com.qualelin.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.message.R;

public final class ModuleMessageActivityBindReviewBinding implements ViewBinding {
    /**
     * This is the layout's root, cast to LinearLayout in bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivTag;

    /**
     * This field wraps the included title layout, so its child views are reached through this
     * nested binding.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvBottom1;

    @NonNull
    public final TextView tvBottom2;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvText0;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private ModuleMessageActivityBindReviewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImage, @NonNull ImageView ivTag,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvBottom1,
            @NonNull TextView tvBottom2, @NonNull TextView tvSubTitle, @NonNull TextView tvText0,
            @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivTag = ivTag;
        this.layoutTitle = layoutTitle;
        this.tvBottom1 = tvBottom1;
        this.tvBottom2 = tvBottom2;
        this.tvSubTitle = tvSubTitle;
        this.tvText0 = tvText0;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageActivityBindReviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload passes no parent and no attach, so the returned root has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageActivityBindReviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false, so LayoutInflater returns the layout's
        // own root rather than the parent. The parent still supplies layout params, and the root
        // is added to it by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.module_message_activity_bind_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageActivityBindReviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Before each search the id is stored in id, so a break leaves id naming the first view
        // that is missing. The searches run in a fixed order. For example, if ivImage exists but
        // iv_tag does not, the error names iv_tag, and no later id is checked.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title view is wrapped in its binding as soon as it is found, before the
            // remaining ids are looked up.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.tv_bottom1;
            TextView tvBottom1 = rootView.findViewById(id);
            if (tvBottom1 == null) {
                break missingId;
            }

            id = R.id.tv_bottom2;
            TextView tvBottom2 = rootView.findViewById(id);
            if (tvBottom2 == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_text0;
            TextView tvText0 = rootView.findViewById(id);
            if (tvText0 == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = rootView.findViewById(id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = rootView.findViewById(id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = rootView.findViewById(id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // This cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ModuleMessageActivityBindReviewBinding((LinearLayout) rootView, ivImage,
                    ivTag, binding_layoutTitle, tvBottom1, tvBottom2, tvSubTitle, tvText0, tvText1,
                    tvText2, tvText3, tvTitle, vLine);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        // Because bind throws instead of returning null, every field of a returned binding is set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of one message row, the module_message_adapter_message
 * layout, whose root is a SwipeItemLayout. The inflate overloads inflate the row and pass its root
 * to bind. bind looks up the tag image, the main container and the three text views in order, and
 * throws on the first one that is missing. The private constructor means an instance exists only
 * after every view has been found.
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

import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.message.R;

public final class ModuleMessageAdapterMessageBinding implements ViewBinding {
    /**
     * This is the row's root, typed as SwipeItemLayout and returned by getRoot.
     */
    @NonNull
    private final SwipeItemLayout rootView;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ModuleMessageAdapterMessageBinding(@NonNull SwipeItemLayout rootView,
            @NonNull ImageView ivTag, @NonNull LinearLayout llMain, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.llMain = llMain;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageAdapterMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Here the row is inflated with no parent, so it gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageAdapterMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the row's root. With attachToParent
        // true, the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.module_message_adapter_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageAdapterMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id being searched, so a break reports exactly the first absent view.
        // With iv_tag and llMain present but tvContent absent, for example, the message names
        // tvContent.
        missingId: {
            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The row's root element must be a SwipeItemLayout; any other type fails this cast
            // with ClassCastException.
            return new ModuleMessageAdapterMessageBinding((SwipeItemLayout) rootView, ivTag,
                    llMain, tvContent, tvTime, tvTitle);
        }
        // The numeric id is turned into its resource name so the message is readable. Throwing
        // here keeps every field of a returned binding non-null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

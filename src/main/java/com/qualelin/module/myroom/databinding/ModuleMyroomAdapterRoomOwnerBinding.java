/*
 * Binds the owner list item, a LinearLayout root holding ID card, owner identity, mobile and name
 * texts, to typed fields. Both inflate overloads end in bind, which resolves the four texts in a
 * fixed order. It either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.myroom.R;

/**
 * ModuleMyroomAdapterRoomOwnerBinding
 * <p>
 * 我的房屋-我的业主列表子项
 */
public final class ModuleMyroomAdapterRoomOwnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIDCard;

    /**
     * Looked up by its own id, tvIdentityOwner, so this layout must contain that id rather than
     * the tvIdentity id used by the other room item layouts.
     */
    @NonNull
    public final TextView tvIdentityOwner;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    private ModuleMyroomAdapterRoomOwnerBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView tvIDCard, @NonNull TextView tvIdentityOwner,
                                                @NonNull TextView tvMobile, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvIDCard = tvIDCard;
        this.tvIdentityOwner = tvIdentityOwner;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMyroomAdapterRoomOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMyroomAdapterRoomOwnerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the value passed to bind is always the inflated root;
        // when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.module_myroom_adapter_room_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMyroomAdapterRoomOwnerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The id variable is updated before every lookup, so a break leaves it pointing at the
        // missing view. When all four views are present, the return inside the block is taken and
        // the code after it never runs.
        missingId:
        {
            id = R.id.tvIDCard;
            TextView tvIDCard = rootView.findViewById(id);
            if (tvIDCard == null) {
                break missingId;
            }

            id = R.id.tvIdentityOwner;
            TextView tvIdentityOwner = rootView.findViewById(id);
            if (tvIdentityOwner == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ModuleMyroomAdapterRoomOwnerBinding((LinearLayout) rootView, tvIDCard,
                    tvIdentityOwner, tvMobile, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the views of module_myroom_adapter_binding_room, a LinearLayout root with a nested
 * layoutHouse LinearLayout and five TextViews. inflate builds the view tree and hands the root to
 * bind, which resolves the six IDs in order. The constructor is private, so every instance comes
 * from bind after all lookups have succeeded.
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

public final class ModuleMyroomAdapterBindingRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHouse;

  @NonNull
  public final TextView tvCertificateNum;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoom;

  private ModuleMyroomAdapterBindingRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHouse, @NonNull TextView tvCertificateNum,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvProject,
      @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.layoutHouse = layoutHouse;
    this.tvCertificateNum = tvCertificateNum;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMyroomAdapterBindingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomAdapterBindingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the return value is the inflated root,
    // which bind takes as its argument.
    View root = inflater.inflate(R.layout.module_myroom_adapter_binding_room, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomAdapterBindingRoomBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break skips the remaining ones and leaves id on the failed one. E.g.
    // with layoutHouse, tvCertificateNum and tvMobile present but tvName absent, tvProject and
    // tvRoom are never looked up and the exception names R.id.tvName.
    missingId: {
      id = R.id.layoutHouse;
      // layoutHouse is found from the root like the TextViews, so a TextView can be found whether
      // or not it sits inside it.
      LinearLayout layoutHouse = rootView.findViewById(id);
      if (layoutHouse == null) {
        break missingId;
      }

      id = R.id.tvCertificateNum;
      TextView tvCertificateNum = rootView.findViewById(id);
      if (tvCertificateNum == null) {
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

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      // Each argument is non-null here, matching the @NonNull fields; the root cast assumes a
      // LinearLayout root, which getRoot returns.
      return new ModuleMyroomAdapterBindingRoomBinding((LinearLayout) rootView, layoutHouse,
          tvCertificateNum, tvMobile, tvName, tvProject, tvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for module_qucik_activity_open_door. bind finds the QR code image, the refresh
 * icon, the included title and three TextViews (address, end time, project) by id. It wraps the
 * title include in its own binding and builds the instance through the private constructor.
 * inflate creates the tree first and then always calls bind, so inflating and binding an existing
 * view share the same checks.
 */
package com.qualelin.module.visitorin.databinding;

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
import com.qualelin.module.visitorin.R;

public final class ModuleQucikActivityOpenDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvProject;

  /**
   * Private, so instances come only from bind, with every view already checked for presence.
   */
  private ModuleQucikActivityOpenDoorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQrCode,
      @NonNull ImageView ivRefresh,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvAddress,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.ivRefresh = ivRefresh;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvEndTime = tvEndTime;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleQucikActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleQucikActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView is called only for
    // attachToParent true, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_qucik_activity_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleQucikActivityOpenDoorBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    // The id is set before each lookup so the error path can name it. If ivRefresh is missing, the
    // exception reports R.id.ivRefresh, and the later ids are not checked.
    missingId: {
      id = R.id.imgQrCode;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A missing child inside the include fails within LayoutTitleBinding.bind, not here.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new ModuleQucikActivityOpenDoorBinding((LinearLayout) rootView, imgQrCode, ivRefresh, binding_layoutTitle, tvAddress, tvEndTime, tvProject);
    }
    // Resolves the numeric id to its resource name for the message. An unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


/*
 * Binds the vehicle share-proof screen, whose root is a RelativeLayout, to typed references for
 * two LinearLayout groups, a nested title binding and seven TextViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves every child id in the order the
 * fields are declared and stops at the first absent one with a NullPointerException that names it.
 * The title section is not kept as a raw view, because bind wraps it in LayoutTitleBinding so
 * callers reach its children through that object.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.visitorin.R;

public final class ModuleVisitorActivityShareProofVehBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds a nested binding built from the view found under the layoutTitle id, not that view
   * itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvToDateTime;

  @NonNull
  public final TextView tvVisitorName;

  private ModuleVisitorActivityShareProofVehBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutContent,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvCarNumber,
      @NonNull TextView tvProject, @NonNull TextView tvRoomName, @NonNull TextView tvSavePhoto,
      @NonNull TextView tvShareWechat, @NonNull TextView tvToDateTime,
      @NonNull TextView tvVisitorName) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvCarNumber = tvCarNumber;
    this.tvProject = tvProject;
    this.tvRoomName = tvRoomName;
    this.tvSavePhoto = tvSavePhoto;
    this.tvShareWechat = tvShareWechat;
    this.tvToDateTime = tvToDateTime;
    this.tvVisitorName = tvVisitorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVisitorActivityShareProofVehBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVisitorActivityShareProofVehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is not attached here.
    View root = inflater.inflate(R.layout.module_visitor_activity_share_proof_veh, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVisitorActivityShareProofVehBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    // Lookups run in the listed order, so if tvProject and tvRoomName are both missing, id still
    // holds tvProject's id at the first break and only tvProject is named in the message.
    missingId: {
      id = R.id.layoutButtons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Found as a plain View because only its presence is checked here, and typed access comes
      // from the nested binding made next.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws comes out before a
      // missing tvCarNumber or any later view could be reported.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvCarNumber;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSavePhoto;
      TextView tvSavePhoto = rootView.findViewById(id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      id = R.id.tvShareWechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tvToDateTime;
      TextView tvToDateTime = rootView.findViewById(id);
      if (tvToDateTime == null) {
        break missingId;
      }

      id = R.id.tvVisitorName;
      TextView tvVisitorName = rootView.findViewById(id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and a different root type passed to bind fails
      // here with ClassCastException.
      return new ModuleVisitorActivityShareProofVehBinding((RelativeLayout) rootView, layoutButtons,
          layoutContent, binding_layoutTitle, tvCarNumber, tvProject, tvRoomName, tvSavePhoto,
          tvShareWechat, tvToDateTime, tvVisitorName);
    }
    // getResourceName turns the numeric id into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

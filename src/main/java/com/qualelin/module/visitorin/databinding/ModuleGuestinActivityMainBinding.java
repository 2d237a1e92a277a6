/*
 * Typed view holder for module_guestin_activity_main. bind resolves eleven child views by id in a
 * fixed order: three EditTexts, two ImageViews, a license-input container, the included title and
 * four TextViews. It wraps the title include in LayoutTitleBinding and passes everything, with the
 * root, to the private constructor. Both inflate overloads end in bind, so every instance goes
 * through the same checks.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.visitorin.R;

public final class ModuleGuestinActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCarNumber;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout layoutInputLicense;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToAddress;

  /**
   * Private, so instances come only from bind, and every field holds a view that was found
   * non-null.
   */
  private ModuleGuestinActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edCarNumber,
      @NonNull EditText etContactName,
      @NonNull EditText etMobile,
      @NonNull ImageView imgContact,
      @NonNull ImageView ivSwitch,
      @NonNull LinearLayout layoutInputLicense,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvSubmit,
      @NonNull TextView tvToAddress) {
    this.rootView = rootView;
    this.edCarNumber = edCarNumber;
    this.etContactName = etContactName;
    this.etMobile = etMobile;
    this.imgContact = imgContact;
    this.ivSwitch = ivSwitch;
    this.layoutInputLicense = layoutInputLicense;
    this.layoutTitle = layoutTitle;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.tvToAddress = tvToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGuestinActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGuestinActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but only the attachToParent flag decides
    // whether addView runs. A null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.module_guestin_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGuestinActivityMainBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    // Lookups stop at the first missing view. If tvSubmit is absent, id still holds R.id.tvSubmit
    // at the break, so the exception names that view, and tvToAddress is never checked.
    missingId: {
      id = R.id.edCarNumber;
      EditText edCarNumber = rootView.findViewById(id);
      if (edCarNumber == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = rootView.findViewById(id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layoutInputLicense;
      LinearLayout layoutInputLicense = rootView.findViewById(id);
      if (layoutInputLicense == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped before the remaining lookups. A missing child inside it fails in
      // LayoutTitleBinding.bind, with that class's own message.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = rootView.findViewById(id);
      if (tvToAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ModuleGuestinActivityMainBinding((LinearLayout) rootView, edCarNumber, etContactName, etMobile, imgContact, ivSwitch, layoutInputLicense, binding_layoutTitle, tvEndTime, tvStartTime, tvSubmit, tvToAddress);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


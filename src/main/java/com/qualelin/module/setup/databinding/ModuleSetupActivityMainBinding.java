/*
 * Binds the main settings layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id and passes them all to the private constructor. The result exposes the root
 * LinearLayout, a nested title-bar binding and eleven TextViews as final fields, so callers read
 * them directly after one lookup pass. Construction only goes through bind, so an instance exists
 * only when every child was found.
 */
package com.qualelin.module.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.setup.R;

public final class ModuleSetupActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title bar in its own binding, so its children, used elsewhere as tvTitle
   * and ivBack, are reached through this field.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCacheKey;

  @NonNull
  public final TextView tvCacheValue;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNoticeState;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOauthServiceAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUnsubscribe;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersionKey;

  @NonNull
  public final TextView tvVersionValue;

  private ModuleSetupActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvCacheKey,
      @NonNull TextView tvCacheValue, @NonNull TextView tvLogout, @NonNull TextView tvNoticeState,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvOauthServiceAgreement,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUnsubscribe,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersionKey,
      @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvCacheKey = tvCacheKey;
    this.tvCacheValue = tvCacheValue;
    this.tvLogout = tvLogout;
    this.tvNoticeState = tvNoticeState;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOauthServiceAgreement = tvOauthServiceAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUnsubscribe = tvUnsubscribe;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersionKey = tvVersionKey;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSetupActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSetupActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to build layout
    // params for the root. Attaching is done separately below, so the value bound is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.module_setup_activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSetupActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if tvLogout
      // is absent, id still holds R.id.tvLogout when the block is left, and the views found before
      // it are dropped.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and can throw the same kind of error
      // for them.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvCacheKey;
      TextView tvCacheKey = rootView.findViewById(id);
      if (tvCacheKey == null) {
        break missingId;
      }

      id = R.id.tvCacheValue;
      TextView tvCacheValue = rootView.findViewById(id);
      if (tvCacheValue == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNoticeState;
      TextView tvNoticeState = rootView.findViewById(id);
      if (tvNoticeState == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvOauthServiceAgreement;
      TextView tvOauthServiceAgreement = rootView.findViewById(id);
      if (tvOauthServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUnsubscribe;
      TextView tvUnsubscribe = rootView.findViewById(id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVersionKey;
      TextView tvVersionKey = rootView.findViewById(id);
      if (tvVersionKey == null) {
        break missingId;
      }

      id = R.id.tvVersionValue;
      TextView tvVersionValue = rootView.findViewById(id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a root of that type. A root of another
      // view class fails here with ClassCastException even when all children exist.
      return new ModuleSetupActivityMainBinding((LinearLayout) rootView, binding_layoutTitle,
          tvCacheKey, tvCacheValue, tvLogout, tvNoticeState, tvNoticeTitle,
          tvOauthServiceAgreement, tvPrivacyPolicy, tvUnsubscribe, tvUserAgreement, tvVersionKey,
          tvVersionValue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

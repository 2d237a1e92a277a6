/*
 * Binds the activity_scan_qrcode layout to typed final fields. Its RelativeLayout root contains a
 * back image, an album image, a FrameLayout named rim, a viewfinder image and a bottom message
 * text. inflate builds the view tree and delegates to bind, which checks five IDs in a fixed
 * order. bind constructs the holder only when all five are present; otherwise it throws, naming
 * the first missing ID. The fields reference the live views of that hierarchy, so changes made
 * through them act on what is shown.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView ivScanAlbum;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanViewFinder;

  @NonNull
  public final TextView tvScanBottomMsg;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ActivityScanQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView ivScanAlbum, @NonNull FrameLayout rim, @NonNull ImageView scanViewFinder,
      @NonNull TextView tvScanBottomMsg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.ivScanAlbum = ivScanAlbum;
    this.rim = rim;
    this.scanViewFinder = scanViewFinder;
    this.tvScanBottomMsg = tvScanBottomMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so a single addView happens only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The first break wins. For example, if both back_img and rim are absent, only back_img is
    // reported.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.iv_scan_album;
      ImageView ivScanAlbum = rootView.findViewById(id);
      if (ivScanAlbum == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_view_finder;
      ImageView scanViewFinder = rootView.findViewById(id);
      if (scanViewFinder == null) {
        break missingId;
      }

      id = R.id.tv_scan_bottom_msg;
      TextView tvScanBottomMsg = rootView.findViewById(id);
      if (tvScanBottomMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityScanQrcodeBinding((RelativeLayout) rootView, backImg, ivScanAlbum, rim,
          scanViewFinder, tvScanBottomMsg);
    }
    // getResourceName turns the int ID into a "package:id/name" string. It throws
    // Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

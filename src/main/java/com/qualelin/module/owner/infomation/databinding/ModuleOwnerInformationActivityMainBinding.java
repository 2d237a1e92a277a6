/*
 * View binding for the owner information main screen. inflate builds the
 * module_owner_information_activity_main layout and passes its root to bind, which finds eighteen
 * child views by ID, wraps the embedded title in its own binding and stores them all in public
 * final fields. Callers then reach these views through the fields instead of making their own
 * findViewById calls. Every field is set once in the private constructor, and bind either fills
 * all of them or throws, so a returned binding never holds a null view.
 */
package com.qualelin.module.owner.infomation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.owner.infomation.R;

public final class ModuleOwnerInformationActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clvAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivTag;

  /**
   * Holds a binding for the included title layout rather than the raw view, made by passing the
   * found view to LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlIDNum;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvChangeTelKey;

  @NonNull
  public final TextView tvChangeTelValue;

  @NonNull
  public final TextView tvEmailKey;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvGenderKey;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvIDNumKey;

  @NonNull
  public final TextView tvIDNumValue;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance; it only copies the
   * views bind has already checked into fields.
   */
  private ModuleOwnerInformationActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clvAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivLine,
      @NonNull ImageView ivTag, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RelativeLayout rlIDNum, @NonNull TextView tvAvatar, @NonNull TextView tvChangeTelKey,
      @NonNull TextView tvChangeTelValue, @NonNull TextView tvEmailKey,
      @NonNull TextView tvEmailValue, @NonNull TextView tvGenderKey,
      @NonNull TextView tvGenderValue, @NonNull TextView tvIDNumKey,
      @NonNull TextView tvIDNumValue, @NonNull TextView tvNameKey, @NonNull TextView tvNameValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clvAvatar = clvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivLine = ivLine;
    this.ivTag = ivTag;
    this.layoutTitle = layoutTitle;
    this.rlIDNum = rlIDNum;
    this.tvAvatar = tvAvatar;
    this.tvChangeTelKey = tvChangeTelKey;
    this.tvChangeTelValue = tvChangeTelValue;
    this.tvEmailKey = tvEmailKey;
    this.tvEmailValue = tvEmailValue;
    this.tvGenderKey = tvGenderKey;
    this.tvGenderValue = tvGenderValue;
    this.tvIDNumKey = tvIDNumKey;
    this.tvIDNumValue = tvIDNumValue;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOwnerInformationActivityMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOwnerInformationActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so parent only supplies layout params. The root is
    // added below only when requested, and parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_owner_information_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required view still throws even though
    // its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ModuleOwnerInformationActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this fixed order, and id is updated before each lookup. If ivLine
      // and tvTitle are both absent, the message names ivLine.
      id = R.id.clvAvatar;
      ConstraintLayout clvAvatar = rootView.findViewById(id);
      if (clvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      // The resource ID here is iv_tag, not ivTag, so the layout must keep that spelling.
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
      // The title binding is made as soon as its view is found, before the later lookups, so a
      // missing view further down discards it along with the rest.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rlIDNum;
      RelativeLayout rlIDNum = rootView.findViewById(id);
      if (rlIDNum == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvChangeTelKey;
      TextView tvChangeTelKey = rootView.findViewById(id);
      if (tvChangeTelKey == null) {
        break missingId;
      }

      id = R.id.tvChangeTelValue;
      TextView tvChangeTelValue = rootView.findViewById(id);
      if (tvChangeTelValue == null) {
        break missingId;
      }

      id = R.id.tvEmailKey;
      TextView tvEmailKey = rootView.findViewById(id);
      if (tvEmailKey == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      TextView tvEmailValue = rootView.findViewById(id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvGenderKey;
      TextView tvGenderKey = rootView.findViewById(id);
      if (tvGenderKey == null) {
        break missingId;
      }

      id = R.id.tvGenderValue;
      TextView tvGenderValue = rootView.findViewById(id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tvIDNumKey;
      TextView tvIDNumKey = rootView.findViewById(id);
      if (tvIDNumKey == null) {
        break missingId;
      }

      id = R.id.tvIDNumValue;
      TextView tvIDNumValue = rootView.findViewById(id);
      if (tvIDNumValue == null) {
        break missingId;
      }

      id = R.id.tvNameKey;
      TextView tvNameKey = rootView.findViewById(id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeed. The root must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ModuleOwnerInformationActivityMainBinding((LinearLayout) rootView, clvAvatar,
          ivAvatar, ivLine, ivTag, binding_layoutTitle, rlIDNum, tvAvatar, tvChangeTelKey,
          tvChangeTelValue, tvEmailKey, tvEmailValue, tvGenderKey, tvGenderValue, tvIDNumKey,
          tvIDNumValue, tvNameKey, tvNameValue, tvTitle);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never get a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

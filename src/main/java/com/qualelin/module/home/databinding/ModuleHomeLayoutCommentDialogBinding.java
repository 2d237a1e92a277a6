/*
 * Binds the comment dialog layout and exposes its root, a text input and a send label as typed
 * fields. inflate builds the view tree and passes it to bind. bind looks up the two children in a
 * fixed order and constructs the binding only when both are found. Otherwise it throws, naming the
 * first id that was absent.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeLayoutCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogCommentEt;

  @NonNull
  public final TextView tvCommentDialogSend;

  private ModuleHomeLayoutCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogCommentEt, @NonNull TextView tvCommentDialogSend) {
    this.rootView = rootView;
    this.dialogCommentEt = dialogCommentEt;
    this.tvCommentDialogSend = tvCommentDialogSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_home_layout_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutCommentDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id at the lookup that failed. For
    // example, if the input is found but the send label is not, id is R.id.tv_comment_dialog_send,
    // and the message names that view.
    missingId: {
      id = R.id.dialog_comment_et;
      EditText dialogCommentEt = rootView.findViewById(id);
      if (dialogCommentEt == null) {
        break missingId;
      }

      id = R.id.tv_comment_dialog_send;
      TextView tvCommentDialogSend = rootView.findViewById(id);
      if (tvCommentDialogSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type makes this throw
      // ClassCastException instead of the missing-view error.
      return new ModuleHomeLayoutCommentDialogBinding((LinearLayout) rootView, dialogCommentEt,
          tvCommentDialogSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

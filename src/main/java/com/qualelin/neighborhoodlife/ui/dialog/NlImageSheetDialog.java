/*
 * Shows a bottom sheet with camera, album and cancel buttons for choosing where an image comes
 * from. The nested Builder inflates the layout and wires the cancel button in its constructor,
 * stores the camera and album callbacks through its setters, and attaches the camera and album
 * click handlers only in create(). Each of those two handlers dismisses the sheet first and then
 * runs the stored callback if one is set. show() calls create() and then displays the result, so
 * it can be used in place of calling create() directly.
 */
package com.qualelin.neighborhoodlife.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qualelin.neighborhoodlife.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NlImageSheetDialog extends NlBaseBottomDialog {

    public NlImageSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private NlImageSheetDialog dialog;
        private Button btnCamera;
        private Button btnAlbum;
        private Button btnCancle;
        private View layout;
        private View.OnClickListener albumListener;
        private View.OnClickListener cameraListener;

        /**
         * Creates the dialog and inflates its layout at once, so every view field is set before
         * any setter or create() runs; the cancel button only dismisses the sheet.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new NlImageSheetDialog(context, R.style.NlMyBottomDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.nl_dialog_img_sheet, null, false);
            // The layout is inflated without a parent, so these params are what make the sheet
            // full width and only as tall as its content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            btnCamera = (Button) layout.findViewById(R.id.nl_dialog_img_sheet_btn_camera);
            btnAlbum = (Button) layout.findViewById(R.id.nl_dialog_img_sheet_btn_album);
            btnCancle = (Button) layout.findViewById(R.id.nl_dialog_img_sheet_btn_cancle);


            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        /**
         * Only stores the callback. The click handler reads this field when the button is clicked,
         * so a call made after create() still changes what a camera click runs.
         */
        public Builder setCameraListener(View.OnClickListener cameraListener) {
            this.cameraListener = cameraListener;
            return this;
        }

        public Builder setAlbumListener(View.OnClickListener albumListener) {
            this.albumListener = albumListener;
            return this;
        }

        /**
         * Attaches the camera and album handlers and returns the same dialog instance each time;
         * calling it again just replaces those handlers.
         */
        public NlImageSheetDialog create() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Dismisses before calling back, so the sheet is already closed when the
                    // callback starts.
                    dialog.dismiss();
                    // With no camera listener set, a click only closes the sheet.
                    if (cameraListener != null) {
                        cameraListener.onClick(v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            btnAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    if (albumListener != null) {
                        albumListener.onClick(v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return dialog;
        }

        /**
         * Runs create() on every call, so the click handlers are always attached before the dialog
         * appears.
         */
        public void show() {
            create().show();
        }
    }
}

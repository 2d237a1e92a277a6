// Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit), which no registry serves: the camera preview of the
// scan screen. There is no camera here, so it stays a black view, follows the screen's lifecycle and reports no code,
// unless a test holds one in front of it (sCode): the preview then reads it once when it resumes.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    /** A code a test holds in front of the camera; read once. */
    public static String sCode;
    private OnResultCallback mCallback;

    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        String code = sCode;
        sCode = null;
        if (code != null && mCallback != null) {
            mCallback.onResult(new HmsScan[]{new HmsScan(code)});
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Activity mActivity;

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mActivity);
        }
    }
}

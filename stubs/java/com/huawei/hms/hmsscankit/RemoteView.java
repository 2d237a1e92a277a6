// Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit), which no registry serves: the camera preview of the
// scan screen. There is no camera here, so it stays a black view, follows the screen's lifecycle and reports no code.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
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

// Stand-in for WeBank's H5 face verification helper (WBH5FaceVerifySDK), which no registry serves: readies the
// WebView for the face check page and, when that page asks for a video, records one with the front camera and hands
// it back to the page.
package com.qualelin.projectdelivery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {
    private static final int VIDEO_REQUEST = 0x11;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    private ValueCallback<Uri[]> mFilePathCallback;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /** 页面要视频时用前置摄像头录，返回 true；别的选文件请求交还调用者 */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        for (String type : fileChooserParams.getAcceptTypes()) {
            if (type.startsWith("video")) {
                mFilePathCallback = filePathCallback;
                activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        .putExtra("android.intent.extras.CAMERA_FACING", 1), VIDEO_REQUEST);
                return true;
            }
        }
        return false;
    }

    /** 录像的结果交给页面，是录像的结果就返回 true */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST || mFilePathCallback == null) {
            return false;
        }
        Uri video = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        mFilePathCallback.onReceiveValue(video == null ? null : new Uri[]{video});
        mFilePathCallback = null;
        return true;
    }
}

/*
 * WebView with a JavaScript bridge. It answers H5 calls for the recent room and the verified-room
 * list, and forwards close and image-save requests to listeners. Setup is chained because init,
 * setRecentRoom and the listener setters all return this. loadUrl enables JavaScript and DOM
 * storage and registers the handlers before loading the page. The handlers read recentRoom and the
 * listeners when they are invoked, so values set after loadUrl still take effect.
 */
package com.qualelin.neighborhoodlife.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.neighborhoodlife.model.NlJSModel;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.VerifiedRoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邻里生活的 H5 页面：向 H5 提供当前房屋、认证房屋列表，接收关闭与保存图片
 */
public class NlWebView extends BridgeWebView {
    private Context context;
    private VerifiedRoomBean recentRoom;
    private CloseListener closeListener;
    private DownloadListener downloadListener;

    public NlWebView(Context context) {
        super(context);
    }

    public NlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NlWebView init(Context context) {
        this.context = context;
        return this;
    }

    public NlWebView setRecentRoom(VerifiedRoomBean recentRoom) {
        this.recentRoom = recentRoom;
        return this;
    }

    public NlWebView setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    /**
     * WebView already has setDownloadListener taking the platform DownloadListener. This one takes
     * the nested interface, so it overloads rather than replaces it.
     */
    public NlWebView setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    private void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Compatibility mode lets a secure page load some insecure subresources, as defined by
        // WebSettings.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void registerJsHandleNative() {
        //最近选择的房屋
        registerHandler("getRecentPickRoom", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Without a recent room, H5 receives an empty JSON object rather than null or no
                // reply.
                if (recentRoom == null) {
                    function.onCallBack("{}");
                    return;
                }
                UserInfoEntity user = NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
                // The member id falls back to an empty string when no user is stored, so the reply
                // still carries the room code.
                function.onCallBack(NlGsonUtil.gsonString(new NlJSModel.RecentRoom(recentRoom.roomCode, user == null ? "" : user.memberId)));
            }
        });
        //用户认证的房屋列表
        registerHandler("getVerifiedRoomList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The stored list defaults to "[]", so a missing key gives H5 an empty array.
                // beans is still null-checked, because Gson returns null for stored text "null".
                List<VerifiedRoomBean> beans = new Gson().fromJson(NlSharedPreferencesUtils.getString("VerifiedRoomBeanList", "[]"),
                        new TypeToken<List<VerifiedRoomBean>>() {
                        }.getType());
                ArrayList<NlJSModel.VerifiedRoom> rooms = new ArrayList<>();
                if (beans != null) {
                    for (VerifiedRoomBean bean : beans) {
                        // Copies each stored room into the bridge model field by field, in the
                        // order the model's constructor takes them.
                        rooms.add(new NlJSModel.VerifiedRoom(bean.projectName, bean.projectCode, bean.buildName, bean.buildCode,
                                bean.roomName, bean.roomCode, bean.userName, bean.mobile, bean.idCardNumber, bean.identityType));
                    }
                }
                function.onCallBack(NlGsonUtil.gsonString(rooms));
            }
        });
        // The close and imageDownload handlers send no callback back to H5, and they do nothing
        // while their listener is null.
        registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (closeListener != null) {
                    closeListener.close();
                }
            }
        });
        //保存图片
        registerHandler("imageDownload", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (downloadListener != null) {
                    // Passes H5's raw data string unchanged to the listener as the image URL.
                    downloadListener.download(data);
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // Settings and handlers are applied on every loadUrl call, so loading another URL
        // registers the same handler names again.
        initSettings();
        registerJsHandleNative();
        super.loadUrl(url);
    }

    public interface CloseListener {
        void close();
    }

    public interface DownloadListener {
        void download(String url);
    }
}

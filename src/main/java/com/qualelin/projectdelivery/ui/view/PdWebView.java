/*
 * Hosts a jsbridge web page for contract and agreement signing, and exposes native handlers that
 * the page calls by name. A caller first sets the context, recent room, listeners and agreement
 * info through the chained setters, then calls loadUrl, which applies the WebView settings and
 * registers the handlers. Each handler reads those fields when the page calls it. It then either
 * replies through the callback with JSON, forwards a close or sign event to a listener, or starts
 * an image download. The download path casts the context to Activity, so init must receive an
 * Activity.
 */
package com.qualelin.projectdelivery.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.projectdelivery.model.PdJSModel;
import com.qualelin.projectdelivery.utils.PdDonwloadSaveImg;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdSharedPreferencesUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.VerifiedRoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于合同和协议页面的WebView
 * <p>
 * 交房中，签署协议有用到
 */
public class PdWebView extends BridgeWebView {
    /**
     * Set only by init, not by the constructors; the download handler and the agreement toast both
     * use it, so init must run before the page calls them.
     */
    private Context context;
    private ArrayList<VerifiedRoomBean> beans;
    private CloseListener listener;
    private ToSignListener toSignListener;
    /**
     * Answers getRecentPickRoom; while it is null the page receives "{}".
     */
    private VerifiedRoomBean recentRoom;
    /**
     * Serialized as-is for getAgreementInfo.
     */
    private AgreementInfo agreementInfo;

    public PdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public PdWebView(Context context) {
        super(context);

    }

    public PdWebView init(Context context) {
        this.context = context;
        return this;
    }

    public PdWebView setVerifiedRoomBeans(ArrayList<VerifiedRoomBean> beans) {
        this.beans = beans;
        return this;
    }

    public PdWebView setRecentRoom(VerifiedRoomBean recentRoom) {
        this.recentRoom = recentRoom;
        return this;
    }

    public PdWebView setCloseListener(CloseListener listener) {
        this.listener = listener;
        return this;
    }

    public PdWebView setToSignListener(ToSignListener toSignListener) {
        this.toSignListener = toSignListener;
        return this;
    }

    /**
     * The argument's id is logged before it is stored, so passing null throws instead of clearing
     * the field.
     */
    public PdWebView setAgreementInfo(AgreementInfo agreementInfo) {
        Log.d("setAgreementInfo", "setAgreementInfo: -->" + agreementInfo.id);
        this.agreementInfo = agreementInfo;
        return this;
    }

    // 初始化
    public void initSettings() { //一些必要的配置
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持JavaScript

        // File access stays on, but the next two calls stop file-URL pages from reading other
        // files or reaching other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //HTTPS页面可加载HTTP图片等资源，不加载HTTP脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21, hence the version guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void registerJsHandleNative() {
        registerHandler("getRecentPickRoom", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String result;
                if (recentRoom != null) {
                    String roomCode = recentRoom.roomCode;
                    // This local shadows the field; the reply pairs the room code with the
                    // memberId of the UserInfoEntity saved in preferences.
                    PdJSModel.RecentRoom recentRoom = new PdJSModel.RecentRoom(roomCode,
                            PdSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class).memberId);
                    result = PdGsonUtil.gsonString(recentRoom);
                    Log.d("TAG", "回传数据 -> " + result);
                    function.onCallBack(result);
                } else {
                    result = "{}";
                    function.onCallBack(result);
                }
            }
        });
        registerHandler("getVerifiedRoomList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ArrayList<PdJSModel.VerifiedRoom> newList = new ArrayList<PdJSModel.VerifiedRoom>();
                // The list comes from preferences, not from the beans field; if the key is missing
                // or empty, the handler replies with the empty JSON array "[]".
                String beanListStr = PdSharedPreferencesUtils.getString("VerifiedRoomBeanList", "");
                if (beanListStr != null && !beanListStr.isEmpty()) {
                    Gson gson = new Gson();
                    ArrayList<VerifiedRoomBean> listb = gson.fromJson(beanListStr, new TypeToken<List<VerifiedRoomBean>>() {
                    }.getType());
                    for (VerifiedRoomBean bean : listb) {
                        // Each stored bean is copied field by field into the JS-facing model,
                        // keeping list order.
                        PdJSModel.VerifiedRoom verifiedRoom = new PdJSModel.VerifiedRoom(
                                bean.projectName,
                                bean.projectCode,
                                bean.buildName,
                                bean.buildCode,
                                bean.roomName,
                                bean.roomCode,
                                bean.userName,
                                bean.mobile,
                                bean.idCardNumber,
                                bean.identityType
                        );
                        newList.add(verifiedRoom);
                    }
                }
                Gson gson1 = new Gson();
                String s = gson1.toJson(newList);
                function.onCallBack(s);
            }
        });
        registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Never invokes the callback; with no listener set, the call does nothing.
                if (listener != null) {
                    listener.close();
                }
            }
        });
        registerHandler("imageDownload", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String s = data;
                // The raw bridge payload is used directly as the image URL.
                downloadImg(s);
            }
        });
        registerHandler("toSign", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (toSignListener != null) {
                    toSignListener.toSign();
                }

            }
        });
        registerHandler("getAgreementInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // When agreementInfo is null only a toast appears and the callback is never
                // invoked, so the page gets no reply.
                if (agreementInfo != null) {
                    Log.d("getAgreementInfo", "回传数据：" + agreementInfo.id);
                    Gson gson = new Gson();
                    String s = gson.toJson(agreementInfo);
                    function.onCallBack(s);
                } else {
                    // Needs the context from init; a null context here would fail inside makeText.
                    Toast.makeText(context, "获取协议签署失败，请稍后查看", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void downloadImg(String url) {
        // The cast fails unless the context passed to init is an Activity.
        int res_code = ContextCompat.checkSelfPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (res_code != PackageManager.PERMISSION_GRANTED) {
            // Request code 10010 identifies this request in the Activity's permission result; no
            // download happens on this path, so the image is saved only by a later imageDownload
            // call made after permission is granted.
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10010);
        } else {
            PdDonwloadSaveImg.donwloadImg((Activity) context, url);
        }
    }

    @Override
    public void loadUrl(String url) {
        // The page load starts first, then settings and handlers are applied; this runs on every
        // loadUrl call, so they are applied again for each page loaded.
        super.loadUrl(url);
        initSettings();
        registerJsHandleNative();
    }

    public interface CloseListener {
        void close();
    }

    public interface ToSignListener {
        void toSign();
    }

    /**
     * Gson writes its single field, so id 5 reaches the page as {"id":5}.
     */
    public static class AgreementInfo {
        public int id;

        public AgreementInfo(int id) {
            this.id = id;
        }
    }
}

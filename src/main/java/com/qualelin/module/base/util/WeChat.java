/*
 * Sends requests to WeChat through its open SDK. One method launches a mini program using the app
 * id carried in the response object. Two others share an image or a web page to the friends scene
 * using the WX_APP_ID constant, and they stop with a toast when WeChat is not installed.
 */
package com.qualelin.module.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.qualelin.module.base.model.RespWeChat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 分享微信
 */

public class WeChat {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /*打开微信小程序*/
    public static void launchMiniProgram(Context context, RespWeChat respWeChat) {
        // The API object is built with the app id from respWeChat, not WX_APP_ID. Unlike the share
        // methods, there is no installed-app check here.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, respWeChat.getAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = respWeChat.getOriginalId(); // 填小程序原始id
        req.path = respWeChat.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = respWeChat.getMiniProgramType();// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }

    public static void shareImage(Context context, Bitmap thumb) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "你没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        //初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(thumb);
        //用weChatImage对象初始化weChatMediaMessage对象
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" followed by the current millisecond time, so each image share
        // gets its own id.
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        req.scene = 0;//为0表示朋友列表
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    public static void shareWeb(Context context, String webUrl, String title, String description, Bitmap thumb) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "你没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject weChatWebPage = new WXWebpageObject();   //初始化一个WXWebPageObject对象
        weChatWebPage.webpageUrl = webUrl;
        WXMediaMessage mediaMessage = new WXMediaMessage(weChatWebPage); //用WXWebPageObject对象初始化一个WXMediaMessage对象
        mediaMessage.title = title;
        mediaMessage.description = description;
        mediaMessage.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike shareImage, every web share uses the same fixed transaction string.
        req.transaction = "webpage";
        req.message = mediaMessage;
        req.scene = 0;//为0表示朋友列表
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type gives only the millisecond time; otherwise the type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

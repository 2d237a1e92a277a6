/*
 * Static holder for app-wide values; loginRepository and hearderInfo stay null until initData
 * runs. initData fills the repository, the WeChat app id and the common header string, then sets
 * up the Volley helper.
 */
package com.qualelin.client.kinclient.base;

import android.app.Application;

import com.qualelin.client.kinclient.config.UrlHeaderManager;
import com.qualelin.sdk.data.DataRepository;
import com.velbelia.tools.utils.AppUtil;
import com.velbelia.tools.volley.VolleyUtil;

public class HjCmkj {
    //微信id
    public static String WX_APP_ID = "";
    //物业id
    public static  String YLMJ_BUS_ID = "61425ca2d908415d9a447699ab55dbe2";
    //物业id
    public static  String YLYX_BUS_ID = "426fb699f74342c89212107e3883fb05";

    public static String hearderInfo;
    public static DataRepository loginRepository;
    public static void initData(Application application,String weixinId){
        loginRepository = DataRepository.getInstance(application);
        WX_APP_ID = weixinId;
        hearderInfo = new UrlHeaderManager(application).getCommon();
        AppUtil.closeAndroidPDialog();
        VolleyUtil.getInstance().init(application);
    }

}

/*
 * Builds the home page URL for the HTML module by appending tenant, token, user, module, project
 * and version query parameters to ConfigUtil.SERVER_HTML.
 */
package com.qualelin.client.kinclient.html.utils;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.utils.CacheUtil;

public class HtmlUtil {

    public static String getHomeAssetsUrl() {
        // CacheUtil.getLoginInfo() is called three times and must return non-null each time, or
        // building the string throws a NullPointerException.
        return ConfigUtil.SERVER_HTML+"/?"
                        + "tenantId="+CacheUtil.getLoginInfo().getTenant()
                        + "&Authorization="+CacheUtil.getLoginInfo().getAccess_token()
                        + "&userId="+CacheUtil.getLoginInfo().getUserId()
                        + "&module="+"rentSellHome"
                        + "&projectId="+CacheUtil.getProjectId()
                        + "&androidVersion="+"2.2.2";
    }
}

/*
 * Describes a page to open by route code and path, with a jump type and an upload flag.
 */
package com.qualelin.module.base.model.bean;

/**
 * 页面跳转信息, isUpload为true时上报点击统计
 */
public class RoutePage {
    public int routeCode;
    public String pagePath;
    public int jumpType;
    public boolean isUpload;

    public RoutePage(int routeCode, String pagePath, boolean isUpload) {
        this.routeCode = routeCode;
        this.pagePath = pagePath;
        this.isUpload = isUpload;
    }

    public RoutePage(int routeCode, String pagePath, int jumpType, boolean isUpload) {
        this(routeCode, pagePath, isUpload);
        // Chains to the three-argument constructor, which leaves jumpType at 0 when used directly.
        this.jumpType = jumpType;
    }
}

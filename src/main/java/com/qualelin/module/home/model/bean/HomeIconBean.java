/*
 * Carries the home function icons in two rows, top and bottom, each a list of IconBean. IconBean
 * implements Serializable, so a single icon can be written into a Bundle. Only id, name and jump
 * type have setters; the other fields stay as received.
 */
package com.qualelin.module.home.model.bean;

import com.qualelin.module.base.model.RespWeChat;
import java.io.Serializable;
import java.util.List;

/**
 * 首页功能图标
 */
public class HomeIconBean {
    /*上排图标*/
    private List<IconBean> topIcon;
    /*下排图标*/
    private List<IconBean> downIcon;

    public List<IconBean> getTopIcon() {
        return topIcon;
    }

    public List<IconBean> getDownIcon() {
        return downIcon;
    }

    /**
     * 图标
     */
    public static class IconBean implements Serializable {
        /*图标ID*/
        private int id;
        /*名称*/
        private String iconName;
        /*跳转类型 1:H5 2:原生 3:小程序*/
        private int jumpType;
        /*跳转地址或页面编码*/
        private String jumpUrl;
        /*是否需要认证 0:不需要 1:需要*/
        private int authentication;
        /*浅色主题图标*/
        private String dayImgUrl;
        /*深色主题图标*/
        private String nightImgUrl;
        /*小程序参数*/
        private RespWeChat wxAppPageDTO;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        /**
         * 0 means no authentication is needed and 1 means it is; this bean only carries the flag
         * and performs no check.
         */
        public int getAuthentication() {
            return authentication;
        }

        /**
         * AllFunctionsAdapter loads this URL when ThemeManager reports a light theme and
         * nightImgUrl otherwise.
         */
        public String getDayImgUrl() {
            return dayImgUrl;
        }

        public String getNightImgUrl() {
            return nightImgUrl;
        }

        public RespWeChat getWxAppPageDTO() {
            return wxAppPageDTO;
        }
    }
}

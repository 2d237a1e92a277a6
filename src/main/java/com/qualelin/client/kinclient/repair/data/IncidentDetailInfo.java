/*
 * Groups two nested models for a work-order detail; the outer class declares no members of its
 * own. TransactionInfo is one record in the flow history; it extends BaseDataInfo from the
 * pull-to-refresh adapter package and can be changed through setters. ButtonInfo is a read-only
 * pair of operation code and name that can be passed through Java serialization.
 */
package com.qualelin.client.kinclient.repair.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 工单详情: 操作按钮与流转记录
 */
public class IncidentDetailInfo {

    // 流转记录
    public static class TransactionInfo extends BaseDataInfo {
        private int appraisalVal; // 评分, 小于等于0不显示
        private String createTime;
        private String currStep;
        private String description;
        /**
         * conTel has a getter but no setter, so only reflection can fill it.
         */
        private String conTel;
        private List<ImageInfo> imgList;

        public int getAppraisalVal() {
            return appraisalVal;
        }

        public void setAppraisalVal(int appraisalVal) {
            this.appraisalVal = appraisalVal;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCurrStep() {
            return currStep;
        }

        public void setCurrStep(String currStep) {
            this.currStep = currStep;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getConTel() {
            return conTel;
        }

        public List<ImageInfo> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImageInfo> imgList) {
            this.imgList = imgList;
        }
    }

    // 操作按钮
    public static class ButtonInfo implements Serializable {
        /**
         * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
         * removing fields therefore makes older serialized copies unreadable.
         */
        private String operateCode;
        private String operateName;

        public String getOperateCode() {
            return operateCode;
        }

        public String getOperateName() {
            return operateName;
        }
    }
}

/*
 * Holds a house id, two count values kept as strings and a list of rectification summaries. The
 * nested RectificationModel uses public string fields, and both toString methods print every
 * field.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

public class RectificationListModel {
    public String houseId;
    /**
     * Counts are strings, so callers must parse them before doing any arithmetic.
     */
    public String dealwithAmount;
    public String completeAmount;
    public ArrayList<RectificationModel> list;

    @Override
    public String toString() {
        return "RectificationListModel{" +
                "houseId='" + houseId + '\'' +
                ", dealwithAmount='" + dealwithAmount + '\'' +
                ", completeAmount='" + completeAmount + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested class, so instances can be created without an outer list object.
     */
    public static class RectificationModel {
        /**
         * rectificationId : fdc7f6281db342cf837bb2da139fe55d
         * rectificationName : 天花板整改开裂
         * rectificationTime : 1543556523000
         * rectificationState : 0/1/2/3/4/5/6/7/8
         * describe : 这里是描述
         */
        public String rectificationId;
        public String rectificationName;
        /**
         * Kept as a string even when it holds a millisecond number like the sample value.
         */
        public String rectificationTime;
        public String rectificationState; //工单状态 0初始, 1已响应 2整改中3整改完成待确认 4待确认 5已评论 6完成 7延期 8驳回

        public String describe;

        @Override
        public String toString() {
            return "RectificationModel{" +
                    "rectificationId='" + rectificationId + '\'' +
                    ", rectificationName='" + rectificationName + '\'' +
                    ", rectificationTime='" + rectificationTime + '\'' +
                    ", rectificationState='" + rectificationState + '\'' +
                    ", describe='" + describe + '\'' +
                    '}';
        }
    }
}

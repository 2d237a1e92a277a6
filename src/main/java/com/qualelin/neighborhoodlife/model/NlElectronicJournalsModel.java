/*
 * One year of electronic journals: type holds the year label and journalInfoDTOS holds that year's
 * issues as Child items. Either field stays null if the data lacks it, so check for null before
 * iterating.
 */
package com.qualelin.neighborhoodlife.model;

import java.util.ArrayList;

/**
 * @Describe 电子期刊：某一年度及其期刊
 */
public class NlElectronicJournalsModel {
    //年度
    private String type;
    private ArrayList<Child> journalInfoDTOS;

    public String getType() {
        return type;
    }

    public ArrayList<Child> getJournalInfoDTOS() {
        return journalInfoDTOS;
    }

    /**
     * One journal issue. Its view and like counts are strings but isGive is an int, so any
     * arithmetic on the counts needs parsing first.
     */
    public static class Child {
        private String id;
        private String name;
        private String img;
        //副标题
        private String subheading;
        //出品方
        private String producer;
        //阅读数
        private String viewNum;
        //pdf地址
        private String file;
        //点赞数
        private String give;
        //是否已赞 1:是
        private int isGive;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getSubheading() {
            return subheading;
        }

        public String getProducer() {
            return producer;
        }

        public String getViewNum() {
            return viewNum;
        }

        /**
         * This is the only setter, so the view count can be changed locally. For example, "12"
         * must be parsed, incremented and stored back as "13".
         */
        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getFile() {
            return file;
        }

        /**
         * A string, not a number, unlike the int isGive flag beside it.
         */
        public String getGive() {
            return give;
        }

        public int getIsGive() {
            return isGive;
        }
    }
}

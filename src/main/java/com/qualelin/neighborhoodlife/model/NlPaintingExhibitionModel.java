/*
 * Groups an exhibition's artist entries under a title. Each ChildModel holds one artist's name,
 * area, like state, like count, vote share and artwork image.
 */
package com.qualelin.neighborhoodlife.model;

import java.util.ArrayList;

/**
 * @Describe 名家书画展 实体
 */
public class NlPaintingExhibitionModel {
    public String title;//标题
    public ArrayList<ChildModel> list;

    public NlPaintingExhibitionModel(String title, ArrayList<ChildModel> list) {
        this.title = title;
        this.list = list;
    }

    /**
     * Has no constructor, so its String fields start null and its int fields start at 0 until
     * assigned. isGive is an int flag and ratio is a String, not a number.
     */
    public static class ChildModel{
        public String id;//书画家id
        public String name;//书画家姓名
        public String area;//地区
        public int isGive;//是否已赞
        public int give;//被赞数量
        public String ratio;//投票占比
        public String img;//书画作品
    }

}

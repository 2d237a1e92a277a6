/*
 * Models a response that lists cities in three groups of categories, each holding a section label
 * and its cities. CityModelBean implements the indexablerv IndexableEntity interface through three
 * overridden methods. Those methods feed an index value and store a pinyin string back into the
 * bean's own fields. The category beans are plain holders with getters and setters.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class RespCebAllCity {

    /**
     * 支持控费的城市列表
     */
    private List<CityCategoryModelListBean> cityCategoryModelList;

    /**
     * Hot-section group; its bean's comment gives the section value.
     */
    private List<CityHotCategoryModelListBean> cityHotCategoryModelList;

    /**
     * Third group, shaped like the other two; its bean's comment shows an empty cityModelList as
     * its sample.
     */
    private List<CityRenCategoryModelListBean> cityRenCategoryModelList;

    public List<CityCategoryModelListBean> getCityCategoryModelList() {
        return cityCategoryModelList;
    }

    public void setCityCategoryModelList(List<CityCategoryModelListBean> cityCategoryModelList) {
        this.cityCategoryModelList = cityCategoryModelList;
    }

    public List<CityHotCategoryModelListBean> getCityHotCategoryModelList() {
        return cityHotCategoryModelList;
    }

    public void setCityHotCategoryModelList(List<CityHotCategoryModelListBean> cityHotCategoryModelList) {
        this.cityHotCategoryModelList = cityHotCategoryModelList;
    }

    public List<CityRenCategoryModelListBean> getCityRenCategoryModelList() {
        return cityRenCategoryModelList;
    }

    public void setCityRenCategoryModelList(List<CityRenCategoryModelListBean> cityRenCategoryModelList) {
        this.cityRenCategoryModelList = cityRenCategoryModelList;
    }

    public static class CityCategoryModelListBean {
        /**
         * 分类，如A
         */
        private String section;
        /**
         * A字母下的所有City
         */
        private List<CityModelBean> cityModelList;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public List<CityModelBean> getCityModelList() {
            return cityModelList;
        }

        public void setCityModelList(List<CityModelBean> cityModelList) {
            this.cityModelList = cityModelList;
        }
    }

    public static class CityHotCategoryModelListBean {

        /**
         * section : 热
         */
        private String section;
        private List<CityModelBean> cityModelList;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public List<CityModelBean> getCityModelList() {
            return cityModelList;
        }

        public void setCityModelList(List<CityModelBean> cityModelList) {
            this.cityModelList = cityModelList;
        }
    }

    public static class CityRenCategoryModelListBean {

        /**
         * section : 人
         * cityModelList : []
         */
        private String section;
        private List<CityModelBean> cityModelList;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        /**
         * Returns List<?> although the field holds CityModelBean, so callers must cast each
         * element before reading it.
         */
        public List<?> getCityModelList() {
            return cityModelList;
        }

        public void setCityModelList(List<CityModelBean> cityModelList) {
            this.cityModelList = cityModelList;
        }
    }

    /**
     * City entry used by all three groups. It is Serializable and indexable through the three
     * overridden methods below.
     */
    public static class CityModelBean implements Serializable, IndexableEntity {
        /**
         * 城市id
         */
        private String cityId;
        /**
         * 城市名称
         */
        private String cityName;
        /**
         * 字母
         */
        private String firstUpperCase;

        @Override
        public String getFieldIndexBy() {
            // Names that start with either of the two listed characters return the literal "C" as
            // the index field, so they are indexed by "C" instead of by the name. For example, a
            // name beginning with 重 yields "C", while any other name is returned whole. cityName
            // must be non-null, otherwise startsWith throws NullPointerException.
            if (cityName.startsWith("长") || cityName.startsWith("重")) {
                return "C";
            } else {
                return cityName;
            }
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            // Overwrites cityName itself, so a value set here also changes what getCityName
            // returns.
            cityName = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            // The pinyin passed in is stored as firstUpperCase and replaces any value the city
            // arrived with.
            firstUpperCase = pinyin;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getFirstUpperCase() {
            return firstUpperCase;
        }

        public void setFirstUpperCase(String firstUpperCase) {
            this.firstUpperCase = firstUpperCase;
        }
    }

}

/*
 * Builds a three-level province, city and district tree from either XML or a JSON array and
 * flattens it into three nested lists held by ProvinceBean. Both parsers produce the same shape:
 * index i of provinceList matches index i of cityList, and index j of cityList.get(i) matches
 * districtList.get(i).get(j). RegionBeanResponse is the Gson target with a nested childList, and
 * RegionBean is the flat node stored in the output lists. Parse failures are printed, and the
 * caller gets a null or partly filled result instead of an exception.
 */
package com.velbelia.tools.utils;

import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ProvinceUtil {


    /**
     * Streams the document with a pull parser, holding the province and city being built in
     * locals. Start tags create nodes, and end tags attach them to their parent's lists, so every
     * child must close before its parent does. For two provinces where the first has two cities
     * and its first city has three districts, provinceList has 2 entries, cityList.get(0) has 2
     * and districtList.get(0).get(0) has 3.
     */
    public static ProvinceBean parseXML(InputStream inputStream) {
        ProvinceBean provinceBean = null;
        XmlPullParser parser;
        String value;
        try {
            parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            ArrayList<RegionBean> provinceList = null;
            ArrayList<ArrayList<RegionBean>> cityList = null;
            ArrayList<ArrayList<ArrayList<RegionBean>>> districtList = null;
            RegionBean provinceData = null;
            ArrayList<RegionBean> provinceSub = null;
            ArrayList<ArrayList<RegionBean>> provinceSubData = null;
            RegionBean cityData = null;
            ArrayList<RegionBean> regionData = null;
            RegionBean regionSubData = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // The root tag creates the result and the three top lists. A document
                        // without it leaves provinceBean null, so the set calls after the loop
                        // throw and the method returns null.
                        if ("root".equals(parser.getName())) {
                            provinceBean = new ProvinceBean();
                            provinceList = new ArrayList<>();
                            cityList = new ArrayList<>();
                            districtList = new ArrayList<>();
                        } else if ("province".equals(parser.getName())) {
                            // provinceSub collects this province's cities and provinceSubData
                            // their district lists, kept in the same order.
                            provinceSub = new ArrayList<>();
                            provinceSubData = new ArrayList<>();
                            provinceData = new RegionBean();

                            provinceData.setType(RegionBean.TPYE_PROVINCE);
                            // The type constants serve as attribute indices here: attribute 0 of
                            // the tag is read as the name and attribute 1 as the code. The city
                            // and district tags below are read the same way, so attribute order in
                            // the XML matters.
                            value = parser.getAttributeValue(RegionBean.TPYE_PROVINCE);
                            provinceData.setName(value);
                            value = parser.getAttributeValue(RegionBean.TPYE_CITY);
                            provinceData.setCode(value);
                        } else if ("city".equals(parser.getName())) {
                            regionData = new ArrayList<>();
                            cityData = new RegionBean();
                            cityData.setType(RegionBean.TPYE_CITY);
                            value = parser.getAttributeValue(RegionBean.TPYE_PROVINCE);
                            cityData.setName(value);
                            value = parser.getAttributeValue(RegionBean.TPYE_CITY);
                            cityData.setCode(value);
                        } else if ("district".equals(parser.getName())) {
                            regionSubData = new RegionBean();
                            regionSubData.setType(RegionBean.TPYE_DISTRICT);
                            value = parser.getAttributeValue(RegionBean.TPYE_PROVINCE);
                            regionSubData.setName(value);
                            value = parser.getAttributeValue(RegionBean.TPYE_CITY);
                            regionSubData.setCode(value);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Closing a province appends its node, its cities and its district lists
                        // at the same index of the three top lists, then clears the locals for the
                        // next province.
                        if ("province".equals(parser.getName())) {
                            provinceList.add(provinceData);
                            cityList.add(provinceSub);
                            districtList.add(provinceSubData);
                            provinceData = null;
                            provinceSub = null;
                            provinceSubData = null;
                        } else if ("city".equals(parser.getName())) {
                            provinceSub.add(cityData);
                            provinceSubData.add(regionData);
                            cityData = null;
                            regionData = null;
                        } else if (!"root".equals(parser.getName())) {
                            regionData.add(regionSubData);
                            regionSubData = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
            provinceBean.setProvinceList(provinceList);
            provinceBean.setCityList(cityList);
            provinceBean.setDistrictList(districtList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceBean;
    }

    /* 根据GSON 进行解析
     */
    public static ProvinceBean parseJSON(String data) {

        // Expects a JSON array of provinces, each with a childList of cities, each with a
        // childList of districts. It copies name and code into RegionBean nodes in the same
        // parallel shape as parseXML, but never sets type, so it stays 0.
        ProvinceBean provinceBean = null;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<RegionBeanResponse> type, so
            // Gson builds RegionBeanResponse elements instead of maps.
            Type type = new TypeToken<List<RegionBeanResponse>>() {

            }.getType();
            List<RegionBeanResponse> provinceResponses = null;
            // gson is always a Gson here, so the instrumented fromJson call is the branch that
            // runs.
            if (gson instanceof Gson) {
                provinceResponses = NBSGsonInstrumentation.fromJson(gson, data, type);
            } else {
                provinceResponses = gson.fromJson(data, type);
            }
            if (provinceResponses != null) {
                ArrayList<RegionBean> provinceList = new ArrayList<>();
                ArrayList<ArrayList<RegionBean>> cityList = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<RegionBean>>> districtList = new ArrayList<>();
                for (RegionBeanResponse provinceR : provinceResponses) {
                    RegionBean provinceNode = new RegionBean();
                    provinceNode.setName(provinceR.getName());
                    provinceNode.setCode(provinceR.getCode());
                    provinceList.add(provinceNode);
                    ArrayList<RegionBean> cityItemList = new ArrayList<>();
                    ArrayList<ArrayList<RegionBean>> districtItemList = new ArrayList<>();
                    List<RegionBeanResponse> cityResponseList = provinceR.getChildList();
                    // A province or city with no childList in the JSON has a null list, so this
                    // loop throws. The exception is caught and null is returned, because
                    // provinceBean is only assigned after all the loops finish.
                    for (RegionBeanResponse cityR : cityResponseList) {
                        RegionBean cityNode = new RegionBean();
                        cityNode.setName(cityR.getName());
                        cityNode.setCode(cityR.getCode());
                        cityItemList.add(cityNode);

                        ArrayList<RegionBean> districtItem = new ArrayList<>();
                        List<RegionBeanResponse> districtList1 = cityR.getChildList();
                        for (RegionBeanResponse districtr : districtList1) {
                            RegionBean districtNode = new RegionBean();
                            districtNode.setName(districtr.getName());
                            districtNode.setCode(districtr.getCode());
                            districtItem.add(districtNode);
                        }
                        districtItemList.add(districtItem);
                    }
                    cityList.add(cityItemList);
                    districtList.add(districtItemList);
                }

                provinceBean = new ProvinceBean();
                provinceBean.setProvinceList(provinceList);
                provinceBean.setCityList(cityList);
                provinceBean.setDistrictList(districtList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceBean;

    }


    /**
     * Gson fills name, code and childList from JSON fields of the same names, and the same class
     * is used at every level of the tree.
     */
    public static class RegionBeanResponse {
        private String name;
        private String code;
        private List<RegionBeanResponse> childList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<RegionBeanResponse> getChildList() {
            return childList;
        }

        public void setChildList(List<RegionBeanResponse> childList) {
            this.childList = childList;
        }

    }


    /**
     * Holds the parsed tree as three lists aligned by index, filled by either parser through its
     * setters.
     */
    public static class ProvinceBean {
        private ArrayList<RegionBean> provinceList;
        private ArrayList<ArrayList<RegionBean>> cityList;
        private ArrayList<ArrayList<ArrayList<RegionBean>>> districtList;


        public ArrayList<RegionBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(ArrayList<RegionBean> provinceList) {
            this.provinceList = provinceList;
        }

        public ArrayList<ArrayList<RegionBean>> getCityList() {
            return cityList;
        }

        public void setCityList(ArrayList<ArrayList<RegionBean>> cityList) {
            this.cityList = cityList;
        }

        public ArrayList<ArrayList<ArrayList<RegionBean>>> getDistrictList() {
            return districtList;
        }

        public void setDistrictList(ArrayList<ArrayList<ArrayList<RegionBean>>> districtList) {
            this.districtList = districtList;
        }

        /**
         * 判断 省市区数据是否为空
         */
        public boolean isEmpty() {
            // Reports empty when any of the three lists is null or has no entries. A province with
            // no cities still counts as data, because cityList then holds one empty list.
            if (provinceList == null || provinceList.isEmpty() || cityList == null || cityList.isEmpty() ||
                    districtList == null || districtList.isEmpty()) {
             return true;
            }

            return false;
        }

    }

    /**
     * One node at any level, with type telling provinces, cities and districts apart where
     * parseXML sets it.
     */
    public static class RegionBean {
        public static final int TPYE_PROVINCE = 0;
        public static final int TPYE_CITY = 1;
        private String code;
        private String name;
        private int type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static final int TPYE_DISTRICT = 2;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return name;
        }


    }


}

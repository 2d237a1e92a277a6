/*
 * A response whose content is one Model record, held in a public field with no accessors. Callers
 * read and write every attribute directly.
 */
package com.qualelin.projectdelivery.model.response;

public class PdDeliveryCenterResponse extends PdBaseResponse {

    public Model content;

    /**
     * All seventeen attributes are Strings and start as null until assigned. Any numeric or date
     * meaning has to be parsed by the caller.
     */
    public static class Model {
        public String id;
        public String type;
        public String viewType;
        public String title;
        public String img;
        public String videoUrl;
        public String projectId;
        public String projectName;
        public String cityId;
        public String cityName;
        public String isOutside;
        public String details;
        public String viewNum;
        public String thumbsNum;
        public String gmtCreate;
        public String cardImg;
        public String outsideSite;

    }

}

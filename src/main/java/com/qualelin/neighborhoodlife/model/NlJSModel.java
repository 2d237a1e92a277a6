/*
 * Plain holders for room data exchanged with the H5 page. One pairs a recent room id with a user
 * id. The other describes a verified room: its project, building and room, plus the occupant's
 * name, mobile, ID card and identity type. Each constructor sets every field, and all fields stay
 * public and mutable.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe h5交互类
 */
public class NlJSModel {

    /**
     * Holds a room id and a user id, neither checked for null.
     */
    public static class RecentRoom {
        public String roomId;
        public String userId;

        public RecentRoom(String roomId, String userId) {
            this.roomId = roomId;
            this.userId = userId;
        }
    }

    public static class VerifiedRoom {
        /**projectName	所属小区（项目）名称*/
        public String projectName;
        /**projectId	所属小区（项目）Id*/
        public String projectId;
        /**buildName	所属楼栋(户型)名*/
        public String buildName;
        /**buildId	所属楼栋(户型)id*/
        public String buildId;
        /**roomName	所属房号名*/
        public String roomName;
        /**roomId	所属房号id*/
        public String roomId;
        /**
         * userName	用户名字
         * */
        public String userName;
        /**
         * userMobile	用户手机号
         * */
        public String userMobile;
        /**
         * userCard	用户身份证
         * */
        public String userCard;
        /**
         * identityType	身份类型
         * */
        public int identityType;

        /**
         * Arguments map to fields by position. Nine of the parameters are Strings, so swapping two
         * of them, such as buildId and roomId, still compiles and silently stores wrong data.
         */
        public VerifiedRoom(String projectName, String projectId, String buildName, String buildId, String roomName, String roomId, String userName, String userMobile, String userCard, int identityType) {
            this.projectName = projectName;
            this.projectId = projectId;
            this.buildName = buildName;
            this.buildId = buildId;
            this.roomName = roomName;
            this.roomId = roomId;
            this.userName = userName;
            this.userMobile = userMobile;
            this.userCard = userCard;
            this.identityType = identityType;
        }
    }
}

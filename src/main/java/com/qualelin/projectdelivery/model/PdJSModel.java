/*
 * Groups two plain holders: VerifiedRoom, a snapshot of project, building, room and user fields
 * that its constructor fills in full, and RecentRoom, a room id and user id pair. All fields are
 * public and can be changed after construction.
 */
package com.qualelin.projectdelivery.model;

public class PdJSModel {
    public static class VerifiedRoom {
        public String projectName;
        public String projectId;
        public String buildName;
        public String buildId;
        public String roomName;
        public String roomId;
        public String userName;
        public String userMobile;
        public String userCard;
        /**
         * An int code whose values are not defined here; it is the only non-String field.
         */
        public int identityType;
        /**
         * Takes ten arguments in field order; nine are Strings, so swapping two of them still
         * compiles and silently stores values in the wrong fields.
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
    public static class RecentRoom {
        public String roomId; //当前房号ID
        public String userId; //当前用户ID

        /**
         * Leaves both ids null so they can be assigned field by field later.
         */
        public RecentRoom() {
        }

        public RecentRoom(String roomId, String userId) {
            this.roomId = roomId;
            this.userId = userId;
        }
    }
}

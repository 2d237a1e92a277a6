/*
 * Holds one invitation record as mutable fields: an invite id, a room name and code, the invitee's
 * identity type, name and mobile, and an invite status, together with a selection flag. Every
 * accessor stores or returns its field as given, with no checks, so null strings and any int value
 * pass through unchanged.
 */
package com.qualelin.module.familybind.bean;

public class FamilyData {

    /**
     * Starts false and changes only through setSelect; no other field depends on it.
     */
    private boolean isSelect;

        private int inviteId;
        private String roomName;
        private String roomCode;
        /**
         * This int code and inviteStatus both read as 0 until a setter runs, and this class does
         * not interpret their values.
         */
        private int invitedIdentityType;
        private String invitedName;
        private String invitedMobile;
        private int inviteStatus;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getInviteId() {
            return inviteId;
        }

        public void setInviteId(int inviteId) {
            this.inviteId = inviteId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public int getInvitedIdentityType() {
            return invitedIdentityType;
        }

        public void setInvitedIdentityType(int invitedIdentityType) {
            this.invitedIdentityType = invitedIdentityType;
        }

        public String getInvitedMobile() {
            return invitedMobile;
        }

        public void setInvitedMobile(String invitedMobile) {
            this.invitedMobile = invitedMobile;
        }

        public String getInvitedName() {
            return invitedName;
        }

        public void setInvitedName(String invitedName) {
            this.invitedName = invitedName;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }
}

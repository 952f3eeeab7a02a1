/*
 * Maps a patient lookup response: an int code, a message and one data object. Every data field is
 * kept as text, including age and sex.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Patient found by scanning a code (friend/patientInfo/{patientId}).
 */
public class SickUserInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * isAlreadyFriend is text: "2" already a friend, "1" request pending. The JSON key is
     * "isAlreadyFriend".
     */
    public static class DataBean {

        private String name;
        private String sex;
        private String age;
        private String headpic;
        private String phoneNum;
        /**
         * Text, not boolean, so compare with "1" or "2" using equals. A null or any other value
         * matches neither case.
         */
        private String isAlreadyFriend;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        /**
         * Named like a boolean getter but returns the raw String.
         */
        public String isAlreadyFriend() {
            return isAlreadyFriend;
        }
    }
}

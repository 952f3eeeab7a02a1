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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
        private String isAlreadyFriend;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String isAlreadyFriend() {
            return isAlreadyFriend;
        }

        public void setAlreadyFriend(String isAlreadyFriend) {
            this.isAlreadyFriend = isAlreadyFriend;
        }
    }
}

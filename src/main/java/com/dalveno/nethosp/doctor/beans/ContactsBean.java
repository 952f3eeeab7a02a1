/*
 * Splits a contact list into day groups: each DataBean pairs an applyTime day label with the
 * ListBean patients added that day. The outer class has no fields of its own and only groups these
 * types. DataBean has setters as well as getters, so app code can build or regroup days itself,
 * while ListBean only offers getters.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Patients grouped by the day they were added.
 */
public class ContactsBean {

    public static class DataBean {

        private String applyTime;
        private List<ListBean> list;

        public String getApplyTime() {
            return applyTime;
        }

        /**
         * Setters let app code fill a group, for example when it regroups patients locally by day.
         */
        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Patient card. gender is "1" for male and "2" for female; age is already text.
         * A non-empty topTime list means the patient is pinned.
         */
        public static class ListBean {

            private String ptid;
            private String ptname;
            private String headpic;
            private String gender;
            private String age;
            private String diagnosis;
            /**
             * Each patient keeps its own applyTime apart from the label of the group that holds
             * it.
             */
            private String applyTime;
            private String remarkName;
            private String remarkHeadpic;
            /**
             * Treat a null list the same as an empty one, since the getter returns the field
             * unchanged.
             */
            private List<String> topTime;

            public String getPtid() {
                return ptid;
            }

            public String getPtname() {
                return ptname;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getRemarkHeadpic() {
                return remarkHeadpic;
            }

            public List<String> getTopTime() {
                return topTime;
            }
        }
    }
}

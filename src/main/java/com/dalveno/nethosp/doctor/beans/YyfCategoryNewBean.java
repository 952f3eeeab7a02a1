/*
 * Maps a two-level category tree: top-level DataBean entries with an id, a type name and sonList
 * children. Both levels carry a select boolean with a setter, so the UI can mark the chosen entry.
 * Top-level entries can also be built locally through setId and setType_name.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Pharmacy category tree (hyapi goods/category). select flags are local UI state; id -1 is
 * the local "常用药" entry.
 */
public class YyfCategoryNewBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String type_name;
        /**
         * False after parsing. Setting one entry does not clear the others, so keeping only one
         * entry selected is up to the caller.
         */
        private boolean select;
        private List<SonListBean> sonList;

        public int getId() {
            return id;
        }

        /**
         * Together with setType_name, lets an entry be built without the server, as the -1 entry
         * is.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<SonListBean> getSonList() {
            return sonList;
        }

        /**
         * number is the cart count shown on the category, as text.
         */
        public static class SonListBean {

            private int id;
            private String type_name;
            /**
             * The only mutable data field besides select, so counts can be refreshed without
             * rebuilding the tree.
             */
            private String number;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

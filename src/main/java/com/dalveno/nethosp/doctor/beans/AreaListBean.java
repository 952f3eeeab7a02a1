/*
 * Nests the child areas under data.items, each an id and a name; there is no status code field, so
 * callers reach the list through getData().getItems().
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Child areas of one parent area (area).
 */
public class AreaListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}

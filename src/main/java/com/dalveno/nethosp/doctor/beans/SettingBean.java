/*
 * Nests a DataBean holding ItemsBean entries, each of which carries only a name read through
 * getName.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Settings list.
 */
public class SettingBean {

    public static class DataBean {

        public static class ItemsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}

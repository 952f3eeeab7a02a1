/*
 * Only groups MenusBean, which gives a menu entry's icon and name; neither HomeBean nor DataBean
 * has fields of its own.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Home menu entries.
 */
public class HomeBean {

    public static class DataBean {

        public static class MenusBean {

            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}

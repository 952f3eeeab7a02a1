/*
 * Holds a result code, message, boolean status and a nested data record whose only content is a
 * configuration of eleven string values: four each for ios and android, plus three mini_app
 * entries. Each level has plain getters and setters that only read or assign a field, with no
 * checks and no defaults. A caller reading a configuration value walks getData(), then
 * getConfig(), then one getter, and must handle null at each step.
 */
package com.dalveno.nethosp.doctor.beans;

public class OpenCloseBean {
    /**
     * Reads 0 when never set, so a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData().getConfig() throws NullPointerException in that
     * case.
     */
    private DataBean data;
    /**
     * Kept separately from code: nothing here keeps the two consistent, and it reads false when
     * never set.
     */
    private boolean status;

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Adds one more level between the outer record and the configuration; removing it would change
     * every access path that goes through getData().getConfig().
     */
    public static class DataBean {
        private ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }


        /**
         * All eleven values are Strings, so any on/off check has to compare text, and each value
         * reads null when it was never set.
         */
        public static class ConfigBean {
            /**
             * The letter suffixes a to d only distinguish the four ios values; this class gives
             * them no meaning, and the android group uses the same four suffixes.
             */
            private String ios_switch_d;
            private String ios_switch_c;
            private String ios_switch_b;
            private String ios_switch_a;
            private String mini_app_id;
            private String android_switch_d;
            private String android_switch_c;
            private String android_switch_b;
            private String android_switch_a;
            private String mini_app_env;
            private String mini_app_path;

            public String getMini_app_path() {
                return mini_app_path;
            }

            public void setMini_app_path(String mini_app_path) {
                this.mini_app_path = mini_app_path;
            }

            public String getMini_app_env() {
                return mini_app_env;
            }

            public void setMini_app_env(String mini_app_env) {
                this.mini_app_env = mini_app_env;
            }

            public String getAndroid_switch_a() {
                return android_switch_a;
            }

            public void setAndroid_switch_a(String android_switch_a) {
                this.android_switch_a = android_switch_a;
            }

            public String getAndroid_switch_b() {
                return android_switch_b;
            }

            public void setAndroid_switch_b(String android_switch_b) {
                this.android_switch_b = android_switch_b;
            }

            public String getAndroid_switch_c() {
                return android_switch_c;
            }

            public void setAndroid_switch_c(String android_switch_c) {
                this.android_switch_c = android_switch_c;
            }

            public String getAndroid_switch_d() {
                return android_switch_d;
            }

            public void setAndroid_switch_d(String android_switch_d) {
                this.android_switch_d = android_switch_d;
            }

            public String getIos_switch_a() {
                return ios_switch_a;
            }

            public void setIos_switch_a(String ios_switch_a) {
                this.ios_switch_a = ios_switch_a;
            }

            public String getIos_switch_b() {
                return ios_switch_b;
            }

            public void setIos_switch_b(String ios_switch_b) {
                this.ios_switch_b = ios_switch_b;
            }

            public String getIos_switch_c() {
                return ios_switch_c;
            }

            public void setIos_switch_c(String ios_switch_c) {
                this.ios_switch_c = ios_switch_c;
            }

            public String getIos_switch_d() {
                return ios_switch_d;
            }

            public void setIos_switch_d(String ios_switch_d) {
                this.ios_switch_d = ios_switch_d;
            }

            public String getMini_app_id() {
                return mini_app_id;
            }

            public void setMini_app_id(String mini_app_id) {
                this.mini_app_id = mini_app_id;
            }
        }
    }
}

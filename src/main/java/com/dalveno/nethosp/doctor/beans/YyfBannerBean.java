/*
 * Maps a banner response to a list of DataBean rows, each holding a picture and a jump pair.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Pharmacy banner.
 */
public class YyfBannerBean {
    /**
     * This list is the only field kept from the response, so no code or message is available. It
     * is null when the response has no data list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * jump_type/jump_value are handed to JumpClickUtils.click.
     */
    public static class DataBean {

        private String pic;
        private String jump_type;
        private String jump_value;

        public String getPic() {
            return pic;
        }

        public String getJump_type() {
            return jump_type;
        }

        /**
         * Setters exist for the jump pair but not for pic, so a caller can change where a banner
         * leads while keeping its picture.
         */
        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }
    }
}

package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Bound bank cards (account/bank/bankcard/list). isCheck is a public local flag for the
 * card chosen on the withdrawal screen.
 */
public class BankListBean {

    /**
     * Read-only: there is no setter, so code keeps whatever value the parsed response holds.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String bankName;
        private String logoUrl;
        /**
         * This is a public field with no accessor. It defaults to false, so no card is chosen
         * until the screen sets one.
         */
        public boolean isCheck;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}

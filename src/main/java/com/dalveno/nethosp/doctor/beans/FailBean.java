/*
 * Pairs the name of a field that failed a check with the reason text. Both are plain strings with
 * no validation, and an unset value stays null.
 */
package com.dalveno.nethosp.doctor.beans;

public class FailBean {
    /**
     * examineColumn : 手机号
     * reason : 手机号格式错误
     */

    private String examineColumn;
    private String reason;

    public String getExamineColumn() {
        return examineColumn;
    }

    public void setExamineColumn(String examineColumn) {
        this.examineColumn = examineColumn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

/*
 * Callback that passes implementers a string code, an int flag and an untyped object per item
 * click.
 */
package com.dalveno.nethosp.doctor.yyf.Interface;

public interface YYProductRuleItemClickListener {
    void onYYProductItemClick(String code, int flag, Object object);
}

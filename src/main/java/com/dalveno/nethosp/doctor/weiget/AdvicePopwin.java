/*
 * Wraps the advice items in an AdvicePopAdapter and passes it with the given width to UnderPopwin.
 * A null list is replaced by an empty one, so the adapter always receives a list.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;

import com.dalveno.nethosp.doctor.adapter.AdvicePopAdapter;
import com.dalveno.nethosp.doctor.beans.AdviceItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 医嘱输入项（剂量单位、用法、频次等）的下拉候选列表，窗口同 UnderPopwin。
 */
public class AdvicePopwin extends UnderPopwin {

    public AdvicePopwin(Context context, List<AdviceItemBean> mBeans, int width, boolean isShowDivide) {
        super(context, new AdvicePopAdapter(mBeans != null ? mBeans : new ArrayList<AdviceItemBean>(), isShowDivide), width);
    }
}

/*
 * Lists ClassBean.DataDean values with the first occurrence of the current keyword colored, and
 * reports taps on cl_item through the item child click listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.ClassBean;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<ClassBean.DataDean, BaseViewHolder> {

    /**
     * setKeyword does not rebind, so rows pick up a new keyword only when they are next bound.
     */
    private String keyword = "";

    public ClassListAdapter(int layoutResId, List<ClassBean.DataDean> data, String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassBean.DataDean item) {

        helper.setText(R.id.tv_text, setValue(item.getValue()));

        helper.addOnClickListener(R.id.cl_item);
    }

    private SpannableString setValue(String value) {
        SpannableString ss = new SpannableString(value);

        try {
            // Coloring needs a value strictly longer than the keyword, so a value equal to it
            // stays plain; a keyword not found makes indexOf return -1, setSpan throws and the
            // catch returns plain text. For value "abcde" and keyword "cd", indices 2 to 4 (end
            // exclusive) are colored.
            if (!TextUtils.isEmpty(keyword) && (value.length() > keyword.length())) {
                ss.setSpan(new ForegroundColorSpan(0xff497efe), value.indexOf(keyword), value.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }

        return ss;

    }
}

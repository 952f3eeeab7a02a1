/*
 * Shows search suggestion rows from drug category entries and colours the first occurrence of the
 * current keyword in each common name. The keyword is read at bind time, so setHighKeyWord must be
 * called before the list is refreshed for the highlight to match.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<YyfNewCategoryListBean.DataBean.ListsBean, BaseViewHolder> {

    public void setHighKeyWord(String highKeyWord) {
        this.keyWord = highKeyWord;
    }

    private String keyWord;

    public TipAdapter(List<YyfNewCategoryListBean.DataBean.ListsBean> data) {
        super(R.layout.item_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyfNewCategoryListBean.DataBean.ListsBean item) {
        TextView textTv = helper.getView(R.id.tv_text);
        if (!TextUtils.isEmpty(item.getCommon_name())) {
            textTv.setText(highKeyWord(item.getCommon_name()));
        }

    }

    /**
     * 搜索关键字高亮
     *
     * @param fullResult 全部的提示语
     */
    private SpannableString highKeyWord(String fullResult) {
        SpannableString s = new SpannableString(fullResult);
        try {
            // With no keyword the plain text is returned. A span is added only when the name is
            // strictly longer than the keyword, so a name equal to the keyword stays uncoloured.
            if (TextUtils.isEmpty(keyWord)) return s;
            if (fullResult.length() > keyWord.length()) {
                // If the keyword is not in the name, indexOf returns -1, setSpan throws, and the
                // catch returns the text without a span. For "aspirin tablets" with keyword "tab",
                // the span covers indices 8 to 11.
                s.setSpan(new ForegroundColorSpan(-11960578),
                        fullResult.indexOf(keyWord),
                        fullResult.indexOf(keyWord) + keyWord.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ignore) {
        }
        return s;
    }
}

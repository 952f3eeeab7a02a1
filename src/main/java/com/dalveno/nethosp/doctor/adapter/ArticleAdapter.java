/*
 * Shows article titles in a list and opens ArticleDetailActivity for a tapped row, passing the
 * article's slug through SystemHelper.openActivity.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.ArticleDetailActivity;
import com.dalveno.nethosp.doctor.beans.ArticleListBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleListBean.DataBean, BaseViewHolder> {
    public ArticleAdapter(List<ArticleListBean.DataBean> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleListBean.DataBean item) {


        TextView item_name_tv = helper.getView(R.id.item_name_tv);
        // An empty title sets nothing, so a recycled row keeps the title it showed before.
        if (!TextUtils.isEmpty(item.getTitle())) {
            item_name_tv.setText(item.getTitle());
        }
        // A new listener per bind captures this item; rows with an empty slug do nothing when
        // tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getSlug())) {
                    SystemHelper.openActivity(mContext, ArticleDetailActivity.class, item.getSlug());
                }
            }
        });
    }
}

/*
 * Lists drug search results in which each product (ListsBean) has several variants (DetailBean).
 * On each bind, organizedDataConfigUI groups the variants by dosage key into the item's
 * keywordList and guiItemHash and makes sure item.defaultDetail is one of them. convert then shows
 * that selected variant's image, spec, stock, points and price. Two nested horizontal lists pick a
 * dosage key and then a variant inside that key. Both write item.defaultDetail and refresh the
 * outer list, so the row is rebuilt from the bean's state. Cart and common-drug taps go to an
 * OnCartItemClickListener as numeric action codes, and image or body taps open the product detail
 * screen.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrugSearchAdapter extends BaseQuickAdapter<YyfNewCategoryListBean.DataBean.ListsBean, BaseViewHolder> {

    /**
     * Set through setOnItemClickListener below. While it is null, the add and common-drug buttons
     * do nothing.
     */
    private OnCartItemClickListener mOnCartItemClickListener;
    private boolean isShowPrice = false;
    private int home_in = 0;
    /**
     * Passed to the product detail screen on image or body taps; it stays null until setmPatientId
     * is called.
     */
    private String mPatientId;
    /**
     * Each convert overwrites these with the child lists of the row being bound. The selection
     * listeners use local adapter references, not these fields.
     */
    RecyclerView unit_recycleview ;
    RecyclerView recycleview;

    public DrugSearchAdapter(List<YyfNewCategoryListBean.DataBean.ListsBean> data) {
        super(R.layout.item_search_drugs, data);
    }

    public void setHome_in(int home_in){
        this.home_in = home_in;
    }
    public void setShowPrice(boolean isShowPrice) {
        this.isShowPrice = isShowPrice;
    }
    public void setmPatientId(String mPatientId){
        this.mPatientId = mPatientId;
    }

    /**
     * This is an overload taking OnCartItemClickListener, separate from BaseQuickAdapter's own
     * item click listener.
     */
    public void setOnItemClickListener(OnCartItemClickListener l) {
        this.mOnCartItemClickListener = l;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final YyfNewCategoryListBean.DataBean.ListsBean item) {

        // This must run before defaultDetail is read, because it rebuilds the grouping and sets
        // defaultDetail to the first variant unless it already holds one of this item's variants.
        organizedDataConfigUI(item);

        // An item with an empty detail list has no detailBean; its spec fields stay blank.
        YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBean = item.defaultDetail;

        // When both names exist, the title reads "[goods]common", so goods "X" and common "Y" give
        // "[X]Y". A goods name with no common name leaves the title blank.
        if (!TextUtils.isEmpty(item.getCommon_name())) {
            if (!TextUtils.isEmpty(item.getGoods_name())) {
                helper.setText(R.id.item_menu_content_title,  "["+item.getGoods_name() +"]"+item.getCommon_name());
            } else {
                helper.setText(R.id.item_menu_content_title, item.getCommon_name());
            }
        } else {
            helper.setText(R.id.item_menu_content_title, "");
        }

        try {
            // A null model is loaded when there is no variant, so the recycled ImageView is reset
            // to the placeholder instead of keeping an earlier picture.
            Glide.with(mContext).load(detailBean != null ? detailBean.getGoods_image() : null).placeholder(R.mipmap.no_pic_icon).
                    into((ImageView) helper.getView(R.id.item_menu_content_img));
        } catch (Exception e) {

        }

        if (!TextUtils.isEmpty(item.getProduce_business())) {
            helper.setText(R.id.item_company_tv, item.getProduce_business());
        } else {
            helper.setText(R.id.item_company_tv, "");
        }

        if (detailBean != null && !TextUtils.isEmpty(detailBean.getFormat())) {
            helper.setText(R.id.item_guige, "规格：" + detailBean.getFormat());
        } else {
            helper.setText(R.id.item_guige, "");
        }

        // Appending "" means this string is never empty, so the stock line is shown whenever there
        // is a detailBean, even when the value is null ("库存：null").
        String stock_num = detailBean != null ? detailBean.getStock_num() + "" : "";
        if (!TextUtils.isEmpty(stock_num)) {
            helper.setText(R.id.item_kucun_tv, "库存：" + detailBean.getStock_num());
        } else {
            helper.setText(R.id.item_kucun_tv, "");
        }
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getDoctors_amount())) {
            helper.setText(R.id.item_jifen_tv, "积分:" + detailBean.getDoctors_amount());
        } else {
            helper.setText(R.id.item_jifen_tv, "");
        }
        // Any click listener left on a recycled price view is removed. The price shows only when
        // the selected variant has a sell price, for example "¥12.5".
        TextView item_price_tv = helper.getView(R.id.item_price_tv);
        item_price_tv.setOnClickListener(null);
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getSell_price()) ) {
            item_price_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_price_tv, "¥" + detailBean.getSell_price());
        } else {
            item_price_tv.setVisibility(View.GONE);
            helper.setText(R.id.item_price_tv, "");
        }

        String drugType = item.getPrescription_type();
        // Only the exact text "处方" shows the prescription badge; every other value, including
        // null, hides it.
        if (!TextUtils.isEmpty(drugType) && drugType.equals("处方")) {
            helper.getView(R.id.chufang_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.chufang_tv, "处方药");
        } else {
            helper.getView(R.id.chufang_tv).setVisibility(View.GONE);

        }
        TextView jia_icon_text = helper.getView(R.id.jia_icon_text);

        // When getExistCard is true, the add button turns grey; otherwise it uses the main colour
        // with a stroked background.
        if (item.getExistCard()){
            jia_icon_text.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            helper.getView(R.id.item_menu_content_jia).setBackgroundResource(R.drawable.demo_f3_big);
        }
        else {
            jia_icon_text.setTextColor(mContext.getResources().getColor(R.color.color_main));
            helper.getView(R.id.item_menu_content_jia).setBackgroundResource(R.drawable.demo_zhu_big_stroke);
        }

         // A new MyRuleAdapter is made on every bind and given this item's dosage keys plus the
         // selected variant, which marks the current key.
         unit_recycleview = helper.getView(R.id.yyf_rule_unit_recycleview);
        unit_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MyRuleAdapter adapter = new MyRuleAdapter();
        unit_recycleview.setAdapter(adapter);
        adapter.setTextList(item.keywordList);
        adapter.setDetailBean(item.defaultDetail);

         recycleview = helper.getView(R.id.yyf_rule_recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //获取map里面的关键字
        String keyword = item.defaultDetail != null ? item.defaultDetail.getKeywords() : "";
        ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> detailByKey = (ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>) item.getGuiItemHash().get(keyword);
        MyRuleUnitAdapter myRuleAdapter = new MyRuleUnitAdapter();
        myRuleAdapter.setDetailBeanDefault(item.defaultDetail);
        recycleview.setAdapter(myRuleAdapter);
        myRuleAdapter.setTextList(detailByKey != null ? detailByKey : new ArrayList<>());
        //规格条件
        adapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
            @Override
            public void onYYProductItemClick(String title, int postion, Object object) {
                Log.i("test", postion + title);
                // Picking a dosage key switches to the first variant of that group and refreshes
                // both child lists and the row.
                clickRuleDefalutData(item,title,myRuleAdapter,adapter);
            }
        });
        //单位条件
        myRuleAdapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
            @Override
            public void onYYProductItemClick(String title, int postion, Object object) {
                Log.i("test", postion + title);
                // The object passed in is the DetailBean of the tapped unit entry. It becomes the
                // selection that the rebind in convert keeps.
                item.defaultDetail = ((YyfNewCategoryListBean.DataBean.ListsBean.DetailBean)object);
                myRuleAdapter.setDetailBeanDefault(item.defaultDetail);
                // This refreshes the whole outer list. Convert regroups the item and keeps the
                // selected variant.
                notifyDataSetChanged();
            }
        });


        // Reports action 1 with "1" and the whole item, but only when a cart listener has been
        // set.
        helper.getView(R.id.item_menu_content_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCartItemClickListener != null) {
                    if (!TextUtils.isEmpty(item.getId() + ""))
                        mOnCartItemClickListener.onItemJiaClick(1, "1", item);
                }
            }
        });

        TextView add_using_tv = helper.getView(R.id.add_using_tv);
        if (item.isExist()){
            add_using_tv.setText("常用药");
            add_using_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            helper.getView(R.id.dui_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.add_using_ll).setBackgroundResource(R.drawable.demo_f3_big);
        }
        else {
            add_using_tv.setText("添加常用药");
            add_using_tv.setTextColor(mContext.getResources().getColor(R.color.color_main));
            helper.getView(R.id.dui_img).setVisibility(View.GONE);
            helper.getView(R.id.add_using_ll).setBackgroundResource(R.drawable.demo_zhu_big_stroke);
        }
        // isExist is read at tap time. A drug already marked common sends action 5 with "1";
        // otherwise it sends action 4 with "0".
        helper.getView(R.id.add_using_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExist()){
                    if (mOnCartItemClickListener != null) {
                        mOnCartItemClickListener.onItemJiaClick(5, "1", item);
                    }
                }else {
                    if (mOnCartItemClickListener != null) {
                        mOnCartItemClickListener.onItemJiaClick(4, "0", item);
                    }
                }

            }
        });

        // getDefaultDetail is read at tap time, so the detail screen gets the variant selected
        // last, together with the item id and mPatientId.
        helper.getView(R.id.item_img_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemHelper.openProductDetailActivity(mContext, item.getId() + "", mPatientId,item.getDefaultDetail().getGoods_standards_id()+"");
            }
        });
        helper.getView(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemHelper.openProductDetailActivity(mContext, item.getId() + "", mPatientId,item.getDefaultDetail().getGoods_standards_id()+"");
            }
        });
    }

    /**
     * title is one of the item's dosage keys, so the map lookup finds a list with at least one
     * variant, and its first variant becomes the selection. Both child adapters get the new
     * selection and the unit list is replaced by this group before the outer list is refreshed.
     * The next convert keeps this variant because it belongs to item.getDetail().
     */
    public void clickRuleDefalutData(YyfNewCategoryListBean.DataBean.ListsBean item, String title, MyRuleUnitAdapter myRuleAdapter, MyRuleAdapter ruleAdapter) {
        ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> detailBeans = (ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>) item.getGuiItemHash().get(title);
        item.defaultDetail = detailBeans.get(0);
        ruleAdapter.setDetailBean(item.defaultDetail);
        ruleAdapter.notifyDataSetChanged();
        myRuleAdapter.setDetailBeanDefault(item.defaultDetail);
        myRuleAdapter.setTextList(detailBeans);
        myRuleAdapter.notifyDataSetChanged();
        notifyDataSetChanged();

    }

    /**
     * Regroups the variants on every bind and stores the keys onto each detail. For variants
     * 10mg/24片, 10mg/48片 and 20mg/24片, keywordList becomes ["10mg","20mg"] in first-seen order,
     * and guiItemHash maps "10mg" to the first two and "20mg" to the third. With an empty detail
     * list, the item's existing list, map and default are left as they are.
     */
    public void organizedDataConfigUI(YyfNewCategoryListBean.DataBean.ListsBean item){
        int listSize = item.getDetail().size();
        ArrayList<String> keywordList = new ArrayList<>();
        HashMap<String,ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>> guiItemHash = new HashMap<>();
        if(listSize > 0){
            for(int i = 0; i < listSize;i++){
                YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detail = item.getDetail().get(i);
                //规格关键字
                String keyWords = detail.getFormat_dosage_measure()+detail.getFormat_dosage_unit();
                //单位关键字
                String unitKeyWords = detail.getFormat_warp_measure()+detail.getFormat_warp_unit();
                detail.setKeywords(keyWords);
                detail.setUnitKeyWords(unitKeyWords);
                if(guiItemHash.containsKey(keyWords)){
                    ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> guiDetailArrs= guiItemHash.get(keyWords);
                    guiDetailArrs.add(detail);

                }else{
                    keywordList.add(keyWords);
                    ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> guiDetailArr = new ArrayList<>();
                    guiDetailArr.add(detail);
                    guiItemHash.put(keyWords,guiDetailArr);
                }

            }
            item.setKeywordList(keywordList);
            item.setGuiItemHash(guiItemHash);
        }

        // contains uses equals. A null default, or one not among this item's variants, is replaced
        // by the first variant of the first key.
        if(keywordList.size() > 0 && !item.getDetail().contains(item.defaultDetail)){
            item.defaultDetail = guiItemHash.get(keywordList.get(0)).get(0);
        }

    }

}

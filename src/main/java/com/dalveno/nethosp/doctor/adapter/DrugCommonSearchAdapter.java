/*
 * Renders drug search results as rows. Each row has a title, image, maker, format, stock, points,
 * price and prescription badge, plus two horizontal selector lists for picking a specification.
 * Before each row is drawn, organizedDataConfigUI groups the item's details by dosage key and
 * settles item.defaultDetail. The top list (MyRuleAdapter) shows the dosage keys, and the bottom
 * list (MyRuleUnitAdapter) shows the details under the chosen key. Picking a key runs
 * clickRuleDefalutData and picking a detail makes it the default; both end in
 * notifyDataSetChanged, so the row is rebound from the new default. The choice is stored on the
 * item bean, so it persists when the row scrolls away and is bound again.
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
import com.dalveno.nethosp.doctor.utils.OnDelItemClickListener;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrugCommonSearchAdapter extends BaseQuickAdapter<YyfNewCategoryListBean.DataBean.ListsBean, BaseViewHolder> {

    /**
     * Patient id passed on to the product detail screen. It stays null until setmPatientId is
     * called.
     */
    private String mPatientId;
    private boolean isShowPrice = false;
    /**
     * When this is 1, rows show the add-to-cart area and wire its click. Any other value shows the
     * selection icon instead.
     */
    private int home_in = 0;
    private OnCartItemClickListener mOnCartItemClickListener;
    private OnDelItemClickListener mODelItemClickListener;
    /**
     * Each convert overwrites these with the current row's lists, so after binding they point at
     * the last bound row's views.
     */
    RecyclerView recycleview,unit_recycleview;

    public DrugCommonSearchAdapter(List<YyfNewCategoryListBean.DataBean.ListsBean> data) {
        super(R.layout.item_commonly_drugs, data);
    }
    public void setHome_in(int home_in){
        this.home_in = home_in;
    }

    public void setShowPrice(boolean isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    public void setmPatientId(String patient_id) {
        this.mPatientId = patient_id;
    }

    /**
     * Despite the name, this stores a cart listener, which is called only for add-button taps on
     * rows bound while home_in is 1.
     */
    public void setOnItemClickListener(OnCartItemClickListener onCartItemClickListener){
        mOnCartItemClickListener = onCartItemClickListener;
    }

    public void setmODelItemClickListener(OnDelItemClickListener delItemClickListener){
        this.mODelItemClickListener = delItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final YyfNewCategoryListBean.DataBean.ListsBean item) {
        //组装数据和配置UI
        organizedDataConfigUI(item);
        // organizedDataConfigUI must run first: it rebuilds the keyword map and picks the first
        // detail as default unless one of this item's details is already chosen.
        YyfNewCategoryListBean.DataBean.ListsBean.DetailBean defaultDetail = item.defaultDetail;

        // With a goods name, the title reads "[goods]common". For example, goods "A" and common
        // "B" give "[A]B". Without a common name, the title is empty even if a goods name exists.
        if(!TextUtils.isEmpty(item.getCommon_name())) {
            if(!TextUtils.isEmpty(item.getGoods_name())){
                helper.setText(R.id.item_menu_content_title, "["+item.getGoods_name()+"]"+item.getCommon_name());
            }else {
                helper.setText(R.id.item_menu_content_title, item.getCommon_name());
            }
        }else{
            helper.setText(R.id.item_menu_content_title, "");
        }

        try {
            // A null default passes null to Glide, so the placeholder is shown. Any exception
            // thrown while starting the load is swallowed.
            Glide.with(mContext).load(defaultDetail != null ? defaultDetail.getGoods_image() : null).placeholder(R.mipmap.no_pic_icon).into((ImageView) helper.getView(R.id.item_menu_content_img));
        }catch (Exception e){}

        if(!TextUtils.isEmpty(item.getProduce_business())) {
            helper.setText(R.id.item_company_tv, item.getProduce_business());
        }else{
            helper.setText(R.id.item_company_tv, "");
        }
        if(defaultDetail != null && !TextUtils.isEmpty(defaultDetail.getFormat())) {
            helper.setText(R.id.item_guige, defaultDetail.getFormat());
        }else{
            helper.setText(R.id.item_guige, "");
        }

        // Stock is turned into a string first, so this check never finds it empty and "库存:" is
        // shown whenever there is a default detail.
        if(defaultDetail != null && !TextUtils.isEmpty(defaultDetail.getStock_num()+"")) {
            helper.setText(R.id.item_kucun_tv, "库存:"+defaultDetail.getStock_num());
        }else{
            helper.setText(R.id.item_kucun_tv, "");
        }
        // Points and price come from the default detail, so choosing another specification changes
        // them on the next bind.
        if(defaultDetail != null && !TextUtils.isEmpty(defaultDetail.getDoctors_amount())) {
            helper.setText(R.id.item_jifen_tv, "积分:"+defaultDetail.getDoctors_amount());
        }else{
            helper.setText(R.id.item_jifen_tv, "");
        }

        if(defaultDetail != null && !TextUtils.isEmpty(defaultDetail.getSell_price())) {
            helper.setText(R.id.item_price_tv, "¥"+defaultDetail.getSell_price());
        }else{
            helper.setText(R.id.item_price_tv, "");
        }

        String prescription_type = item.getPrescription_type();
        // Only the exact type "处方" shows the prescription badge; any other type, or none, hides
        // it.
        if(!TextUtils.isEmpty(prescription_type) && prescription_type.equals("处方")) {
            helper.getView(R.id.chufang_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.chufang_tv, "处方药");
        }else{
            helper.getView(R.id.chufang_tv).setVisibility(View.GONE);
        }

        TextView jiaIconText = (TextView) helper.getView(R.id.jia_icon_text);
        // An item already in the cart gets grey text and the f3 background on its add button.
        // Otherwise the button uses the main color with a stroked background.
        if(item.getExistCard()){
            jiaIconText.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            helper.getView(R.id.item_menu_content_jia).setBackgroundResource(R.drawable.demo_f3_big);
        }else{
            jiaIconText.setTextColor(mContext.getResources().getColor(R.color.color_main));
            helper.getView(R.id.item_menu_content_jia).setBackgroundResource(R.drawable.demo_zhu_big_stroke);
        }

        // Both selector adapters are created anew on each bind. Their selection therefore lives
        // only in item.defaultDetail, which is read here every time.
        unit_recycleview = (RecyclerView) helper.getView(R.id.yyf_rule_unit_recycleview);
        unit_recycleview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        final MyRuleAdapter unitAdapter = new MyRuleAdapter();
        unit_recycleview.setAdapter(unitAdapter);
        unitAdapter.setTextList(item.keywordList);
        unitAdapter.setDetailBean(item.defaultDetail);


        recycleview = (RecyclerView) helper.getView(R.id.yyf_rule_recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));

        // The bottom list shows only the details sharing the default's dosage key. If that key is
        // not in the map, an empty list is set.
        String keywords = item.defaultDetail != null ? item.defaultDetail.getKeywords() : "";
        HashMap<String,List<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>>  mGuiItemHash = item.getGuiItemHash();
        ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> detail = (ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>) mGuiItemHash.get(keywords);
        final MyRuleUnitAdapter adapter = new MyRuleUnitAdapter();
        adapter.setDetailBeanDefault(item.defaultDetail);
        recycleview.setAdapter(adapter);
        adapter.setTextList(detail != null ? detail : new ArrayList<>());

        //第一排点击数据逻辑处理
        unitAdapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
            @Override
            public void onYYProductItemClick(String keywords,int position,Object obj) {
                Log.i("test",position+keywords);
                clickRuleDefalutData(item,keywords,adapter,unitAdapter);
            }
        });

        //第二排点击数据逻辑处理
        adapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
            @Override
            public void onYYProductItemClick(String unit_keywords,int Position,Object obj){
                Log.i("test",Position+unit_keywords);
                YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBean = (YyfNewCategoryListBean.DataBean.ListsBean.DetailBean)obj;
                item.defaultDetail = detailBean;
                adapter.setDetailBeanDefault(item.defaultDetail);
                notifyDataSetChanged();
            }
        });

        // In home mode the add area is shown and its tap reports quantity 1 for this item to the
        // cart listener. Other modes show the selection icon and leave the add area's click alone.
        if(home_in == 1){
            helper.getView(R.id.has_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.sel_icon).setVisibility(View.GONE);

            helper.getView(R.id.item_menu_content_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnCartItemClickListener != null && item != null){
                        mOnCartItemClickListener.onItemJiaClick(1, "1", item);
                    }
                }
            });
        }else {
            helper.getView(R.id.has_ll).setVisibility(View.GONE);
            helper.getView(R.id.sel_icon).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.sel_icon).setBackgroundResource(R.mipmap.yp_set_sel_icon);
        // The image area and the right area both open product details with the item id, the
        // patient id and the default detail's standards id.
        helper.getView(R.id.item_img_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemHelper.openProductDetailActivity(mContext, ""+item.getId(), mPatientId,""+item.getDefaultDetail().getGoods_standards_id());
            }
        });

        helper.getView(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemHelper.openProductDetailActivity(mContext, ""+item.getId(), mPatientId,""+item.getDefaultDetail().getGoods_standards_id());
            }
        });

        //添加删除按钮点击处理逻辑
        helper.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mODelItemClickListener != null){
                    mODelItemClickListener.onItemDelClick(""+item.getId());
                }
            }
        });
    }

    /**
     * Switches an item to a dosage key taken from its hash, which is where the top list's keys
     * come from. The first detail under that key becomes the default, and the top list is told
     * which detail is now selected. The bottom list is then refilled with that key's details, and
     * the whole adapter rebinds.
     */
    public void clickRuleDefalutData(YyfNewCategoryListBean.DataBean.ListsBean item,String key_words,MyRuleUnitAdapter adapter,MyRuleAdapter myRuleAdapter){

        HashMap<String,List<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>>  mGuiItemHash = item.getGuiItemHash();
        ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> detail = (ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>) mGuiItemHash.get(key_words);

        //配置默认选中逻辑
        item.defaultDetail = detail.get(0);
        myRuleAdapter.setDetailBean(item.defaultDetail);
        myRuleAdapter.notifyDataSetChanged();
        //配置默认选中逻辑
        adapter.setDetailBeanDefault(item.defaultDetail);
        adapter.setTextList(detail);
        adapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * 组装数据方法
     */
    public void organizedDataConfigUI(YyfNewCategoryListBean.DataBean.ListsBean item){
        // Groups details by dosage measure plus unit, e.g. measure "10" and unit "mg" give the key
        // "10mg". Keyword order follows first appearance, so the first detail in the list becomes
        // the default when none of the item's details is chosen yet.
        int size = item.getDetail().size();
        // The keyword list and map are rebuilt from scratch on each bind, so edits to the details
        // show up on the next bind. With no details, the item keeps its earlier keyword list and
        // map.
        ArrayList<String> mKeywordList = new ArrayList<>();
        HashMap<String,List<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>>  mGuiItemHash = new HashMap<>();
        if(size>0){
            for(int i=0;i < size;i++){
                YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBean =  item.getDetail().get(i);
                // These are plain string concatenations, so a null measure or unit adds the text
                // "null" to the key.
                String keywords = detailBean.getFormat_dosage_measure() + detailBean.getFormat_dosage_unit();//单位的组合
                String unitKeyword = detailBean.getFormat_warp_measure() + detailBean.getFormat_warp_unit();//小单位的组合
                detailBean.setKeywords(keywords);
                detailBean.setUnitKeyWords(unitKeyword);
                // A repeated key appends to its existing group without adding the key again, so
                // mKeywordList holds each key once.
                if(mGuiItemHash.containsKey(keywords)){
                    List<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> list = mGuiItemHash.get(keywords);
                    list.add(detailBean);
                }else {
                    mKeywordList.add(keywords);
                    ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> list = new ArrayList<>();
                    list.add(detailBean);
                    mGuiItemHash.put(keywords, list);
                }
            }
            item.setKeywordList(mKeywordList);
            item.setGuiItemHash(mGuiItemHash);
        }
        //处理默认的数据的逻辑
        if (mKeywordList.size() > 0 && (item.defaultDetail == null || !item.getDetail().contains(item.defaultDetail))) {
            item.defaultDetail = mGuiItemHash.get(mKeywordList.get(0)).get(0);
        }
    }
}

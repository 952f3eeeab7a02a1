/*
 * Binds product rows. On each bind it groups the item's detail entries by a keyword built from
 * dosage measure and unit, and picks a default detail. It fills the row's text, image, price and
 * badge from that default, then sets up two horizontal lists: one of keyword groups and one of the
 * details in the default's group. Taps on the cart and common-drug buttons go to the cart listener
 * as action codes 1, 4 and 5. Taps on the image or right area open the product detail screen.
 * Choosing a keyword or a detail changes `item.defaultDetail` and calls `notifyDataSetChanged`, so
 * rows rebind from that stored state.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class YYFRightAdapter extends BaseRecyclerAdapter<YyfNewCategoryListBean.DataBean.ListsBean> {
    /**
     * Receives the cart and common-drug taps; while it is null those taps do nothing.
     */
    private  OnCartItemClickListener mOnCartItemClickListener;
    private boolean isShowPrice=false;
    /**
     * Passed unchanged to `openProductDetailActivity` from both detail click handlers.
     */
    private String mPatientId;
    private Context mContext;
    /**
     * These two fields are overwritten on every bind, so they only point at the last bound row's
     * lists.
     */
    RecyclerView recycleview;
    RecyclerView unit_recycleview;
    public void setmPatientId(String mPatientId) {
        this.mPatientId = mPatientId;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    /**
     * The context is used for Glide, colors, layout managers and launching the detail screen.
     */
    public YYFRightAdapter(List<YyfNewCategoryListBean.DataBean.ListsBean> list, Context context) {
        super(R.layout.yyf_right_item, list);
        mContext = context;
    }

    public OnCartItemClickListener getOnItemClickListener() {
        return mOnCartItemClickListener;
    }

    public void setOnItemClickListener(OnCartItemClickListener onItemClickListener) {
        this.mOnCartItemClickListener = onItemClickListener;
    }

    @Override
    protected void bindView(BaseByViewHolder<YyfNewCategoryListBean.DataBean.ListsBean> holder, final YyfNewCategoryListBean.DataBean.ListsBean item, int position) {
        // Rebuilds the keyword grouping on every bind; an item whose detail list is empty keeps
        // a null defaultDetail, and the reads below leave its spec fields blank.
        organizedDataConfigUI(item);
        YyfNewCategoryListBean.DataBean.ListsBean.DetailBean defaultDetailBean=item.defaultDetail;
        // The title becomes "[goods]common" when both names are set and just the common name
        // otherwise; a goods name without a common name shows nothing.
        if(!TextUtils.isEmpty(item.getCommon_name())){
            if(!TextUtils.isEmpty(item.getGoods_name())){
                holder.setText(R.id.item_menu_content_title,"["+item.getGoods_name()+"]"+item.getCommon_name());
            }else{
                holder.setText(R.id.item_menu_content_title,item.getCommon_name());
            }
        }else{
            holder.setText(R.id.item_menu_content_title,"");
        }
        // Any exception from loading the image is swallowed, leaving whatever the image view
        // already showed.
        try {
            Glide.with(mContext)
                    .load(defaultDetailBean!=null?defaultDetailBean.getGoods_image():null)
                    .placeholder(R.mipmap.no_pic_icon)
                    .into((ImageView) holder.getView(R.id.item_menu_content_img));
        } catch (Exception e) {

        }if(!TextUtils.isEmpty(item.getProduce_business())){
            holder.setText(R.id.item_company_tv,item.getProduce_business());
        }else{
            holder.setText(R.id.item_company_tv, "");
        }
        if(defaultDetailBean!=null&&!TextUtils.isEmpty(defaultDetailBean.getFormat())){
            holder.setText(R.id.item_guige,defaultDetailBean.getFormat());
        }else{
            holder.setText(R.id.item_guige, "");
        }
        // The concatenation with "" makes the text non-empty even for a zero or null stock, so
        // this branch shows the stock label whenever a default spec is set.
        if(defaultDetailBean!=null&&!TextUtils.isEmpty(""+defaultDetailBean.getStock_num())){
            holder.setText(R.id.item_kucun_tv,"库存:"+defaultDetailBean.getStock_num());
        }else{
            holder.setText(R.id.item_kucun_tv, "");
        }
        // The points label is cleared when there is no default detail.
        holder.setText(R.id.item_jifen_tv,defaultDetailBean!=null?"积分:"+defaultDetailBean.getDoctors_amount():"");
        TextView itemprice=(TextView) holder.getView(R.id.item_price_tv);
        // The price view is hidden, not blanked, when there is no default or `SystemHelper`
        // reports an empty sell price.
        if(defaultDetailBean!=null&&SystemHelper.isNotEmpty(defaultDetailBean.getSell_price())){
            itemprice.setVisibility(View.VISIBLE);
            itemprice.setText("¥"+defaultDetailBean.getSell_price());
        }else{
            itemprice.setVisibility(View.GONE);
        }


        String prescription_type=item.getPrescription_type();
        // The badge appears only for an exact match of the prescription type text.
        if(!TextUtils.isEmpty(prescription_type)&&prescription_type.equals("处方")){
            holder.getView(R.id.chufang_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.chufang_tv,"处方药");
        }else{
            holder.getView(R.id.chufang_tv).setVisibility(View.GONE);
        }

            // Because of the string concatenation, the id check passes for any id, so only the
            // listener null check gates action code 1.
            holder.getView(R.id.item_menu_content_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCartItemClickListener != null&&!TextUtils.isEmpty(""+item.getId())) {
                        mOnCartItemClickListener.onItemJiaClick(1,"1",item);
                    }
                }
            });
            TextView jia_icon_text= (TextView) holder.getView(R.id.jia_icon_text);
            // When `getExistCard` is true the add button turns grey on the f3 background;
            // otherwise it uses the main color with the stroke background.
            if (item.getExistCard()) {
                jia_icon_text.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.getView(R.id.item_menu_content_jia).setBackgroundResource(R.drawable.demo_f3_big);
            } else {
                jia_icon_text.setTextColor(mContext.getResources().getColor(R.color.color_main));
                holder.getView(R.id.item_menu_content_jia).setBackgroundResource(R.drawable.demo_zhu_big_stroke);
            }
            TextView add_using_tv =(TextView) holder.getView(R.id.add_using_tv);
            if(item.isExist()){
                add_using_tv.setText("常用药");
                add_using_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.getView(R.id.dui_img).setVisibility(View.VISIBLE);
                holder.getView(R.id.add_using_ll).setBackgroundResource(R.drawable.demo_f3_big);
            }else{
                add_using_tv.setText("添加常用药");
                add_using_tv.setTextColor(mContext.getResources().getColor(R.color.color_main));
                holder.getView(R.id.dui_img).setVisibility(View.GONE);
                holder.getView(R.id.add_using_ll).setBackgroundResource(R.drawable.demo_zhu_big_stroke);
            }
            // A common drug already marked sends code 5 with "1"; an unmarked one sends code 4
            // with "0". The label only changes once the item is updated and the row rebinds.
            holder.getView(R.id.add_using_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.isExist()) {
                        if (mOnCartItemClickListener != null) {
                            mOnCartItemClickListener.onItemJiaClick(5, "1", item);
                        }
                    }else{
                        if (mOnCartItemClickListener != null) {
                            mOnCartItemClickListener.onItemJiaClick(4, "0", item);
                        }
                    }
                }
            });

        // The ids are turned into strings by concatenation before launching the detail screen.
        holder.getView(R.id.item_img_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemHelper.openProductDetailActivity(mContext,""+item.getId(),mPatientId,""+item.getDefaultDetail().getGoods_standards_id());
                }
            });
        holder.getView(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemHelper.openProductDetailActivity(mContext,""+item.getId(),mPatientId,""+item.getDefaultDetail().getGoods_standards_id());
            }
        });

        // With no default detail, both spec lists are detached so a recycled row does not keep
        // another item's specs. The return also skips wiring the spec click listeners.
        if(defaultDetailBean==null){
            ((RecyclerView) holder.getView(R.id.yyf_rule_unit_recycleview)).setAdapter(null);
            ((RecyclerView) holder.getView(R.id.yyf_rule_recycleview)).setAdapter(null);
            return;
        }
        //规格列表
        unit_recycleview = (RecyclerView) holder.getView(R.id.yyf_rule_unit_recycleview);
        unit_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // Fresh sub-adapters are made on every bind, so no state carries over between rows.
        final MyRuleAdapter adapter1 = new MyRuleAdapter();
        unit_recycleview.setAdapter(adapter1);

        adapter1.setTextList(item.keywordList);
        adapter1.setDetailBean(item.defaultDetail);
        //规格用量
        recycleview = (RecyclerView) holder.getView(R.id.yyf_rule_recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // The default's keyword was set by `organizedDataConfigUI` during this bind and is used as
        // the key into the group map.
        String type=item.defaultDetail.getKeywords();
        //取当前默认规格所在分组
        ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> detailBeans=(ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>) item.getGuiItemHash().get(type);
        final MyRuleUnitAdapter myRuleUnitAdapter = new MyRuleUnitAdapter();
        myRuleUnitAdapter.setDetailBeanDefault(item.defaultDetail);
        recycleview.setAdapter(myRuleUnitAdapter);

        myRuleUnitAdapter.setTextList(detailBeans);

        // Tapping a keyword moves the default to the first detail of that group.
        adapter1.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
            @Override
            public void onYYProductItemClick(String type, int count,Object j) {
                Log.i("test",""+count+type);
                clickRuleDefalutData(item,type,myRuleUnitAdapter,adapter1);
            }
        });

        // Tapping a detail makes it the default. `notifyDataSetChanged` then rebinds every row,
        // rebuilding both lists around the new default.
        myRuleUnitAdapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
            @Override
            public void onYYProductItemClick(String type, int count,Object o) {
                Log.i("test",""+count+type);
                item.defaultDetail= ( YyfNewCategoryListBean.DataBean.ListsBean.DetailBean) o;
                myRuleUnitAdapter.setDetailBeanDefault(item.defaultDetail);
                notifyDataSetChanged();
            }
        });

    }


    /**
     * Precondition: `type` must be a key in `guiItemHash`. Every group built there holds at least
     * one detail, so `get(0)` succeeds for such keys. For example, tapping "20mg" among the groups
     * "10mg" and "20mg" makes the first 20mg detail the default. Both sub-adapters are then
     * updated and the whole list is refreshed.
     */
    public void clickRuleDefalutData(YyfNewCategoryListBean.DataBean.ListsBean item,String type,MyRuleUnitAdapter myRuleUnitAdapter,MyRuleAdapter adapter1){
        ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> detailBeans=(ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>) item.getGuiItemHash().get(type);
        item.defaultDetail=detailBeans.get(0);
        adapter1.setDetailBean(item.defaultDetail);
        adapter1.notifyDataSetChanged();
        myRuleUnitAdapter.setDetailBeanDefault(item.defaultDetail);
        myRuleUnitAdapter.setTextList(detailBeans);
        myRuleUnitAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    //创建单位，用量信息
    public void organizedDataConfigUI(YyfNewCategoryListBean.DataBean.ListsBean item){
        // Groups details by their keyword (dosage measure plus unit), keeping first-seen order in
        // `keywordsArray`. Each detail also gets a unit keyword from its wrap measure and unit.
        // For example, details (10,mg,12,pcs), (10,mg,24,pcs) and (20,mg,12,pcs) give the keywords
        // ["10mg","20mg"], and "10mg" maps to the first two. `getDetail()` must not be null.
        int size=item.getDetail().size();
        ArrayList<String> keywordsArray=new ArrayList();
        HashMap<String,ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean>> gui_dz_Hash=new HashMap();
        //生成规格单位和用量字段
        if(size>0){
            for(int i=0;i<size;i++){
                YyfNewCategoryListBean.DataBean.ListsBean.DetailBean item_detail= item.getDetail().get(i);
                String keywords=item_detail.getFormat_dosage_measure()+item_detail.getFormat_dosage_unit();
                String unit_keywords=item_detail.getFormat_warp_measure()+item_detail.getFormat_warp_unit();
                item_detail.setKeywords(keywords);
                item_detail.setUnitKeyWords(unit_keywords);
                if(gui_dz_Hash.containsKey(keywords)){
                    gui_dz_Hash.get(keywords).add(item_detail);
                }else{
                    keywordsArray.add(keywords);
                    ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> array_item=new ArrayList<>();
                    array_item.add(item_detail);
                    gui_dz_Hash.put(keywords,array_item);
                }
            }
            // With an empty detail list, the item's existing keyword list and map are left
            // untouched.
            item.setKeywordList(keywordsArray);
            item.setGuiItemHash(gui_dz_Hash);
        }

        if(keywordsArray.size()>0){
            ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> defaultDetailBeans=gui_dz_Hash.get(keywordsArray.get(0));
            // An existing default is kept, so a user's choice survives rebinds; only an unset
            // default falls back to the first detail of the first keyword.
            if(item.defaultDetail==null){
                item.defaultDetail= defaultDetailBeans.get(0);
            }

        }
    }
}

/*
 * Binds each goods item of an order to a row with its image, title, spec, price and quantity, plus
 * a horizontal nested list of shipment records for that goods id. The records come from a JSON
 * string passed to setTransferExpressInfo. expressInfoByGoodsId parses that string once into a
 * table keyed by goods id. setReceiverMobile must be called before that first parse, because the
 * mobile is copied into each record at that point.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.PatientBean;
import com.dalveno.nethosp.doctor.beans.PatitenBeanTransferExpressInfo;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class PatientListSubAdapter extends BaseQuickAdapter<PatientBean.DataBean.OrderListNewBean.GoodItem, BaseViewHolder> {

    /**
     * Raw JSON array of shipment entries, each with an express number, a company code and a list
     * of goods ids; an empty string makes every lookup return null.
     */
    private String transferExpressInfo;
    private String receiverMobile;

    /**
     * Cache from goods id to its shipment records. It is filled from transferExpressInfo by the
     * first lookup that finds it empty, and after that it is only read.
     */
    private final Hashtable<Object, Object> expressHashTable = new Hashtable<>();

    public void setTransferExpressInfo(String transferExpressInfo) {
        this.transferExpressInfo = transferExpressInfo;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public PatientListSubAdapter(List<PatientBean.DataBean.OrderListNewBean.GoodItem> list) {
        super(R.layout.item_patitent_sub, list);
    }

    // 物流信息
    public List<PatitenBeanTransferExpressInfo> expressInfoByGoodsId(String goodsId){
        // Returns the records for one goods id, or null when the JSON is empty or no entry lists
        // that id; convert hides the nested list in both cases.
        if (!this.transferExpressInfo.isEmpty()){
            if (this.expressHashTable.isEmpty()){
                Gson gson = new Gson();
                Type listType = new TypeToken<List<PatitenBeanTransferExpressInfo>>(){}.getType();
                List<PatitenBeanTransferExpressInfo> transferInfo = gson.fromJson(this.transferExpressInfo, listType);
                // Each entry is fanned out into one record per goods id it lists. An entry with
                // goods_id_data ["a", "b"] adds a copy under "a" and another under "b". If a
                // second entry also lists "a", the list under "a" holds two records.
                for (PatitenBeanTransferExpressInfo infoItem : transferInfo){
                    for (String goodsIdNew : infoItem.getGoods_id_data()){
                        PatitenBeanTransferExpressInfo infoItemNew = new PatitenBeanTransferExpressInfo();
                        infoItemNew.setExpress_no(infoItem.getExpress_no());
                        infoItemNew.setExpress_company_code(infoItem.getExpress_company_code());
                        // Uses receiverMobile as it is at parse time; changing it later does not
                        // touch records already cached.
                        infoItemNew.setMobile(this.receiverMobile);
                        infoItemNew.setGoodsId(goodsIdNew);

                        ArrayList<PatitenBeanTransferExpressInfo> arrItemNew = (ArrayList<PatitenBeanTransferExpressInfo>) this.expressHashTable.get(goodsIdNew);
                        if (arrItemNew != null){
                            arrItemNew.add(infoItemNew);
                            this.expressHashTable.put(goodsIdNew, arrItemNew);
                        }else{
                            ArrayList<PatitenBeanTransferExpressInfo> arrItem = new ArrayList<>();
                            arrItem.add(infoItemNew);
                            this.expressHashTable.put(goodsIdNew, arrItem);
                        }
                    }
                }
                // Both branches return the list stored in the table itself, so the caller shares
                // it with the cache.
                return (ArrayList) this.expressHashTable.get(goodsId);
            }else{
                return (ArrayList) this.expressHashTable.get(goodsId);
            }
        }

        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean.DataBean.OrderListNewBean.GoodItem item) {
        try {
            // Any exception from starting the image load is caught and ignored; the placeholder
            // shows until the image arrives.
            Glide.with(mContext).load(item.getGoods_img()).apply(new RequestOptions().placeholder(R.mipmap.no_pic_icon)).into((ImageView) helper.getView(R.id.item_img));
        } catch (Exception e) {
        }

        String goodName;
        // With a goods name the title is that name in brackets before the common name, e.g. A and
        // B give [A]B; without one it is the common name alone.
        if (!TextUtils.isEmpty(item.getGoods_name())) {
            goodName = "[" + item.getGoods_name() + "]" + item.getCommon_name();
        } else {
            goodName = item.getCommon_name();
        }
        // Only the exact prescription type 处方 gets the " RX " tag text; any other value passes an
        // empty tag.
        if (!TextUtils.isEmpty(item.getPrescription_type()) && item.getPrescription_type().equals("处方")) {
            SystemHelper.setTag(helper.getView(R.id.goods_name_tv), " RX ", goodName, 0);
        } else {
            SystemHelper.setTag(helper.getView(R.id.goods_name_tv), "", goodName, 0);
        }
        // Text fields are cleared when the value is empty, so a recycled row never keeps the
        // previous item's text.
        if (!TextUtils.isEmpty(item.getGoods_format())) {
            helper.setText(R.id.goods_gg_tv, "规格：" + item.getGoods_format());
        } else {
            helper.setText(R.id.goods_gg_tv, "");
        }
        if (!TextUtils.isEmpty(item.getSell_price())) {
            helper.setText(R.id.goods_price_tv, "￥" + item.getSell_price());
        } else {
            helper.setText(R.id.goods_price_tv, "");
        }
        if (!TextUtils.isEmpty("" + item.getBuy_quantity())) {
            helper.setText(R.id.goods_num_tv, "x" + item.getBuy_quantity());
        }
        // The nested list gets a fresh horizontal layout manager and a fresh adapter on every
        // bind, with nested scrolling turned off.
        RecyclerView recyclerView = helper.getView(R.id.transfer_recycle);
        LinearLayoutManager ms = new LinearLayoutManager(this.mContext);
        ms.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setNestedScrollingEnabled(false);
        List<PatitenBeanTransferExpressInfo> list = expressInfoByGoodsId(item.getGoods_id());
        if (list != null && !list.isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            TransferInfoItemAdapter adapter = new TransferInfoItemAdapter(list);
            recyclerView.setAdapter(adapter);
        }else{
            recyclerView.setVisibility(View.GONE);
        }
    }
}

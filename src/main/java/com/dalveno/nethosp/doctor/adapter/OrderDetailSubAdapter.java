/*
 * Binds each goods item of an order detail into a row with image, name with an optional
 * prescription tag, spec, price, quantity and a horizontal strip of shipment entries. The shipment
 * entries come from a JSON string given to setTransferExpressInfo. expressInfoByGoodsId parses it
 * into a table keyed by goods id on first use and reuses that table for every later row.
 * setTransferExpressInfo and setReceiverMobile must therefore be called before the first row
 * binds, because values set after the table is built never reach it.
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
import com.dalveno.nethosp.doctor.beans.PatientOderDetail;
import com.dalveno.nethosp.doctor.beans.PatitenBeanTransferExpressInfo;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class OrderDetailSubAdapter extends BaseQuickAdapter<PatientOderDetail.DataBean.OrderBean.GoodItem, BaseViewHolder> {
    public OrderDetailSubAdapter(List<PatientOderDetail.DataBean.OrderBean.GoodItem> list) {
        super(R.layout.item_patitent_sub, list);
    }


    /**
     * Must be non-null, since isEmpty is called on it directly. An empty string means no shipment
     * data, and every lookup then returns null.
     */
    private String transferExpressInfo;
    private String receiverMobile;
    public void setTransferExpressInfo(String transferExpressInfo) {
        this.transferExpressInfo=transferExpressInfo;
    }

    public void setReceiverMobile(String receiverMobile) {
       this.receiverMobile=receiverMobile;
    }


    /**
     * Maps a goods id to the list of shipment entries for it. It is filled on the first lookup
     * with non-empty data and is not cleared afterwards.
     */
    private final Hashtable<Object, Object> expressHashTable = new Hashtable<>();
    public List<PatitenBeanTransferExpressInfo> expressInfoByGoodsId(String goodsId){
        if(!transferExpressInfo.isEmpty()){

            // An empty table triggers parsing. If the JSON yields no ids, the table stays empty
            // and parsing repeats on every call.
            if(expressHashTable.isEmpty()) {
                //转换数据
                Gson gson = new Gson();
                Type type = new TypeToken<List<PatitenBeanTransferExpressInfo>>() {
                }.getType();
                List<PatitenBeanTransferExpressInfo> list = gson.fromJson(transferExpressInfo, type);
                //转换数据
                for (PatitenBeanTransferExpressInfo expressInfo : list) {
                    for (String id : expressInfo.getGoods_id_data()) {
                        PatitenBeanTransferExpressInfo info = new PatitenBeanTransferExpressInfo();
                        info.setExpress_no(expressInfo.getExpress_no());
                        info.setExpress_company_code(expressInfo.getExpress_company_code());
                        info.setMobile(receiverMobile);
                        ArrayList<PatitenBeanTransferExpressInfo> infos;
                        info.setGoodsId(id);
                        // Hashtable rejects null keys, so a null id in goods_id_data throws
                        // NullPointerException.
                        if ((ArrayList<PatitenBeanTransferExpressInfo>) expressHashTable.get(id) != null) {
                            infos = (ArrayList<PatitenBeanTransferExpressInfo>) expressHashTable.get(id);
                            infos.add(info);
                            expressHashTable.put(id, infos);
                        } else {
                            infos = new ArrayList<>();
                            infos.add(info);
                            expressHashTable.put(id, infos);
                        }
                    }
                }
            // A goods id that appears in no shipment returns null.
            return (ArrayList<PatitenBeanTransferExpressInfo>) expressHashTable.get(goodsId);
            }else{
                return (ArrayList<PatitenBeanTransferExpressInfo>) expressHashTable.get(goodsId);
            }

        }return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientOderDetail.DataBean.OrderBean.GoodItem item) {
        try {
            // Load failures are caught and ignored so the other fields still bind. The placeholder
            // shows until an image arrives.
            Glide.with(mContext).load(item.getGoods_img()).apply(new RequestOptions().placeholder(R.mipmap.no_pic_icon)).into((ImageView) helper.getView(R.id.item_img));
        } catch (Exception e) {

        }
        String headStr = "";
        String goods_name_tv = "";
        // With a goods name, the text reads "[goods name]common name"; otherwise it is the common
        // name alone.
        if (!TextUtils.isEmpty(item.getGoods_name())) {
            goods_name_tv = "[" + item.getGoods_name() + "]" + item.getCommon_name();
        } else {
            goods_name_tv = item.getCommon_name();
        }
        // Only an exact match of the prescription-type label adds the tag. Otherwise an empty tag
        // is passed, so a recycled row drops it.
        if (!TextUtils.isEmpty(item.getPrescription_type()) && item.getPrescription_type().equals("处方")) {
            headStr = " RX ";
            SystemHelper.setTag((TextView) helper.getView(R.id.goods_name_tv), headStr, goods_name_tv, 0);
        } else {
            SystemHelper.setTag((TextView) helper.getView(R.id.goods_name_tv), "", goods_name_tv, 0);
        }


        // Optional fields are set when present and cleared otherwise, so a recycled row does not
        // show the previous item's value.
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

        // "" plus the quantity is never empty, so the quantity text is always set.
        if (!TextUtils.isEmpty("" + item.getBuy_quantity())) {
            helper.setText(R.id.goods_num_tv, "x" + item.getBuy_quantity());

        }

        RecyclerView recycleBottom = helper.getView(R.id.transfer_recycle);

        // A fresh horizontal layout manager is set on every bind, replacing the one left on a
        // recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycleBottom.setLayoutManager(linearLayoutManager);
        recycleBottom.setNestedScrollingEnabled(false);
        List<PatitenBeanTransferExpressInfo> data=expressInfoByGoodsId(item.getGoods_id());
        // A null or empty result hides the strip. Otherwise a new TransferInfoItemAdapter is built
        // for this row on each bind.
        if(data!=null&&!data.isEmpty()){
            recycleBottom.setVisibility(View.VISIBLE);
            recycleBottom.setAdapter(new TransferInfoItemAdapter(data));
        }else{
            recycleBottom.setVisibility(View.GONE);
        }

    }
}

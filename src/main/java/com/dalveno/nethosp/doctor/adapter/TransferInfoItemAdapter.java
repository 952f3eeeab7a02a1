/*
 * Shows a fixed "物流信息" label for each transfer express record. Tapping the label opens
 * LogisticActivity for that record.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.LogisticActivity;
import com.dalveno.nethosp.doctor.beans.PatitenBeanTransferExpressInfo;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class TransferInfoItemAdapter extends BaseQuickAdapter<PatitenBeanTransferExpressInfo, BaseViewHolder> {

    public TransferInfoItemAdapter(List<PatitenBeanTransferExpressInfo> data) {
        super(R.layout.transferinfoitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatitenBeanTransferExpressInfo localExpressInfo) {
        helper.setText(R.id.type_tv, "物流信息");
        helper.getView(R.id.type_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The express number, courier company code and mobile are passed to
                // LogisticActivity in that order. A null record makes the tap do nothing.
                if (localExpressInfo != null) {
                    SystemHelper.openActivity(mContext, LogisticActivity.class,
                            localExpressInfo.getExpress_no(),
                            localExpressInfo.getExpress_company_code(),
                            localExpressInfo.getMobile());
                }
            }
        });
    }
}

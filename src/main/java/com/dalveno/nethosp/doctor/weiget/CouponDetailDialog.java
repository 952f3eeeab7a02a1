/*
 * A dialog that lists TempBean entries in a RecyclerView through CouponDetailAdapter and swaps in
 * a no-data text when there are none. Tapping the outer layout dismisses it, and the commit button
 * dismisses it and then calls an optional PopWindowLinstener.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.CouponDetailAdapter;
import com.dalveno.nethosp.doctor.beans.TempBean;

import java.util.ArrayList;
import java.util.List;

//优惠券详情弹框
public class CouponDetailDialog extends Dialog implements View.OnClickListener {
    private PopWindowLinstener linstener;
    private CouponDetailAdapter mAddressAdapter;
    /**
     * The adapter starts with this empty list, and setListBeans replaces it with the caller's
     * list.
     */
    private List<TempBean> mListBeans = new ArrayList<>();
    private Context context;
    RecyclerView mRecyclerView;
    private View contenView;
    RelativeLayout mOutLL;
    Button mCommit;
    TextView mTvNoData;
    public CouponDetailDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // The feature request comes before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        contenView = View.inflate(context, R.layout.coupon_detail_dialog, null);
        setContentView(contenView);
        setCanceledOnTouchOutside(true);
        init();
    }
    public void setLinstener(PopWindowLinstener linstener) {
        this.linstener = linstener;
    }
    private void init(){
        mTvNoData = contenView.findViewById(R.id.tv_no_data);
        mRecyclerView = contenView.findViewById(R.id.recyclerView);
        LinearLayoutManager addressManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(addressManager);
        // Nested scrolling is turned off so the list does not pass its scrolls to an enclosing
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAddressAdapter = new CouponDetailAdapter(mListBeans);
        mRecyclerView.setAdapter(mAddressAdapter);
        mCommit = contenView.findViewById(R.id.commit);
        mOutLL = contenView.findViewById(R.id.out_layout);
        // A tap on the outer layout closes the dialog without calling the listener.
        mOutLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mCommit.setOnClickListener(this);
    }
    /**
     * A null or empty list only switches to the no-data text; the adapter keeps its previous
     * items, which stay hidden while the list view is gone.
     */
    public void setListBeans(List<TempBean> listBeans) {
        if(listBeans != null && listBeans.size() > 0){
            mListBeans = listBeans;
            setAddressLayout(true);
            mAddressAdapter.setNewData(mListBeans);
        }else{
            setAddressLayout(false);
        }
    }
    /**
     * Shows either the list or the no-data text, never both.
     */
    public void setAddressLayout(boolean hasAddress){
        if(hasAddress){
            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }else{
            mTvNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {
        // The commit button dismisses and then calls the stored linstener, if one is set.
        if(view.getId() == R.id.commit) {
            dismiss();
            if(linstener != null){
                linstener.commit();
            }
        }

    }
    /**
     * Implemented by callers that need to act after the commit button has closed the dialog.
     */
    public interface PopWindowLinstener {
        void commit();
    }

}

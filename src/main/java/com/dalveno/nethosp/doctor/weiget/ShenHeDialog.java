/*
 * Shows a review dialog with an order's number, name, card and description, plus an optional
 * horizontal strip of images. The user picks one of two radio options before confirming. The
 * caller builds the dialog, fills the fields through the setters and registers a CollectListener.
 * Confirm reports the chosen status, cancel reports onCancel, and each then dismisses. mStrings is
 * one list shared by the adapter, the image viewer launch and getStrings, so setStrings refills it
 * in place.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.ViewPagerActivity;
import com.dalveno.nethosp.doctor.adapter.ShenHeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShenHeDialog extends Dialog {

    private ImageView mCloseImg;
    private RadioGroup mGroup;
    private TextView mOrderSnTv, mNameTv, mCardTv, mDescTv;
    private LinearLayout mPicLl;
    private RecyclerView mRecyclerView;
    private ShenHeAdapter mHeAdapter;
    /**
     * This is the status reported on confirm: one_ra sets 1 and two_ra sets 0. It starts at 1, so
     * confirming without touching the group reports 1. The value is kept if the same dialog is
     * shown again.
     */
    private int mType = 1;
    private View view;
    private ArrayList<String> mStrings = new ArrayList<>();
    private CollectListener listener;
    private TextView tv_title,text_confirm,text_cancel;

    public ShenHeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_shen_he, null);

        tv_title = view.findViewById(R.id.tv_title);
        mCloseImg = view.findViewById(R.id.close_img);

        // The icon dismisses without calling the listener, unlike the cancel text.
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mGroup = view.findViewById(R.id.rg_ll);

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = findViewById(i);

                switch (i) {
                    case R.id.one_ra:
                        mType = 1;
                        break;
                    case R.id.two_ra:
                        mType = 0;
                        break;
                    default:
                        break;
                }
            }
        });

        mPicLl = view.findViewById(R.id.pic_ll);
        mRecyclerView = view.findViewById(R.id.pic_recycle);
        // The adapter is given mStrings itself, so when setStrings refills that list, the adapter
        // shows the new paths.
        mHeAdapter = new ShenHeAdapter(mStrings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(mHeAdapter);

        mHeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping an image opens ViewPagerActivity with the whole list as listImg and the
                // tapped index as position. For example, tapping the second of three images passes
                // position 1.
                if (mStrings != null && mStrings.size() > 0) {
                    Intent intent = new Intent(context, ViewPagerActivity.class);
                    intent.putStringArrayListExtra("listImg", mStrings);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });

        mOrderSnTv = view.findViewById(R.id.order_sn_tv);
        mNameTv = view.findViewById(R.id.order_name_tv);
        mCardTv = view.findViewById(R.id.order_card_tv);
        mDescTv = view.findViewById(R.id.desc_tv);

        text_confirm = view.findViewById(R.id.text_confirm);
        text_cancel = view.findViewById(R.id.text_cancel);

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });

        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(mType);
                }
                dismiss();
            }
        });
        // A tap outside dismisses the dialog without calling onCancel, unlike the cancel text.
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }



    /**
     * As in the other text setters, an empty value is ignored and the layout's existing text
     * stays.
     */
    public void setSn(String ans) {
        if (!TextUtils.isEmpty(ans) && mOrderSnTv != null) {
            mOrderSnTv.setText(ans);
        }
    }

    public void setName(String name) {
        if (!TextUtils.isEmpty(name) && mNameTv != null) {
            mNameTv.setText(name);
        }
    }

    public void setCard(String card) {
        if (!TextUtils.isEmpty(card) && mCardTv != null) {
            mCardTv.setText(card);
        }
    }

    /**
     * Unlike the other setters, an empty description is not skipped but shown as 无.
     */
    public void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc) && mDescTv != null) {
            mDescTv.setText(desc);
        } else {
            mDescTv.setText("无");
        }
    }


    /**
     * Returns the live list shared with the adapter, not a copy.
     */
    public List<String> getStrings() {

        return mStrings;
    }

    /**
     * Copies the given paths into the shared list. If there is at least one path, it shows pic_ll
     * and rebinds the adapter; for an empty list it hides pic_ll.
     */
    public void setStrings(List<String> strings) {
        mStrings.clear();
        mStrings.addAll(strings);
        if (mStrings != null && mStrings.size() > 0) {
            mPicLl.setVisibility(View.VISIBLE);
            mHeAdapter.setNewData(mStrings);
        } else {
            mPicLl.setVisibility(View.GONE);
        }
    }

    /**
     * This overload takes a String, so it is picked over Dialog.setTitle(CharSequence) for String
     * arguments. It writes into the layout's tv_title, because the window has no title bar.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Relabels the confirm text, and empty input keeps the label from the layout.
     */
    public void setConFirm(String confirm) {
        if (!TextUtils.isEmpty(confirm) && text_confirm != null) {
            text_confirm.setText(confirm);
        }
    }

    /**
     * Relabels the cancel text, and empty input keeps the label from the layout.
     */
    public void setCancel(String cancel) {
        if (!TextUtils.isEmpty(cancel) && text_cancel != null) {
            text_cancel.setText(cancel);
        }
    }

    /**
     * onClick receives the mType value chosen in the radio group, which is 1 or 0.
     */
    public interface CollectListener {
        void onClick(int status);

        void onCancel();
    }


}

/*
 * Builds one editable prescription row inside a LinearLayout. The doctor picks a drug through
 * DrugListActivity, types an amount into et_jiliang, chooses unit, method and frequency from
 * dropdown popups, and types a note into et_tip. The chosen drug does not come back to the row by
 * itself: the host passes the DrugTmpBean to setChoiceText, and it matches rows by the index given
 * at construction and returned by getCurIndex. Before submitting, checkNullText checks the
 * required fields. getData then packs them, with the hidden values stored by setChoiceText and
 * initData, into a DrugParamBean.DrugListBean, and initData refills the text fields of a saved
 * advice.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.DrugListActivity;
import com.dalveno.nethosp.doctor.beans.AdviceItemBean;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.beans.DrugTmpBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

import java.util.ArrayList;

public class DoctorAdviceLayout extends LinearLayout {
    private EditText et_jiliang;
    private EditText et_tip;
    /**
     * Set through setListner and notified only when tv_del is tapped, so removing the row is left
     * to the listener.
     */
    private ClickListner listner;
    private TextView tv_choice;
    private ImageView iv_choice, iv_jiliang, iv_unit, iv_usermethod, iv_usernum;
    private TextView et_unit, et_usermethod, et_usernum;
    private Activity mContext;
    /**
     * This field and drugId, specification, danwei and image are filled only by setChoiceText and
     * read back by getData; they stay null until a drug has been chosen.
     */
    private String yongyaofenlei;

    private ArrayList<AdviceItemBean> mUnitList;
    private ArrayList<AdviceItemBean> mUserMehtodList;
    /**
     * Frequency choices are fixed in initList, while the unit and method lists come from the
     * constructor.
     */
    private ArrayList<AdviceItemBean> mUserNumList = new ArrayList<>();
    private boolean isShowDivide = false;
    private boolean isShowDelBtn = false;
    private String drugId;
    private String specification;
    /**
     * Filled only by initData, so a row that never received it returns a null adviceDrugId from
     * getData.
     */
    private String adviceDrugId;
    private String danwei;
    private String image;
    /**
     * Row index sent to DrugListActivity as the "index" extra; it stays -1 only until the
     * constructor overwrites it.
     */
    private int curIndex = -1;

    public int getCurIndex() {
        return curIndex;
    }

    public void setListner(ClickListner listner) {
        this.listner = listner;
    }

    /**
     * Callback for the delete button; the layout itself never removes the row.
     */
    interface ClickListner {
        void del();
    }

    /**
     * isShow and isDel toggle the divider and the delete button, and index identifies the row.
     * initList must run before initView, because initView hands the list references to the popup
     * click listeners, which keep whatever they held at that moment.
     */
    public DoctorAdviceLayout(Activity context, ArrayList<AdviceItemBean> mUnitListT, ArrayList<AdviceItemBean> mUserMehtodListT, boolean isShow, boolean isDel, int index) {
        super(context);
        mContext = context;
        this.isShowDivide = isShow;
        this.isShowDelBtn = isDel;
        curIndex = index;
        // Inflated with attachToRoot false and then added explicitly, so the row view keeps the
        // layout params declared in item_add_table.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_table, this, false);
        addView(view);
        initList(mUnitListT, mUserMehtodListT);
        initView(view);
    }

    private void initList(ArrayList<AdviceItemBean> mUnitListT, ArrayList<AdviceItemBean> mUserMehtodListT) {
        // Eight fixed frequency labels offered by the et_usernum popup; each row builds its own
        // copy.
        mUserNumList.add(new AdviceItemBean("早上"));
        mUserNumList.add(new AdviceItemBean("中午"));
        mUserNumList.add(new AdviceItemBean("晚上"));
        mUserNumList.add(new AdviceItemBean("早晚"));
        mUserNumList.add(new AdviceItemBean("早中晚"));
        mUserNumList.add(new AdviceItemBean("日一"));
        mUserNumList.add(new AdviceItemBean("日二"));
        mUserNumList.add(new AdviceItemBean("日三"));
        // A null or empty list is not stored, so the field stays null and the matching popup is
        // opened with null.
        if (mUnitListT != null && mUnitListT.size() > 0) {
            mUnitList = mUnitListT;
        }
        if (mUserMehtodListT != null && mUserMehtodListT.size() > 0) {
            mUserMehtodList = mUserMehtodListT;
        }
    }

    private void initView(View view) {
        if (view == null) return;
        View tv_del = view.findViewById(R.id.tv_del);
        tv_choice = view.findViewById(R.id.tv_choice);
        iv_choice = view.findViewById(R.id.iv_choice);
        et_jiliang = view.findViewById(R.id.et_jiliang);
        iv_jiliang = view.findViewById(R.id.iv_jiliang);
        // Clearing the filters removes any tint set in the layout, so the arrow icons start
        // untinted.
        iv_jiliang.setColorFilter(null);
        et_unit = view.findViewById(R.id.et_unit);
        iv_unit = view.findViewById(R.id.iv_unit);
        iv_unit.setColorFilter(null);
        et_usermethod = view.findViewById(R.id.et_usermethod);
        iv_usermethod = view.findViewById(R.id.iv_usermethod);
        iv_usermethod.setColorFilter(null);
        et_usernum = view.findViewById(R.id.et_usernum);
        iv_usernum = view.findViewById(R.id.iv_usernum);
        iv_usernum.setColorFilter(null);
        et_tip = view.findViewById(R.id.et_tip);
        View v_divide = view.findViewById(R.id.v_divide);

        //設置只能輸入數字（可帶小數點）
        et_jiliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        SystemHelper.setPricePoint(et_jiliang);

        // GONE hides these views without reserving space; both stay in the layout and are toggled
        // only by the constructor flags.
        tv_del.setVisibility(isShowDelBtn ? View.VISIBLE : View.GONE);
        v_divide.setVisibility(isShowDivide ? View.VISIBLE : View.GONE);

        tv_choice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen drug is not returned through an activity result here; the index extra
                // is what lets the receiving side match its choice to this row.
                Intent intent = new Intent(mContext, DrugListActivity.class);
                intent.putExtra("index", curIndex);
                mContext.startActivity(intent);
            }
        });

        tv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.del();
                }
            }
        });

        // Tapping either the text or its arrow icon opens the same popup, anchored under the text
        // view and writing the choice into it.
        setOnClickForPop(et_unit, et_unit, mUnitList);
        setOnClickForPop(iv_unit, et_unit, mUnitList);
        setOnClickForPop(et_usermethod, et_usermethod, mUserMehtodList);
        setOnClickForPop(iv_usermethod, et_usermethod, mUserMehtodList);
        setOnClickForPop(et_usernum, et_usernum, mUserNumList);
        setOnClickForPop(iv_usernum, et_usernum, mUserNumList);
    }

    private void setOnClickForPop(View view, View bottomViewForShow, ArrayList<AdviceItemBean> dataList) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPop(bottomViewForShow, dataList);
            }
        });
    }

    public void openPop(View view, ArrayList<AdviceItemBean> list) {
        // The keyboard is closed first so it does not cover the dropdown opened under the field.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
        // The width argument is half the anchor's width, or 80 when the anchor has not been
        // measured yet and reports 0; for example, an anchor 300 wide gives 150.
        AdvicePopwin popwin = new AdvicePopwin(mContext, list, view.getWidth() == 0 ? 80 : view.getWidth() / 2, false);
        popwin.setClickItem(new AdvicePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                // Writes the tapped entry's text into the anchor field.
                if (view instanceof TextView) {
                    ((TextView) view).setText(list.get(position).getText());
                } else {
                    ((EditText) view).setText(list.get(position).getText());
                }
            }
        });
        popwin.showAsDropDown(view);
    }

    /**
     * Stores the drug values that getData reads and fills the visible fields. The unit comes from
     * getYldw when that is non-empty and from getDanwei otherwise, and the same rule feeds both
     * danwei and et_unit, so the two agree after this call. Frequency and note are left untouched.
     */
    public void setChoiceText(DrugTmpBean bean) {
        // tv_choice is null only if initView returned early, and then nothing is stored.
        if (tv_choice != null) {
            drugId = bean.getDrugId();
            if (!TextUtils.isEmpty(bean.getYldw())) {
                danwei = bean.getYldw();
            } else {
                danwei = bean.getDanwei();
            }
            specification = bean.getGuige();
            image = bean.getImage();
            yongyaofenlei = bean.getYongyaofenlei();
            tv_choice.setText(bean.getDrugName());
            if (!TextUtils.isEmpty(bean.getYldw())) {
                et_unit.setText(bean.getYldw());
            } else {
                et_unit.setText(bean.getDanwei());
            }
            et_usermethod.setText(bean.getYongfa());
            et_jiliang.setText(bean.getYongliang());
        }
    }

    /****
     * 返回当前Item是否选择了必选项
     */
    public boolean checkNullText() {
        // Checks drug, et_jiliang, unit, method and frequency in that order; only the first blank
        // one gets a toast, and the later ones are not checked. Whitespace-only text counts as
        // blank because of trim, and the note in et_tip is optional.
        if (tv_choice != null && !TextUtils.isEmpty(tv_choice.getText().toString().trim())) {
            if (et_jiliang != null && !TextUtils.isEmpty(et_jiliang.getText().toString().trim())) {
                if (et_unit != null && !TextUtils.isEmpty(et_unit.getText().toString().trim())) {
                    if (et_usermethod != null && !TextUtils.isEmpty(et_usermethod.getText().toString().trim())) {
                        if (et_usernum != null && !TextUtils.isEmpty(et_usernum.getText().toString().trim())) {
                            return true;
                        } else {
                            ToastUtil.showToast(mContext, "请先选择频次");
                            return false;
                        }
                    } else {
                        ToastUtil.showToast(mContext, "请先选择用法");
                        return false;
                    }
                } else {
                    ToastUtil.showToast(mContext, "请先选择单位");
                    return false;
                }
            } else {
                ToastUtil.showToast(mContext, "请先输入剂量");
                return false;
            }
        } else {
            ToastUtil.showToast(mContext, "请先选择药品");
            return false;
        }
    }

    /**
     * Tints iv with color_2a2a2anoff while the watched view holds non-blank text and with
     * color_bbbbbb when it is blank, updating after every text change.
     */
    private void listenerIv(ImageView iv, View listenerView) {
        if (listenerView instanceof TextView) {
            ((TextView) listenerView).addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(((TextView) listenerView).getText().toString().trim())) {
                        iv.setColorFilter(ContextCompat.getColor(mContext, R.color.color_2a2a2anoff), PorterDuff.Mode.SRC_IN);
                    } else {
                        iv.setColorFilter(ContextCompat.getColor(mContext, R.color.color_bbbbbb), PorterDuff.Mode.SRC_IN);
                    }
                }
            });
        } else if (listenerView instanceof EditText) {
            ((EditText) listenerView).addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(((EditText) listenerView).getText().toString().trim())) {
                        iv.setColorFilter(ContextCompat.getColor(mContext, R.color.color_2a2a2anoff), PorterDuff.Mode.SRC_IN);
                    } else {
                        iv.setColorFilter(ContextCompat.getColor(mContext, R.color.color_bbbbbb), PorterDuff.Mode.SRC_IN);
                    }
                }
            });
        }
    }

    /**
     * Reads every field trimmed, so leading and trailing spaces never reach the bean. The note and
     * yongyaofenlei fall back to "" rather than null. drugId, specification, danwei and image are
     * passed as stored and are null if setChoiceText never ran.
     */
    public DrugParamBean.DrugListBean getData() {
        DrugParamBean.DrugListBean bean = new DrugParamBean.DrugListBean();
        bean.setDosage(et_jiliang.getText().toString().trim());
        bean.setDosageUnit(et_unit.getText().toString().trim());
        bean.setDrugId(drugId);
        bean.setDrugName(tv_choice.getText().toString().trim());
        bean.setFrequency(et_usernum.getText().toString().trim());
        bean.setMethod(et_usermethod.getText().toString().trim());
        bean.setSpecification(specification);
        bean.setAdviceDrugId(adviceDrugId);
        bean.setDanwei(danwei);
        if (!TextUtils.isEmpty(et_tip.getText().toString().trim())) {
            bean.setRemind(et_tip.getText().toString().trim());
        } else {
            bean.setRemind("");
        }
        bean.setImage(image);
        if (!TextUtils.isEmpty(yongyaofenlei)) {
            bean.setYongyaofenlei(yongyaofenlei);
        } else {
            bean.setYongyaofenlei("");
        }
        return bean;
    }

    /**
     * Refills the editable fields of a saved advice, turning null or empty values into "". It does
     * not set the drug name or the drug values, which only setChoiceText provides.
     */
    public void initData(String dosage, String dosageUnit, String frequency, String method, String remind, String adviceDrugId) {
        et_jiliang.setText(TextUtils.isEmpty(dosage) ? "" : dosage);
        et_unit.setText(TextUtils.isEmpty(dosageUnit) ? "" : dosageUnit);
        et_usernum.setText(TextUtils.isEmpty(frequency) ? "" : frequency);
        et_usermethod.setText(TextUtils.isEmpty(method) ? "" : method);
        et_tip.setText(TextUtils.isEmpty(remind) ? "" : remind);
        this.adviceDrugId = adviceDrugId;
    }
}

/*
 * Binds a table of cart drug rows, each with editable dosage and remark fields and popup pickers
 * for unit, usage method and frequency, and writes edits back into the row beans. Two shared
 * TextWatchers, added on attach and removed on detach, store typed text under the position whose
 * focus listener last fired, both in the bean and in SparseArray caches that binding prefers over
 * the bean. Picker clicks set a refresh flag, rebind the list and open an UnderPopwin whose choice
 * is written into the view and the bean. refreshErrorTip and forceRefresh drive red validation
 * borders through the same rebind.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DictionaryBean;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.BaseTextWatcher;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.UnderPopwin;

import java.util.ArrayList;
import java.util.List;

public class AddUderAdapter extends RecyclerView.Adapter<AddUderAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount works before setNewData; setNewData assigns the caller's list
     * itself, so the beans edited here are the caller's own objects.
     */
    private List<YyfCartListBean.DataBean> mEntityList = new ArrayList<>();
    /**
     * mUnitList and mUserMehtodList stay null until their setters run, while mUserNumList is
     * filled in the constructor.
     */
    private List<DictionaryBean.DataBean> mUnitList, mUserNumList, mUserMehtodList;
    private AddUderListener listener;

    private InputMethodManager inputMethodManager;
    /**
     * Per-position dosage text written by textWatcher_etJiliang and read in onBindViewHolder ahead
     * of the bean's dosage; the sibling cache holds remark text the same way, and both are cleared
     * whenever any row detaches.
     */
    private SparseArray<String> etTextAry_etJiliang = new SparseArray<>();
    private SparseArray<String> etTextAry_etTip = new SparseArray<>();
    /**
     * -1 means no row; each row's focus listener sets it, and the watcher uses it as the key, so
     * an edit is stored under whichever row last gained focus.
     */
    private int etFocusPos_etJiliang = -1;//只能表示选中的最新下标
    private int etFocusPos_etTip = -1;//只能表示选中的最新下标

    /**
     * Row and field of the error set by refreshErrorTip: type 0 marks et_jiliang, 1 et_unit, 2
     * et_usermethod, 3 et_usernum, and -1 in either means no mark.
     */
    private int localErrorIndex = -1;
    private int localErrorTypeIndex = -1;
    /**
     * When true, each bind strips the red borders from its row; forceRefresh and picker clicks set
     * it, and binding the last position clears it.
     */
    private boolean isNeedRefreshUI = false;

    public AddUderAdapter(Context context, AddUderListener listener) {
        this.mContext = context;
        this.listener = listener;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The frequency labels are built here, so the usernum pickers have items even if no setter
        // is ever called.
        setmUserNumList();
    }

    public void setListener(AddUderListener listener) {
        this.listener = listener;
    }

    public List<YyfCartListBean.DataBean> getData() {
        return mEntityList;
    }

    /**
     * Going through forceRefresh also drops any error mark left from the previous list.
     */
    public void setNewData(List<YyfCartListBean.DataBean> list) {
        mEntityList = list;
        forceRefresh();
    }

    public void setmUnitList(List<DictionaryBean.DataBean> mUnitList) {
        this.mUnitList = mUnitList;
    }

    /**
     * Public but also run by the constructor; each call replaces the list with a new one holding
     * the same eight fixed labels, which the usernum pickers show and write into the bean through
     * setFrequency.
     */
    public void setmUserNumList() {
        mUserNumList = new ArrayList<>();
        mUserNumList.add(new DictionaryBean.DataBean("早上"));
        mUserNumList.add(new DictionaryBean.DataBean("中午"));
        mUserNumList.add(new DictionaryBean.DataBean("晚上"));
        mUserNumList.add(new DictionaryBean.DataBean("早晚"));
        mUserNumList.add(new DictionaryBean.DataBean("早中晚"));
        mUserNumList.add(new DictionaryBean.DataBean("日一"));
        mUserNumList.add(new DictionaryBean.DataBean("日二"));
        mUserNumList.add(new DictionaryBean.DataBean("日三"));
    }

    public void setmUserMehtodList(List<DictionaryBean.DataBean> mUserMehtodList) {
        this.mUserMehtodList = mUserMehtodList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params from the root of item_table are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_table, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null bean returns before anything is set, so the recycled row keeps its previous
        // contents and listeners.
        final YyfCartListBean.DataBean bean = mEntityList.get(position);
        if (bean == null) {
            return;
        }

        // Input type and SystemHelper.setPricePoint are reapplied on every bind because the holder
        // may be recycled from any row.
        holder.et_jiliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        SystemHelper.setPricePoint(holder.et_jiliang);

        bean.setValue(holder.tv_choice, bean.getTitle());
        // This dosage value is replaced a few lines below by the cached text or getDosage.
        bean.setValue(holder.et_jiliang, bean.getFormatDosageUnit());
        bean.setValue(holder.et_unit, bean.getFormatWarpUnit());
        bean.setValue(holder.et_usermethod, bean.getMethod());
        bean.setValue(holder.et_usernum, bean.getFrequency());
        bean.setValue(holder.tv_num, bean.getCount());
        // Cached text wins so a half-typed dosage survives a rebind; an empty or absent cache
        // entry falls back to the bean's dosage.
        if (!TextUtils.isEmpty(etTextAry_etJiliang.get(position))) {
            bean.setValue(holder.et_jiliang, etTextAry_etJiliang.get(position));
        } else {
            bean.setValue(holder.et_jiliang, bean.getDosage());
        }
        // A new listener per bind captures this bind's position; on both gaining and losing focus,
        // a field that already has text loses its red border.
        holder.et_jiliang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etFocusPos_etJiliang = position;
                    Log.e("tag", "etFocusPos焦点选中-" + etFocusPos_etJiliang);
                }
                EditText et = (EditText) v;
                if (et.getText().length() > 0)
                    removeBolderColor(et);
            }
        });

        // Remark text follows the same cache-first rule as the dosage, falling back to getRemind.
        if (!TextUtils.isEmpty(etTextAry_etTip.get(position))) {
            bean.setValue(holder.et_tip, etTextAry_etTip.get(position));
        } else {
            bean.setValue(holder.et_tip, bean.getRemind());
        }
        holder.et_tip.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etFocusPos_etTip = position;
                    Log.e("tag", "etFocusPos焦点选中-" + etFocusPos_etTip);
                }
            }
        });

        // Both the text field and its arrow icon open the same picker, and the choice is always
        // written into the text field.
        setOnClickForPop(bean, "unit", holder.et_unit, holder.et_unit, mUnitList);
        setOnClickForPop(bean, "unit", holder.iv_unit, holder.et_unit, mUnitList);

        setOnClickForPop(bean, "usermethod", holder.et_usermethod, holder.et_usermethod, mUserMehtodList);
        setOnClickForPop(bean, "usermethod", holder.iv_usermethod, holder.et_usermethod, mUserMehtodList);

        setOnClickForPop(bean, "usernum", holder.et_usernum, holder.et_usernum, mUserNumList);
        setOnClickForPop(bean, "usernum", holder.iv_usernum, holder.et_usernum, mUserNumList);


        // Runs before the error block, so a pending refresh clears old borders without wiping the
        // error border drawn below.
        if (isNeedRefreshUI) {
            removeAllBolderColor(holder);
            // Assumes the last position gets bound; if it is not, the flag stays set and later
            // binds keep stripping stale borders.
            if (position == mEntityList.size() - 1) {
                isNeedRefreshUI = false;
            }
        }
        // Only one row can carry an error mark; its other borders are cleared first so just the
        // named field is red, and a type outside 0 to 3 leaves the row with no border.
        if (localErrorIndex == position) {
            removeAllBolderColor(holder);
            if (localErrorTypeIndex == 0) {
                addBolderColor(holder.et_jiliang);
            } else if (localErrorTypeIndex == 1) {
                addBolderColor(holder.et_unit);
            } else if (localErrorTypeIndex == 2) {
                addBolderColor(holder.et_usermethod);
            } else if (localErrorTypeIndex == 3) {
                addBolderColor(holder.et_usernum);
            }
        }
        // Click listeners capture the bean bound here, so a tap acts on the item this row
        // currently shows.
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // goodsId is joined with an empty string to pass it as a String id.
                showDelDialg(bean.getGoodsId() + "", bean.getStandardsId());
            }
        });
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getGoodsId() + "")) {
                    return;
                }
                if (listener != null) {
                    // Sends 3 as the first argument and the bound position as the last; an empty
                    // count is sent as "0".
                    listener.onItemJiaClick(3, TextUtils.isEmpty(bean.getCount()) ? "0" : bean.getCount(), bean.getGoodsId() + "", bean.getStandardsId(), position);
                }
            }
        });
    }

    /**
     * The shared watchers are removed while the row is off screen, so text set during a later bind
     * does not reach them and get stored under the focused position.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.et_jiliang.removeTextChangedListener(textWatcher_etJiliang);
        holder.et_jiliang.clearFocus();
        // The keyboard is hidden only if the detaching row is the one that last had focus in that
        // field.
        if (etFocusPos_etJiliang == holder.getAdapterPosition()) {
            inputMethodManager.hideSoftInputFromWindow(holder.et_jiliang.getWindowToken(), 0);
        }

        holder.et_tip.removeTextChangedListener(textWatcher_etTip);
        holder.et_tip.clearFocus();
        if (etFocusPos_etTip == holder.getAdapterPosition()) {
            inputMethodManager.hideSoftInputFromWindow(holder.et_tip.getWindowToken(), 0);
        }

        // Detaching any row wipes every cached text; a focus index is reset only for this row.
        etTextAry_etJiliang.clear();
        etTextAry_etTip.clear();
        if (etFocusPos_etJiliang == holder.getAdapterPosition()) {
            etFocusPos_etJiliang = -1;
        }
        if (etFocusPos_etTip == holder.getAdapterPosition()) {
            etFocusPos_etTip = -1;
        }
    }

    /**
     * Re-adds the watchers and gives focus back to a field whose row last had it, so scrolling
     * that row back resumes editing; the remark field also moves its cursor to the end.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.et_jiliang.addTextChangedListener(textWatcher_etJiliang);
        if (etFocusPos_etJiliang == holder.getAdapterPosition()) {
            holder.et_jiliang.requestFocus();
        }
        holder.et_tip.addTextChangedListener(textWatcher_etTip);
        if (etFocusPos_etTip == holder.getAdapterPosition()) {
            holder.et_tip.requestFocus();
            holder.et_tip.setSelection(holder.et_tip.getText().length());
        }
    }

    /**
     * Each change goes into the cache and into the bean at etFocusPos_etJiliang; an index with no
     * bean, such as -1 when no row has focus, throws inside the try and only the cache entry is
     * kept.
     */
    private BaseTextWatcher textWatcher_etJiliang = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            Log.e("tag", "index=" + etFocusPos_etJiliang + ",save=" + editable.toString());
            etTextAry_etJiliang.put(etFocusPos_etJiliang, editable.toString());
            try {
                if (mEntityList != null && mEntityList.size() >= etFocusPos_etJiliang)
                    mEntityList.get(etFocusPos_etJiliang).setDosage(editable.toString());
            } catch (Exception e) {
            }
        }
    };


    /**
     * Same as the dosage watcher, but for et_tip, stored through setRemind under etFocusPos_etTip.
     */
    private BaseTextWatcher textWatcher_etTip = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            Log.e("tag", "index=" + etFocusPos_etTip + ",save=" + editable.toString());
            etTextAry_etTip.put(etFocusPos_etTip, editable.toString());
            try {
                if (mEntityList != null && mEntityList.size() >= etFocusPos_etTip)
                    mEntityList.get(etFocusPos_etTip).setRemind(editable.toString());
            } catch (Exception e) {
            }
        }
    };

    /**
     * Only the confirm button forwards the ids to listener.delCommonDrug; the list itself is not
     * changed here, and nothing happens without a context.
     */
    private void showDelDialg(String product_id, String standId) {
        if (mContext == null) {
            return;
        }
        CollectDialog dialog = new CollectDialog(mContext);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.delCommonDrug(product_id, standId);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setCancelColor(R.color.color_main);
        dialog.setConfirmColor(R.color.color_main);

        dialog.setMsg("");
        dialog.setTitle("确认删除该药品吗？");
    }

    /**
     * Setting the flag and rebinding before the popup opens strips red borders from every row
     * except the one at localErrorIndex, which the bind marks again.
     */
    private void setOnClickForPop(final YyfCartListBean.DataBean bean, final String type, View view, final View bottomViewForShow, final List<DictionaryBean.DataBean> dataList) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedRefreshUI = true;
                notifyDataSetChanged();
                openPop(bean, type, bottomViewForShow, dataList);
            }
        });
    }

    /**
     * Hides the keyboard, then shows the popup below view with a size of half the view's width, or
     * 80 when the view is not laid out yet; a 300 px field gives 150.
     */
    public void openPop(final YyfCartListBean.DataBean bean, final String type, final View view, final List<DictionaryBean.DataBean> list) {

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘

        int size = 80;
        if (view.getWidth() != 0) {
            size = view.getWidth() / 2;
        }
        UnderPopwin popwin = new UnderPopwin(mContext, list, size, false);
        popwin.setClickItem(new UnderPopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                // The picked name goes into the anchor view and into the bean field matching type;
                // an unrecognized type changes only the view.
                String name = list.get(position).getName();
                if (view instanceof TextView) {
                    ((TextView) view).setText(name);
                } else {
                    ((EditText) view).setText(name);
                }
                if (type.equals("unit")) {
                    bean.setFormatWarpUnit(name);
                } else if (type.equals("usermethod")) {
                    bean.setMethod(name);
                } else if (type.equals("usernum")) {
                    bean.setFrequency(name);
                }
            }
        });
        popwin.showAsDropDown(view);
    }

    @Override
    public int getItemCount() {
        return mEntityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_del;
        public TextView tv_choice;
        public EditText et_jiliang;
        public ImageView iv_jiliang;
        public TextView et_unit;
        public ImageView iv_unit;
        public TextView et_usermethod;
        public ImageView iv_usermethod;
        public TextView et_usernum;
        public ImageView iv_usernum;
        public TextView tv_num;
        public EditText et_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_del = itemView.findViewById(R.id.ll_del);
            tv_choice = itemView.findViewById(R.id.tv_choice);
            et_jiliang = itemView.findViewById(R.id.et_jiliang);
            iv_jiliang = itemView.findViewById(R.id.iv_jiliang);
            et_unit = itemView.findViewById(R.id.et_unit);
            iv_unit = itemView.findViewById(R.id.iv_unit);
            et_usermethod = itemView.findViewById(R.id.et_usermethod);
            iv_usermethod = itemView.findViewById(R.id.iv_usermethod);
            et_usernum = itemView.findViewById(R.id.et_usernum);
            iv_usernum = itemView.findViewById(R.id.iv_usernum);
            tv_num = itemView.findViewById(R.id.tv_num);
            et_tip = itemView.findViewById(R.id.et_tip);
        }
    }

    public interface AddUderListener {
        void onItemJiaClick(int position, String num, String product_id, String standId, int index);

        void delCommonDrug(String product_id, String standId);

    }

    /**
     * The mark persists across rebinds until forceRefresh or setNewData clears it.
     */
    public void refreshErrorTip(int index, int errorTypeIndex) {
        localErrorIndex = index;
        localErrorTypeIndex = errorTypeIndex;
        notifyDataSetChanged();
    }

    /**
     * Besides dropping the error mark, setting isNeedRefreshUI makes the following binds strip
     * borders left on recycled rows.
     */
    public void forceRefresh() {
        localErrorIndex = -1;
        localErrorTypeIndex = -1;
        isNeedRefreshUI = true;
        notifyDataSetChanged();
    }

    /**
     * Draws a 1 px red stroke over a transparent fill and turns the hint red.
     */
    private void addBolderColor(TextView et) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.TRANSPARENT);
        gd.setStroke(1, Color.RED);
        et.setBackground(gd);
        et.setHintTextColor(Color.RED);
        et.setTag("focusTag");
    }

    /**
     * Replacing the background with a plain transparent color removes the stroke along with any
     * background the layout gave the field; the hint returns to color_bbbbbb.
     */
    private void removeBolderColor(TextView et) {
        et.setBackgroundColor(Color.TRANSPARENT);
        et.setHintTextColor(mContext.getResources().getColor(R.color.color_bbbbbb));
    }

    /**
     * et_tip is left alone because it never receives a border.
     */
    private void removeAllBolderColor(ViewHolder holder) {
        removeBolderColor(holder.et_jiliang);
        removeBolderColor(holder.et_unit);
        removeBolderColor(holder.et_usernum);
        removeBolderColor(holder.et_usermethod);
    }
}

/*
 * Shows a dialog for managing a patient's diagnosis tags. The upper flow layout shows the
 * patient's current diagnoses (mSelList) followed by an editable "-99" placeholder entry. The
 * lower layout shows the doctor's saved tags (mAllList). Construction inflates the layout, wires
 * save and close, and starts requests for doctor info and the tag list; getTagList also loads the
 * patient's diagnoses once mPtID is set. Picking a lower tag or typing into the placeholder sends
 * the whole selected list plus the new entry through addZdInfo, whose response replaces mSelList.
 * A long press opens a one-item popup that deletes the tag on the server and reloads, so mSelList
 * is shared and replaced wholesale by several asynchronous callbacks.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.AddZdBean;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.DiagnosisBean;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.flow.FlowLayout;
import com.dalveno.nethosp.doctor.weiget.flow.TagAdapter;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class TagZdDialog extends Dialog  {
    private View view;
    /**
     * The patient's diagnoses, plus at most one placeholder entry with id "-99" appended by
     * addTagOne. It is replaced wholesale by responses in addZdInfo and getPerInfo, and by
     * setSelList.
     */
    private List<DiagnosisBean> mSelList = new ArrayList<>() ;
    /**
     * The doctor's tag list from doctor_tag_list. Its select flags mirror the single-choice
     * selection of the lower layout.
     */
    private List<DiagnosisBean> mAllList = new ArrayList<>() ;
    private TagFlowLayout mSelFlowLl ;
    private TagFlowLayout mAllFlowLl ;
    private Context mContext ;
    private LoginActionImpl mLoginAction ;
    /**
     * Filled asynchronously from the home_mine response in getDoctorInfo; stays null until that
     * request succeeds.
     */
    private String mDoctorID ;
    /**
     * Patient id. It is sent with every add_zd request, and while it is empty getPerInfo returns
     * without requesting anything.
     */
    private String mPtID = "" ;

    private TextView mSaveTv ;
    private ImageView mCloseImg ;

    /**
     * Scroll container whose height setTreeView caps after each tag-list load.
     */
    private NestedScrollView mOutLl ;

    /**
     * Told onDiaStart before an add request and onCancel when an add or tag-list request ends,
     * whether it succeeded, errored or failed.
     */
    private CollectListener listener ;

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    public interface  CollectListener{
        void onDiaStart() ;
        void onCancel() ;
    }

    /**
     * Reports every touch that reaches the dialog itself as consumed, without passing it to the
     * superclass handler.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public TagZdDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context) ;
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android rejects window
     * features requested after the content is set.
     */
    private void init(Context context) {
        mContext = context ;
        mLoginAction = new LoginActionImpl(context) ;
        requestWindowFeature(Window.FEATURE_NO_TITLE) ;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_zd_tag, null) ;
        mOutLl = view.findViewById(R.id.nest_ll) ;

        mSaveTv = view.findViewById(R.id.save_tv) ;
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveTag only starts an asynchronous request, so its callbacks still run after
                // the dialog is dismissed and keep using mContext.
                saveTag() ;
                dismiss() ;
            }
        });
        mCloseImg = view.findViewById(R.id.close_img) ;
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss() ;
            }
        });
        mSelFlowLl = view.findViewById(R.id.select_tag_ll) ;
        mAllFlowLl = view.findViewById(R.id.all_tag_ll) ;

        setCanceledOnTouchOutside(true) ;
        setContentView(view) ;

        // Both requests are asynchronous and independent, so their results may arrive in either
        // order.
        getDoctorInfo();

        if(listener != null) {
            listener.onDiaStart();
        }

        getTagList() ;
    }

    /**
     * Drops the placeholder, collects the contents and sends them reversed. For example, mSelList
     * [A, B, placeholder] gives newList [A, B], strings ["A", "B"], and the request is sent as
     * ["B", "A"].
     */
    public void saveTag() {
        List<DiagnosisBean> newList = new ArrayList<>() ;
        for (int i = 0; i < mSelList.size(); i++) {
            if(!mSelList.get(i).getId().equals("-99")) {
                newList.add(mSelList.get(i)) ;
            }
        }
        List<String> stringList = new ArrayList<>() ;
        if(newList.size() > 0) {
            for (int i = 0; i < newList.size(); i++) {
                stringList.add(newList.get(i).getContent()) ;
            }
        }

        // The same reversal is done in setAddOneZd, so both paths send entries in the same order
        // relative to mSelList.
        Collections.reverse(stringList) ;

        addZdInfo(stringList) ;
    }


    //   添加标签数据
    private void setAllFlowLayoutDatas(final Context context, final TagFlowLayout flowLayout) {
        // Builds the lower layout from mAllList. Each chip shows the tag's diagnosis text, while
        // the upper layout shows content.
        TagAdapter mAdapter = new TagAdapter<DiagnosisBean>(mAllList) {
            @Override
            public View getView(FlowLayout parent, int position, DiagnosisBean item) {
                TextView tvSsTagSub = (TextView) ((Activity)context).getLayoutInflater().inflate(R.layout.flow_textview_t, flowLayout, false);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tvSsTagSub.setLayoutParams(layoutParams) ;
                // The margins are set on the same params object that was already attached to the
                // view, so they still take effect. The values are raw pixels, not dp.
                layoutParams.leftMargin = 16 ;
                layoutParams.bottomMargin = 16 ;
                tvSsTagSub.setText(item.getDiagnosis());
                return tvSsTagSub;
            }
        };
        // Restores the highlighted chip from the isSelect flags kept in mAllList between rebuilds.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < mAllList.size(); i++) {
            if(mAllList.get(i).isSelect()) {
                set.add(i);
            }
        }
        mAdapter.setSelectedList(set);

        // Single choice: picking another tag replaces the previous selection, and onSelected then
        // sees at most one position.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(mAdapter);
        flowLayout.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                if(mAllList.size() > position) {
                    String id = mAllList.get(position).getId() ;
                    String name = mAllList.get(position).getDiagnosis() ;
                    if(!TextUtils.isEmpty(id)) {
                        openPop(view, id, name, 1);
                    }
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // s stays empty when the set is empty, as when a tag is tapped again to deselect
                // it. The empty check below then adds nothing.
                String s = "" ;
                for (int i = 0; i < mAllList.size(); i++) {
                    mAllList.get(i).setSelect(false);
                }
                if (selectPosSet.size() > 0) {
                    for (Integer t : selectPosSet) {
                        s = mAllList.get(t).getDiagnosis() ;
                        mAllList.get(t).setSelect(true);
                    }
                    mAdapter.setSelectedList() ;
                }

                // Duplicates are detected by comparing the tag's diagnosis text with the content
                // of every selected entry, placeholder included. A match only shows a toast and
                // sends no request.
                boolean isExistsName = false ;
                for (int i = 0; i < mSelList.size(); i++) {
                    if(mSelList.get(i).getContent().equals(s)) {
                        isExistsName = true ;
                    }
                }

                if(!isExistsName) {
                    if(!TextUtils.isEmpty(s)) {
                        setAddOneZd(s) ;
                    }
                } else {
                    ToastUtil.showToast(mContext, "已添加过该诊断") ;
                }
            }
        });
    }

    /**
     * Type 0 means the tag came from the patient's selected list, and type 1 means it came from
     * the doctor's list; del_tag branches on this. A tag narrower than 60dp gets the popup shifted
     * 20dp to the left, so it is not anchored past the chip's end.
     */
    public void openPop(View view, String id, String name, int type) {
        int xoff = 0 ;
        if(view.getWidth() < SystemHelper.dp2px(60.0f)) {
            xoff = -SystemHelper.dp2px(20.0f) ;
        }
        List<PopItemBean> list2 = new ArrayList<>() ;
        PopItemBean bean =new PopItemBean() ;
        bean.setId("0");
        bean.setName("删除");
        bean.setUrl(null);
        list2.add(bean) ;
        HomePopwin popwin = new HomePopwin(mContext, list2, 60) ;
        popwin.setBg(R.mipmap.kuang_x);
        popwin.setItemHeight(35);
        popwin.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                // The popup holds a single delete item, so position 0 is the only choice that
                // acts.
                if(position == 0) {
                    del_tag(id, name, type);
                }
            }
        });
        popwin.showAsDropDown(view, xoff, 0);
    }

    /**
     * Removes the entries whose id matches from the local list only, then rebuilds the upper
     * layout. It is called after the server has confirmed the delete.
     */
    public void deleteOne(String ID) {
        for (int i = 0; i < mSelList.size(); i++) {
            if(mSelList.get(i).getId().equals(ID)) {
                mSelList.remove(i) ;
            }
        }
        setSelFlowLayoutDatas(mContext, mSelFlowLl);
    }

    /**
     * Builds the upper layout from mSelList. The placeholder gets a visible EditText for typing a
     * new diagnosis; every other entry gets a plain TextView with its content.
     */
    private void setSelFlowLayoutDatas(final Context context, final TagFlowLayout flowLayout) {
        TagAdapter mAdapter = new TagAdapter<DiagnosisBean>(mSelList) {
            @Override
            public View getView(FlowLayout parent, int position, DiagnosisBean item) {
                View view = ((Activity)context).getLayoutInflater().inflate(R.layout.select_flow_textview_t, flowLayout, false);
                TextView tvSsTagSub = view.findViewById(R.id.tag_tv) ;
                EditText editText = view.findViewById(R.id.tag_et) ;
                editText.setHint("添加诊断");
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Caps input at 20 characters. Typing a 21st character resets the text to
                        // the first 20, which fires the watcher again with length 20, so it does
                        // not truncate twice.
                        if(s.length() > 20) {
                            editText.setText(s.toString().substring(0, 20));
                            editText.setSelection(20);
                            ToastUtil.showToast(mContext, "诊断字数不能大于20个字");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) { }
                }) ;
                // The "-99" id is the placeholder appended by addTagOne. It is also excluded from
                // every list sent to the server.
                if(item.getId().equals("-99")) {
                    editText.setVisibility(View.VISIBLE);
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if(hasFocus) {
                                Log.e("TAG", "获取焦点");
                            } else {
                                Log.e("TAG", "失去焦点");
                                // Text is committed when the field loses focus, which
                                // dispatchTouchEvent causes on a tap outside it. Non-empty text
                                // that is not already present is sent through setAddOneZd; a
                                // duplicate clears the field and shows a toast.
                                String diagnoseStr = editText.getText().toString().trim() ;
                                if(!TextUtils.isEmpty(diagnoseStr)) {
                                    boolean isExistsName = false ;
                                    for (int i = 0; i < mSelList.size(); i++) {
                                        if(mSelList.get(i).getContent().equals(diagnoseStr)) {
                                            isExistsName = true ;
                                        }
                                    }
                                    if(!isExistsName) {
                                        setAddOneZd(diagnoseStr) ;
                                    } else {
                                        editText.setText("");
                                        ToastUtil.showToast(mContext, "已添加过该诊断") ;
                                    }

                                } else {
                                    ToastUtil.showToast(mContext, "请输入内容") ;
                                }

                                //取消焦点
                                editText.clearFocus();
                                //收起键盘
                                closeKeyBoard() ;
                            }
                        }
                    });
                    tvSsTagSub.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.GONE);
                    tvSsTagSub.setVisibility(View.VISIBLE);
                    tvSsTagSub.setText(item.getContent());
                }
                return view;
            }
        };
        // Every position starts selected, so tapping a chip deselects it, and onSelected below
        // treats that as removing the entry.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < mSelList.size(); i++) {
            set.add(i);
        }
        mAdapter.setSelectedList(set);
        flowLayout.setAdapter(mAdapter);
        flowLayout.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                if(mSelList.size() > position) {
                    String id = mSelList.get(position).getId() ;
                    String name = mSelList.get(position).getContent() ;
                    if(!TextUtils.isEmpty(id)) {
                        openPop(view, id, name, 0);
                    }
                }
                return false;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilds the select flags from the tapped set, then drops every unselected entry
                // except the placeholder and redraws the layout. The removal is local only until
                // saveTag or setAddOneZd sends the remaining list.
                for (int i = 0; i < mSelList.size(); i++) {
                    mSelList.get(i).setSelect(false);
                }
                if (null != selectPosSet) {
                    for (Integer t : selectPosSet) {
                        mSelList.get(t).setSelect(true);
                    }
                    for (int i = 0; i < mSelList.size(); i++) {
                        if(!mSelList.get(i).isSelect() && !mSelList.get(i).getId().equals("-99") ) {
                            mSelList.remove(i) ;
                        }
                    }
                    setSelFlowLayoutDatas(mContext, flowLayout) ;
                }
            }
        });
    }

    /**
     * Sends the current non-placeholder contents with the new tag. For example, mSelList [A,
     * placeholder] and tagOne "C" give ["C", "A"], which is reversed to ["A", "C"] before it is
     * sent.
     */
    public void setAddOneZd(String tagOne) {
        List<String> stringList = new ArrayList<>() ;
        for (int i = 0; i < mSelList.size(); i++) {
            if(!mSelList.get(i).getId().equals("-99")) {
                stringList.add(mSelList.get(i).getContent()) ;
            }
        }

        stringList.add(0, tagOne) ;

        Collections.reverse(stringList) ;

        addZdInfo(stringList) ;
    }


    /**
     * Type 0 deletes a patient diagnosis by id through delete_zd. Any other type deletes one of
     * the doctor's tags through delete_doctor_zd and then, through deleteTop, also deletes the
     * patient diagnosis with the same name.
     */
    private void del_tag(String ID, String name, int type) {
        if(type == 0) {
            mLoginAction.delete_zd(ID).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                @Override
                public void onSuccess(String Tag, BaseBean dele_bean) {
                    if (dele_bean != null) {
                        try {
                            if(!TextUtils.isEmpty(dele_bean.getMsg())){
                                ToastUtil.showToast(mContext, ""+dele_bean.getMsg()) ;
                            }
                            // Local state is only changed when the server returns code 0. The
                            // message toast is shown for any code.
                            if(dele_bean.getCode() == 0) {
                                EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                                // Removes the entry locally right away, then reloads the doctor's
                                // tags. The reload also rebuilds both layouts and reloads the
                                // patient's diagnoses.
                                deleteOne(ID) ;
                                getTagList();
                            }
                        } catch (Exception e){
                        }
                    } else {
                        ToastUtil.showToast(mContext, "服务器出错") ;
                    }
                }

                @Override
                public void onError(String Message) {

                }

                @Override
                public void onFailure(int e, String msg) {

                }
            });
        } else {
            mLoginAction.delete_doctor_zd(ID).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                @Override
                public void onSuccess(String Tag, BaseBean dele_bean) {
                    if (dele_bean != null) {
                        try {
                            if(!TextUtils.isEmpty(dele_bean.getMsg())){
                                ToastUtil.showToast(mContext, ""+dele_bean.getMsg()) ;
                            }
                            if(dele_bean.getCode() == 0) {
                                EventBus.getDefault().post(new ThreeEvent("refresh_detail"));

                                // Uses the tag's name because the doctor-tag id is not the id of
                                // the matching patient diagnosis.
                                deleteTop(name);
                                getTagList();
                            }
                        } catch (Exception e){
                        }
                    } else {
                        ToastUtil.showToast(mContext, "服务器出错") ;
                    }
                }

                @Override
                public void onError(String Message) {

                }

                @Override
                public void onFailure(int e, String msg) {

                }
            });
        }
    }

    /**
     * Looks up the first selected entry whose content equals name and deletes it as a patient
     * diagnosis. If none matches, the id stays empty and no request is sent.
     */
    public void deleteTop(String name) {
        String ID = "" ;
        for (int i = 0; i < mSelList.size(); i++) {
            if(mSelList.get(i).getContent().equals(name)) {
                ID = mSelList.get(i).getId() ;
                break;
            }
        }
        if(!TextUtils.isEmpty(ID)) {
            del_tag(ID, name, 0);
        }
    }

    /**
     * Sends the full list with mPtID. On code 0 it adopts the returned list as mSelList, if one is
     * present, then reloads the tags, which puts the placeholder back and redraws. Other screens
     * are notified through two events.
     */
    private void addZdInfo(List<String> stringList) {
        if(listener != null) {
            listener.onDiaStart();
        }

        mLoginAction.add_zd(stringList, mPtID).setiRequestListener(new RequestBean.IRequestListener<AddZdBean>() {
            @Override
            public void onSuccess(String Tag, AddZdBean tag_bean) {
                if(listener != null) {
                    listener.onCancel();
                }

                if (tag_bean != null) {
                    try {
                        if(tag_bean.getCode() == 0) {
                            if(tag_bean.getData() != null) {
                                // A null data field keeps the current mSelList, which still holds
                                // the placeholder, so the reload does not duplicate it.
                                mSelList = tag_bean.getData() ;
                            }
                            getTagList();

                            EventBus.getDefault().post(new ThreeEvent("zhen_duan"));
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                        }
                        // The server message is toasted for any code. A null message would show as
                        // the text "null".
                        ToastUtil.showToast(mContext, ""+tag_bean.getMsg()) ;

                    } catch (Exception e){
                    }
                } else {
                    ToastUtil.showToast(mContext, "出错了") ;
                }
            }

            @Override
            public void onError(String Message) {
                if(listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onFailure(int e, String msg) {
                if(listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * On ACTION_DOWN outside the focused EditText, the keyboard is hidden and focus is cleared.
     * Clearing focus fires the placeholder's focus listener, which commits the typed text. The
     * event still goes on to the superclass, so the tap itself is handled as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try{
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                View v = getCurrentFocus();
                if(isHideInput(v, ev)){
                    closeKeyBoard();
                    v.clearFocus();
                }
            }

        }catch (Exception e){
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle. Its position is read in window coordinates and compared with the event's x and y.
     * The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        try{
            if(v != null && v instanceof EditText){
                int[] l = {0,0};
                v.getLocationInWindow(l);
                int left = l[0],top = l[1],bottom = top + v.getHeight(),right = left + v.getWidth();
                if(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom){
                    return false;
                }else{
                    return true;
                }
            }

        }catch(Exception unused){
        }
        return false;
    }


    public void closeKeyBoard()
    {
        // Hides the keyboard using the focused view's window token; nothing happens when no view
        // has focus.
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(getCurrentFocus() != null){
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void getDoctorInfo() {
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean mine_bean) {
                if (mine_bean != null && mine_bean.getCode() == 0 && mine_bean.getData() != null) {
                    mDoctorID = mine_bean.getData().getDoctorId() ;
                }
            }

            @Override
            public void onError(String Message) {

            }

            @Override
            public void onFailure(int e, String msg) {

            }
        });
    }

    /**
     * The tag-list response replaces mAllList, appends the placeholder and rebuilds both layouts.
     * getPerInfo is started at once rather than after this response, so the patient's diagnoses
     * may arrive before or after the tag list. Both paths end in addTagOne.
     */
    private void getTagList() {
        mLoginAction.doctor_tag_list().setiRequestListener(new RequestBean.IRequestListener<AddZdBean>() {
            @Override
            public void onSuccess(String Tag, AddZdBean tag_bean) {
                if(listener != null) {
                    listener.onCancel();
                }

                if (tag_bean != null) {
                    try {
                        mAllList = tag_bean.getData() ;
                        addTagOne();
                        setAllFlowLayoutDatas(mContext, mAllFlowLl) ;

                        // The height cap is applied after the lists are rebuilt, so the next
                        // pre-draw measures the new content.
                        setTreeView() ;
                    } catch (Exception e){
                    }
                } else {
                    ToastUtil.showToast(mContext, "出错了") ;
                }
            }

            @Override
            public void onError(String Message) {
                if(listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onFailure(int e, String msg) {
                if(listener != null) {
                    listener.onCancel();
                }
            }
        });

        getPerInfo(mPtID);
    }

    /**
     * Caps the scroll area at two-thirds of the real screen height minus 50dp. For example, a
     * 1920-pixel screen where 50dp is 150 pixels gives 1280 - 150 = 1130 pixels. The listener
     * removes itself, so it runs once per call. Returning false skips that frame, so the new
     * height is used on the next layout pass.
     */
    public void setTreeView() {
        if(mOutLl != null) {
            mOutLl.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int maxHeight = (SystemHelper.getRealScreenHeight(mContext)*2/3) - SystemHelper.dp2px(50.0f) ;
                    if(mOutLl.getMeasuredHeight() > maxHeight) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOutLl.getLayoutParams();
                        params.height = maxHeight ;
                        mOutLl.setLayoutParams(params);
                    }
                    Log.e("error", maxHeight + "---" + mOutLl.getMeasuredHeight()) ;
                    mOutLl.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false ;
                }
            });
        }
    }

    /**
     * Appends the placeholder at the end only when no entry has id "-99", so repeated calls add at
     * most one, then redraws the upper layout.
     */
    public void addTagOne() {
        DiagnosisBean addOne = new DiagnosisBean() ;
        addOne.setContent("添加诊断");
        addOne.setId("-99");

        if(mSelList.size() == 0) {
            mSelList.add(addOne);
        } else {
            boolean isExists = false ;
            for (int i = 0; i < mSelList.size(); i++) {
                if(mSelList.get(i).getId().equals("-99")) {
                    isExists = true ;
                }
            }
            if(!isExists) {
                mSelList.add(addOne);
            }
        }

        setSelFlowLayoutDatas(mContext, mSelFlowLl);
    }

    public List<DiagnosisBean> getSelList() {
        return mSelList;
    }

    /**
     * Replaces the list without redrawing; the layout changes only on the next addTagOne or
     * setSelFlowLayoutDatas.
     */
    public void setSelList(List<DiagnosisBean> selList) {
        mSelList = selList;
    }

    public String getPtID() {
        return mPtID;
    }

    /**
     * Setting the id immediately loads the patient's diagnoses. The load started during
     * construction returned early because mPtID was still empty.
     */
    public void setPtID(String mPtID) {
        this.mPtID = mPtID;
        getPerInfo(mPtID);
    }

    private void getPerInfo(String ptID) {
        if(TextUtils.isEmpty(ptID)) {
            return;
        }
        mLoginAction.get_user_detail(ptID).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean detail_bean) {
                try {
                    if (detail_bean != null && detail_bean.getData() != null) {
                        // The server's diagnosis list becomes mSelList, and addTagOne then appends
                        // the placeholder and redraws.
                        mSelList = detail_bean.getData().getDiagnosis() ;
                        addTagOne();
                    }
                } catch (Exception e){
                }
            }

            @Override
            public void onError(String Message) {

            }

            @Override
            public void onFailure(int e, String msg) {

            }
        });
    }
}

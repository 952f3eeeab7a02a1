/*
 * Shows a tag picker for one patient in a dialog with two flow layouts: an upper one listing the
 * chosen tags plus an input entry, and a lower one listing every tag the server returns, with
 * chosen ones highlighted. Construction starts two independent requests, one for the doctor id and
 * one for the tag list, so both layouts fill in asynchronously. mSelList and mAllList are shared
 * state: a selection in either layout rewrites the select flags and list contents, and every
 * change binds a fresh adapter to the affected layout. Long-pressing a tag deletes it on the
 * server and then locally, leaving an edit box creates a tag, and the save button sends the chosen
 * tag ids for mPtID. setPtID must be called before save is pressed, and a list given to setSelList
 * is only highlighted if it is set before the tag list response arrives.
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
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.LabelAddBean;
import com.dalveno.nethosp.doctor.beans.LabelItemBean;
import com.dalveno.nethosp.doctor.beans.LabelListBean;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class TagDialog extends Dialog {
    private View view;

    private CollectListener listener;
    private ImageView mCloseImg;
    private TextView mSaveTv;
    private TagFlowLayout mSelFlowLl;
    private TagFlowLayout mAllFlowLl;
    private NestedScrollView mOutLl;
    private LoginActionImpl mLoginAction;
    private Context mContext;
    /**
     * Backing list of the upper layout. Besides real tags it normally holds one placeholder entry
     * with tag id "-99", which is drawn as the input box for a new tag.
     */
    private List<LabelItemBean> mSelList = new ArrayList<>();//个人医生加的标签
    /**
     * Backing list of the lower layout, replaced wholesale by the server response in getTagList.
     * Each entry's select flag decides whether it starts highlighted.
     */
    private List<LabelItemBean> mAllList = new ArrayList<>();
    /**
     * Filled asynchronously by getDoctorInfo or set by setDoctorID, and sent when a new tag is
     * created.
     */
    private String mDoctorID;//标签需要带入的医生ID
    /**
     * Sent by saveTag as the patient id. Stays empty unless setPtID is called.
     */
    private String mPtID = "";

    /**
     * init starts network requests at once, so both lists are empty right after construction.
     */
    public TagDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }


    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    private void init(final Context mContext) {
        this.mContext = mContext;
        mLoginAction = new LoginActionImpl(mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout params come from setContentView rather
        // than from the XML.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tag, null);

        mOutLl = (NestedScrollView) view.findViewById(R.id.nest_ll);
        mSaveTv = view.findViewById(R.id.save_tv);
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTag();
                // The dialog closes right after the request is sent, so the response toast and
                // refresh event arrive after it is gone.
                dismiss();
            }
        });
        mCloseImg = view.findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSelFlowLl = view.findViewById(R.id.select_tag_ll);
        mAllFlowLl = view.findViewById(R.id.all_tag_ll);


        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        // The two requests are not chained: the tag list can arrive before mDoctorID is known.
        getDoctorInfo();
        getTagList();
    }

    /**
     * Sends the chosen tag ids, without the "-99" placeholder, for the current patient. For
     * example, mSelList [tag 5, placeholder] gives ["5"]. When nothing real is chosen, an empty
     * list is sent, so the server call is made in both branches.
     */
    public void saveTag() {
       List<LabelItemBean> selAllList = new ArrayList<>();
       List<String>list = new ArrayList<>();
        for (int j = 0; j < mSelList.size(); j++) {
            if (!mSelList.get(j).getTagId().equals("-99")){//过滤掉添加标签的选项
                selAllList.add(mSelList.get(j));
            }
        }
        if (selAllList.size()>0){
            for (int i = 0; i <selAllList.size() ; i++) {
                list.add(selAllList.get(i).getTagId());
            }
            try {
                saveSickTag(mPtID, "",list);
            } catch (Exception ignored) {
            }
        }else {
            saveSickTag(mPtID, "",list);
        }
    }

    /**
     * Binds a new adapter over mAllList each time it is called. mContext must be an Activity,
     * because getView casts it to get a layout inflater.
     */
    private void setAllFlowLayoutDatas(final Context mContext, final TagFlowLayout flowLayout) {
        TagAdapter tagAdapter = new TagAdapter<LabelItemBean>(mAllList) {
            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean itemBean) {

                TextView tv = (TextView) ((Activity) mContext).getLayoutInflater()
                        .inflate(R.layout.flow_textview, flowLayout, false);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                // These are raw pixel values, not dp.
                params.leftMargin = 10;
                params.rightMargin = 15;
                params.topMargin = 10;
                params.bottomMargin = 15;
                tv.setLayoutParams(params);
                tv.setText(itemBean.getName());
                return tv;
            }
        };

        // Preselects the positions whose items are flagged. For example, flags [false, true, true]
        // give {1, 2}.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < mAllList.size(); i++) {
            if (mAllList.get(i).getSelect()) {
                set.add(i);
            }
        }
        tagAdapter.setSelectedList(set);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                // Guards against a position beyond the list, which can happen after the list
                // shrinks.
                if (mAllList.size()>position){
                    String tagId =  mAllList.get(position).getTagId();
                    if (!TextUtils.isEmpty(tagId)){
                        openPop(view, tagId );//打开删除PopWindow
                    }
                }
                return false;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Clears every flag, then flags exactly the positions in the set. mSelList is then
                // rebuilt in mAllList order. For example, selecting positions {0, 2} of [A, B, C]
                // makes mSelList [A, C]. This drops the placeholder, so addTagOne appends it again
                // and rebinds the upper layout.
                for (int i = 0; i < mAllList.size(); i++) {
                    mAllList.get(i).setSelect(false);
                }
                if (selectPosSet.size()>0){
                    for (Integer integer : selectPosSet) {
                        mAllList.get(integer).setSelect(true);
                    }
                }

                mSelList.clear();
                for (int q = 0; q < mAllList.size(); q++) {
                    if (mAllList.get(q).getSelect()) {
                        mSelList.add(mAllList.get(q));
                    }
                }
                addTagOne();

            }
        });

    }

    /**
     * Offers a single delete item for the pressed tag. Views narrower than 60dp get the popup
     * shifted 20dp left. Choosing item 0 sends the server delete through del_tag.
     */
    public void openPop(View view, final String id) {
        int xoffset = 0;
        if (view.getWidth() < SystemHelper.dp2px(60.0F)) {
            xoffset = -SystemHelper.dp2px(20.0F);
        }

        List<PopItemBean> list = new ArrayList<>();
        PopItemBean bean = new PopItemBean();
        bean.setId("0");
        bean.setName("删除");
        bean.setUrl(null);
        list.add(bean);
        HomePopwin pop = new HomePopwin(mContext, list, 60);
        pop.setBg(R.mipmap.kuang_x);
        pop.setItemHeight(35);
        pop.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int postion) {
                switch (postion) {
                    case 0:
                       del_tag(id);
                        break;

                }
            }
        });
        pop.showAsDropDown(view, xoffset, 0);
    }

    /**
     * Removes every entry with the given id from both lists, then rebinds both layouts so their
     * adapters see the new sizes.
     */
    public void deleteOne(String id) {
        for (int j = 0; j < mSelList.size(); j++) {
            if (mSelList.get(j).getTagId().equals(id)) {
                mSelList.remove(j);
            }
        }
        for (int i = 0; i < mAllList.size(); i++) {
            if (mAllList.get(i).getTagId().equals(id)) {
                mAllList.remove(i);
            }
        }

        setAllFlowLayoutDatas(mContext, mAllFlowLl);
        setSelFlowLayoutDatas(mContext, mSelFlowLl);

    }

    //新加标签的处理
    private void setSelFlowLayoutDatas(final Context mContext, final TagFlowLayout flowLayout) {
        TagAdapter tagAdapter = new TagAdapter<LabelItemBean>(mSelList) {
            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean itemBean) {
                View view = ((Activity) mContext).getLayoutInflater()
                        .inflate(R.layout.select_flow_textview, flowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.tag_tv);
                final EditText editText = (EditText) view.findViewById(R.id.tag_et);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Caps input at 10 characters. Typing an 11th character cuts the text back
                        // to its first 10 and puts the cursor at the end. The setText call runs
                        // this watcher again with length 10, which passes the check, so it does
                        // not loop.
                        if (s.length() > 10) {
                            editText.setText(s.toString().substring(0, 10));
                            editText.setSelection(10);
                            ToastUtil.showToast(mContext, "标签字数不能大于10个字");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                if (itemBean.getTagId().equals("-99")) {
                    editText.setVisibility(View.VISIBLE);
                    // Losing focus is what submits a new tag. This happens, for example, when
                    // dispatchTouchEvent clears focus after a tap outside the box.
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                Log.e("TAG", "获取焦点");
                            } else {
                                Log.e("TAG", "失去焦点");
                                String  tag = editText.getText().toString().trim();
                                // The text is trimmed first, so input made only of spaces counts
                                // as empty and is rejected.
                                if (TextUtils.isEmpty(tag)||tag.length()>10){
                                    ToastUtil.showToast(mContext,"请输入10个字数以内的正确标签");
                                }else {
                                    // Creates the tag on the server under mDoctorID. A successful
                                    // reply adds it to both lists through addNewTag.
                                    saveTag(mDoctorID, "", tag,editText);
                                }
                                editText.clearFocus();
                                closeKeyBoard();
                            }
                        }
                    });
                    tv.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(itemBean.getName());
                }


                return view;
            }
        };

        // Every entry in the upper layout starts selected, placeholder included.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < mSelList.size(); i++) {
            set.add(i);
        }
        tagAdapter.setSelectedList(set);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                if (mSelList.size()>position){
                    String tagId =  mSelList.get(position).getTagId();
                    if (!TextUtils.isEmpty(tagId)){
                        openPop(view, tagId );//打开删除PopWindow
                    }
                }
                return false;
            }
        });
        // Recomputes the select flags from the set. Any real tag whose position is missing from
        // the set is then dropped from mSelList.
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (int i = 0; i < mSelList.size(); i++) {
                    mSelList.get(i).setSelect(false);
                }
                if (selectPosSet != null) {
                    for (Integer integer : selectPosSet) {
                        mSelList.get(integer).setSelect(true);
                    }

                    //移除未选中的标签（保留添加标签的选项）
                    for (int j = 0; j < mSelList.size(); j++) {
                        // The placeholder is kept whatever its flag, so the input box never
                        // disappears.
                        if (!mSelList.get(j).isSelect() && !mSelList.get(j).getTagId().equals("-99")) {
                            mSelList.remove(j);
                        }
                    }

                    // The list changed size, so the adapter is rebuilt. setSelectTag then clears
                    // the matching highlight in the lower layout.
                    setSelFlowLayoutDatas(mContext, flowLayout);
                    setSelectTag();
                }

            }
        });

    }

    /**
     * Shows any server message. Only a code of 0 removes the tag locally. The onError and
     * onFailure handlers are empty, so on those paths both lists stay unchanged.
     */
    private void del_tag(final String id) {
        mLoginAction.del_tag(id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                if (data != null) {
                    try {
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            ToastUtil.showToast(mContext, data.getMsg() + "");
                        }
                        if (data.getCode() == 0) {
                            deleteOne(id);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtil.showToast(mContext, "服务器出错");
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * On code 0, posts a ThreeEvent "refresh_detail" through EventBus so that subscribers
     * elsewhere can reload. The message toast is shown whatever the code.
     */
    private void saveSickTag(final String ptid, String id,List<String> list) {
        mLoginAction.save_sick_tag(ptid, id, list).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                if (data != null) {
                    try {
                        ToastUtil.showToast(mContext,data.getMsg() + "");
                        if (data.getCode()==0){
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtil.showToast(mContext, "出错了");
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * A successful reply with data is shown in both layouts. Any other reply clears the edit box
     * and shows the server message, or a fallback when the reply is null.
     */
    private void saveTag(String doctorId, String id, String name,final EditText editText) {
        mLoginAction.save_tag(doctorId, id, name).setiRequestListener(new RequestBean.IRequestListener<LabelAddBean>() {
            @Override
            public void onSuccess(String Tag, LabelAddBean data) {
                if (data != null&&data.getCode()==0) {
                    try {
                        if (data.getData() != null) {
                            addNewTag(data.getData());//显示到标签列表
                        }
                    } catch (Exception e) {
                    }
                } else {
                    editText.setText("");
                    ToastUtil.showToast(mContext, data != null ? data.getMsg() + "" : "出错了");
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
            }
        });
    }

    /**
     * The same LabelItemBean object is inserted at the head of both lists, so flag changes made
     * through either list are seen by both. Both layouts are then rebound.
     */
    public void addNewTag(LabelAddBean.DataBean bean) {
        LabelItemBean item = new LabelItemBean();
        item.setTagId(bean.getId());
        item.setName(bean.getTag());
        item.setRanking(bean.getRanking());
        item.setCreateTime(bean.getCreateTime());
        item.setSelect(true);
        mSelList.add(0, item);
        mAllList.add(0, item);
        setAllFlowLayoutDatas(mContext, mAllFlowLl);
        setSelFlowLayoutDatas(mContext, mSelFlowLl);
    }

    /**
     * On ACTION_DOWN outside the focused EditText, the keyboard is hidden and focus is cleared.
     * Clearing focus fires the placeholder's focus listener, which submits the typed tag. The
     * event is still passed to super, so the tapped view receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isHideInput(v, ev)) {
                    closeKeyBoard();
                    v.clearFocus();
                }
            }
        } catch (Exception ignored) {

        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        try {
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                return !(ev.getX() > left) || !(ev.getX() < right)
                        || !(ev.getY() > top) || !(ev.getY() < bottom);
            } else {
                return false;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * 关闭键盘
     */
    public void closeKeyBoard() {
        final InputMethodManager inputMethodManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //标签被选择后标记状态
    public void setSelectTag() {
        try {
            for (int i = 0; i < mAllList.size(); i++) {
                mAllList.get(i).setSelect(false);
            }
            for (int i = 0; i < mSelList.size(); i++) {
                for (int j = 0; j < mAllList.size(); j++) {
                    if (mSelList.get(i).getTagId().equals(mAllList.get(j).getTagId())) {
                        mAllList.get(j).setSelect(true);
                    }
                }
            }
            setAllFlowLayoutDatas(mContext, mAllFlowLl);
        } catch (Exception ignored) {
        }
    }


    /**
     * mDoctorID changes only on code 0 with data present. Otherwise it keeps its previous value,
     * which is null unless setDoctorID was called.
     */
    public void getDoctorInfo() {
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean data) {
                if (data != null&&data.getCode()==0&&data.getData()!=null) {
                    mDoctorID = data.getData().getDoctorId();
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * The order matters: addTagOne first ensures the placeholder and binds the upper layout,
     * setSelectTag then marks the lower layout against mSelList, and setTreeView caps the height
     * once the content is measured.
     */
    private void getTagList() {
        mLoginAction.tag_list().setiRequestListener(new RequestBean.IRequestListener<LabelListBean>() {
            @Override
            public void onSuccess(String Tag, LabelListBean data) {
                if (data != null) {
                    try {
                        mAllList = data.getData();
                        addTagOne();
                        setSelectTag();
                        setTreeView();
                    } catch (Exception ignored) {
                    }
                } else {

                    ToastUtil.showToast(mContext, "出错了");
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * Runs once, on the next pre-draw. For example, a 1920px screen at 3x density allows 1920 * 2
     * / 3 - 150 = 1130px. A taller scroll view is fixed at that height so its content scrolls
     * inside it. The parent must be a LinearLayout for the params cast.
     */
    public void setTreeView() {
        if (mOutLl != null) {
            mOutLl.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    //得到显示高度
                    int maxHeight = SystemHelper.getRealScreenHeight(mContext) * 2 / 3 - SystemHelper.dp2px(50.0F);
                    //控件的实际高度
                    int realSize = mOutLl.getMeasuredHeight();
                    if (realSize > maxHeight) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOutLl.getLayoutParams();
                        params.height = maxHeight;
                        mOutLl.setLayoutParams(params);
                    }
                    Log.e("error", "" + maxHeight + "---" + mOutLl.getMeasuredHeight());
                    //remove Listener
                    mOutLl.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning false cancels this frame's draw, so the view is laid out again
                    // with the new height before it is drawn.
                    return false;
                }
            });
        }
    }

    /**
     * Appends the "-99" placeholder at the end only when no entry already has that id, so repeated
     * calls keep a single input box. The upper layout is then rebound.
     */
    public void addTagOne(){
        LabelItemBean addBean = new LabelItemBean();
        addBean.setName("添加标签");
        addBean.setTagId("-99");
            if (mSelList.size()==0){
                mSelList.add(addBean);
            }else {
                boolean isExist = false;
                for (int i = 0; i <mSelList.size() ; i++) {
                    if (mSelList.get(i).getTagId().equals("-99")){
                        isExist=true;
                    }
                }
                if (!isExist){
                    mSelList.add(addBean);
                }
            }
        setSelFlowLayoutDatas(mContext, mSelFlowLl);

    }

    /**
     * Returns the live list, which may include the placeholder entry.
     */
    public List<LabelItemBean> getSelList() {
        return mSelList;
    }

    /**
     * Copies the list, so later adds and removes leave the caller's list alone. The items
     * themselves are shared, so select-flag changes reach the caller's objects.
     */
    public void setSelList(List<LabelItemBean> mSelList) {
        this.mSelList = new ArrayList<>(mSelList);
    }

    public String getDoctorID() {
        return mDoctorID;
    }

    public void setDoctorID(String mDoctorID) {
        this.mDoctorID = mDoctorID;
    }

    public String getPtID() {
        return mPtID;
    }
    public void setPtID(String mPtID) {
        this.mPtID = mPtID;
    }

    public interface CollectListener {
        void onClick();

        void onCancel();
    }

    /**
     * Every touch that no child view handled is reported as consumed, and Dialog's own touch
     * handling is not called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}

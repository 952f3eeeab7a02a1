/*
 * Shows a dialog where a doctor chooses patient tags: one flow layout holds the chosen tags plus
 * an input chip for new tags, one holds two fixed system tags, and one holds the full tag list
 * loaded from the server. Setup inflates the layout and requests the doctor id and the tag list.
 * When the list arrives, the "-99" input placeholder is added to the chosen list, matching entries
 * of the full list are marked, and the scroll area's height is capped. The chosen and full lists
 * can hold the same LabelItemBean objects, and each change rebuilds the affected adapters. Picking
 * a system tag drops the chosen tags, reports through SaveListener and closes the dialog; the save
 * button reports the current choice.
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

/**
 * The context passed in must be an Activity, because every getView below casts it to Activity to
 * get a layout inflater.
 */
public class TagHomeDialog extends Dialog {
    /**
     * Chosen tags shown in the top layout. Besides real tags it normally holds one placeholder
     * with id "-99" that renders as the text input; saveTag drops it from the reported ids.
     */
    private List<LabelItemBean> mSelList = new ArrayList<>();
    /**
     * Full tag list. getTagList replaces this reference with the server's list, and the select
     * flags of its entries are kept in step with mSelList by setSelectTag.
     */
    private List<LabelItemBean> mAllList= new ArrayList<>();
    /**
     * Always rebuilt by getSysTagList as exactly two entries, ids "-98" and "-97".
     */
    private List<LabelItemBean> mSysList = new ArrayList<>();
    private Context mContext;
    private View view;
    private NestedScrollView mOutLl;
    private TextView mSaveTv;
    private ImageView mCloseImg;
    private TagFlowLayout mSelFlowLl,mSysFlowLl,mAllFlowLl;
    /**
     * mDoctorID stays null until getDoctorInfo succeeds and is sent as-is when a new tag is saved.
     * mSysTagId is "-98" or "-97" when a system tag is chosen, and "" after a normal tag is
     * picked.
     */
    private String mDoctorID,mSysTagId="";
    private LoginActionImpl mLoginAction;
    /**
     * Receives the result from both the save button and a system-tag pick.
     */
    private TagHomeDialog.SaveListener mSaveListener;
    public void setSaveListener(TagHomeDialog.SaveListener listener) {
        mSaveListener = listener;
    }
    /**
     * Construction also starts the doctor-info and tag-list requests through init.
     */
    public TagHomeDialog(Context context) {
        //这里第二个参数是设置dialog样式，在style里面定义
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }
    private void init(Context context) {
        mContext = context;
        mLoginAction = new LoginActionImpl(mContext);
        // Window features must be requested before setContentView is called further down, or
        // Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_tag_home, null);
        //找到控件添加点击事件
        mOutLl = view.findViewById(R.id.nest_ll);
        mSaveTv = view.findViewById(R.id.save_tv);
        // The listener is called before dismiss, so it gets the selection while the dialog still
        // exists.
        mSaveTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                saveTag();
                dismiss();
            }
        });
        mCloseImg = view.findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        mSelFlowLl = view.findViewById(R.id.select_tag_ll);
        mSysFlowLl = view.findViewById(R.id.sys_tag_ll);
        mAllFlowLl = view.findViewById(R.id.all_tag_ll);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        //获取医生信息
        getDoctorInfo();
        //获取标签列表
        getTagList();
    }

    /**
     * Marks the entry whose id equals mSysTagId; for example, "-97" marks the second entry and ""
     * marks none. It then rebinds the system layout.
     */
    private void getSysTagList() {
        mSysList.clear();
        for(int i=0;i<2;i++)
        {
            LabelItemBean tag = new LabelItemBean();
            if(i==0)
            {
                tag.setName("所有患者");
                tag.setTagId("-98");
                // The isEmpty check also covers a null value passed in through setSysTagId.
                if(!TextUtils.isEmpty(mSysTagId)&&mSysTagId.equals("-98"))
                {
                    tag.setSelect(true);
                }
            }else {
                tag.setName("未贴标签的患者");
                tag.setTagId("-97");
                if(!TextUtils.isEmpty(mSysTagId)&&mSysTagId.equals("-97"))
                {
                    tag.setSelect(true);
                }
            }
            mSysList.add(tag);
        }
        //设置标签
        setSysFlowLayoutDatas(mContext,mSysFlowLl);
    }
    /**
     * tagList holds only real tag ids, list is mSelList itself including any placeholder, and
     * sysTagId may be "".
     */
    public interface SaveListener{
        public void onClick(List<String> tagList,List<LabelItemBean> list,String sysTagId);
    }
    /**
     * Example: mSelList [A(id "5"), placeholder("-99")] gives listIds ["5"], while the listener
     * still receives both items in list.
     */
    public void saveTag()
    {
        List<LabelItemBean> tagList = new ArrayList<>();
        for(int i=0;i<mSelList.size();i++)
        {
            if(!mSelList.get(i).getTagId().equals("-99"))
            {
                tagList.add(mSelList.get(i));
            }
        }
        List<String> listIds = new ArrayList<>();
        if(tagList.size()>0)
        {
            for(int i=0;i<tagList.size();i++)
            {
                listIds.add(tagList.get(i).getTagId());
            }
        }
        if (mSaveListener != null) {
            mSaveListener.onClick(listIds,mSelList,mSysTagId);
        }
    }
    /**
     * Builds a new adapter on each call. A max select count of 1 makes the two system tags
     * mutually exclusive.
     */
    private void setSysFlowLayoutDatas(final Context mContext, final TagFlowLayout flowLayout) {
        TagAdapter<LabelItemBean> tagAdapter =
                new TagAdapter<LabelItemBean>(mSysList) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelItemBean s) {


                        TextView tv =
                                (TextView)
                                        ((Activity) mContext)
                                                .getLayoutInflater()
                                                .inflate(
                                                        R.layout.flow_textview, flowLayout, false);
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // These are raw pixel values, not dp.
                        params.leftMargin = 16;
                        params.bottomMargin = 16;
                        tv.setLayoutParams(params);
                        tv.setText(s.getName());
                        return tv;
                    }
                };
        // Preselects the chip whose entry is flagged, so a stored mSysTagId shows as chosen.
        Set<Integer> set = new HashSet<>();
        for(int i=0;i<mSysList.size();i++)
        {
            if(mSysList.get(i).isSelect())
            {
                set.add(i);
            }
        }
        tagAdapter.setSelectedList(set);
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Flags are cleared first so that only the newly picked position ends up flagged.
                for(int i=0;i<mSysList.size();i++)
                {
                    mSysList.get(i).setSelect(false);
                }
                if(selectPosSet.size()>0)
                {
                    for (Integer p : selectPosSet) {
                        mSysTagId = mSysList.get(p).getTagId();
                        mSysList.get(p).setSelect(true);
                        tagAdapter.setSelectedList(selectPosSet);
                    }
                }
                // A system tag replaces any normal choice. mSelList is left holding just the
                // placeholder, setSelectTag unmarks the full list, and the dialog reports and
                // closes.
                mSelList.clear();
                addTagOne();
                setSelectTag();
                setTreeView();
                saveTag();
                dismiss();
            }
        });
    }
    /**
     * Unlike the system layout, this one sets no max select count, so several tags can be chosen.
     * A long press offers deletion.
     */
    private void setAllFlowLayoutDatas(final Context mContext, final TagFlowLayout flowLayout) {
        TagAdapter<LabelItemBean> tagAdapter =
                new TagAdapter<LabelItemBean>(mAllList) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelItemBean s) {


                        TextView tv =
                                (TextView)
                                        ((Activity) mContext)
                                                .getLayoutInflater()
                                                .inflate(
                                                        R.layout.flow_textview, flowLayout, false);
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.leftMargin = 10;
                        params.rightMargin = 15;
                        params.topMargin = 10;
                        params.bottomMargin = 15;
                        tv.setLayoutParams(params);
                        tv.setText(s.getName());
                        return tv;
                    }
                };
        Set<Integer> set = new HashSet<>();
        for(int i=0;i<mAllList.size();i++)
        {
            if(mAllList.get(i).getSelect())
            {
                set.add(i);
            }
        }
        tagAdapter.setSelectedList(set);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                // Guards the index in case the list shrank after the chips were built.
                if(mAllList.size()>position)
                {
                    String tagId = mAllList.get(position).getTagId();
                    if (!TextUtils.isEmpty(tagId)) {
                        openPop(view,tagId);
                    }
                }
                return false;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Choosing a normal tag clears any system tag and redraws the system chips with
                // none selected.
                mSysTagId="";
                //获取系统标签列表
                getSysTagList();
                for(int i=0;i<mAllList.size();i++)
                {
                    mAllList.get(i).setSelect(false);
                }
                if(selectPosSet.size()>0)
                {
                    for (Integer p : selectPosSet) {
                        mAllList.get(p).setSelect(true);
                    }
                }
                // Rebuilds mSelList in full-list order from the flagged entries. Example:
                // selecting positions {0,2} of [A,B,C] gives [A,C], and addTagOne then appends the
                // placeholder and rebinds the top layout.
                mSelList.clear();
                for(int i=0;i<mAllList.size();i++)
                {
                    if(mAllList.get(i).getSelect())
                    {
                        mSelList.add(mAllList.get(i));
                    }
                }
                //添加“添加标签”输入项
                addTagOne();
            }
        });

    }
    /**
     * Shows a one-item popup whose only item, at position 0, deletes the tag on the server through
     * del_tag.
     */
    public void openPop(View view, final String id)
    {
        //展示更多功能
        int offset = 0;
        // Chips narrower than 60dp shift the popup 20dp to the left.
        if(view.getWidth()<SystemHelper.dp2px(60))
        {
            offset = -SystemHelper.dp2px(20);
        }
        List<PopItemBean> items = new ArrayList<>();
        PopItemBean item = new PopItemBean();
        item.setId("0");
        item.setName("删除");
        item.setUrl(null);
        items.add(item);
        HomePopwin hi = new HomePopwin(mContext,items,60);
        hi.setBg(R.mipmap.kuang_x);
        hi.setItemHeight(35);
        hi.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                if(position==0)
                {
                    del_tag(id);
                }
            }
        });
        hi.showAsDropDown(view,offset,0);
    }
    /**
     * Removes every entry with the given id from both lists, then rebuilds both layouts. It is
     * called only after the server confirms the deletion.
     */
    public void deleteOne(String id)
    {
        for(int i=0;i<mSelList.size();i++)
        {
            if(mSelList.get(i).getTagId().equals(id))
            {
                mSelList.remove(i);
            }
        }
        for(int i=0;i<mAllList.size();i++)
        {
            if(mAllList.get(i).getTagId().equals(id))
            {
                mAllList.remove(i);
            }
        }
        //设置所有标签
        setAllFlowLayoutDatas(mContext,mAllFlowLl);
        //设置已选标签
        setSelFlowLayoutDatas(mContext,mSelFlowLl);
    }
    /**
     * Each chip inflates a layout holding both a TextView and an EditText. The placeholder shows
     * only the input, and other tags show only the text.
     */
    private void setSelFlowLayoutDatas(final Context mContext, final TagFlowLayout flowLayout) {
        TagAdapter<LabelItemBean> tagAdapter =
                new TagAdapter<LabelItemBean>(mSelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelItemBean s) {
                        View view =
                                ((Activity) mContext)
                                        .getLayoutInflater()
                                        .inflate(
                                                R.layout.select_flow_textview, flowLayout, false);
                        final TextView tagTv = view.findViewById(R.id.tag_tv);
                        final EditText editText = view.findViewById(R.id.tag_et);
                        // Caps input at 10 characters by cutting to the first 10 and moving the
                        // cursor to the end. The setText call runs this callback again, but the
                        // length is then 10, so it does not repeat.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if(s.length()>10)
                                {
                                    editText.setText(s.toString().substring(0,10));
                                    editText.setSelection(10);
                                    ToastUtil.showToast(mContext,"标签字数不能大于10个字");
                                }
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        if(s.getTagId().equals("-99"))
                        {
                            editText.setVisibility(View.VISIBLE);
                            // Losing focus is what submits a new tag: non-blank trimmed text is
                            // sent to the server with an empty tag id, and blank text only shows a
                            // toast. dispatchTouchEvent clears focus when the user taps outside
                            // the field.
                            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        Log.e("TAG", "获取焦点");
                                    } else {
                                        Log.e("TAG", "失去焦点");
                                        String tag = editText.getText().toString().trim();
                                        if(!TextUtils.isEmpty(tag))
                                        {
                                            saveTag(mDoctorID, "", tag,editText);
                                        }else {
                                            ToastUtil.showToast(mContext,"请输入内容");
                                        }
                                        //添加标签后
                                        editText.clearFocus();
                                        // 关闭键盘
                                        closeKeyBoard();
                                    }
                                }
                            });
                            tagTv.setVisibility(View.GONE);
                        }else {
                            editText.setVisibility(View.GONE);
                            tagTv.setVisibility(View.VISIBLE);
                            tagTv.setText(s.getName());
                        }
                        return view;
                    }
                };
        // Every chip starts selected, so tapping one deselects it and the handler below removes
        // it.
        Set<Integer> set = new HashSet<>();
        for(int i=0;i<mSelList.size();i++)
        {
            set.add(i);
        }
        tagAdapter.setSelectedList(set);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                if(mSelList.size()>position)
                {
                    String tagId = mSelList.get(position).getTagId();
                    if (!TextUtils.isEmpty(tagId)) {
                        openPop(view,tagId);
                    }
                }
                return false;
            }
        });
        // Example: with [A,B,placeholder] all selected, tapping B gives {0,2}, so B is unflagged
        // and removed, leaving [A,placeholder]. The layout is then rebuilt and the full list
        // resynced.
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // As in the full-list handler, editing the chosen tags cancels any system tag.
                mSysTagId="";
                //获取系统标签列表
                getSysTagList();
                for(int i=0;i<mSelList.size();i++)
                {
                    mSelList.get(i).setSelect(false);
                }
                if(selectPosSet!=null)
                {
                    for (Integer p : selectPosSet) {
                        mSelList.get(p).setSelect(true);
                    }
                    //移除没有选中的
                    for(int i=0;i<mSelList.size();i++)
                    {
                        if(!mSelList.get(i).isSelect())
                        {
                            // The placeholder is kept even when unselected so the input chip never
                            // disappears.
                            if(!mSelList.get(i).getTagId().equals("-99"))
                            {
                                mSelList.remove(i);
                            }
                        }
                    }
                    //刷新已选标签
                    setSelFlowLayoutDatas(mContext,flowLayout);
                    //设置所有标签
                    setSelectTag();
                }
            }
        });
    }

    //删除标签
    private void del_tag(final String id)
    {
        // Any server message is shown first. Only code 0 removes the tag locally, and errors and
        // failures are ignored.
        mLoginAction.del_tag(id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean bean) {
                if(bean!=null)
                {
                    try {
                        if(!TextUtils.isEmpty(bean.getMsg()))
                        {
                            ToastUtil.showToast(mContext,bean.getMsg()+"");
                        }
                        if(bean.getCode()==0)
                        {
                            deleteOne(id);
                        }
                    }catch (Exception e){}
                }else {
                    ToastUtil.showToast(mContext,"服务器出错");
                }
            }

            @Override
            public void onError(String error) {

            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
            }
        });
    }
    //保存标签
    private void saveTag(String did, String tagId, final String tag, final EditText editText)
    {
        // On success the new tag is added to both lists. Otherwise the input is emptied and the
        // server message shown.
        mLoginAction.save_tag(did,tagId,tag).setiRequestListener(new RequestBean.IRequestListener<LabelAddBean>() {
            @Override
            public void onSuccess(String Tag, LabelAddBean bean) {
                if(bean!=null&&bean.getCode()==0)
                {
                    try {
                        if(bean.getData()!=null)
                        {
                            //添加新的标签
                            addNewTag(bean.getData());
                        }
                    }catch (Exception e){}
                }else {
                    editText.setText("");
                    // This runs when bean is null too, so a generic server error is shown then.
                    ToastUtil.showToast(mContext,bean!=null?bean.getMsg()+"":"服务器出错");
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }
    //添加新的标签
    public void addNewTag(LabelAddBean.DataBean data)
    {
        // The same object goes to the front of both lists, so its select flag is shared. Example:
        // mSelList [A,placeholder] becomes [New,A,placeholder].
        LabelItemBean qr = new LabelItemBean();
        qr.setTagId(data.getId());
        qr.setName(data.getTag());
        qr.setRanking(data.getRanking());
        qr.setCreateTime(data.getCreateTime());
        qr.setSelect(true);
        mSelList.add(0,qr);
        mAllList.add(0,qr);
        setAllFlowLayoutDatas(mContext,mAllFlowLl);
        setSelFlowLayoutDatas(mContext,mSelFlowLl);
    }
    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused input, the keyboard is hidden and focus cleared.
        // Clearing focus fires the input's focus listener, which saves the typed tag. The event is
        // still passed on to super.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isHideInput(v, ev)) {
                    closeKeyBoard();
                    v.clearFocus();
                }
            }
        }catch (Exception e){}
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 判断是否隐藏键盘
     *
     * @param v
     * @param ev
     * @return
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        try {
            if (v != null && (v instanceof EditText)) {
                // getLocationInWindow and ev's coordinates are both relative to this dialog's
                // window, so they can be compared directly.
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // The bounds are exclusive: for a field at left 100 and width 200, x = 300 counts
                // as outside and hides the keyboard.
                return !(ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom);
            }
        }catch (Exception e){}
        // A null or non-EditText focus never hides the keyboard, which also keeps
        // dispatchTouchEvent from calling clearFocus on null.
        return false;
    }
    /***
     * 关闭键盘
     */
    public void closeKeyBoard() {
        //返回了输入法管理器
        InputMethodManager methodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断界面里有没有焦点
        if (getCurrentFocus() != null) {
            //隐藏虚拟键盘（得到焦点的软键盘的Windows Token）
            methodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Clears every full-list flag and then flags entries whose id matches any id in mSelList, by
     * pairwise comparison. The full layout is then rebuilt so the chips match.
     */
    public void setSelectTag()
    {
        try {
            for(int i=0;i<mAllList.size();i++)
            {
                mAllList.get(i).setSelect(false);
            }
            for(int i=0;i<mSelList.size();i++)
            {
                for(int j=0;j<mAllList.size();j++)
                {
                    if(mSelList.get(i).getTagId().equals(mAllList.get(j).getTagId()))
                    {
                        mAllList.get(j).setSelect(true);
                    }
                }
            }
            setAllFlowLayoutDatas(mContext,mAllFlowLl);
        }catch (Exception e){}
    }
    //获取医生信息
    public void getDoctorInfo()
    {
        // On success with data, stores the doctor id used by tag saving. Failures leave mDoctorID
        // unchanged.
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean bean) {
                if(bean!=null&&bean.getCode()==0)
                {
                    try {
                        if(bean.getData()!=null)
                        {
                            mDoctorID = bean.getData().getDoctorId();
                        }
                    }catch (Exception e){}
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    //获取标签列表
    private void getTagList()
    {
        // Replaces mAllList with the server's list, then ensures the placeholder and marks entries
        // already in mSelList, for example ones passed in through setSelList. It then caps the
        // scroll height for the new content.
        mLoginAction.tag_list().setiRequestListener(new RequestBean.IRequestListener<LabelListBean>() {
            @Override
            public void onSuccess(String Tag, LabelListBean bean) {
                if(bean!=null)
                {
                    try {
                        mAllList = bean.getData();
                        //添加“添加标签”输入项
                        addTagOne();
                        setSelectTag();
                        //设置高度
                        setTreeView();
                    }catch (Exception e){}
                }else {
                    ToastUtil.showToast(mContext,"出错了");
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * Registers a listener that runs on the next pre-draw and removes itself, so each call adjusts
     * the height once.
     */
    public void setTreeView()
    {
        if(mOutLl!=null)
        {
            mOutLl.getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    // Limit is two thirds of the real screen height minus 50dp. Example: 1920px
                    // tall at density 3 gives 1280 - 150 = 1130px.
                    int mHeight = SystemHelper.getRealScreenHeight(mContext)*2/3 - SystemHelper.dp2px(50);
                    if(mOutLl.getMeasuredHeight()>mHeight)
                    {
                        // This cast requires the scroll view's parent to be a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mOutLl.getLayoutParams();
                        layoutParams.height = mHeight;
                        mOutLl.setLayoutParams(layoutParams);
                    }
                    Log.e("error",mHeight+"---"+mOutLl.getMeasuredHeight());
                    mOutLl.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning false cancels this frame, so it is redrawn with the new height.
                    return false;
                }
            });
        }
    }
    //添加“添加标签”输入项（未添加时）
    public void addTagOne()
    {
        // Appends the placeholder only when no "-99" entry is present, so there is at most one.
        // The top layout is always rebound afterwards.
        LabelItemBean qr = new LabelItemBean();
        qr.setName("添加标签");
        qr.setTagId("-99");
        if(mSelList.size()==0)
        {
            mSelList.add(qr);
        }else {
            //判断是否已经添加
            boolean isExist = false;
            for(int i=0;i<mSelList.size();i++)
            {
                if(mSelList.get(i).getTagId().equals("-99"))
                {
                    isExist = true;
                }
            }
            if(!isExist)
            {
                mSelList.add(qr);
            }
        }
        setSelFlowLayoutDatas(mContext,mSelFlowLl);
    }

    /**
     * Returns the live list, including the placeholder if present.
     */
    public List<LabelItemBean> getSelList() {
        return mSelList;
    }

    /**
     * Stores the caller's list itself, so later changes here, such as adding the placeholder, also
     * change the caller's list. It does not rebind any layout.
     */
    public void setSelList(List<LabelItemBean> mSelList) {
        this.mSelList = mSelList;
    }

    public String getSysTagId() {
        return mSysTagId;
    }

    /**
     * Also redraws the system chips so the matching one shows as selected.
     */
    public void setSysTagId(String mSysTagId) {
        this.mSysTagId = mSysTagId;
        //获取系统标签列表
        getSysTagList();
    }
}

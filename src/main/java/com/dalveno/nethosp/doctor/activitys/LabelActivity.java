/*
 * Lets the user pick patient tags and then open LabelSortActivity for the chosen ones. Three tag
 * flows share state: a single-choice system group of two fixed entries, the server's tag list with
 * patient counts, and a read-only flow echoing the current choice. The starting choice comes from
 * the intent extras "selList" and "sysId". getTagList then loads the server tags, and setSelectTag
 * marks those whose tagId appears in mSelList. Picking server tags rebuilds mSelList and the echo
 * flow, while picking a system entry clears mSelList and with it every server-tag mark. A
 * "remarks" ThreeEvent reloads the server tags.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.LabelItemBean;
import com.dalveno.nethosp.doctor.beans.LabelListBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.flow.FlowLayout;
import com.dalveno.nethosp.doctor.weiget.flow.TagAdapter;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelActivity extends BaseActivity {

    @BindView(R.id.cus_tag_ll)
    TagFlowLayout mAllTagLl;

    @BindView(R.id.select_label_tv)
    TextView mSelectLabelTv;

    @BindView(R.id.select_number_tv)
    TextView mSelectNumberTv;

    @BindView(R.id.select_tag_ll)
    TagFlowLayout mSelectTagLl;

    @BindView(R.id.sort_tv)
    TextView mSortTv;

    @BindView(R.id.sys_tag_ll)
    TagFlowLayout mSysTagLl;

    private LoginActionImpl mLoginAction;
    private String mID = "";
    /**
     * Currently chosen server tags. It starts as the intent's "selList" and is later refilled with
     * mAllList items, so matching is done by tagId rather than by identity.
     */
    private List<LabelItemBean> mSelList = new ArrayList<>();
    /**
     * Server tags, replaced whole by each non-empty tag_list response.
     */
    private List<LabelItemBean> mAllList = new ArrayList<>();
    private List<LabelItemBean> mSysList = new ArrayList<>();
    /**
     * tagId of the chosen system group, taken from the "sysId" extra and updated by taps.
     */
    private String mSysTagId = "";

    @Override
    public int setLayout() {
        return R.layout.activity_label;
    }

    @Override
    public String setTopTitle() {
        return "标签";
    }

    @Override
    public void init() {
        // Registration lets setNumber receive ThreeEvents.
        EventBus.getDefault().register(this);
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(activity);
        // Both extras are read before initView, which preselects chips from them.
        mSelList = (List<LabelItemBean>) getIntent().getSerializableExtra("selList");
        mSysTagId = getIntent().getStringExtra("sysId");
        // Closed again in getTagList's callbacks.
        onDialogStart();
        initView();
        getTagList();
    }

    /**
     * 初始化
     */
    private void initView() {
        getRight_title().setVisibility(View.VISIBLE);
        getRight_title().setText("管理标签");
        getRight_title().setTextColor(0xff999999);
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //管理标签
                openActivity(LabelManagerActivity.class);
            }
        });
        //设置系统标签分组
        mSysList.clear();
        // Two fixed entries: index 0 has tagId "-98" and index 1 has "-97". An entry starts
        // selected only when sysId equals its tagId.
        for (int i = 0; i < 2; i++) {
            LabelItemBean labelItemBean = new LabelItemBean();
            if (i == 0) {
                labelItemBean.setName("所有患者");
                labelItemBean.setTagId("-98");
                if (!TextUtils.isEmpty(mSysTagId)) {
                    if (mSysTagId.equals("-98")) {
                        labelItemBean.setSelect(true);
                    }
                }
            } else {
                labelItemBean.setName("未贴标签的患者");
                labelItemBean.setTagId("-97");
                if (!TextUtils.isEmpty(mSysTagId)) {
                    if (mSysTagId.equals("-97")) {
                        labelItemBean.setSelect(true);
                    }
                }
            }
            mSysList.add(labelItemBean);
        }
        setSysFlowLayoutDatas(LabelActivity.this, mSysTagLl, mSysList);

        // The echo flow first shows the intent's selection, before the server tags arrive.
        setSelFlowLayoutDatas(LabelActivity.this, mSelectTagLl, mSelList);
    }

    /**
     * 获取标签列表
     */
    private void getTagList() {
        mLoginAction.tag_list().setiRequestListener(new RequestBean.IRequestListener<LabelListBean>() {
            @Override
            public void onSuccess(String Tag, LabelListBean response) {
                onDialogEnd();
                // An empty or null data list keeps the previous mAllList and skips redrawing; a
                // null body shows an error toast instead.
                if (response != null) {
                    try {
                        if (response.getData() != null) {
                            if (response.getData().size() > 0) {
                                mAllList = response.getData();
                                setSelectTag();
                            }

                        }
                    } catch (Exception e) {
                    }
                } else {
                    showToast(LabelActivity.this, "出错了");
                }
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String msg) {
                onDialogEnd();
            }
        });
    }

    /**
     * 选中标签
     */
    public void setSelectTag() {
        try {
            // All flags are reset first so tags dropped from mSelList lose their mark. Each chosen
            // tag then marks every server tag with the same tagId, and the flow is rebuilt from
            // these flags. Example: mSelList ids [3] against server ids [1, 3, 5] selects only
            // position 1.
            for (int j = 0; j < mAllList.size(); j++) {
                mAllList.get(j).setSelect(false);
            }
            for (int i = 0; i < mSelList.size(); i++) {
                for (int j = 0; j < mAllList.size(); j++) {
                    if (mSelList.get(i).getTagId().equals(mAllList.get(j).getTagId())) {
                        mAllList.get(j).setSelect(true);
                    }

                }
            }
            setAllFlowLayoutDatas(LabelActivity.this, mAllTagLl, mAllList);
        } catch (Exception e) {
        }
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sort_tv})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sort_tv) {//选择排序函数
            if (!SystemHelper.isDoubleClick()) {
                // Only entries whose select flag is set are passed on.
                List<LabelItemBean> mData = new ArrayList<>();
                for (int i = 0; i < mSelList.size(); i++) {
                    if (mSelList.get(i).getSelect()) {
                        mData.add(mSelList.get(i));
                    }
                }
                List<String> ids = new ArrayList<>();
                if (mData.size() > 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        ids.add(mData.get(i).getTagId());
                    }
                }

                // Names are joined with "、" and ids with ",", and the substring calls drop the one
                // trailing separator. Example: tags A (id 3) and B (id 7) give name "A、B" and id
                // "3,7".
                if (mData.size() > 0) {
                    String tag_names = "";
                    String tag_ids = "";
                    for (int i = 0; i < mData.size(); i++) {
                        tag_names += mData.get(i).getName() + "、";
                        tag_ids += mData.get(i).getTagId() + ",";
                    }
                    try {
                        tag_names = tag_names.substring(0, tag_names.length() - 1);
                        tag_ids = tag_ids.substring(0, tag_ids.length() - 1);
                        // LabelSortActivity receives the joined strings as the extras "name" and
                        // "id".
                        Intent intent = new Intent(LabelActivity.this, LabelSortActivity.class);
                        intent.putExtra("name", tag_names);
                        intent.putExtra("id", tag_ids);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * 显示所有标签
     */
    private void setAllFlowLayoutDatas(Context mContext, final TagFlowLayout mFlowLayout, final List<LabelItemBean> mData) {
        //使用适配器
        final TagAdapter mAdapter = new TagAdapter<LabelItemBean>(mData) {

            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean labelItemBean) {
                // Each call inflates a new chip; these margins are raw pixels, not dp.
                TextView mTextView = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.flow_textview,
                        mFlowLayout, false);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.leftMargin = 10;
                params.rightMargin = 15;
                params.topMargin = 10;
                params.bottomMargin = 15;
                mTextView.setLayoutParams(params);
                // Chip text is the name, a space, the patient count and a trailing space.
                mTextView.setText(labelItemBean.getName() + " " + labelItemBean.getCount() + " ");
                return mTextView;
            }
        };

        // Positions whose bean is flagged selected start out selected.
        Set<Integer> sets = new HashSet<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSelect()) {
                sets.add(i);
            }
        }
        mAdapter.setSelectedList(sets);
        mFlowLayout.setAdapter(mAdapter);
        //添加点击事件
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Flags are rebuilt from the full position set the flow reports. mSelList is then
                // refilled in list order, not tap order, and the echo flow is redrawn. Example: a
                // reported set {2, 0} yields mSelList [item0, item2].
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                if (selectPosSet.size() > 0) {
                    Iterator<Integer> it = selectPosSet.iterator();
                    while (it.hasNext()) {
                        int mPosition = it.next();
                        mData.get(mPosition).setSelect(true);
                    }
                }
                mSelList.clear();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getSelect()) {
                        mSelList.add(mData.get(i));
                    }
                }
                setSelFlowLayoutDatas(mContext, mSelectTagLl, mSelList);

            }
        });
    }

    private void setSysFlowLayoutDatas(Context mContext, final TagFlowLayout mFlowLayout, final List<LabelItemBean> mData) {
        //使用适配器
        final TagAdapter mAdapter = new TagAdapter<LabelItemBean>(mData) {

            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean labelItemBean) {
                TextView mTextView = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.flow_textview,
                        mFlowLayout, false);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.leftMargin = 10;
                params.rightMargin = 15;
                params.topMargin = 10;
                params.bottomMargin = 15;
                mTextView.setLayoutParams(params);
                mTextView.setText(labelItemBean.getName());
                return mTextView;
            }
        };

        // At most one system entry can be chosen at a time.
        mFlowLayout.setMaxSelectCount(1);
        Set<Integer> sets = new HashSet<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSelect()) {
                sets.add(i);
            }
        }
        mAdapter.setSelectedList(sets);
        mFlowLayout.setAdapter(mAdapter);
        //添加点击事件
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Reads the mSysList field directly; initView passes that same list in as mData.
                for (int i = 0; i < mSysList.size(); i++) {
                    mSysList.get(i).setSelect(false);
                }


                if (selectPosSet.size() > 0) {
                    Iterator<Integer> it = selectPosSet.iterator();
                    while (it.hasNext()) {
                        int mPosition = it.next();
                        // The chosen group's tagId is recorded. When the set is empty because the
                        // entry was deselected, mSysTagId keeps its last value.
                        mSysTagId = mSysList.get(mPosition).getTagId();
                        mSysList.get(mPosition).setSelect(true);
                        mAdapter.setSelectedList(selectPosSet);
                    }
                }

                // Choosing a system group drops every custom tag: mSelList is emptied, the echo
                // flow hides, and setSelectTag then clears all server-tag marks.
                mSelList.clear();
                setSelFlowLayoutDatas(mContext, mSelectTagLl, mSelList);
                setSelectTag();

            }
        });
    }

    /**
     * 已经选择的标签
     */
    private void setSelFlowLayoutDatas(Context mContext, final TagFlowLayout mFlowLayout, final List<LabelItemBean> mData) {
        // An empty choice hides the echo flow and the count and disables the sort button. A
        // non-empty choice shows the summed count through getCountNumber and enables the button.
        if (mData.size() > 0) {
            getCountNumber(mData);
            mSelectLabelTv.setText("已选择：");
            mSelectTagLl.setVisibility(View.VISIBLE);
            mSortTv.setBackgroundResource(R.drawable.demo_zhu_15);
            mSortTv.setEnabled(true);
        } else {
            mSelectLabelTv.setText("请选择标签：");
            mSelectTagLl.setVisibility(View.GONE);
            mSelectNumberTv.setVisibility(View.GONE);
            mSortTv.setBackgroundResource(R.drawable.demo_zhu_tran_15);
            mSortTv.setEnabled(false);
        }
        //使用适配器
        final TagAdapter mAdapter = new TagAdapter<LabelItemBean>(mData) {

            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean labelItemBean) {
                TextView mTextView = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.flow_textview,
                        mFlowLayout, false);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.leftMargin = 10;
                params.rightMargin = 15;
                params.topMargin = 10;
                params.bottomMargin = 15;
                mTextView.setLayoutParams(params);
                mTextView.setText(labelItemBean.getName() + " " + labelItemBean.getCount() + " ");
                return mTextView;
            }
        };

        // Every position is preselected because this flow only mirrors the current choice.
        Set<Integer> sets = new HashSet<>();
        for (int i = 0; i < mData.size(); i++) {
            sets.add(i);
        }
        mAdapter.setSelectedList(sets);
        mFlowLayout.setAdapter(mAdapter);
        //点击后保持全部选中
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each tap is undone by reselecting every position, so the echo chips cannot be
                // toggled.
                Set<Integer> sets = new HashSet<>();
                for (int i = 0; i < mData.size(); i++) {
                    sets.add(i);
                }

                mAdapter.setSelectedList(sets);
            }
        });
    }

    /**
     * Sums the count strings of the given tags into the patient total. Blank counts are skipped,
     * and the first unparsable count stops the sum. Example: counts "5", "", "x", "2" show 5.
     */
    public void getCountNumber(List<LabelItemBean> mData) {
        int select_count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!TextUtils.isEmpty(mData.get(i).getCount())) {
                try {
                    select_count += Integer.parseInt(mData.get(i).getCount());
                } catch (Exception e) {

                    break;
                }
            }
        }
        //共几位患者
        mSelectNumberTv.setVisibility(View.VISIBLE);
        mSelectNumberTv.setText("共" + select_count + "名患者");
    }

    /**
     * On "remarks" the server tags are fetched again, and the reply reapplies the selection from
     * mSelList by tagId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNumber(ThreeEvent threeEvent) {
        if (threeEvent != null) {
            if (!TextUtils.isEmpty(threeEvent.getMessgae())) {
                if (threeEvent.getMessgae().equals("remarks")) {
                    //刷新标签获取数据
                    getTagList();
                }

            }
        }
    }
}

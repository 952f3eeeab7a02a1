/*
 * Drug search screen: a keyword box with a paged suggestion list below it, and search history
 * shown as a tag flow backed by a SQLite table. Typing non-blank text fetches page one of
 * suggestions through yyfCategoryList, and scrolling near the end fetches later pages. Submitting
 * by the IME search key, the search button, a suggestion tap or a history tag first records the
 * keyword through addHistory, then opens DrugSearchListActivity. On every resume, history()
 * reloads the table, stores a "^" marker row that becomes the expand/collapse arrow tag, and
 * historyForTwoLine trims the tags to about two rows. It does this using widths that
 * setFlowLayoutDatas measures after layout. The screen registers with EventBus in init,
 * unregisters in onDestroy, and closes itself on a "close_search_act" message.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.TipAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.TagBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.MySQLiteHelper;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.BaseTextWatcher;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.flow.FlowLayout;
import com.dalveno.nethosp.doctor.weiget.flow.TagAdapter;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.flow_search_history)
    TagFlowLayout mFlow_history;
    @BindView(R.id.tip_recycle)
    RecyclerView mTipRecycle;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.ll_clear)
    LinearLayout mLlClear;

    /**
     * Rows currently shown in the history flow, newest first after history() reverses them; tag
     * click positions index into this list, so it must match what was last passed to
     * setFlowLayoutDatas.
     */
    private List<MySQLiteHelper.KetWord> ketWords;
    private LinearLayoutManager layoutManager;
    /**
     * The marker row read back by getLastArrow; its key and value are switched between arrow1 and
     * arrow2 to pick the collapse or expand icon.
     */
    private MySQLiteHelper.KetWord lastArrow;

    private int arrow_width = 0;
    private int margin_width = SystemHelper.dp2px(15);
    /**
     * Measured width, height and text of each laid-out history tag, refilled by the layout
     * listeners in setFlowLayoutDatas and read by historyForTwoLine.
     */
    private ArrayList<TagBean> width_list = new ArrayList<>();
    private boolean isShowArrow = true;
    /**
     * Sentinel values stored in the history table in place of a keyword: arrow1 draws the up icon
     * and arrow2 the down icon, and neither is ever searched.
     */
    private String arrow1 = "^";
    private String arrow2 = "v";
    /**
     * True while the box is blank; a late suggestion response then keeps the list hidden even if
     * it has data.
     */
    private boolean mIsHideTips = true;
    private String mSearchName = "";
    private boolean isExistNextPage = false;

    private TipAdapter mTipAdapter;
    private List<YyfNewCategoryListBean.DataBean.ListsBean> mTipBeans = new ArrayList<>();


    /**
     * Endless-scroll state for the suggestion list: loading is re-armed once the item count grows
     * past previousTotal, and visibleThreshold is how close to the end a fetch starts.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;

    private int mPage = 1;

    private YyfActionImpl mYyfAction;
    private int home_in = 0;
    private String mPatientId;

    @Override
    public void init() {
        setNoTitleBar();
        //加载重试
        loadAagin();

        EventBus.getDefault().register(this);
        initView();
        // Delayed 200 ms before focusing the box and showing the keyboard; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        mEtKeyword.postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动打开软键盘

                mEtKeyword.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) SearchActivity.this.getSystemService(SearchActivity.this.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtKeyword, 1);
            }
        }, 200);
    }

    private void initView() {
        mYyfAction = new YyfActionImpl(this);
        // The "data" extra is the patient id, which is passed on to the result and common-drug
        // screens and sent with every suggestion request.
        mPatientId = getIntent().getStringExtra("data");
        home_in = getIntent().getIntExtra("home_in", 0);
        setRight_title("常用药", R.color.color_main);
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mPatientId))
                    SystemHelper.openActivityBySearch(SearchActivity.this, DrugCommonlySearchActivity.class, mPatientId, home_in);
            }
        });
        // The common-drug shortcut is shown only when home_in is 0, and it opens only when a
        // patient id is present.
        getRight_title().setVisibility(home_in != 0 ? View.GONE : View.VISIBLE);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchCommit();
                        return true;
                }
                return false;
            }
        });
        mEtKeyword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text shows the clear button and requests page one of suggestions;
                // blank text hides and empties the suggestion list. Setting text from code, as a
                // suggestion tap or the clear button does, passes through here too.
                if (editable.toString().trim().length() > 0) {
                    mIsHideTips = false;
                    mLlClear.setVisibility(View.VISIBLE);
                    String newKey = mEtKeyword.getText().toString().trim();
                    if (TextUtils.isEmpty(mSearchName)) {
                        getTipList(true);
                    } else {
                        if (!mSearchName.equals(newKey)) {
                            getTipList(true);
                        }
                    }
                } else {
                    mIsHideTips = true;
                    mSearchName = "";
                    clearTip();
                    mLlClear.setVisibility(View.GONE);
                }
            }
        });
        initTip();
    }


    /**
     * 搜索提交
     */
    private void searchCommit() {
        // Only an empty box is rejected here; whitespace-only text still opens the result screen,
        // but addHistory skips it because it trims before checking.
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            ToastUtil.showToast(this, "请先输入内容");
        } else {
            ///搜索逻辑
            clearTip();
            closeKeyBoard();
            String keyWord = mEtKeyword.getText().toString();
            addHistory(keyWord, keyWord);
            startSearchAct(keyWord);
        }
    }

    //启动具体的列表界面
    private void startSearchAct(String keyword) {
        Intent intent = new Intent(SearchActivity.this, DrugSearchListActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("patientId", mPatientId);
        intent.putExtra("home_in", home_in);
        startActivity(intent);
    }

    /**
     * History is rebuilt on every resume, so a keyword searched on the result screen path appears
     * when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        history(false);
    }


    private void setFlowLayoutDatas(final List<MySQLiteHelper.KetWord> list) {
        // width_list is cleared here because the layout listeners below refill it for the new set
        // of tags.
        width_list.clear();
        ArrayList<TextView> tv_list = new ArrayList<>();
         TagAdapter<MySQLiteHelper.KetWord> tagAdapter = new TagAdapter<MySQLiteHelper.KetWord>(list) {
            @Override
            public View getView(FlowLayout parent, int position, MySQLiteHelper.KetWord childrenListBean) {
                final TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flow_textview_search, mFlow_history, false);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.leftMargin = 10;
                params.rightMargin = 15;
                params.topMargin = 10;
                params.bottomMargin = 15;
                tv.setLayoutParams(params);
                if (!TextUtils.isEmpty(childrenListBean.getKeyWord())) {
                    tv.setText(childrenListBean.getKeyWord());
                }
                // Text color 0 is fully transparent, so the "^" and "v" tags show only their icon
                // backgrounds; real keywords get a visible color below.
                tv.setTextColor(0);//不显示字体

                // The tint from an earlier bind is cleared before the background is chosen, so
                // icon tags are not drawn with the keyword tint.
                tv.getBackground().setColorFilter(null);
                if (tv.getText().toString().trim().equals(arrow1)) {
                    tv.setBackgroundResource(R.mipmap.icon_search_up);
                } else if (tv.getText().toString().trim().equals(arrow2)) {
                    tv.setBackgroundResource(R.mipmap.icon_search);
                } else {
                    tv.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_666666));
                    tv.setBackgroundResource(R.drawable.gray_radius_shape_oval_unsel);
                    tv.getBackground().setColorFilter(ContextCompat.getColor(SearchActivity.this, R.color.color_F3f5f9), PorterDuff.Mode.SRC_IN);
                }
                tv.setVisibility(View.VISIBLE);
                if (tv.getText().toString().trim().equals(arrow1) || tv.getText().toString().trim().equals(arrow2)) {
                    //gone的方式控制是否占位
                    tv.setVisibility(isShowArrow ? View.VISIBLE : View.GONE);
                }
                tv_list.add(tv);
                return tv;
            }
        };

        mFlow_history.setAdapter(tagAdapter);
        // A one-shot layout listener is attached to each view that getView has added to tv_list.
        // Each records its real size once after layout, and the "^" tag also sets arrow_width for
        // historyForTwoLine.
        for (final TextView tmp : tv_list) {
            final String text = tmp.getText().toString().trim();
            tmp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (text.equals(arrow1)) {
                        arrow_width = tmp.getWidth();
                    }
                    width_list.add(new TagBean(tmp.getWidth(), tmp.getHeight(), tmp.getText().toString().trim()));
                    tmp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
        mFlow_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking "^" collapses to two rows with the arrow switched to "v", and clicking
                // "v" reloads the full list. Any other tag is moved to newest in history and then
                // searched by its stored value.
                MySQLiteHelper.KetWord word = ketWords.get(position);
                if (word.getValue().equals(arrow1)) {
                    historyForTwoLine(false);
                } else if (word.getValue().equals(arrow2)) {
                    history(true);
                } else {
                    addHistory(word.getKeyWord(), word.getValue());
                    startSearchAct(word.getValue());
                }
                return false;
            }
        });
    }

    /**
     * Keeps at most 15 rows, the marker row included, and moves a repeated keyword to the end
     * instead of duplicating it. Example: with 15 rows and a new keyword, row 0 of queryList() is
     * deleted before adding. With "aspirin" already stored, that row is deleted and re-added with
     * its old value, so the count stays 15.
     */
    private void addHistory(String keyword, String value) {
        if (TextUtils.isEmpty(keyword.trim())) return;
        //相同数据覆盖
        MySQLiteHelper.KetWord word = null;
        for (MySQLiteHelper.KetWord word2 : mySQLiteHelper.queryList()) {
            if (word2.getKeyWord().equals(keyword)) {
                word = word2;
                break;
            }
        }
        if (mySQLiteHelper.queryList() == null) {
        } else {
            //最多显示的记录数为15
            if (word != null) {
                if (mySQLiteHelper.queryList().size() >= 15) {
                    int count = 0;
                    for (MySQLiteHelper.KetWord word1 : mySQLiteHelper.queryList()) {
                        if (word1.getKeyWord().equals(word.getKeyWord())) {
                            mySQLiteHelper.deleteSingleKeyWord(word1);
                            count = 1;
                            break;
                        }
                    }
                    if (count == 0) {
                        mySQLiteHelper.deleteSingleKeyWord(mySQLiteHelper.queryList().get(0));
                    }
                } else {
                    for (MySQLiteHelper.KetWord word1 : mySQLiteHelper.queryList()) {
                        if (word1.getKeyWord().equals(word.getKeyWord())) {
                            mySQLiteHelper.deleteSingleKeyWord(word1);
                            break;
                        }
                    }
                }
            } else {
                if (mySQLiteHelper.queryList().size() >= 15) {
                    mySQLiteHelper.deleteSingleKeyWord(mySQLiteHelper.queryList().get(0));
                }
            }
        }
        // A repeated keyword is re-added with the value it was stored with, not the value passed
        // in.
        if (word != null) {
            mySQLiteHelper.addData(word.getKeyWord(), word.getValue());
        } else {
            mySQLiteHelper.addData(keyword, value);
        }
    }


    private MySQLiteHelper mySQLiteHelper;

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @OnClick({R.id.back_layout, R.id.tv_search, R.id.ll_clear_search_history, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.tv_search:
                searchCommit();
                break;
            case R.id.ll_clear:
                // Emptying the box triggers the text watcher, which hides the suggestions and the
                // clear button.
                mEtKeyword.setText("");
                break;
            case R.id.ll_clear_search_history:
                showDelDialg();
                break;
        }
    }

    private void showDelDialg() {
        CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                // After deleting every row, history(true) re-adds only the marker row, which
                // history() treats as an empty history and hides the section.
                setFlowLayoutDatas(null);
                mySQLiteHelper.deleteAll();
                history(true);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setConfirmColor(R.color.color_main);
        dialog.setMsg("");
        dialog.setTitle("是否删除全部历史记录？");
    }


    /***
     * 显示历史记录
     * @param isShowAll 是否全部显示
     */
    private void history(boolean isShowAll) {
        // Example, with queryList() returning rows in stored order: stored [a, b, c] become [a, b,
        // c, ^] after getLastArrow, then [^, c, b, a] after reversing. Moving the marker to the
        // end gives [c, b, a, ^], newest first with the arrow last.
        mySQLiteHelper = new MySQLiteHelper(activity, "searchvalue.db", null, 1);


        lastArrow = getLastArrow();
        Collections.reverse(ketWords);
        if (ketWords == null || ketWords.size() <= 0) {
            mLlHistory.setVisibility(View.GONE);
        } else {
            if (ketWords.get(0).getValue().equals(arrow1)) {//如果第一个对象是^,那么移除这个对象添加元素
                ketWords.remove(0);//移除第一个元素
                ketWords.add(lastArrow);//添加一个到最后
            }
            // If the marker is still first after the move, it was the only row, so there is no
            // real history to show.
            if (!ketWords.get(0).getValue().equals(arrow1)) {
                mLlHistory.setVisibility(View.VISIBLE);
                setFlowLayoutDatas(ketWords);
                if (!isShowAll) {
                    // Trimming is delayed 100 ms, giving the tags time to lay out and the layout
                    // listeners time to fill width_list and arrow_width.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            historyForTwoLine(isShowAll);
                        }
                    }, 100);
                }
            } else {
                mLlHistory.setVisibility(View.GONE);
            }
        }
    }


    /***
     * 只显示两行的记录
     * @param isShowAll 是否全部显示
     */
    private void historyForTwoLine(boolean isShowAll) {
        // Budget is twice the flow width, treated as two rows laid end to end. Each real tag adds
        // its width plus margin_width, and room for the arrow plus a fixed 70 px is reserved.
        // Example: flow 500 px, tags 200 px, margin 45 px, arrow 40 px gives totals of 400, 645,
        // 890 and then 1135 at index 3, which exceeds 1000, so count is 2 and tags 0 to 2 plus the
        // arrow stay.
        try {
            //最大限制宽度
            int limit_height = mFlow_history.getWidth() * 2;
            //减去^所占用的宽度
            int width = arrow_width + margin_width;
            //当前实际的宽度
            int real_width = 0;
            //实际显示的个数
            int count = 0;
            // The arrow stays hidden unless some tag overflows the budget.
            isShowArrow = false;
            for (int index = 0; index < width_list.size(); index++) {
                TagBean bean = width_list.get(index);
                if (!bean.value.equals(arrow1)) {
                    real_width = real_width + bean.width + margin_width;
                    if ((real_width + width + 70) > limit_height) {
                        isShowArrow = true;
                        // count ends up 0 or less when the overflow comes at index 0 or 1, and
                        // then the list is shown untrimmed.
                        count = index - 1;
                        break;
                    }
                }
            }
            if (lastArrow != null) {
                // isShowAll false sets the marker to "v" (expand icon); true sets it to "^"
                // (collapse icon).
                lastArrow.setKeyWord(isShowAll ? arrow1 : arrow2);
                lastArrow.setValue(isShowAll ? arrow1 : arrow2);
            }
            if (count > 0) {
                List<MySQLiteHelper.KetWord> localList = new ArrayList<>();
                for (int index = 0; index <= count; index++) {
                    // ketWords is replaced by the trimmed list, so later tag clicks index the
                    // shortened list.
                    localList.add(ketWords.get(index));
                }
                if (lastArrow != null) {
                    localList.add(lastArrow);
                }
                ketWords = localList;
            }
            setFlowLayoutDatas(ketWords);//设置数据
        } catch (Exception e) {

        }
    }


    /**
     * Replaces the stored marker row: the first stored "^" row is deleted and a fresh one
     * appended, so repeated resumes keep a single marker. The last row of the re-read list is
     * returned, and ketWords is left holding that list for history().
     */
    private MySQLiteHelper.KetWord getLastArrow() {
        ketWords = mySQLiteHelper.queryList();
        for (int index = 0; index < ketWords.size(); index++) {
            if (ketWords.get(index).getValue().equals(arrow1)) {
                mySQLiteHelper.deleteSingleKeyWord(ketWords.get(index));
                break;
            }
        }
        mySQLiteHelper.addData(arrow1, arrow1);
        ketWords = mySQLiteHelper.queryList();
        if (ketWords != null && ketWords.size() > 0) {
            return ketWords.get(ketWords.size() - 1);
        } else {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    private void initTip() {
        layoutManager = new LinearLayoutManager(this);
        mTipRecycle.setLayoutManager(layoutManager);
        mTipAdapter = new TipAdapter(mTipBeans);
        mTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mTipAdapter != null) {
                    if (mTipAdapter.getData() != null) {
                        if (mTipAdapter.getData().size() > position) {
                            mEtKeyword.setText(mTipAdapter.getData().get(position).getCommon_name());
                            searchCommit();
                        }
                    }
                }
            }
        });

        // Fetches the next page when the last visible item is within visibleThreshold of the end.
        // Example: 10 items with item 5 last visible gives 10 - 5 = 5, which is within the
        // threshold of 5, so page 2 is requested. loading then stays false until the item count
        // grows past previousTotal.
        mTipRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!loading && totalItemCount > previousTotal) {
                    loading = true;
                    previousTotal = totalItemCount;
                }
                if (loading && ((totalItemCount - lastVisibleItem) <= visibleThreshold)) {
                    // End has been reached
                    currentPage++;
                    getTipList(false);
                    loading = false;
                }

            }
        });

        mTipRecycle.setAdapter(mTipAdapter);
    }

    /**
     * Empties the adapter's own list in place and hides the suggestion view.
     */
    public void clearTip() {
        mTipAdapter.getData().clear();
        mTipAdapter.notifyDataSetChanged();
        mTipRecycle.setVisibility(View.GONE);
    }

    private void getTipList(boolean isFirst) {
        String mKeyWord = mEtKeyword.getText().toString();
        // The doctor id is read from shared storage under "FZSD_DoctorID" on each request.
        String mDoctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        if (isFirst) {
            // A first request resets mPage to 0 so the increment below requests page 1, and it
            // also re-arms the scroll paging state and shows the loading dialog.
            mPage = 0;
            previousTotal = 0;
            loading = true;
            onDialogStart();
        }
        mPage++;
        // The page number is captured so the callback knows whether to replace the list (page 1)
        // or append to it, even if mPage changes meanwhile.
        final int page = mPage;
        // Requests 10 suggestions per page for the typed text.
        mYyfAction.yyfCategoryList("", mPage + "", "10", mPatientId, mDoctorId, mKeyWord).setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {
            @Override
            public void onSuccess(String tag, YyfNewCategoryListBean data) {
                onDialogEnd();
                // A response is dropped if the box text changed since the request, so suggestions
                // always match the current keyword.
                if (data != null && mKeyWord.equals(mEtKeyword.getText().toString())) {
                    try {
                        if (page == 1) {
                            mTipAdapter.getData().clear();
                            mTipAdapter.setNewData(data.getData().getLists());
                        } else {
                            // An empty later page marks load-more as ended; a non-empty one is
                            // appended.
                            if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                                mTipAdapter.addData(data.getData().getLists());
                                mTipAdapter.loadMoreComplete();
                            } else {
                                mTipAdapter.loadMoreEnd();
                            }
                        }
                        mTipAdapter.setHighKeyWord(mKeyWord);
                        // The list is shown only when it has rows and the box is not blank.
                        if (mTipAdapter.getData() != null && mTipAdapter.getData().size() > 0 && !mIsHideTips) {
                            mTipRecycle.setVisibility(View.VISIBLE);
                        } else {
                            mTipRecycle.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onError(String message) {
                // Errors and failures only close the loading dialog; the current suggestions stay
                // as they were.
                onDialogEnd();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                onDialogEnd();
            }
        });
    }

    /**
     * Delivered on the main thread; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessgae())) {
            if (event.getMessgae().equals("close_search_act")) {
                finish();
            }
        }
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    @Override
    public int setLayout() {
        return R.layout.activtiy_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initVars() {

    }
}

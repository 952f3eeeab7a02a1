/*
 * Shows one drug product's detail screen for a patient. It loads the product by product id,
 * patient id and the stored doctor id, then groups its specification entries by dosage keyword. It
 * picks a default entry: the one matching the passed standardId, otherwise the first entry of the
 * first group. It renders that entry and asks the server for its validity date. Two horizontal
 * lists let the user pick a keyword group and then an entry, and each pick replaces
 * item.defaultDetail and reruns refreshUI. Cart and common-drug actions call YyfActionImpl, update
 * the shared item's flags on a 200 code and re-render, and common-drug changes also post a
 * "refresh_drug" EventBus event.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.GoodPagerAdapter;
import com.dalveno.nethosp.doctor.adapter.MyRuleDetailAdapter;
import com.dalveno.nethosp.doctor.adapter.MyRuleDetailUnitAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ProductNewInfoBean;
import com.dalveno.nethosp.doctor.beans.ProductNewStandradDetail;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.OnClearClickListener;
import com.dalveno.nethosp.doctor.utils.OnOpenCommonDrugListener;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.utils.WebViewUtil;
import com.dalveno.nethosp.doctor.weiget.CartView;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.CustomWebView;
import com.dalveno.nethosp.doctor.weiget.EditShopCartDialog;
import com.dalveno.nethosp.doctor.weiget.ProductSimplePopTip;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.webView_html)
    CustomWebView mWebViewHtml;
    @BindView(R.id.home_viewpager)
    ViewPager mHomeViewpager;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_faction)
    TextView mTvFactionTxt;

    @BindView(R.id.tv_faction_Content)
    TextView mTvFactionTxtContentTxt;
    @BindView(R.id.tv_invalidate_dwContent)
    TextView mTvInvaldateContentTxt;

    @BindView(R.id.tv_factory)
    TextView mTvFactoryTxt;
    @BindView(R.id.tv_factory_Content)
    TextView mTvFactoryTxtContentTxt;

    @BindView(R.id.tv_allowNum)
    TextView mTvallowTxt;
    @BindView(R.id.tv_allowNum_Content)
    TextView mTvallowContentTxt;
    @BindView(R.id.tv_invalidate)
    TextView mTvInvaldateTxt;

    @BindView(R.id.tv_tym)
    TextView mTvTym;
    @BindView(R.id.tv_tymContent)
    TextView mTvTymContentTxt;
    @BindView(R.id.tv_jf)
    TextView mTvJf;
    @BindView(R.id.tv_dw)
    TextView mTvDw;
    @BindView(R.id.tv_dwContent)
    TextView tv_dwContentTxt;

    @BindView(R.id.tv_jxing)
    TextView mTvjxingTxt;
    @BindView(R.id.tv_jxing_Content)
    TextView mTvjixingTxtContentTxt;

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_kc)
    TextView mTvKc;

    @BindView(R.id.tv_notice)
    TextView mTvNoticeTxt;//禁忌
    @BindView(R.id.tv_notice_Content)
    TextView mTvNoticeContentTxt;//禁忌内容

    @BindView(R.id.tv_noticeItem)
    TextView mTvNoticeItemTxt;
    @BindView(R.id.tv_noticeItem_Content)
    TextView mTvNoticeItemContentTxt;

    @BindView(R.id.tv_badFeek)
    TextView mTvbadFeekTxt;
    @BindView(R.id.tv_badFeek_Content)
    TextView mTvbadFeekContentTxt;

    @BindView(R.id.tv_add_commonly_drug)
    TextView mTvAddCommonlyDrug;
    @BindView(R.id.tv_add_commonly_drug_even)
    LinearLayout mTvAddCommonlyDrugEven;


    @BindView(R.id.iv_nopic)
    ImageView mIv_nopic;

    @BindView(R.id.cart_view)
    CartView mCartView;
    @BindView(R.id.tv_plus)
    TextView mTvPlus;
    @BindView(R.id.item_menu_content_jia)
    LinearLayout item_menu_content_jiall;

    private GoodPagerAdapter goodPagerAdapter;

    /**
     * Product id and standard id both come from intent extras in init; standards_id decides which
     * entry becomes the default in organizedDataConfigUI and is passed on when the cart is
     * cleared.
     */
    private String mProductId;
    private String standards_id;

    @BindView(R.id.yyf_rule_recycleview)
    RecyclerView recycleview;
    @BindView(R.id.yyf_rule_unit_recycleview)
    RecyclerView unit_recycleview;

    /**
     * Only the first product fetch shows the loading dialog; later fetches through loadData run
     * without it.
     */
    private boolean mIsFirst = true;
    private String mPatientId;    //患者Id
    private YyfActionImpl mYyfAction;
    private WebViewUtil webViewUtil;

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    /**
     * Extras must be read before initCardView, because the cart view needs the patient id.
     * mYyfAction must exist before getProductDetail, which calls it.
     */
    @Override
    public void init() {
        loadAagin();
        mProductId = getIntent().getStringExtra("product_id");
        mPatientId = getIntent().getStringExtra("patientId");
        standards_id = getIntent().getStringExtra("standardId");
        initCardView();
        mYyfAction = new YyfActionImpl(this);
        getProductDetail();
    }

    /**
     * Re-fetches the product with the ids that init already stored.
     */
    @Override
    public void loadData() {
        getProductDetail();
    }


    private void getProductDetail() {
        // Both ids are required; if either is empty no request is sent, item stays null and
        // nothing is rendered.
        if (TextUtils.isEmpty(mProductId) || TextUtils.isEmpty(mPatientId)) {
            return;
        }

        if (mIsFirst) {
            onDialogStart();
            mIsFirst = false;
        }
        // The doctor id is read from ShareUtil under the key "FZSD_DoctorID" and sent with the
        // product and patient ids.
        String docId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        mYyfAction.product_detail(mProductId, mPatientId, docId).setiRequestListener(new RequestBean.IRequestListener<ProductNewInfoBean>() {
            @Override
            public void onSuccess(String Tag, ProductNewInfoBean data) {
                // The dialog is dismissed on success, error and failure alike, and only a non-null
                // payload reaches loadInfo.
                onDialogEnd();
                if (data != null && data.getData() != null)
                    loadInfo(data.getData(), 0);
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    /**
     * The most recently loaded product; refreshUI, the click handlers, cartOperate and
     * setListNumber all read or change it, and it is null until the first successful fetch.
     */
    private ProductNewInfoBean.DataBean item;

    /**
     * Stores the product and builds the grouping. It then sets up the keyword list in
     * unit_recycleview and the entry list of the default's group in recycleview.
     */
    private void loadInfo(ProductNewInfoBean.DataBean item, int type) {
        if (item != null) {
            this.item = item;
            // With an empty detail list nothing is set up or shown. organizedDataConfigUI must run
            // first because it fills keywordList, guiItemHash and defaultDetail, which the lines
            // below read.
            if (item.getDetail().size() > 0) {
                //开始进行第一次处理
                organizedDataConfigUI(item);
                unit_recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MyRuleDetailAdapter unitAdapter = new MyRuleDetailAdapter();
                unit_recycleview.setAdapter(unitAdapter);
                unitAdapter.setTextList(item.keywordList);
                unitAdapter.setDetailBean(item.getDefaultDetail());
                recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                String defalutKey = item.getDefaultDetail().getKeywords();
                // Entries that share the default entry's keyword, taken from the map built by
                // organizedDataConfigUI.
                ArrayList<ProductNewInfoBean.DataBean.DetailBean> ruleDetailData = (ArrayList<ProductNewInfoBean.DataBean.DetailBean>) item.getGuiItemHash().get(defalutKey);
                MyRuleDetailUnitAdapter adapter = new MyRuleDetailUnitAdapter(this);
                adapter.setDetailBeanDefault(item.getDefaultDetail());
                recycleview.setAdapter(adapter);
                adapter.setTextList(ruleDetailData);
                // A keyword click switches the group; it reads the field rather than the
                // parameter, so it changes the same object that refreshUI renders.
                unitAdapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
                    @Override
                    public void onYYProductItemClick(String text, int position, Object productItem) {
                        Log.i("test", position + text);
                        clickRuleDefalutData(ProductDetailActivity.this.item, text, adapter, unitAdapter);
                    }
                });
                // An entry click makes the clicked DetailBean the default, redraws the entry list
                // so it is highlighted, and re-renders the page.
                adapter.setOnYYProductItemClickListener(new YYProductRuleItemClickListener() {
                    @Override
                    public void onYYProductItemClick(String text, int position, Object productItem) {
                        Log.i("test", position + text);
                        ProductDetailActivity.this.item.defaultDetail = (ProductNewInfoBean.DataBean.DetailBean) productItem;
                        adapter.setDetailBeanDefault(ProductDetailActivity.this.item.getDefaultDetail());
                        adapter.notifyDataSetChanged();
                        refreshUI();
                    }
                });
                // First render, using the default chosen by organizedDataConfigUI.
                refreshUI();
            }
        }
    }

    /**
     * Renders item.getDefaultDetail() into the pager, price and info rows; it needs item and its
     * default entry to be non-null. Every call also sends a validity-date request, and the
     * one-time tip is shown on the first call only.
     */
    public void refreshUI() {
        //1.设置有效期
        //获取新的接口进行刷新
        ProductNewInfoBean.DataBean.DetailBean detailBean = item.getDefaultDetail();
        // The id is turned into a string with +"". The validity row is first set to the default
        // text further down and is overwritten when this asynchronous reply arrives.
        requestValidityDate(detailBean.getGoods_standards_id() + "");
        //添加viewPager
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(detailBean.getGoods_image())) {
            imageList.add(detailBean.getGoods_image());
        }
        if (!TextUtils.isEmpty(detailBean.getGoods_atlas())) {
            imageList.addAll(Arrays.asList(detailBean.getGoods_atlas().split(",")));
        }
        // A new pager adapter is built on each refresh; with no images at all the placeholder
        // image is shown instead.
        if (imageList.size() > 0) {
            goodPagerAdapter = new GoodPagerAdapter(activity, imageList, true);
            mHomeViewpager.setAdapter(goodPagerAdapter);
        } else {
            mIv_nopic.setVisibility(View.VISIBLE);
        }

        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(SystemHelper.setPriceValue(detailBean.getSell_price()));
        mTvPrice.setText(detailBean.getSell_price());
        mTvPrice.setVisibility(View.VISIBLE);
        mTvJf.setText("积分：" + detailBean.getDoctors_amount());
        mTvKc.setText("库存: " + detailBean.getStock_num());
        // A prescription product gets a red "处方药" tag on its title.
        if (item.getPrescription_type().equals("处方")) {
            SystemHelper.setTag(mTvGoodsTitle, "处方药", "处方", 0xFFFE4139);
        }
        // Once the product is in the cart, the plus button turns grey with a grey background;
        // otherwise it uses the main color.
        if (item.getExistCard()) {
            mTvPlus.setTextColor(getResources().getColor(R.color.color_999999));
            item_menu_content_jiall.setBackgroundResource(R.drawable.demo_f3_big);
        } else {
            mTvPlus.setTextColor(getResources().getColor(R.color.color_main));
            item_menu_content_jiall.setBackgroundResource(R.drawable.demo_zhu_big_stroke);
        }

        // Exactly one of the add-common-drug and remove-common-drug controls is visible, depending
        // on isExist.
        if (item.isExist()) {
            mTvAddCommonlyDrug.setVisibility(View.GONE);
            mTvAddCommonlyDrugEven.setVisibility(View.VISIBLE);
        } else {
            mTvAddCommonlyDrug.setVisibility(View.VISIBLE);
            mTvAddCommonlyDrugEven.setVisibility(View.GONE);
        }


        // Labels are padded with spaces so their content columns line up.
        mTvTym.setText("通用名    ");
        mTvTymContentTxt.setText(item.getCommon_name());
        mTvDw.setText("单位        ");
        tv_dwContentTxt.setText(item.getProduce_business());
        // This default stays until requestValidityDate returns a non-empty date.
        mTvInvaldateTxt.setText("有效期    ");
        mTvInvaldateContentTxt.setText("24个月");

        mTvallowTxt.setText("批准文号");
        mTvallowContentTxt.setText(item.getDefaultDetail().getApproval_number());

        mTvFactoryTxt.setText("厂家         ");
        mTvFactoryTxtContentTxt.setText(item.getProduce_business());
        mTvFactionTxt.setText("功能主治");
        mTvFactionTxtContentTxt.setText(item.getMain_functions());
        mTvjxingTxt.setText("剂型        ");
        mTvjixingTxtContentTxt.setText(item.getDosage());
        mTvbadFeekTxt.setText("不良反应");
        mTvbadFeekContentTxt.setText(item.getDrug_adrs());
        mTvNoticeTxt.setText("禁忌        ");
        mTvNoticeContentTxt.setText(item.getDrug_taboo());
        mTvNoticeItemTxt.setText("注意事项");
        mTvNoticeItemContentTxt.setText(item.getDrug_taboo());
        // Runs on every refresh, but showSimpleTip displays the tip only once per install, because
        // of its stored flag.
        showSimpleTip();

    }

    /**
     * text is a group keyword. The first entry of that group becomes the default; every keyword
     * built by organizedDataConfigUI maps to at least one entry, so get(0) finds one.
     */
    public void clickRuleDefalutData(ProductNewInfoBean.DataBean item, String text, MyRuleDetailUnitAdapter adapter, MyRuleDetailAdapter unitAdapter) {
        ArrayList<ProductNewInfoBean.DataBean.DetailBean> ruleDetailData = (ArrayList<ProductNewInfoBean.DataBean.DetailBean>) item.getGuiItemHash().get(text);
        item.defaultDetail = ruleDetailData.get(0);
        unitAdapter.setDetailBean(item.getDefaultDetail());
        unitAdapter.notifyDataSetChanged();
        adapter.setDetailBeanDefault(item.getDefaultDetail());
        // The entry list is replaced with the chosen group's entries, and the new default is
        // highlighted.
        adapter.setTextList(ruleDetailData);
        adapter.notifyDataSetChanged();
        refreshUI();
    }


    /**
     * Skips an empty id. Each call shows the loading dialog, and every callback dismisses it.
     */
    public void requestValidityDate(String getGoods_standards_id) {
        if (TextUtils.isEmpty(getGoods_standards_id))
            return;
        onDialogStart();
        mYyfAction.product_validity_date(getGoods_standards_id).setiRequestListener(new RequestBean.IRequestListener<ProductNewStandradDetail>() {
            @Override
            public void onSuccess(String Tag, ProductNewStandradDetail data) {
                onDialogEnd();
                //设置有效期
                if (data != null && data.getData() != null) {
                    //接口返回了有效期就显示，否则显示默认的24个月
                    String data_validity = data.getData().getValidityDate();
                    // A non-empty date shows as "有效期至" plus that date; otherwise the default
                    // 24-month text is restored. A null payload leaves the row unchanged.
                    if (!TextUtils.isEmpty(data_validity)) {
                        mTvInvaldateTxt.setText("有效期至");
                        mTvInvaldateContentTxt.setText(data_validity);
                    } else {
                        mTvInvaldateTxt.setText("有效期    ");
                        mTvInvaldateContentTxt.setText("24个月");
                    }
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });

    }

    /**
     * Expanded (ending in "收起") and collapsed (ending in "...展开") texts, kept separately for the
     * efficacy and usage variants built by textExtend.
     */
    private SpannableString notElipseString_gx, elipseString_gx;
    private SpannableString notElipseString_yfyl, elipseString_yfyl;
    /**
     * Text longer than this many measured lines is shown collapsed.
     */
    private int maxLine = 2;

    //extendType 为 0 时显示功效，否则显示用法用量；超过 maxLine 行时折叠显示
    private void textExtend(String text, TextView mTv, int extendType) {
        //功效
        String gx = "";
        //用法用量
        if (extendType == 0)
            gx = "功效：" + text;
        else
            gx = "用法用量：" + text;
        if (!TextUtils.isEmpty(gx)) {
            mTv.setVisibility(View.VISIBLE);
            mTv.setText(gx);
        } else {
            mTv.setVisibility(View.GONE);
            return;
        }
        TextPaint paint = mTv.getPaint();
        // The text is measured at the screen width minus 30dp, as an estimate of the view's width.
        int width = BaseApplication.getInstance().getScreenWidth() - SystemHelper.dp2px(this, 30);
        // A StaticLayout with spacing multiplier 1, no extra spacing and no padding gives the line
        // count the view would show.
        StaticLayout staticLayout = new StaticLayout(gx, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int lineCount = staticLayout.getLineCount();
        // Only text longer than maxLine lines gets both versions and a click listener.
        if (lineCount > maxLine) {
            //没有展开的TextView设置内容
            String noEllipseText = gx + "    收起";
            if (extendType == 0) {
                notElipseString_gx = new SpannableString(noEllipseText);
                notElipseString_gx.setSpan(new ForegroundColorSpan(Color.parseColor("#497EFE")), noEllipseText.length() - 2, noEllipseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                notElipseString_yfyl = new SpannableString(noEllipseText);
                notElipseString_yfyl.setSpan(new ForegroundColorSpan(Color.parseColor("#497EFE")), noEllipseText.length() - 2, noEllipseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int stardF = 4;
            // The cut is made one character before the start of line maxLine+1, minus 4 more. If
            // the third line starts at index 40, the first 35 characters are kept, then "...展开" is
            // added and the last four characters are drawn in blue.
            String elipseText = gx.substring(0, staticLayout.getLineStart(maxLine) - 1 - stardF) + "..." + "展开";
            if (extendType == 0) {
                elipseString_gx = new SpannableString(elipseText);
                elipseString_gx.setSpan(new ForegroundColorSpan(Color.parseColor("#497EFE")), elipseText.length() - 4, elipseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTv.setText(elipseString_gx);
            } else {
                elipseString_yfyl = new SpannableString(elipseText);
                elipseString_yfyl.setSpan(new ForegroundColorSpan(Color.parseColor("#497EFE")), elipseText.length() - 4, elipseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTv.setText(elipseString_yfyl);
            }

            // Clicks on the text reach this activity's onClick, and the view is marked selected;
            // when the text fits, the listener is removed.
            mTv.setOnClickListener(this);
            mTv.setSelected(true);

        } else
            mTv.setOnClickListener(null);


    }

    /**
     * Shows start+content, or hides the view when content is empty.
     */
    private void setTexts(TextView tv, String start, String content) {
        if (!TextUtils.isEmpty(content)) {
            tv.setText(start + content);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    private void refreshNum() {
        if (item == null)
            return;


    }

    /**
     * Login is checked before any of the three bound buttons acts; without it the login screen is
     * opened.
     */
    @Override
    @OnClick({R.id.tv_plus, R.id.tv_add_commonly_drug, R.id.tv_add_commonly_drug_even})
    public void onClick(View v) {
        if (!LoginUtil.isLogin(this)) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_plus:
                if (item == null)
                    return;
                // A product already in the cart gets only a toast. Otherwise cartOperate receives
                // type 1 with the product itself, so its default entry's standard id is used.
                if (item.getExistCard()) {
                    showToast(this, "已经加入医嘱");
                    return;
                }
                cartOperate(1, "1", item);
                break;
            case R.id.tv_add_commonly_drug:
                // isDoubleClick filters rapid repeat taps before the common-drug request is sent.
                if (!SystemHelper.isDoubleClick())
                    addCommonDrug();
                break;
            case R.id.tv_add_commonly_drug_even:
                if (!SystemHelper.isDoubleClick())
                    showDelDialg();
                break;
        }
    }

    /**
     * Asks for confirmation; only the confirm button removes the common drug, and cancel does
     * nothing.
     */
    private void showDelDialg() {
        CollectDialog collectDialog = new CollectDialog(this);
        collectDialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onClick() {
                delCommonDrug();
            }
        });
        collectDialog.show();
        collectDialog.setConfirmColor(R.color.color_main);
        collectDialog.setMsg("");
        collectDialog.setTitle("是否移除常用药！");
    }


    /*加入/移除常用药*/
    private void addCommonDrug() {
        // Needs a product id and a loaded item. On code 200 it swaps the buttons, sets isExist,
        // re-renders and posts type 1; any other code toasts the server message.
        if (TextUtils.isEmpty(mProductId) || item == null) {
            return;
        }
        onDialogStart();
        String docId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        SystemHelper.addCommonDrug(mYyfAction, mProductId, docId, new OnOpenCommonDrugListener() {
            @Override
            public void open(BaseBean data) {
                onDialogEnd();
                // Exceptions thrown by the reply handling, such as those from a null payload, are
                // swallowed, so the screen is left as it was.
                try {
                    if (data.getCode() == 200) {
                        mTvAddCommonlyDrug.setVisibility(View.GONE);
                        mTvAddCommonlyDrugEven.setVisibility(View.VISIBLE);
                        item.setExist(true);
                        refreshUI();
                        setRefreshHome(1);
                    } else
                        showToast(activity, data.getMsg() + "");
                } catch (Exception E) {

                }

            }

            @Override
            public void end() {
                // The helper's end callback also dismisses the dialog, so the dialog is closed
                // even when open is not called.
                onDialogEnd();
            }
        });
    }

    private void delCommonDrug() {
        if (TextUtils.isEmpty(mProductId) || item == null) {
            return;
        }
        onDialogStart();
        String docId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        SystemHelper.delCommonDrug(mYyfAction, mProductId, docId, new OnOpenCommonDrugListener() {
            @Override
            public void open(BaseBean data) {
                onDialogEnd();
                try {
                    // Any non-empty server message is toasted whatever the code; only a 200 code
                    // clears isExist and posts type 0.
                    if (!TextUtils.isEmpty(data.getMsg()))
                        showToast(activity, data.getMsg() + "");
                    if (data.getCode() == 200) {
                        item.setExist(false);
                        refreshUI();
                        setRefreshHome(0);
                    }
                } catch (Exception E) {

                }
            }

            @Override
            public void end() {
                onDialogEnd();
            }
        });

    }

    /**
     * Posts a "refresh_drug" ThreeEvent carrying this product's id, with the type as a string: "1"
     * after adding, "0" after removing.
     */
    public void setRefreshHome(int type) {
        ThreeEvent threeEvent = new ThreeEvent("refresh_drug");
        threeEvent.setProductId(mProductId);
        threeEvent.setIsDrug(type + "");
        EventBus.getDefault().post(threeEvent);
    }

    /**
     * The patient id is set before the cart list is fetched. Clearing the cart marks this product
     * as not in the cart. The item listener is attached only if the cart adapter already exists at
     * this point.
     */
    private void initCardView() {
        mCartView.setPaintId(mPatientId);
        mCartView.getCartList();
        mCartView.setOnClearClickListener(new OnClearClickListener() {
            @Override
            public void onGetListBack() {

            }

            @Override
            public void onClearClick() {
                setListNumber(mProductId, standards_id, false);
            }
        });
        if (mCartView.getCartAdapter() != null) {
            mCartView.getCartAdapter().setOnItemClickListener(new OnCartItemClickListener() {
                @Override
                public void onItemJiaClick(int type, String number, Object object) {
                    cartOperate(type, number, object);
                }
            });
        }
    }

    //type:1 加购 2：减购 3重购
    //购物车操作
    //操作回调
    public void cartOperate(int type, String number, Object object) {
        // Ids come either from the product (plus button, using its current default entry) or from
        // a cart row; any other object leaves them empty.
        String goods_id = "", goods_standards_id = "";
        if (object instanceof ProductNewInfoBean.DataBean) {
            goods_id = ((ProductNewInfoBean.DataBean) object).getId() + "";
            goods_standards_id = ((ProductNewInfoBean.DataBean) object).defaultDetail.getGoods_standards_id() + "";
        } else if (object instanceof YyfCartListBean.DataBean) {
            goods_id = ((YyfCartListBean.DataBean) object).getGoodsId() + "";
            goods_standards_id = ((YyfCartListBean.DataBean) object).getStandardsId() + "";
        }

        // The double-click check comes after the ids are read but before any request is sent.
        if (SystemHelper.isDoubleClick()) {
            return;
        }

        // Without a standard id nothing is sent.
        if (TextUtils.isEmpty(goods_standards_id))
            return;
        // An empty quantity is treated as "0".
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }

        long num = 0;
        long parsedNum = 0;
        // A quantity that does not parse leaves parsedNum at 0.
        try {
            parsedNum = Long.valueOf(number);
        } catch (Exception e) {

        }
        // Type 1 sends "0", and type 2 sends "-1", except that a quantity of exactly "1" deletes
        // the line instead. Any other type sends the parsed number. For example, type 2 with "3"
        // calls yyfAddCart with "-1", and type 3 with "abc" opens the edit dialog showing "0".
        switch (type) {
            case 1:
                break;
            case 2:
                num = -1;
                if (number.equals("1")) {
                    yyfDelCart(goods_id, goods_standards_id, "1");
                    return;
                }
                break;
            default:
                num = parsedNum;
                break;
        }
        // Type 3 opens the edit dialog instead of sending the request at once; its confirm button
        // calls yyfAddCart with the typed value.
        if (type == 3) {
            showEditDialog(goods_id, goods_standards_id, num + "");
        } else {
            yyfAddCart(goods_id, goods_standards_id, num + "");
        }

    }

    /**
     * Needs a goods id. The fourth argument is always "1". Any non-zero code toasts the server
     * message, including 200; on 200 the product is marked as in the cart and the cart view
     * reloads.
     */
    private void yyfAddCart(String goods_id, String getGoods_standards_id, String number) {
        if (TextUtils.isEmpty(goods_id)) {
            return;
        }
        onDialogStart();
        mYyfAction.yyfAddCart(mPatientId, goods_id, getGoods_standards_id, "1", number).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data.getCode() != 0) {
                        showToast(activity, data.getMsg() + "");
                    }
                    if (data.getCode() == 200) {
                        setListNumber(goods_id, getGoods_standards_id, true);
                        mCartView.getCartList();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    /**
     * The whole cart line is removed by goods and standard id, and the quantity argument is not
     * sent. On 200 the product is marked as not in the cart and the cart view reloads.
     */
    private void yyfDelCart(String goods_id, String getGoods_standards_id, String number) {
        if (TextUtils.isEmpty(goods_id)) {
            return;
        }
        onDialogStart();
        mYyfAction.yyfDelCart(mPatientId, goods_id, getGoods_standards_id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data.getCode() != 200) {
                        showToast(activity, data.getMsg() + "");
                    }
                    if (data.getCode() == 200) {
                        setListNumber(goods_id, "0", false);
                        if (null != mCartView)
                            mCartView.getCartList();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    /**
     * The dialog opens with the given quantity. An empty entry shows a toast and keeps the dialog
     * open; otherwise the typed text goes to yyfAddCart and the dialog closes.
     */
    public void showEditDialog(String
                                       id, String
                                       getGoods_standards_id, String number) {
        EditShopCartDialog
                editShopCartDialog = new
                EditShopCartDialog(ProductDetailActivity.this);
        editShopCartDialog.show();
        editShopCartDialog.setEditText(number);
        editShopCartDialog.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editShopCartDialog.getEditText())) {
                    yyfAddCart(id, getGoods_standards_id, editShopCartDialog.getEditText() + "");
                    editShopCartDialog.dismiss();
                } else {
                    ToastUtil.showToast(ProductDetailActivity.this, "请输入数量！");
                }


            }
        });

    }

    /**
     * Acts only when item is loaded and id matches the displayed product. Since item is set only
     * after a fetch, which needs a non-empty mProductId, the equals call has a value to compare.
     * It then updates the cart flag and re-renders.
     */
    public void setListNumber(String id, String
            standardId, boolean isAddOrDel) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (item != null && mProductId.equals(id)) {
            if (isAddOrDel)
                item.setExistCard(true, standardId);
            else
                item.setExistCard(false, standardId);
            refreshUI();
        }
    }

    /**
     * Gives the base class the listener used to retry loading.
     */
    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Views are bound right after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The "productTipShowOnce" flag makes the tip appear once; it is set right after showing. The
     * tip is placed at the plus button's right edge minus the popup's width plus a fixed offset,
     * and above the button.
     */
    public void showSimpleTip() {
        ShareUtil shareUtil = new ShareUtil(this);
        boolean is_once_tip_filter = shareUtil.GetStatus("productTipShowOnce");
        if (!is_once_tip_filter) {
            ProductSimplePopTip filterPop = new ProductSimplePopTip(this, 0);
            int[] location = new int[2];
            mTvPlus.getLocationInWindow(location);
            filterPop.showAtLocation(mTvPlus, Gravity.NO_GRAVITY, (location[0] + mTvPlus.getWidth() - filterPop.getWidth()) + 160, location[1] - mTvPlus.getHeight() - 80);
            shareUtil.SetStatus("productTipShowOnce", true);
        }
    }

    /**
     * Groups entries by keyword, which is dosage measure plus dosage unit, keeping groups in
     * first-seen order. Entries "10"+"mg", "10"+"mg" and "20"+"mg" give the keywords [10mg, 20mg],
     * with two entries under 10mg. Each entry also gets a unit keyword built the same way from the
     * warp fields.
     */
    public void organizedDataConfigUI(ProductNewInfoBean.DataBean productNewInfoItem) {
        //首先是遍历所有keywords
        int ruleDetailCount = productNewInfoItem.getDetail().size();
        ArrayList<String> keywords = new ArrayList<>();
        HashMap<String, ArrayList<ProductNewInfoBean.DataBean.DetailBean>> hashMap = new HashMap<>();
        ProductNewInfoBean.DataBean.DetailBean mainDashDetail = null;
        if (ruleDetailCount > 0) {
            for (int i = 0; i < ruleDetailCount; i++) {
                ProductNewInfoBean.DataBean.DetailBean detailBean = productNewInfoItem.getDetail().get(i);
                // Ids are compared as strings, and if several entries match, the last one wins.
                if ((detailBean.getGoods_standards_id() + "").equals(standards_id)) {
                    mainDashDetail = detailBean;
                }
                String keyword = detailBean.getFormat_dosage_measure() + detailBean.getFormat_dosage_unit();
                String unitKeyWord = detailBean.getFormat_warp_measure() + detailBean.getFormat_warp_unit();
                detailBean.setKeywords(keyword);
                detailBean.setUnitKeyWords(unitKeyWord);
                if (hashMap.containsKey(keyword)) {
                    hashMap.get(keyword).add(detailBean);
                } else {
                    keywords.add(keyword);
                    ArrayList<ProductNewInfoBean.DataBean.DetailBean> detailBeans = new ArrayList<>();
                    detailBeans.add(detailBean);
                    hashMap.put(keyword, detailBeans);
                }
            }
            productNewInfoItem.setKeywordList(keywords);
            productNewInfoItem.setGuiItemHash(hashMap);
        }
        //对关键词列表数据进行第一次处理以显示
        if (keywords.size() > 0) {
            //指定了规格时优先使用，否则取第一个关键词下的第一个规格
            if (!TextUtils.isEmpty(standards_id) && mainDashDetail != null) {
                productNewInfoItem.defaultDetail = mainDashDetail;
            } else {
                ArrayList<ProductNewInfoBean.DataBean.DetailBean> defaltDashDetails = hashMap.get(keywords.get(0));
                if (productNewInfoItem.getDefaultDetail() == null)
                    productNewInfoItem.defaultDetail = defaltDashDetails.get(0);
            }
        }
    }

    /**
     * Same event as setRefreshHome(int), but for a product id given by the caller instead of
     * mProductId.
     */
    public void setRefreshHome(int type, String productId) {
        ThreeEvent threeEvent = new ThreeEvent("refresh_drug");
        threeEvent.setProductId(productId);
        threeEvent.setIsDrug(type + "");
        EventBus.getDefault().post(threeEvent);
    }

}

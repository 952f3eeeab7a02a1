/*
 * Binds the product detail screen's layout views onto fields of a ProductDetailActivity and later
 * releases them. The constructor looks up each view by id under the given root view and stores it
 * on the activity. It also wires three clickable views to the activity's shared onClick through
 * debouncing listeners. The binding keeps its own references to those three views so that unbind
 * can detach their listeners. Unbind must run after the constructor and only once; it nulls every
 * field the constructor set.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CartView;
import com.dalveno.nethosp.doctor.weiget.CustomWebView;

/**
 * 绑定的activity
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. The constructor sets it and unbind clears it, so null
   * here means the bindings were already released.
   */
  private ProductDetailActivity target;  //- 声明activity类

  /**
   * Kept apart from the activity's field because unbind nulls the activity fields first and still
   * needs this view to remove its click listener.
   */
  private View viewTvPlus;
  private View viewTvAddCommonlyDrug;
  private View viewTvAddCommonlyDrugEven;

  //- 绑定
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) { this(target, target.getWindow().getDecorView()); }

  /**
   * Each required lookup throws an exception naming the field if the id is missing under source or
   * the view has another type. The layout must therefore contain every id below before the
   * activity can be bound.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;  //- 保存绑定目标

    target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
    target.mIv_nopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'mIv_nopic'", ImageView.class);   //- 如果没图片显示图片未加载中图片
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);  //- 价格显示的布局
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);   //- 价格显示
    target.item_menu_content_jiall = Utils.findRequiredViewAsType(source, R.id.item_menu_content_jia, "field 'item_menu_content_jiall'", LinearLayout.class);
    // The view is fetched with findRequiredView and then cast in a separate step because it backs
    // both a field and the onClick method, and the lookup's error text names both uses.
    target.mTvPlus = Utils.castView(Utils.findRequiredView(source, R.id.tv_plus, "field 'mTvPlus' and method 'onClick'"), R.id.tv_plus, "field 'mTvPlus'", TextView.class);   //- 加号
    viewTvPlus = target.mTvPlus;
    // Clicks reach target.onClick with the clicked view, so the activity must tell the three
    // clickable views apart by that view. The debouncing listener drops further clicks that arrive
    // while one is being handled.
    viewTvPlus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'mTvJf'", TextView.class);   //- 积分
    target.mTvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'mTvKc'", TextView.class);   //- 剩余库存
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);   //- 商品的标题
    // This view uses the same lookup, cast and listener pattern as tv_plus, and its clicks go to
    // the same onClick.
    target.mTvAddCommonlyDrug = Utils.castView(Utils.findRequiredView(source, R.id.tv_add_commonly_drug, "field 'mTvAddCommonlyDrug' and method 'onClick'"), R.id.tv_add_commonly_drug, "field 'mTvAddCommonlyDrug'", TextView.class);  //- 添加常用药
    viewTvAddCommonlyDrug = target.mTvAddCommonlyDrug;
    viewTvAddCommonlyDrug.setOnClickListener(new DebouncingOnClickListener() {   //- 添加常用药
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This clickable view is cast to LinearLayout, so the activity field must accept that type.
    // Its clicks go to the same onClick as the other two.
    target.mTvAddCommonlyDrugEven = Utils.castView(Utils.findRequiredView(source, R.id.tv_add_commonly_drug_even, "field 'mTvAddCommonlyDrugEven' and method 'onClick'"), R.id.tv_add_commonly_drug_even, "field 'mTvAddCommonlyDrugEven'", LinearLayout.class);  //- 添加常用药
    viewTvAddCommonlyDrugEven = target.mTvAddCommonlyDrugEven;
    viewTvAddCommonlyDrugEven.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });   //- 添加常用药

    target.mTvTym = Utils.findRequiredViewAsType(source, R.id.tv_tym, "field 'mTvTym'", TextView.class);   //- 通用名
    target.mTvTymContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_tymContent, "field 'mTvTymContentTxt'", TextView.class);   //- 通用名内容
    target.mTvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'mTvDw'", TextView.class);   //- 单位

    target.tv_dwContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_dwContent, "field 'tv_dwContentTxt'", TextView.class);   //- 单位内容
    target.mTvInvaldateTxt = Utils.findRequiredViewAsType(source, R.id.tv_invalidate, "field 'mTvInvaldateTxt'", TextView.class);   //- 有效期
    target.mTvInvaldateContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_invalidate_dwContent, "field 'mTvInvaldateContentTxt'", TextView.class);   //- 有效期内容
    target.mTvallowTxt = Utils.findRequiredViewAsType(source, R.id.tv_allowNum, "field 'mTvallowTxt'", TextView.class);   //- 允许建议量
    target.mTvallowContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_allowNum_Content, "field 'mTvallowContentTxt'", TextView.class);   //- 允许建议量内容
    target.mTvFactoryTxt = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'mTvFactoryTxt'", TextView.class);   //- 生产厂家
    target.mTvFactoryTxtContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_factory_Content, "field 'mTvFactoryTxtContentTxt'", TextView.class);   //- 生产厂家内容
    target.mTvFactionTxt = Utils.findRequiredViewAsType(source, R.id.tv_faction, "field 'mTvFactionTxt'", TextView.class);   //- 主治功效
    target.mTvFactionTxtContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_faction_Content, "field 'mTvFactionTxtContentTxt'", TextView.class);   //- 主治功效内容
    target.mTvjxingTxt = Utils.findRequiredViewAsType(source, R.id.tv_jxing, "field 'mTvjxingTxt'", TextView.class);   //- 剂型
    target.mTvjixingTxtContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_jxing_Content, "field 'mTvjixingTxtContentTxt'", TextView.class);   //- 剂型内容
    target.mTvbadFeekTxt = Utils.findRequiredViewAsType(source, R.id.tv_badFeek, "field 'mTvbadFeekTxt'", TextView.class);   //- 不良反应
    target.mTvbadFeekContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_badFeek_Content, "field 'mTvbadFeekContentTxt'", TextView.class);   //- 不良反应内容
    target.mTvNoticeTxt = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNoticeTxt'", TextView.class);   //- 注意事项
    target.mTvNoticeContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_notice_Content, "field 'mTvNoticeContentTxt'", TextView.class);   //- 注意事项内容
    target.mTvNoticeItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_noticeItem, "field 'mTvNoticeItemTxt'", TextView.class);   //- 说明书
    target.mTvNoticeItemContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_noticeItem_Content, "field 'mTvNoticeItemContentTxt'", TextView.class);   //- 说明书内容
    target.mWebViewHtml = Utils.findRequiredViewAsType(source, R.id.webView_html, "field 'mWebViewHtml'", CustomWebView.class);   //- 显示html内容
    target.mCartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'mCartView'", CartView.class);   //- 购物车
    // Both RecyclerViews are only located here. Adapters and layout managers are not set by this
    // binding.
    target.unit_recycleview = Utils.findRequiredViewAsType(source, R.id.yyf_rule_unit_recycleview, "field 'unit_recycleview'", RecyclerView.class); //- 用药分级规则 - 药品单位
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.yyf_rule_recycleview, "field 'recycleview'", RecyclerView.class);  //- 用药分级规则
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the lines below can still null the
    // activity's views.
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call fails at the check above instead of
    // touching the activity again.
    this.target = null;  //- 释放内存

    // Drops the activity's references to every view set in the constructor, in the same field set,
    // so none of them outlive the unbind through these fields.
    target.mHomeViewpager = null;
    target.mIv_nopic = null;
    target.mLlPrice = null;
    target.mTvPrice = null;
    target.item_menu_content_jiall = null;
    target.mTvPlus = null;
    target.mTvJf = null;
    target.mTvKc = null;
    target.mTvGoodsTitle = null;

    target.mTvAddCommonlyDrug = null;
    target.mTvAddCommonlyDrugEven = null;


    target.mTvTym = null;
    target.mTvTymContentTxt = null;
    target.mTvDw = null;

    target.tv_dwContentTxt = null;
    target.mTvInvaldateTxt = null;
    target.mTvInvaldateContentTxt = null;

    target.mTvallowTxt = null;
    target.mTvallowContentTxt = null;
    target.mTvFactoryTxt = null;
    target.mTvFactoryTxtContentTxt = null;
    target.mTvFactionTxt = null;
    target.mTvFactionTxtContentTxt = null;
    target.mTvjxingTxt = null;
    target.mTvjixingTxtContentTxt = null;
    target.mTvbadFeekTxt = null;
    target.mTvbadFeekContentTxt = null;
    target.mTvNoticeTxt = null;
    target.mTvNoticeContentTxt = null;
    target.mTvNoticeItemTxt = null;
    target.mTvNoticeItemContentTxt = null;
    target.mWebViewHtml = null;
    target.mCartView = null;
    target.unit_recycleview =null;
    target.recycleview = null;
    // Listeners are removed through the binding's own view references, because the matching
    // activity fields were already nulled above. After this, the views no longer call back into
    // the activity.
    viewTvPlus.setOnClickListener(null);
    viewTvPlus = null;
    viewTvAddCommonlyDrug.setOnClickListener(null);
    viewTvAddCommonlyDrug = null;
    viewTvAddCommonlyDrugEven.setOnClickListener(null);
    viewTvAddCommonlyDrugEven = null;
  }
}

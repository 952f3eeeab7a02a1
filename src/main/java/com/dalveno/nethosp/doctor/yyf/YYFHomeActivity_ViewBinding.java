/*
 * Binds the views of the YYFHomeActivity layout to the activity's fields through ButterKnife and
 * routes clicks on the back layout and the search text to the activity's onClick. The constructor
 * fills the fields from a source view; unbind clears them and removes the two listeners, and it
 * may run only once for each binding.
 */
package com.dalveno.nethosp.doctor.yyf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CartView;

import me.jingbin.library.ByRecyclerView;

public class YYFHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private YYFHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the search view field below
   * serves the same purpose.
   */
  private View backLayoutView;

  private View inputSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below fail.
   */
  public YYFHomeActivity_ViewBinding(YYFHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws an IllegalStateException naming the field when
   * the id is missing from source, and the description strings feed that message.
   * findRequiredViewAsType also checks the view class, so changing a view's type in the layout
   * fails here.
   */
  public YYFHomeActivity_ViewBinding(final YYFHomeActivity target, View source) {
    this.target = target;

    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mBgBack = Utils.findRequiredViewAsType(source, R.id.bg_back, "field 'mBgBack'", ImageView.class);
    View view;
    // The view is looked up once and then cast, because the same instance is both stored in the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'mBackLayout' and method 'onClick'");
    target.mBackLayout = Utils.castView(view, R.id.back_layout, "field 'mBackLayout'", RelativeLayout.class);
    backLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which has to branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_search_tv, "field 'mInputSearchTv' and method 'onClick'");
    target.mInputSearchTv = Utils.castView(view, R.id.input_search_tv, "field 'mInputSearchTv'", TextView.class);
    inputSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopRecycleview = Utils.findRequiredViewAsType(source, R.id.top_recycleview, "field 'mTopRecycleview'", RecyclerView.class);
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.mLeftRecycleview = Utils.findRequiredViewAsType(source, R.id.left_recycleview, "field 'mLeftRecycleview'", ByRecyclerView.class);
    target.mRightRecycleview = Utils.findRequiredViewAsType(source, R.id.right_recycleview, "field 'mRightRecycleview'", ByRecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mMainAppbarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar_layout, "field 'mMainAppbarLayout'", AppBarLayout.class);
    target.mCartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'mCartView'", CartView.class);
    target.mNotSubLayout = Utils.findRequiredViewAsType(source, R.id.not_sub_layout, "field 'mNotSubLayout'", LinearLayout.class);
    target.mTopRecycleLl = Utils.findRequiredViewAsType(source, R.id.top_recycle_ll, "field 'mTopRecycleLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YYFHomeActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.mFakeStatusBar = null;
    target.mBgBack = null;
    target.mBackLayout = null;
    target.mInputSearchTv = null;
    target.mTopRecycleview = null;
    target.mainLine = null;
    target.parentLayout = null;
    target.mLeftRecycleview = null;
    target.mRightRecycleview = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;
    target.mMainAppbarLayout = null;
    target.mCartView = null;
    target.mNotSubLayout = null;
    target.mTopRecycleLl = null;

    // The anonymous listeners capture the activity, so removing them keeps these views from
    // holding on to it.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    inputSearchView.setOnClickListener(null);
    inputSearchView = null;
  }
}

/*
 * Connects the views of a HomeFragment layout to its fields and sends clicks on the tag image, the
 * more image and the search tip text to the fragment's onClick. The constructor looks up every
 * view by id under the given root and assigns it straight into the fragment. A required view that
 * is missing fails at this point, not later. It keeps its own references to the three clickable
 * views so that unbind can detach their listeners. unbind clears the fragment's fields and those
 * listeners, and it throws if it is called a second time.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the click listener. The fragment's own field is nulled
   * first, so these references are the only handle left to each view.
   */
  private View tagImgView;
  private View moreImgView;
  private View searchTipView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mUserBotRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_bot_recyclerView, "field 'mUserBotRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    // A single lookup serves both the field and the listener. The description string names both so
    // that a failed lookup reports which binding needed the view.
    View view = Utils.findRequiredView(source, R.id.tag_img, "field 'mTagImg' and method 'onClick'");
    target.mTagImg = Utils.castView(view, R.id.tag_img, "field 'mTagImg'", ImageView.class);
    tagImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes only the
    // first one to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_img, "field 'mMoreImg' and method 'onClick'");
    target.mMoreImg = Utils.castView(view, R.id.more_img, "field 'mMoreImg'", ImageView.class);
    moreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tip_tv, "field 'mTvTipSearch' and method 'onClick'");
    target.mTvTipSearch = Utils.castView(view, R.id.search_tip_tv, "field 'mTvTipSearch'", TextView.class);
    searchTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the member makes any later unbind fail with
    // IllegalStateException. Without this, a second call would try to use views that have already
    // been cleared.
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFakeStatusBar = null;
    target.mUserBotRecyclerView = null;
    target.mSmartLayout = null;
    target.mNotLayout = null;
    target.mTagImg = null;
    target.mMoreImg = null;
    target.mEtSearch = null;
    target.mTvTipSearch = null;

    tagImgView.setOnClickListener(null);
    tagImgView = null;
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    searchTipView.setOnClickListener(null);
    searchTipView = null;
  }
}

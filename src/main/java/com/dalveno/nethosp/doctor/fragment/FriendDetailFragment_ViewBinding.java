/*
 * Binds a FriendDetailFragment to its inflated layout with ButterKnife helpers. The constructor
 * looks up each view by id in source, stores typed views in the fragment's fields, and attaches
 * click listeners that all forward to the fragment's single onClick(View). Views that only need a
 * listener are kept solely in this object's fields, so unbind can still reach them. unbind undoes
 * all of this once: it nulls the fragment's view fields and detaches every listener, and a second
 * call throws IllegalStateException.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

/**
 * Holds the bound fragment plus every clickable view, so the listeners set in the constructor can
 * be removed later.
 */
public class FriendDetailFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind checks it to detect a repeated call, then
	 * sets it to null.
	 */
	private FriendDetailFragment target;
	/**
	 * These raw View references are kept even when the fragment has a typed field for the same
	 * view, because unbind clears the fragment's fields before it detaches the listeners and still
	 * needs a handle on each view.
	 */
	private View userImgView;
	private View zhenduanHasLlView;
	private View addBaseSickLlView;
	private View baseSickLlView;
	private View moreTvView;
	private View paixuImgView;
	private View addTagLlView;
	private View tagLlView;
	private View connectTvView;
	private View phoneLlView;
	private View addZhenduanLlView;
	private View addSickHisTvView;
	private View nameLlView;

	/**
	 * Every lookup is required: if source lacks an id, findRequiredView throws, and the
	 * description string names the field or method affected. So the layout must contain all of
	 * these ids, and the first missing one in this order is the one reported.
	 */
	public FriendDetailFragment_ViewBinding(final FriendDetailFragment target, View source) {
		this.target = target;

		View view;
		// A view that is both a field and a click target is found once and then cast to the
		// field's declared type; a different widget type in the layout makes castView throw
		// instead of failing later in the fragment.
		view = Utils.findRequiredView(source, R.id.user_img, "field 'mUserImg' and method 'onClick'");
		target.mUserImg = Utils.castView(view, R.id.user_img, "field 'mUserImg'", CircleImageView.class);
		userImgView = view;
		// Each listener is a DebouncingOnClickListener, so rapid repeat taps are suppressed before
		// they reach the fragment. Every listener calls the same onClick, which has to tell the
		// views apart by the id of p0.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Display-only views are found and cast in one call and get no listener, so this object
		// stores nothing for them.
		target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", ImageView.class);
		target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
		target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
		target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
		target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
		target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
		target.mZhenduanRecycle = Utils.findRequiredViewAsType(source, R.id.zhenduan_recycle, "field 'mZhenduanRecycle'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.zhenduan_has_ll, "field 'mZhenduanHasLl' and method 'onClick'");
		target.mZhenduanHasLl = Utils.castView(view, R.id.zhenduan_has_ll, "field 'mZhenduanHasLl'", LinearLayout.class);
		zhenduanHasLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_base_sick_ll, "field 'mAddBaseSickLl' and method 'onClick'");
		target.mAddBaseSickLl = Utils.castView(view, R.id.add_base_sick_ll, "field 'mAddBaseSickLl'", RelativeLayout.class);
		addBaseSickLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mBaseSickTv = Utils.findRequiredViewAsType(source, R.id.base_sick_tv, "field 'mBaseSickTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.base_sick_ll, "field 'mBaseSickLl' and method 'onClick'");
		target.mBaseSickLl = Utils.castView(view, R.id.base_sick_ll, "field 'mBaseSickLl'", LinearLayout.class);
		baseSickLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// mAddSickHisLl gets no listener; the clickable target for adding history is
		// add_sick_his_tv, bound further down.
		target.mAddSickHisLl = Utils.findRequiredViewAsType(source, R.id.add_sick_his_ll, "field 'mAddSickHisLl'", RelativeLayout.class);
		target.mSickHisRecycle = Utils.findRequiredViewAsType(source, R.id.sick_his_recycle, "field 'mSickHisRecycle'", RecyclerView.class);
		target.mSickHisHasLl = Utils.findRequiredViewAsType(source, R.id.sick_his_has_ll, "field 'mSickHisHasLl'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.more_tv, "field 'mMoreTv' and method 'onClick'");
		target.mMoreTv = Utils.castView(view, R.id.more_tv, "field 'mMoreTv'", TextView.class);
		moreTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.paixu_img, "field 'mPaixuImg' and method 'onClick'");
		target.mPaixuImg = Utils.castView(view, R.id.paixu_img, "field 'mPaixuImg'", ImageView.class);
		paixuImgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_tag_ll, "field 'mAddTagLl' and method 'onClick'");
		target.mAddTagLl = Utils.castView(view, R.id.add_tag_ll, "field 'mAddTagLl'", RelativeLayout.class);
		addTagLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tag_ll, "field 'mTagLl' and method 'onClick'");
		target.mTagLl = Utils.castView(view, R.id.tag_ll, "field 'mTagLl'", TagFlowLayout.class);
		tagLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The fragment has no field for the views bound from here on; only a listener is attached.
		// The description mentions just the method, so a missing view's error names the click
		// handler.
		view = Utils.findRequiredView(source, R.id.connect_tv, "method 'onClick'");
		connectTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
		phoneLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_zhenduan_ll, "method 'onClick'");
		addZhenduanLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_sick_his_tv, "method 'onClick'");
		addSickHisTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.name_ll, "method 'onClick'");
		nameLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FriendDetailFragment target = this.target;
		// Fails fast on a second unbind instead of calling setOnClickListener on views that have
		// already been set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the fragment's view references lets the old view hierarchy be collected while
		// the fragment object itself may stay alive.
		target.mUserImg = null;
		target.mUserSex = null;
		target.mNameTv = null;
		target.mTimeTv = null;
		target.mSexTv = null;
		target.mAgeTv = null;
		target.mPhoneTv = null;
		target.mZhenduanRecycle = null;
		target.mZhenduanHasLl = null;
		target.mAddBaseSickLl = null;
		target.mBaseSickTv = null;
		target.mBaseSickLl = null;
		target.mAddSickHisLl = null;
		target.mSickHisRecycle = null;
		target.mSickHisHasLl = null;
		target.mMoreTv = null;
		target.mPaixuImg = null;
		target.mAddTagLl = null;
		target.mTagLl = null;

		// Clearing each listener breaks the chain from view to listener to fragment. The thirteen
		// views detached here are the same thirteen that received listeners in the constructor.
		userImgView.setOnClickListener(null);
		userImgView = null;
		zhenduanHasLlView.setOnClickListener(null);
		zhenduanHasLlView = null;
		addBaseSickLlView.setOnClickListener(null);
		addBaseSickLlView = null;
		baseSickLlView.setOnClickListener(null);
		baseSickLlView = null;
		moreTvView.setOnClickListener(null);
		moreTvView = null;
		paixuImgView.setOnClickListener(null);
		paixuImgView = null;
		addTagLlView.setOnClickListener(null);
		addTagLlView = null;
		tagLlView.setOnClickListener(null);
		tagLlView = null;
		connectTvView.setOnClickListener(null);
		connectTvView = null;
		phoneLlView.setOnClickListener(null);
		phoneLlView = null;
		addZhenduanLlView.setOnClickListener(null);
		addZhenduanLlView = null;
		addSickHisTvView.setOnClickListener(null);
		addSickHisTvView = null;
		nameLlView.setOnClickListener(null);
		nameLlView = null;
	}
}

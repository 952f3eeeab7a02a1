/*
 * Shows one or more image URLs in a swipeable, zoomable pager and lets the user replace the
 * picture with a newly chosen one. onCreate turns the intent extras into the mRes array, and
 * setInfo binds an adapter that reads mRes. A tap on the right-hand image opens a chooser, and
 * onActivityResult passes each compressed pick to commitPic for upload. If the upload returns code
 * "0", commitInfo submits the returned URL with the id from "data". When that succeeds, the list
 * is reset to the new URL, the pager is rebuilt and a "refresh_detail" event is posted.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 *   Function：患者头像
 */
public class SickAvaActivity extends AppCompatActivity {

    private View mFakeStatusBar;
    private ImageView mRightImg;
    private TextView mImgPageText;
    private ViewPager mViewpager;
    /**
     * Array the adapter reads for its page count and URLs; it can come straight from "arrImg" and
     * is replaced each time tempPics runs.
     */
    private String[] mRes;
    private String mPtId; // 患者id
    private String mOnePic;
    private List<String> mStrings = new ArrayList<>();
    /**
     * Index of the first page shown; it also sets the starting counter, so mPos 0 with three
     * images reads "1/3".
     */
    private int mPos = 0;
    private LoginActionImpl mLoginAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginAction = new LoginActionImpl(this);
        setContentView(R.layout.activity_sick_ava);
        ButterKnife.bind(this);
        // "arrImg" is read first and is overwritten below when a list or a single picture is
        // supplied, so "listImg" wins over "arrImg", and "onePic" is used only when the list is
        // null or empty.
        mRes = getIntent().getStringArrayExtra("arrImg");
        mOnePic = getIntent().getStringExtra("onePic");
        mPtId = getIntent().getStringExtra("data");
        mStrings = getIntent().getStringArrayListExtra("listImg");
        mPos = getIntent().getIntExtra("position", 0);
        // For listImg [a, b], mRes becomes [a, b]; for a null list and onePic "x", mStrings
        // becomes [x]; when neither is given, mRes keeps the "arrImg" value, which may be null and
        // then gives zero pages.
        if (mStrings != null && mStrings.size() > 0) {
            tempPics(mStrings);
        } else if (!TextUtils.isEmpty(mOnePic)) {
            if (mStrings == null) mStrings = new ArrayList<>();
            mStrings.add(mOnePic);
            tempPics(mStrings);
        }
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
        mFakeStatusBar = findViewById(R.id.fake_status_bar);
        SystemHelper.getStatusHeight(this, mFakeStatusBar);
        mRightImg = findViewById(R.id.right_img);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is skipped whenever SystemHelper.isDoubleClick returns true.
                if (!SystemHelper.isDoubleClick()) {
                    ImageLoaderUtils imageLoaderUtils = new ImageLoaderUtils(SickAvaActivity.this, true);
                    imageLoaderUtils.openImageChooserActivity();
                }
            }
        });
        mViewpager = findViewById(R.id.viewpager);
        mImgPageText = findViewById(R.id.imgpage_text);
        // Must run after mViewpager and mImgPageText are looked up, because setInfo dereferences
        // both.
        setInfo();
    }

    /**
     * Each call builds a fresh adapter over the current mRes and registers a page-change listener,
     * so calling it again after an upload redraws the pager from the new array.
     */
    public void setInfo() {
        MyViewPager adapter = new MyViewPager();
        mViewpager.setAdapter(adapter);
        if (mRes != null) {
            mImgPageText.setText((mPos + 1) + "/" + mRes.length);
            // Raising the offscreen limit to the page count keeps every page's view alive instead
            // of recreating it while swiping.
            mViewpager.setOffscreenPageLimit(mRes.length);
        }
        mViewpager.setCurrentItem(mPos);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mRes != null) {
                    // The counter text is updated only when mRes is non-null, matching the null
                    // check in setInfo.
                    mImgPageText.setText((mViewpager.getCurrentItem() + 1) + "/" + mRes.length);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 188 and 909 with a non-null Intent are handled; any other result goes
        // only to super.
        if ((requestCode == 188 || requestCode == 909) && data != null) {
            ArrayList<LocalMedia> selectList = PictureSelector.
                    obtainSelectorList(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Each pick must have both an original and a compressed path, and only the
                // compressed file is uploaded; several qualifying picks start several independent
                // uploads and submits.
                if (selectList.get(i).getPath() != null && selectList.get(i).getCompressPath() != null) {
                    commitPic(selectList.get(i).getCompressPath());
                }
            }
        }
    }

    private void commitPic(String compressPath) {
        // onError and onFailure are empty, so a failed request shows no message.
        mLoginAction.perfecrt_avatar_upload("headerpic", compressPath).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                // This response carries its code as a string compared with "0", while commitInfo's
                // BaseBean code is compared as the int 0.
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        // Any exception while reading the URL or starting the submit is caught and
                        // ignored, so no toast appears in that case.
                        try {
                            mOnePic = data.getData().getUrl();
                            if (!TextUtils.isEmpty(mOnePic)) {
                                commitInfo(mOnePic); // 提交信息
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        ToastUtil.showToast(SickAvaActivity.this, "图片上传失败");
                    }
                } else {
                    ToastUtil.showToast(SickAvaActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(String err) {
            }

            @Override
            public void onFailure(int code, String errTitle) {
            }
        });
    }

    private void commitInfo(String mAvaUrl) {
        // Sends the patient id taken from the "data" extra together with the uploaded image URL.
        mLoginAction.commit_sick_ava(mPtId, mAvaUrl).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                if (data != null) {
                    if (data.getCode() == 0) {
                        try {
                            // On success the list is cut to just the new URL, so the rebuilt pager
                            // shows a single page.
                            mOnePic = mAvaUrl;
                            if (mStrings == null) {
                                mStrings = new ArrayList<>();
                            }
                            mStrings.clear();
                            mStrings.add(mOnePic);
                            tempPics(mStrings);
                            setInfo();
                            // Lets EventBus subscribers know the detail data changed so they can
                            // reload.
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                        } catch (Exception e) {
                        }
                        // Shown whether or not the block above threw; the "" + concatenation turns
                        // a null message into the text "null" rather than failing.
                        ToastUtil.showToast(SickAvaActivity.this, "" + data.getMsg());
                    } else {
                        ToastUtil.showToast(SickAvaActivity.this, "" + data.getMsg());
                    }
                } else {
                    ToastUtil.showToast(SickAvaActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(String err) {
            }

            @Override
            public void onFailure(int code, String errTitle) {
            }
        });
    }

    /**
     * Copies the list into a new array of the same size; an empty list gives an empty array and so
     * zero pages.
     */
    private void tempPics(List<String> webPics) {
        mRes = new String[webPics.size()];
        for (int j = 0; j < webPics.size(); j++) {
            mRes[j] = webPics.get(j);
        }
    }

    /**
     * Reads mRes at call time rather than holding its own copy, so getCount is 0 while mRes is
     * null.
     */
    private class MyViewPager extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Each page's key object is its root view, so removing that object removes the page;
            // isViewFromObject relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mRes == null ? 0 : mRes.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(container.getContext(), R.layout.item_viewpager, null);
            final GestureImageView imgItem = view.findViewById(R.id.item_gi);
            // Lets the zoomable image pass horizontal swipes on to mViewpager, so paging still
            // works alongside pinch and pan.
            imgItem.getController().enableScrollInViewPager(mViewpager);
            imgItem.getController().getSettings().setMaxZoom(6.f)
                    .setDoubleTapZoom(2.f); // Zoom to 2x on double tap
            if (mRes != null) {
                // Shows the default_image placeholder until the URL at this position has loaded.
                Glide.with(container.getContext()).load(mRes[position]).
                        apply(new RequestOptions().
                                placeholder(R.mipmap.default_image)).into(imgItem);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * Linked to back_layout through SickAvaActivity_ViewBinding.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        this.finish();
    }
}

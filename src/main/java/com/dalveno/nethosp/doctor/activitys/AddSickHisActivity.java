/*
 * Lets a doctor write a new course-of-illness record for a patient, or edit and delete an existing
 * one, with text, a date and a grid of uploaded images. init reads the patient id, record id and
 * an optional serialized course bean from the "data" bundle. If the bean is present, initView
 * fills the form from it and shows a menu icon with a delete entry. Each photo picked from the
 * gallery or camera goes through mHandler to commitPic, which uploads it and adds the returned URL
 * to the adapter's list. Save sends the text, date, ids and that URL list to commit_sick_his;
 * delete goes to deleteSickHis. On a success code both post a ThreeEvent "refresh_detail" on
 * EventBus and close the screen.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.SickHisAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.GridSpaceItemDecoration;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;
import com.dalveno.nethosp.doctor.weiget.HomePopwin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：添加病程界面
 */
public class AddSickHisActivity extends BaseActivity {
    @BindView(R.id.open_photo)
    ImageView mOpenPhoto;
    @BindView(R.id.open_camera)
    ImageView mOpenCamera;
    @BindView(R.id.open_two)
    ImageView mOpenTwo;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.sick_input_et)
    EditText mSickInputEt;
    @BindView(R.id.sick_recycle)
    RecyclerView mSickRecycle;
    @BindView(R.id.tv_mark_text_num)
    TextView mTvMarkTextNum;
    private LoginActionImpl mLoginAction;
    private SickHisAdapter mSickAdapter;

    /**
     * Patient, illness-record and course ids sent with save. They start empty; init overwrites the
     * first two from the bundle. mID stays empty for a new record and is taken from the bean when
     * editing.
     */
    private String mPtID = "";
    private String mRecordID = "";
    private String mID = "";
    //图片列表
    private List<String> mBeans = new ArrayList<>();
    //病例详情
    private FriendDetailBean.DataBean.CoursesBean mCoursesBean = new FriendDetailBean.DataBean.CoursesBean();
    @Override
    public void initVars() {
        setFake(true);
    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(activity);
        Bundle bundle = getIntent().getBundleExtra("data");
        mPtID = bundle.getString("ptId");
        mRecordID = bundle.getString("recordId");
        // This must be read before initView, because initView chooses between new and edit mode
        // from it.
        mCoursesBean = (FriendDetailBean.DataBean.CoursesBean)bundle.getSerializable("bean");
        initView();
    }

    private void initView() {
        getRight_img().setImageResource(R.mipmap.caidan);
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPop();
            }
        });
        // On down and move, the EditText's grandparent is told not to intercept the gesture, so
        // the text box can scroll inside a scrolling parent. Returning false still lets the
        // EditText handle the event itself.
        mSickInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mSickInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled and drawn with the active background only while there is text.
                // The counter shows the current length, for example 12 characters gives
                // "(12/300字)".
                if (s != null && s.length()>0) {
                    mSaveTv.setEnabled(true);
                    mSaveTv.setBackgroundResource(R.drawable.demo_zhu_15);
                } else {
                    mSaveTv.setEnabled(false);
                    mSaveTv.setBackgroundResource(R.drawable.demo_zhu_tran_15);
                }
                mTvMarkTextNum.setText("("+s.length()+"/300字)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSickAdapter = new SickHisAdapter(mBeans);
        mSickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the image viewer with the whole URL list, starting at the tapped position.
                SystemHelper.openImageActivity(AddSickHisActivity.this, mSickAdapter.getData(), position);
            }
        });
        mSickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The bounds check skips a stale position. Removing an item shifts the
                        // later images down, so the whole grid is redrawn.
                        if (mSickAdapter.getData().size() > position) {
                            mSickAdapter.getData().remove(position);
                            mSickAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // Three-column grid with 10dp gaps. Nested scrolling is turned off so the grid moves with
        // the page instead of scrolling on its own.
        mSickRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        mSickRecycle.addItemDecoration(new GridSpaceItemDecoration(3, SystemHelper.dp2px(10), SystemHelper.dp2px(10)));
        mSickRecycle.setNestedScrollingEnabled(false);
        mSickRecycle.setAdapter(mSickAdapter);
        // Today's date is the default and is replaced by the bean's date in edit mode.
        mTimeTv.setText(SystemHelper.getToday(0));
        if (mCoursesBean != null) {
            getRight_img().setVisibility(View.VISIBLE);
            setDetailInfo();
        } else {
            getRight_img().setVisibility(View.GONE);
        }
    }

    /**
     * Copies only the non-empty fields, so the defaults stay where the bean has no data. A record
     * id in the bean takes precedence over the one from the bundle. mID is set unconditionally, so
     * later saves send it as the id and the menu deletes that record.
     */
    private void setDetailInfo() {
        if (!TextUtils.isEmpty(mCoursesBean.getCourse())) {
            mSickInputEt.setText(mCoursesBean.getCourse());
        }
        if (!TextUtils.isEmpty(mCoursesBean.getDate())) {
            mTimeTv.setText(mCoursesBean.getDate());
        }
        if (mCoursesBean.getPictures() != null) {
            mSickAdapter.setNewData(mCoursesBean.getPictures());
        }
        if (!TextUtils.isEmpty(mCoursesBean.getIllnessRecordId())) {
            mRecordID = mCoursesBean.getIllnessRecordId();
        }
        mID = mCoursesBean.getId();
        setEmptyLl();
    }

    /**
     * 删除病程
     */
    private void deleteSickHis(String Id) {
        // The loading dialog opened here is closed in each of the three callbacks. The server
        // message is always toasted. On code 0 the detail refresh event is posted and the screen
        // closes 1.5 seconds later, through a runnable posted on the menu icon. Exceptions thrown
        // inside the success handling are swallowed.
        onDialogStart();
        mLoginAction.delete_sick_his(Id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag,BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        showToast(AddSickHisActivity.this, "" + data.getMsg());
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                            getRight_img().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    } catch (Exception e) {
                    }

                } else {
                    showToast(AddSickHisActivity.this, "出错了");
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
     * 判断列表是否为空
     */
    public void setEmptyLl() {
        // Hides the image grid when the adapter has no images, and shows it otherwise.
        if (mSickAdapter.getData() != null && mSickAdapter.getData().size() > 0) {
            mSickRecycle.setVisibility(View.VISIBLE);
        } else {
            mSickRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * 提交信息
     */
    private void commit_sick_his(String course, String date, String id, String illnessRecordId, String patientId, List<String> pictures) {
        // On code 0 the refresh event is posted and finish() is called. The message toast is still
        // issued afterwards, since finish() does not stop this method. Any other code only shows
        // the toast and keeps the form open so the user can retry.
        onDialogStart();
        mLoginAction.commit_sick_his(course, date, id, illnessRecordId, patientId, pictures).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag,BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                            finish();
                        }
                        showToast(AddSickHisActivity.this, "" + data.getMsg());
                    } catch (Exception e) {
                    }

                } else {
                    showToast(AddSickHisActivity.this, "出错了");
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

    @Override
    public int setLayout() {
        return R.layout.activity_add_sick_his;
    }

    @Override
    public String setTopTitle() {
        return "添加病程";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * open_photo calls openPhotoCamera with 1 and open_camera with 0. time_tv lets
     * SystemHelper.getTime write a chosen date into mTimeTv.
     */
    @OnClick({R.id.open_photo, R.id.open_camera, R.id.time_tv, R.id.save_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_photo:
                openPhotoCamera(1);
                break;
            case R.id.open_camera:
                openPhotoCamera(0);
                break;
            case R.id.time_tv:
                SystemHelper.getTime(mTimeTv, this);
                break;
            case R.id.save_tv:
                // A second tap within SystemHelper's double-click window is ignored. Empty text is
                // rejected with a toast. Otherwise the displayed date text is sent as the date,
                // along with the current image URL list.
                if (!SystemHelper.isDoubleClick()) {
                    String sickStr = mSickInputEt.getText().toString();
                    if (TextUtils.isEmpty(sickStr)) {
                        showToast(this, "请先输入病程记录！");
                        return;
                    }
                    if (mSickAdapter.getData() != null) {
                        commit_sick_his(sickStr, mTimeTv.getText().toString(), mID, mRecordID, mPtID, mSickAdapter.getData());
                    }
                }

                break;
        }
    }

    /**
     * Runs only if the AppConfig.CameraSavePer permissions are granted. Type 0 calls
     * takePicture(0) on a default ImageLoaderUtils, type 1 calls takePicture(1) on one built with
     * 9, and any other type does nothing. Without permission, SystemHelper.disagreeClick is given
     * a message about needing storage and camera access.
     */
    public void openPhotoCamera(int type) {
        if (XXPermissions.isGranted(this, AppConfig.CameraSavePer)) {
            switch (type) {
                case 0:
                    new ImageLoaderUtils(this).takePicture(0);
                    break;
                case 1:
                    new ImageLoaderUtils(this, 9).takePicture(1);
                    break;
            }
        } else {
            SystemHelper.disagreeClick(this, AppConfig.CameraSavePer, "为了上传相关图片或视频，我们需要申请您设备的存储权限以及相机权限。");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the two listed request codes, and only when data is present. For each
        // picked item the compressed path is preferred over the sandbox path, and items with
        // neither are skipped. Each path is queued as a what=1 message with the same 200 ms delay,
        // so a multi-image pick starts its uploads back to back.
        if ((requestCode == 188 || requestCode == 909) && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getCompressPath() != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = selectList.get(i).getCompressPath();
                    mHandler.sendMessageDelayed(msg, 200);
                } else if (selectList.get(i).getSandboxPath() != null) {
                    //获取沙盒目录
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = selectList.get(i).getSandboxPath();
                    mHandler.sendMessageDelayed(msg, 200);
                }
            }
        }
    }

    /**
     * The handler runs on the thread that built the activity, so commitPic and its UI work run
     * there. Only what=1 is handled, and its obj must be a String path.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String imagePath = (String) msg.obj;
                    commitPic(imagePath);
                    break;
            }
        }
    };

    /**
     * 提交图片
     */
    private void commitPic(String images) {
        // Uploads one file under the "course" tag. Here the response code is a String, compared
        // with "0". A URL is added only when it is non-empty, in the order responses arrive rather
        // than the order the images were picked. setEmptyLl then makes the grid visible.
        onDialogStart();
        mLoginAction.perfecrt_avatar_upload("course", images).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag,UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            mSickAdapter.addData(data.getData().getUrl());
                        }
                        setEmptyLl();
                    } else {
                        showToast(AddSickHisActivity.this, "图片上传失败");
                    }
                } else {
                    showToast(AddSickHisActivity.this, "网络错误");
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
     * 菜单
     */
    public void openPop() {
        // Builds a one-entry menu whose position 0 deletes the record in mID, and shows it
        // anchored below the title bar's right icon.
        List<PopItemBean> beanList = new ArrayList<>();
        PopItemBean bean = new PopItemBean();
        bean.setId("0");
        bean.setName("删除");
        bean.setUrl(null);
        beanList.add(bean);
        HomePopwin homePopwin = new HomePopwin(this, beanList, Gravity.BOTTOM);
        homePopwin.setBg(R.mipmap.kuang_x);
        homePopwin.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                if (position == 0) {
                    deleteSickHis(mID);
                }
            }
        });
        homePopwin.showAsDropDown(getRight_img());
    }
}

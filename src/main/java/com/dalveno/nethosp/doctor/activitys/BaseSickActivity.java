/*
 * Shows and edits one record's illness description and attached pictures, then saves or deletes it
 * through LoginActionImpl. init reads the "data" intent extra and loads the detail, which fills
 * the text box, the picture grid and mRecordID. Pictures taken or chosen come back in
 * onActivityResult. They pass through mHandler to commitPic, which uploads each file and appends
 * the returned URL to the adapter. The adapter's current list is the shared state: the grid shows
 * it, item deletion and uploads change it, and save sends it. A successful save or delete posts
 * ThreeEvent("refresh_detail") and closes the screen.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalveno.nethosp.doctor.adapter.BaseSickAdapter;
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

public class BaseSickActivity extends BaseActivity {


    @BindView(R.id.base_input_et)
    EditText mBaseInputEt;
    @BindView(R.id.base_recycle)
    RecyclerView mBaseRecycle;
    @BindView(R.id.has_ll)
    LinearLayout mHasLl;
    @BindView(R.id.open_photo)
    ImageView mOpenPhoto;
    @BindView(R.id.open_camera)
    ImageView mOpenCamera;
    @BindView(R.id.open_two)
    ImageView mOpenTwo;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.tv_mark_text_num)
    TextView mTvMarkTextNum;

    /**
     * Id taken from the intent extra; it is used only to load the detail, while save and delete
     * use mRecordID.
     */
    private String mID = "";
    /**
     * Filled from the detail response; it stays empty until that load succeeds, so save refuses to
     * run before then.
     */
    private String mRecordID = "";
    private LoginActionImpl mLoginAction;


    /**
     * Initial list handed to the adapter; once setNewData runs, the adapter's getData() is the
     * list that is read and changed.
     */
    private List<String> mBeans = new ArrayList<>();
    private BaseSickAdapter mSickAdapter;

    @Override
    public void initVars() {
        setFake(true);
    }

    @Override
    public void init() {
        loadAagin();
        // Created before getDetailInfo, and initView runs first because the detail callback writes
        // into mBaseInputEt and mSickAdapter; getDetailInfo does not start the dialog itself, so
        // the onDialogStart here is the one its callbacks end.
        mLoginAction = new LoginActionImpl(activity);
        mID = getIntent().getStringExtra("data");
        onDialogStart();
        initView();
        getDetailInfo(mID);
    }

    private void initView() {


        // The menu icon is shown from the start; the detail callback hides it when the record has
        // no description.
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.caidan);
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPop();
            }
        });



        mBaseInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only while the box holds text, and the counter tracks the
                // length, e.g. 12 characters gives "(12/1000字)".
                if (s != null && s.length() > 0) {
                    mSaveTv.setEnabled(true);
                    mSaveTv.setBackgroundResource(R.drawable.demo_zhu_15);
                } else {
                    mSaveTv.setEnabled(false);
                    mSaveTv.setBackgroundResource(R.drawable.demo_zhu_tran_15);
                }
                mTvMarkTextNum.setText("(" + s.length() + "/1000字)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSickAdapter = new BaseSickAdapter(mBeans);
        mSickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the image viewer with the whole URL list, starting at the tapped picture.
                SystemHelper.openImageActivity(BaseSickActivity.this, mSickAdapter.getData(), position);
            }
        });

        mSickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The size check skips a position that no longer exists; removal is local only
                    // and reaches the server at the next save.
                    if (mSickAdapter.getData().size() > position) {
                        mSickAdapter.getData().remove(position);
                        mSickAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Three-column grid with 10 dp spacing both ways.
        mBaseRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        mBaseRecycle.addItemDecoration(new GridSpaceItemDecoration(3, SystemHelper.dp2px(10.0F), SystemHelper.dp2px(10.0F)));
        mBaseRecycle.setNestedScrollingEnabled(false);
        mBaseRecycle.setAdapter(mSickAdapter);

    }


    /**
     * Asks the server to delete the record, then shows the server's message whenever a response
     * body arrives.
     */
    private void deleteBase(String Id) {
        onDialogStart();
        mLoginAction.delete_base(Id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        showToast(BaseSickActivity.this, "" + data.getMsg());
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                            // On code 0, finish is delayed 1500 ms through the menu icon's view,
                            // so the toast appears before the screen closes.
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
                    showToast(BaseSickActivity.this, "出错了");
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


    private void getDetailInfo(String Id) {

        mLoginAction.get_user_detail(Id).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getIllnessDesc())) {
                                getRight_img().setVisibility(View.VISIBLE);
                                mBaseInputEt.setText(data.getData().getIllnessDesc());
                            } else {
                                getRight_img().setVisibility(View.GONE);
                            }
                            mRecordID = data.getData().getRecordId();
                            // Pictures replace the adapter list only when the response has at
                            // least one; otherwise the current list stays.
                            if (data.getData().getIllnessDescPictures()!=null && data.getData().getIllnessDescPictures().size() > 0) {
                                mSickAdapter.setNewData(data.getData().getIllnessDescPictures());
                            }
                            // Runs even when the description is empty, so the grid is hidden when
                            // the record has no pictures.
                            setEmptyLl();
                        }
                    } catch (Exception e) {

                    }
                } else {
                    showToast(BaseSickActivity.this, "出错了");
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
     * Hides the grid when the adapter has no pictures; it is called after loading and after each
     * upload.
     */
    public void setEmptyLl() {
        if (mSickAdapter.getData() != null && mSickAdapter.getData().size() > 0) {
            mBaseRecycle.setVisibility(View.VISIBLE);
        } else {
            mBaseRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the record id, the text and the adapter's full current URL list; on code 0 it notifies
     * listeners and finishes at once, and the server message is shown in every case where a body
     * arrives.
     */
    private void commit_bingqing(String recordId, String desc, List<String> pictures) {
        onDialogStart();
        mLoginAction.commit_bingqing(recordId, desc, pictures).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                            finish();
                        }
                        showToast(BaseSickActivity.this, "" + data.getMsg());
                    } catch (Exception e) {

                    }

                } else {
                    showToast(BaseSickActivity.this, "出错了");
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
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_base_sick;
    }

    @Override
    public void loadData() {
    }

    @Override
    public String setTopTitle() {
        return "基本病情";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // BaseSickActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.save_tv, R.id.open_camera, R.id.open_photo, R.id.open_two})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                // Save checks mRecordID, then the text, and sends only when the adapter list is
                // not null.
                if (!SystemHelper.isDoubleClick()) {
                    if (TextUtils.isEmpty(mRecordID)) {
                        showToast(this, "ID 不能为空！");
                        return;
                    }

                    String mBase = mBaseInputEt.getText().toString();
                    if (TextUtils.isEmpty(mBase)) {
                        showToast(this, "请先输入基本病情！");
                        return;
                    }
                    if (mSickAdapter.getData() != null) {
                        commit_bingqing(mRecordID, mBase, mSickAdapter.getData());
                    }
                }
                break;
            case R.id.open_camera:
                // Type 0 takes a picture with the camera and type 1 picks from the gallery;
                // open_two goes straight to the chooser without the permission check.
                openPhotoCamera(0);
                break;
            case R.id.open_photo:
                openPhotoCamera(1);
                break;
            case R.id.open_two:
                if (!SystemHelper.isDoubleClick()) {
                    ImageLoaderUtils loaderUtils = new ImageLoaderUtils(this, 9);
                    loaderUtils.openImageChooserActivity();
                }
                break;
        }
    }


    /**
     * Without the camera and storage permissions in AppConfig.CameraSavePer, nothing opens;
     * SystemHelper.disagreeClick is given those permissions and the reason text instead. A type
     * other than 0 or 1 does nothing.
     */
    public void openPhotoCamera(int type) {
        if (XXPermissions.isGranted(this, AppConfig.CameraSavePer)) {
            switch (type) {
                case 0:
                    ImageLoaderUtils loaderUtils = new ImageLoaderUtils(this);
                    loaderUtils.takePicture(0);
                    break;
                case 1:
                    ImageLoaderUtils loaderUtils1 = new ImageLoaderUtils(this, 9);
                    loaderUtils1.takePicture(1);
                    break;
            }
        } else {
            SystemHelper.disagreeClick(this, AppConfig.CameraSavePer, "为了上传相关图片或视频，我们需要申请您设备的存储权限以及相机权限。");
        }
    }

    /**
     * Turns each what == 1 message, whose obj is a local file path, into a commitPic call on the
     * main thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String bean = (String) msg.obj;
                commitPic(bean);
            }

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 188 or 909 are handled.
        if (requestCode == 188 || requestCode == 909) {
            if (data != null) {
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Each selected file is posted as its own message 200 ms later, so three picks
                // start three separate uploads almost together. A file with neither a compressed
                // nor a sandbox path is skipped.
                for (int i = 0; i < selectList.size(); i++) {
                    //优先使用压缩后的路径，没有则使用沙盒路径
                    if (selectList.get(i).getCompressPath() != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = selectList.get(i).getCompressPath();
                        mHandler.sendMessageDelayed(message, 200);
                    } else {
                        if (selectList.get(i).getSandboxPath() != null) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = selectList.get(i).getSandboxPath();
                            mHandler.sendMessageDelayed(message, 200);
                        }
                    }

                }


            }
        }
    }

    /**
     * Uploads one file under the "illnessDesc" type. The response code here is a string compared
     * with "0", unlike the integer codes in the other requests.
     */
    private void commitPic(String images) {
        onDialogStart();
        mLoginAction.perfecrt_avatar_upload("illnessDesc", images).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            // URLs are appended in the order the upload responses arrive, and they
                            // reach the server only at the next save.
                            mSickAdapter.addData(data.getData().getUrl());
                        }
                        setEmptyLl();
                    } else {
                        showToast(BaseSickActivity.this, "图片上传失败");
                    }
                } else {
                    showToast(BaseSickActivity.this, "网络错误");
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
     * Builds a one-item menu whose only entry, id "0", deletes the record by mRecordID; it opens
     * anchored below the menu icon.
     */
    public void openPop() {
        List<PopItemBean> mPopItemBeans = new ArrayList<>();
        PopItemBean mHome = new PopItemBean();
        mHome.setId("0");
        mHome.setName("删除");
        mHome.setUrl(null);
        mPopItemBeans.add(mHome);
        HomePopwin homePopwin = new HomePopwin(this, mPopItemBeans, 80);
        homePopwin.setBg(R.mipmap.kuang_x);
        homePopwin.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                if (position == 0) {
                    deleteBase(mRecordID);
                }
            }
        });
        homePopwin.showAsDropDown(getRight_img());
    }
}

/*
 * Runs the add-bank-card screen: the user fills in holder name, ID number, card number, bank,
 * branch, reserved phone and SMS code, then submits them in one request. init creates
 * mLoginAction, which every network call here goes through, and starts two list requests. The
 * icon-list response fills mBeans, which showDownPopWindow reads to build the bank picker. A card
 * photo picked through the image chooser comes back in onActivityResult and is uploaded by
 * commitPic, whose response pre-fills the card number and bank name fields.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BankIconBean;
import com.dalveno.nethosp.doctor.beans.BankImgBean;
import com.dalveno.nethosp.doctor.beans.BankListBean;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.CountdownUtils;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.BankListDialog;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class BandCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    @BindView(R.id.im_bank)
    ImageView mImBank;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.ed_phone)
    EditText mEdPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.save)
    TextView mSave;
    @BindView(R.id.ed_address)
    EditText mEdAddress;
    @BindView(R.id.et_id_num)
    EditText mEtIdNum;
    /**
     * Created in init. Every request method dereferences it, so none of them may run before init.
     */
    private LoginActionImpl mLoginAction;
    /**
     * Replaced wholesale by a successful icon-list response, so it may end up null.
     * showDownPopWindow checks for null and empty before using it.
     */
    private List<BankIconBean.DataBean> mBeans = new ArrayList<>();

    /**
     * mLoginAction has to be assigned before the two list requests that use it. Only the icon-list
     * request opens the loading dialog.
     */
    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(activity);
        getBankIconList();
        getBankList();
    }

    /**
     * Requests an SMS code for the number in mEdPhone. On code 0 it shows any server message and
     * hands mTvSendCode to CountdownUtils to start a countdown. Other codes only show the message.
     * Null responses, errors and failures produce no feedback.
     */
    private void getCode() {
        mLoginAction.send_bank_msg(mEdPhone.getText().toString()).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                if (data != null) {
                    if (data.getCode() == 0) {
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            showToast(activity, data.getMsg());
                        }
                        new CountdownUtils(mTvSendCode, "").startCountdown();
                    } else {
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            showToast(activity, data.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_band_card;
    }

    @Override
    public String setTopTitle() {
        return "添加银行卡";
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

    @Override
    @OnClick({R.id.im_bank, R.id.tv_bank_name, R.id.tv_send_code, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_bank:
                // Opens the chooser from ImageLoaderUtils. A single picked image comes back in
                // onActivityResult and is uploaded for card recognition.
                new ImageLoaderUtils(this).openImageChooserActivity();
                break;
            case R.id.tv_bank_name:
                // isDoubleClick filters rapid repeat taps, so the bank dialog is not stacked
                // twice.
                if (!SystemHelper.isDoubleClick()) {
                    showDownPopWindow(mSave);
                }
                break;
            case R.id.tv_send_code:
                // The phone field must be non-empty before a code is requested. No format check
                // happens here.
                if (!TextUtils.isEmpty(mEdPhone.getText().toString())) {
                    getCode();
                } else {
                    showToast(this, "请先输入预留手机号");
                }
                break;
            case R.id.save:
                String name = mEtName.getText().toString();
                String card_num = mEtCardNum.getText().toString();
                String bank_name = mTvBankName.getText().toString();
                String address = mEdAddress.getText().toString();
                String phone = mEdPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String idCard = mEtIdNum.getText().toString();
                // Checks run in a fixed order: name, ID, card, bank, branch, phone, code. The
                // first empty field shows its toast and returns, so one message appears per tap.
                // isEmpty does not trim, so a field holding only spaces passes.
                if (TextUtils.isEmpty(name)) {
                    showToast(this, "请先输入姓名！");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast(this, "请先输入身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(card_num)) {
                    showToast(this, "请先输入银行卡号！");
                    return;
                }
                if (TextUtils.isEmpty(bank_name)) {
                    showToast(this, "请先选择绑定银行！");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast(this, "请先输入开户行网点！");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast(this, "请先输入预留手机号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast(this, "请先输入验证码！");
                    return;
                }
                // The second argument, sub_bank_id, is always sent empty. In the ID number, every
                // lowercase x is uppercased, so "12x" is sent as "12X" and other characters are
                // left as they are.
                commitData(card_num, "",
                        bank_name, phone, code, address, name, idCard.replace("x", "X"));
                break;
        }
    }

    /**
     * The loading dialog opens first and is closed on every callback path. On code 0 the server
     * message is shown and the screen finishes 1500 ms later, posted through mSave, which leaves
     * the toast time to be read. A null msg is shown as the text "null" because of the "" +
     * concatenation.
     */
    private void commitData(String card_num, String sub_bank_id, String bank_name, String phone, String code, String address, String name, String idCard) {
        onDialogStart();
        mLoginAction.commit_data(card_num, sub_bank_id, bank_name, phone, code, address, name, idCard).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    showToast(BandCardActivity.this, "" + data.getMsg());
                    if (data.getCode() == 0) {
                        mSave.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                } else {
                    showToast(BandCardActivity.this, "网络错误");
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
     * Request codes 188 and 909 are handled identically. Only a selection of exactly one item is
     * used. The compressed path is preferred over the sandbox path, and when both are null nothing
     * is uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
            case 909:
                if (data != null) {
                    ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (result != null && result.size() == 1) {
                        if (result.get(0).getCompressPath() != null) {
                            commitPic(result.get(0).getCompressPath());
                        } else if (result.get(0).getSandboxPath() != null) {
                            commitPic(result.get(0).getSandboxPath());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads the image at path and shows the loading dialog until a callback arrives. On code 0
     * with data present, the recognised card number and bank name overwrite the two fields. Other
     * codes show the server message.
     */
    private void commitPic(String path) {
        onDialogStart();
        mLoginAction.bank_upload(path).setiRequestListener(new RequestBean.IRequestListener<BankImgBean>() {
            @Override
            public void onSuccess(String Tag, BankImgBean data) {
                onDialogEnd();
                if (data != null) {
                    if (data.getCode() == 0 && data.getData() != null) {
                        // Exceptions while filling the fields are swallowed. If the second setText
                        // throws, the card number may already be set while the bank name is
                        // unchanged.
                        try {
                            mEtCardNum.setText(data.getData().getBank_card_number());
                            mTvBankName.setText(data.getData().getBank_name());
                        } catch (Exception e) {

                        }
                    } else {
                        showToast(BandCardActivity.this, "" + data.getMsg());
                    }
                } else {
                    showToast(BandCardActivity.this, "网络错误");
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
     * Only a non-zero code or a null response produces a toast. No state is stored and the loading
     * dialog is not touched.
     */
    private void getBankList() {
        mLoginAction.get_bank_list().setiRequestListener(new RequestBean.IRequestListener<BankListBean>() {
            @Override
            public void onSuccess(String Tag, BankListBean data) {
                if (data != null) {
                    if (data.getCode() == 0) {

                    } else {
                        showToast(BandCardActivity.this, "" + data.getMsg());
                    }
                } else {
                    showToast(BandCardActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * The loading dialog opened here is closed on success, error and failure.
     */
    private void getBankIconList() {
        onDialogStart();
        mLoginAction.get_icon_bank_list().setiRequestListener(new RequestBean.IRequestListener<BankIconBean>() {
            @Override
            public void onSuccess(String Tag, BankIconBean data) {
                onDialogEnd();
                if (data != null) {
                    if (data.getCode() == 0) {
                        // Any previous list is discarded, even if the new one is empty.
                        mBeans = data.getData();
                    } else {
                        showToast(BandCardActivity.this, "" + data.getMsg());
                    }
                } else {
                    showToast(BandCardActivity.this, "网络错误");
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
     * When mBeans is null or empty, the call does nothing, so tapping the bank name has no visible
     * effect. Picking an entry writes its name into mTvBankName; the ID passed to click is
     * ignored.
     */
    public void showDownPopWindow(final View anchorView) {
        List<BankIconBean.DataBean> mBeanList = new ArrayList<>();
        if (mBeans != null && mBeans.size() > 0) {
            BankListDialog mDialog = new BankListDialog(BandCardActivity.this, mBeans, "选择银行");
            mDialog.setListener(new BankListDialog.CouponClickListener() {
                @Override
                public void click(String ID, String name) {
                    mTvBankName.setText(name);
                }
            });
            // Preselects the first entry whose bank name equals the trimmed current text. For
            // example, if the text matches entries 2 and 5, position 2 is selected. When the field
            // is empty, nothing is preselected.
            for (int i = 0; i < mBeans.size(); i++) {
                if (!TextUtils.isEmpty(mTvBankName.getText().toString().trim())) {
                    if (mBeans.get(i).getBankName().equals(mTvBankName.getText().toString().trim())) {
                        mDialog.setmSelectPos(i);
                        break;
                    }
                }
            }
            mDialog.show();
        }
    }
}

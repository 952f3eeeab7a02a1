/*
 * Holds the app's HTTP endpoint addresses as static strings, all fixed once when the class is
 * first initialized. Two base hosts are read from the JVM system properties hosp.base_url and
 * hosp.yyf_base_url, each falling back to a built-in default. Most endpoints are the first host
 * plus the /api/v1/doctrapi/ prefix, while the newer wallet, goods and cart endpoints are the
 * second host plus /hyapi/. Because the hosts are not compile-time constants, every derived string
 * is computed in declaration order during class initialization, so a property set after that point
 * changes nothing. Initialization also reads the application singleton to build a download
 * directory.
 */
package com.dalveno.nethosp.doctor.httpapi;

import com.dalveno.nethosp.doctor.base.BaseApplication;

import java.io.File;

/**
 * Only holds values and opens no connection; every field except REALM_TYPE is final.
 */
public class ContactUtil {
    /**
     * Public, static and not final, so any code can reassign it and every later reader sees the
     * new value for the rest of the process; this class only sets the starting value of 1.
     */
    public static int REALM_TYPE = 1;
    /**
     * Built during class initialization by asking the application singleton for its external files
     * directory and appending File.separator plus "doctor", so BaseApplication.getInstance() must
     * already return the running application before the first read of a non-literal field such as
     * LOGIN_URL; the string is built once and does not follow later changes to that directory.
     */
    public static final String DOWN_PATH = BaseApplication.getInstance().getExternalFilesDir("") + File.separator + "doctor";
    /**
     * A plain literal, so it is a compile-time constant that depends on neither configurable host,
     * and reading it does not trigger initialization of this class.
     */
    public static final String DELIVER_URL = "https://api.hospital.example/api/thirdParty/kd100/queryTrack";

    /**
     * System.getProperty returns the second argument when the property is unset, so the default
     * host applies unless hosp.base_url is set before this class initializes; the value is used as
     * given, without a trailing slash, because every path built on it starts with one.
     */
    public static final String BASE_URL = System.getProperty("hosp.base_url", "https://www.hospital.example");

    /**
     * A second, independent host, overridable through hosp.yyf_base_url; changing it moves only
     * the endpoints built on URL_YYFNEW_LOCAL and leaves those on BASE_URL where they are.
     */
    public static final String BASE_NewYYF_URL = System.getProperty("hosp.yyf_base_url", "https://data.hospital.example");

    //正式域名
    public static final String URL_LOCAL = BASE_URL + "/api/v1/doctrapi/";
    /**
     * Ends with a slash like URL_LOCAL, so the relative paths appended to it carry no leading
     * slash; with hosp.yyf_base_url unset, ACCOUNT_newAMOUNT becomes the default data host
     * followed by /hyapi/doctor-wallet/index.
     */
    public static final String URL_YYFNEW_LOCAL = BASE_NewYYF_URL + "/hyapi/";
    /**
     * Every endpoint must be declared below the base it uses, because those bases are non-constant
     * static fields and naming one from an earlier initializer is an illegal forward reference.
     * For example, with hosp.base_url unset this becomes the default host followed by
     * /api/v1/doctrapi/doctor/auth/sendVeryCode.
     */
    public static final String SEND_MSG_URL = URL_LOCAL + "doctor/auth/sendVeryCode";//发送验证码
    public static final String UPDATE_URL = URL_LOCAL + "app/version";
    public static final String LOGIN_URL = URL_LOCAL + "doctor/auth/login";
    public static final String UNREGISTER_IDENTITY_URL = URL_LOCAL + "doctor/auth/logoff";
    public static final String DEVICEINFO_URL = URL_LOCAL + "app/deviceInfo";//获取设备信息
    public static final String REQPORT_URL = URL_LOCAL + "app/report";//上报接口
    public static final String ACCOUNT_AMOUNT = URL_LOCAL + "account/amount";//查询余额
    /**
     * Unlike ACCOUNT_AMOUNT, this one is served by the second host under /hyapi/, so the two
     * balance queries can point at different servers.
     */
    public static final String ACCOUNT_newAMOUNT = URL_YYFNEW_LOCAL + "doctor-wallet/index";//查询余额新接口
    public static final String CHECK_PWD = URL_LOCAL + "account/check/pwd";//检查支付密码
    public static final String INIT_PWD = URL_LOCAL + "account/init/pwd";//初始化支付密码
    public static final String INSPECT_PWD = URL_LOCAL + "account/inspect/pwd";//校验支付密码
    public static final String WITHDRAWAL_APPLY_URL = URL_LOCAL + "account/withdrawal/apply";//提现申请
    public static final String WITHDRAWAL_SXF_URL = URL_LOCAL + "account/withdrawal/info";//提现手续费信息
    public static final String PERFECT_STEP_URL = URL_LOCAL + "doctor/auth/perfect/step";//获取完善信息状态
    public static final String CERT_CHECK_URL = URL_LOCAL + "doctor/authentication/cert";//手持证件照互验
    public static final String CERT_SUBMIT_URL = URL_LOCAL + "doctor/authentication/cert/submit";
    public static final String POSITIONAL_CHECK_URL = URL_LOCAL + "doctor/authentication/positional";
    public static final String POSITIONAL_SUBMIT_URL = URL_LOCAL + "doctor/authentication/positional/submit";
    public static final String PRAC_CHECK_URL = URL_LOCAL + "doctor/authentication/prac";//执业/专业资格证书
    public static final String PRAC_SUBMIT_URL = URL_LOCAL + "doctor/authentication/prac/submit";
    public static final String IDENTITY_CHECK_URL = URL_LOCAL + "doctor/authentication/identity";//扫脸识别
    public static final String IDENTITY_SUBMIT_URL = URL_LOCAL + "doctor/authentication/identity/submit";
    public static final String INFORMATION_URL = URL_LOCAL + "doctor/authentication/personal/information";//个人信息
    public static final String INFORMATION_SUBMIT_URL = URL_LOCAL + "doctor/authentication/personal/information/submit";
    public static final String RESULT_CHECK_URL = URL_LOCAL + "doctor/authentication/result";//认证结果
    public static final String SUBMIT_VERIFY_URL = URL_LOCAL + "doctor/authentication/submit";//提交审核
    public static final String PERFECT_INFO_URL = URL_LOCAL + "doctor/auth/perfect/info";//保存个人信息
    public static final String PERFECT_UPLOAD_STEP_URL = URL_LOCAL + "img/upload";//上传照片
    public static final String COMMIT_BANK_URL = URL_LOCAL + "account/bank/bind/bankcard";//绑定银行卡
    public static final String BANK_UPLOAD_URL = URL_LOCAL + "account/bank/scan/bankcard/number";//扫描银行卡
    public static final String GET_BANK_LIST_URL = URL_LOCAL + "account/bank/bankcard/list";//获取银行卡列表
    public static final String GET_ICON_BANK_LIST_URL = URL_LOCAL + "account/bank/dictionary/list";//获取银行字典表
    public static final String HOSPITAL_LIST_URL = URL_LOCAL + "dictionary/hospital";
    public static final String SEND_CODE_FOR_RESET_URL = URL_LOCAL + "account/resetting/pwd/smscode";
    public static final String RESET_PWD_URL = URL_LOCAL + "account/resetting/pwd";
    public static final String TRADE_MODES_URL = URL_LOCAL + "account/trade/modes";
    public static final String AMOUNT_DETAIL_URL = URL_LOCAL + "account/amount/detail";
    public static final String ACCOUNT_NOTE_LIST_URL = URL_LOCAL + "account/trade/record";
    /**
     * Built on URL_YYFNEW_LOCAL, whereas ACCOUNT_NOTE_LIST_URL just above uses the main host.
     */
    public static final String ACCOUNT_NewNOTE_LIST_URL = URL_YYFNEW_LOCAL + "doctor-wallet/get-doctor-account-trade-list";//账户明细
    public static final String ACCOUNT_OrderStatistic_LIST_URL = URL_YYFNEW_LOCAL + "doctor/get-order-list-by-key";//订单统计(患者)
    public static final String ACCOUNT_NewNOTE_Detail_URL = URL_YYFNEW_LOCAL + "doctor-wallet/get-order-detail";//获取订单明细
    public static final String TX_NOTE_LIST_URL = URL_LOCAL + "account/withdrawal/record";//提现记录列表
    public static final String WALLET_newDETAIL_LIST_URL = URL_YYFNEW_LOCAL + "doctor-wallet/get-doctor-estimate-log";//待确认收益新接口
    public static final String WALLET_DETAIL_LIST_URL = URL_LOCAL + "account/estimate/list";//待确认收益详情
    /**
     * DRUG_LIST_URL and DRUG_COMMONLY_LIST_URL are built from the same path, so both name one
     * endpoint, and editing one string does not change the other.
     */
    public static final String DRUG_LIST_URL = URL_LOCAL + "advice/drug/search";
    public static final String DRUG_COMMONLY_LIST_URL = URL_LOCAL + "advice/drug/search";
    public static final String DRUG_DETAIL_URL = URL_LOCAL + "advice/detail";
    public static final String DRUG_DETAILByAdvice_URL = URL_LOCAL + "advice/detailByAdvice";
    public static final String ADVICE_PUSH_URL = URL_LOCAL + "advice/push";
    public static final String ADVICE_UPDATE_URL = URL_LOCAL + "advice/update";
    public static final String ADVICE_STOP_URL = URL_LOCAL + "advice/stop";
    public static final String DICTIONARY_URL = URL_LOCAL + "dictionary/item/action";
    public static final String CLASS_TYPE_URL = URL_LOCAL + "dictionary/department";
    public static final String HX_INFO_URL = URL_LOCAL + "doctor/auth/huanxin/info";
    public static final String CONTACT_LIST_URL = URL_LOCAL + "sick/room/list";
    public static final String CONTACT_TOP_LIST_URL = URL_LOCAL + "sick/room/nogroup/patients/list/top";
    public static final String SET_TO_TOP_URL = URL_LOCAL + "sick/room/top";//讨论组设置置顶
    public static final String SET_CANCEL_TOP_URL = URL_LOCAL + "sick/room/cancle/top";//讨论组取消置顶
    public static final String GET_NUMBER_URL = URL_LOCAL + "friend/requestfriendship/total/num";//获取好友申请数量
    public static final String DOCTOR_CODE_URL = URL_LOCAL + "friend/getDoctorFriendCode";//好友码
    public static final String ADD_USER_URL = URL_LOCAL + "friend/requestFriendship";//添加好友
    public static final String USER_INFO_URL = URL_LOCAL + "friend/patientInfo";//获取患者信息
    public static final String USER_DETAIL_URL = URL_LOCAL + "patient/detail";//查询患者详情
    public static final String PATIENT_ORDER_URL = URL_LOCAL + "yf/order/list";//医药费订单
    public static final String REMOVE_TOPATIENT_URL = URL_LOCAL + "sick/room/remove/topatient";//删除讨论组
    public static final String BLACKLIST_URL = URL_LOCAL + "blacklist/list";//黑名单列表
    public static final String SET_TOPATIENT_URL = URL_LOCAL + "blacklist/blacklist/topatient";//拉黑
    public static final String SET_REMOVEPATIENT_URL = URL_LOCAL + "blacklist/blacklist/removepatient";//取消拉黑
    public static final String REMARKNAME_URL = URL_LOCAL + "sick/room/patients/remarkname";
    public static final String DELETE_ZD_URL = URL_LOCAL + "patient/delete/diagnosis";
    public static final String ZHENDUAN_URL = URL_LOCAL + "patient/diagnosis";
    public static final String DELETE_DOCTOR_ZD_URL = URL_LOCAL + "diagnosis/del";
    public static final String DELETE_BASE_URL = URL_LOCAL + "patient/delete/illnessDesc";
    public static final String DELETE_SICK_HIS_URL = URL_LOCAL + "patient/delete/illnessCourse";
    public static final String ADVICE_LIST_URL = URL_LOCAL + "advice/list";
    public static final String MINE_DOCTOR_URL = URL_LOCAL + "doctor/info";//我的医生
    public static final String DOCTOR_SHARE_URL = URL_LOCAL + "doctor/docshare/info";//医生分享信息
    public static final String MESSAGE_URL = URL_LOCAL + "msg/queue";
    public static final String MESSAGE_DELETE_URL = URL_LOCAL + "msg/del";
    public static final String MESSAGE_CLEAR_URL = URL_LOCAL + "msg/unread/empty";
    public static final String MESSAGE_SEND_URL = URL_LOCAL + "msg/notice";
    public static final String USER_LIST_URL = URL_LOCAL + "friend/friendship/list";
    public static final String ADD_ZD_URL = URL_LOCAL + "patient/save/diagnosis";
    public static final String ALTER_SICK_AVA_URL = URL_LOCAL + "sick/room/patients/remarkheadpic";
    public static final String TAG_LIST_URL = URL_LOCAL + "sick/room/tag/list";
    public static final String DOCTOR_TAG_LIST_URL = URL_LOCAL + "diagnosis/list";
    public static final String DOCTOR_TAG_SAVE_URL = URL_LOCAL + "diagnosis/save";
    public static final String TAG_SAVE_URL = URL_LOCAL + "sick/room/tag/save";
    public static final String TAG_UPDATE_URL = URL_LOCAL + "sick/room/tag/update";
    public static final String TAG_DEL_URL = URL_LOCAL + "sick/room/tag/del";
    public static final String SICK_TAG_URL = URL_LOCAL + "sick/room/tag/topatient";
    public static final String ILL_DESC_URL = URL_LOCAL + "patient/update/illnessDesc";
    /**
     * Same path as USER_DETAIL_URL, so both resolve to the same patient detail endpoint.
     */
    public static final String SICK_HIS_URL = URL_LOCAL + "patient/detail";
    public static final String UPDATE_USER_URL = URL_LOCAL + "friend/updateFriendship";
    public static final String DOCUMENT_URL = URL_LOCAL + "document";
    public static final String DOCUMENT_ARTICLE_URL = URL_LOCAL + "article";
    /**
     * Built on BASE_URL directly rather than on URL_LOCAL, so it lies outside the
     * /api/v1/doctrapi/ prefix.
     */
    public static final String APP_OPEN_URL = BASE_URL + "/test_sign2";
    public static final String PIC_UPLOAD_URL = URL_LOCAL + "business/order/upload_pic";


    /**
     * This group sits under the main host's business/store path, except SEND_BANK_URL, which uses
     * account/bank like the bank-card endpoints above, and GET_AREA_URL, which is just area.
     */
    public static final String AVATAR_UPLOAD_URL = URL_LOCAL + "business/store/upload_image";
    public static final String LOGOFF_URL = URL_LOCAL + "business/store/invalid/get_mobile";
    public static final String LOGOFF_ACCOUNT_URL = URL_LOCAL + "business/store/invalid/handle";
    public static final String LOGOFF_CODE_URL = URL_LOCAL + "business/store/invalid/send_sms";
    public static final String SEND_BANK_URL = URL_LOCAL + "account/bank/bind/card/smscode";
    public static final String BANK_INFO_URL = URL_LOCAL + "business/store/bank_info";
    public static final String GET_AREA_URL = URL_LOCAL + "area";
    public static final String BALANCE_LIST_URL = URL_LOCAL + "business/store/balance_list";//余额列表
    public static final String WITHDRAWAL_LIST_URL = URL_LOCAL + "business/store/withdrawal_list";//提现申请列表
    public static final String WITHDRAWAL_DETAILS_URL = URL_LOCAL + "business/store/withdrawal_details";//提现详情
    public static final String WITHDRAWAL_INFO_URL = URL_LOCAL + "business/store/withdrawal";
    public static final String WITHDRAWAL_SEND_CODE_URL = URL_LOCAL + "business/store/send_code";
    public static final String WITHDRAWAL_SUC_URL = URL_LOCAL + "business/store/withdrawal_suc";


    //云医院
    public static final String YYF_BANNER_URL = URL_LOCAL + "cloud_yf/banner";
    /**
     * These cloud_yf constants use the main host, while their counterparts starting at
     * YYF_New_YYFCATEGORY_URL are served by the second host under /hyapi/.
     */
    public static final String YYF_CATEGORY_URL = URL_LOCAL + "cloud_yf/product_category";
    public static final String YYF_PRODUCTS_URL = URL_LOCAL + "cloud_yf/get_category_products";
    //云医院 新接口
    public static final String YYF_New_YYFCATEGORY_URL = URL_YYFNEW_LOCAL + "goods/category";//分类
    /**
     * Goods and cart endpoints on the second host; the older cart and common-drug constants
     * further down keep the main host, so the two families can target different servers.
     */
    public static final String YYF_New_YYFPRODUCTS_URL = URL_YYFNEW_LOCAL + "goods/spu";//药品列表
    public static final String YYF_New_DETAILByAdvice_URL = URL_YYFNEW_LOCAL + "goods/spu-detail";//药品详情
    public static final String ADD_New_COMMONLY_DRUG_URL = URL_YYFNEW_LOCAL + "cart/add-to-doctor-cart";//添加常用药
    public static final String DEL_NewCOMMONLY_DRUG_URL = URL_YYFNEW_LOCAL + "cart/delete-doctor-item";//删除常用药
    public static final String COMMONLY_New_DRUG_LIST_URL = URL_YYFNEW_LOCAL + "cart/current-doctor-cart-items";//获取常用药列表
    public static final String YYF_New_CART_ADD_URL = URL_YYFNEW_LOCAL + "cart/add-to-cart";//加入购物车
    public static final String YYF_New_CART_LIST_URL = URL_YYFNEW_LOCAL + "cart/cart-items";//购物车列表
    public static final String YYF_New_CART_NUM_URL = URL_YYFNEW_LOCAL + "cart/patient-cart-count";//购物车数量
    public static final String YYF_NewCART_DELItem_URL = URL_YYFNEW_LOCAL + "cart/delete-item";//删除购物车指定商品
    public static final String YYF_NewCART_DEL_URL = URL_YYFNEW_LOCAL + "cart/delete-by-patient-id";//删除购物车
    public static final String YYF_Detail_Validity_URL = URL_YYFNEW_LOCAL + "goods/spu-specifications-detail";//药品各规格效期价格
    public static final String PATIENT_NewORDER_URL = URL_YYFNEW_LOCAL + "doctor/get-user-order-list-by-doctor";//患者医药费订单
    /**
     * The older cart endpoints on the main host, parallel to the YYF_New_CART constants above.
     */
    public static final String YYF_CART_LIST_URL = URL_LOCAL + "cloud_yf/cart/list";
    public static final String YYF_CART_ADD_URL = URL_LOCAL + "cloud_yf/cart/add";
    public static final String YYF_CART_DEL_URL = URL_LOCAL + "cloud_yf/cart/del";
    public static final String YYF_CART_NUM_URL = URL_LOCAL + "cloud_yf/cart/num";
    public static final String YYF_LEFT_NUM_URL = URL_LOCAL + "cloud_yf/cart/category_num";//查询各分类数量
    public static final String OPEN_CLOSE_URL = URL_LOCAL + "comment/app_switch";//开关


    //文章

    public static final String ARTICLE_LIST = URL_LOCAL + "article/list";
    /**
     * Ends with a slash, so whatever a caller appends becomes the path segment after info;
     * MODULE_LIST does the same after module.
     */
    public static final String ARTICLE_DETAIL = URL_LOCAL + "article/info/";
    public static final String MODULE_LIST = URL_LOCAL + "module/";
    /**
     * Product search and product detail use the cloud_yf path on the main host, and
     * PATCH_FIX_DRUG_URL targets the cart's batch_edit path there.
     */
    public static final String DRUG_SEARCH_LIST_URL = URL_LOCAL + "cloud_yf/product_search";
    public static final String PRODUCT_INFO_URL = URL_LOCAL + "cloud_yf/product_info";
    public static final String PATCH_FIX_DRUG_URL = URL_LOCAL + "cloud_yf/cart/batch_edit";


    /**
     * Main-host versions of the common-drug list, add and delete calls;
     * COMMONLY_New_DRUG_LIST_URL, ADD_New_COMMONLY_DRUG_URL and DEL_NewCOMMONLY_DRUG_URL are the
     * second-host equivalents.
     */
    public static final String COMMONLY_DRUG_LIST_URL = URL_LOCAL + "cloud_yf/common_user_drug/list";//获取常用药
    public static final String ADD_COMMONLY_DRUG_URL = URL_LOCAL + "cloud_yf/common_user_drug/add";//添加常用药
    public static final String DEL_COMMONLY_DRUG_URL = URL_LOCAL + "cloud_yf/common_user_drug/del";//删除常用药

    /**
     * Like every other endpoint here, it is fixed at class initialization and cannot be
     * reassigned.
     */
    public static final String CALCULATE_PRODUCT_LIMIT_URL = URL_LOCAL + "cloud_yf/calculate_product_limit";//计算药品限购数量
}

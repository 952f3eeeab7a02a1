/*
 * Assembles request descriptions for the doctor app's server calls. Most methods take an endpoint
 * constant from ContactUtil, sometimes append path segments, and fill a new TreeMap with string
 * parameters. Each method then wraps the URL and map in a new RequestBean, stores it in the
 * requestBean field and returns it. Because TreeMap keeps its keys sorted, each parameter map
 * iterates in lexicographic key order whatever order the puts happen in. Optional arguments mostly
 * pass through TextUtils.isEmpty, so null and "" are treated alike: the key is either left out or
 * sent with an explicit empty value, depending on the method.
 */
package com.dalveno.nethosp.doctor.netmvp.impl;

import android.text.TextUtils;

import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.api.LoginApi;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LoginImpl implements LoginApi {
    /**
     * Holds the RequestBean built by the most recent call on this instance. Each method assigns it
     * just before returning, so after any call it refers to the request that call produced, and
     * earlier requests are reachable only through the references already returned.
     */
    RequestBean requestBean;

    @Override
    public RequestBean sendMsg(String phoneNumber) {
        String urlStr = ContactUtil.SEND_MSG_URL;
        // A new TreeMap per call keeps parameters from leaking between requests. Keys come out
        // sorted, so a map built with phoneNumber first still iterates by key order rather than
        // insertion order.
        Map<String, String> map = new TreeMap<String, String>();
        // phoneNumber is put without an emptiness check. A null argument becomes a null value in
        // the map; TreeMap accepts null values and rejects only null keys.
        map.put("phoneNumber", phoneNumber);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean login(String phoneNumber, String code) {
        String urlStr = ContactUtil.LOGIN_URL;
        Map<String, String> map = new TreeMap<String, String>();
        map.put("phoneNumber", phoneNumber);
        // registerChannel is always the literal "1" from this client. With the TreeMap the three
        // parameters iterate as code, phoneNumber, registerChannel, not in the order they are put.
        map.put("registerChannel", "1");
        map.put("code", code);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean deviceInfo(String accessPosition, String appVersion,
                                  String deviceAndroidid, String deviceGaid, String deviceImei,
                                  String deviceMacAddress, String deviceModel, String deviceOs,
                                  String deviceSerialNumber, String deviceToken) {
        String urlStr = ContactUtil.DEVICEINFO_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // TextUtils.isEmpty is true for both null and a zero-length string, so an unavailable
        // identifier is left out of the request rather than sent blank. A string of spaces is not
        // empty and is sent as is.
        if (!TextUtils.isEmpty(accessPosition)) {
            map.put("accessPosition", accessPosition);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            map.put("appVersion", appVersion);
        }
        if (!TextUtils.isEmpty(deviceAndroidid)) {
            map.put("deviceAndroidid", deviceAndroidid);
        }
        if (!TextUtils.isEmpty(deviceGaid)) {
            map.put("deviceGaid", deviceGaid);
        }
        if (!TextUtils.isEmpty(deviceImei)) {
            map.put("deviceImei", deviceImei);
        }
        if (!TextUtils.isEmpty(deviceMacAddress)) {
            map.put("deviceMacAddress", deviceMacAddress);
        }
        if (!TextUtils.isEmpty(deviceModel)) {
            map.put("deviceModel", deviceModel);
        }
        if (!TextUtils.isEmpty(deviceOs)) {
            map.put("deviceOs", deviceOs);
        }
        if (!TextUtils.isEmpty(deviceSerialNumber)) {
            map.put("deviceSerialNumber", deviceSerialNumber);
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            map.put("deviceToken", deviceToken);
        }
        // deviceType is added unconditionally, with an upper-case value. reqport below uses a
        // different key, device_type, with a lower-case value; the two are separate literals, so
        // changing one does not affect the other.
        map.put("deviceType", "ANDROID");
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean reqport(String app_id, String app_version,
                               String device_id, String device_info) {
        String urlStr = ContactUtil.REQPORT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // This endpoint takes snake_case keys, unlike the camelCase keys of deviceInfo, even
        // though both describe the app and device.
        if (!TextUtils.isEmpty(app_id)) {
            map.put("app_id", app_id);
        }

        if (!TextUtils.isEmpty(app_version)) {
            map.put("app_version", app_version);
        }
        // device_type is the only parameter always present. With every argument empty, the map
        // holds just device_type=android.
        map.put("device_type", "android");
        if (!TextUtils.isEmpty(device_id)) {
            map.put("device_id", device_id);
        }
        if (!TextUtils.isEmpty(device_info)) {
            map.put("device_info", device_info);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }


    @Override
    public RequestBean checkStep() {
        // Sends no parameters, so the endpoint constant alone decides what the server returns. The
        // same pattern recurs in the other zero-argument getters below.
        String urlStr = ContactUtil.PERFECT_STEP_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean account_newamount(String doctorId) {
        String urlStr = ContactUtil.ACCOUNT_newAMOUNT;
        Map<String, String> map = new TreeMap<String, String>();
        // The Java argument doctorId is sent under the key doctor_id. An empty id omits the key
        // entirely instead of sending doctor_id="".
        if (!TextUtils.isEmpty(doctorId)) {
            map.put("doctor_id", doctorId);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean account_amount() {
        String urlStr = ContactUtil.ACCOUNT_AMOUNT;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean check_pwd() {
        String urlStr = ContactUtil.CHECK_PWD;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean inspect_pwd(String pwd) {
        String urlStr = ContactUtil.INSPECT_PWD;
        Map<String, String> map = new TreeMap<String, String>();
        // An empty password produces a request with no pwd key at all, not pwd="". Any check for a
        // missing password therefore happens at the server or in the caller.
        if (!TextUtils.isEmpty(pwd)) {
            map.put("pwd", pwd);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;

    }

    @Override
    public RequestBean withdrawal_apply(String amount, String bankId, String pwd) {
        // amount is forwarded as the caller's string without parsing or formatting. For example
        // "12.50" goes out exactly as typed, and "" drops the key.
        String urlStr = ContactUtil.WITHDRAWAL_APPLY_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(amount)) {
            map.put("amount", amount);
        }
        if (!TextUtils.isEmpty(bankId)) {
            map.put("bankId", bankId);
        }
        if (!TextUtils.isEmpty(pwd)) {
            map.put("pwd", pwd);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean withdrawal_sxf() {
        String urlStr = ContactUtil.WITHDRAWAL_SXF_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean init_pwd(String pwd, String confirmPwd) {
        String urlStr = ContactUtil.INIT_PWD;
        Map<String, String> map = new TreeMap<String, String>();
        // pwd and confirmPwd are sent as two separate keys and are not compared here. A mismatch
        // reaches the server unchanged.
        if (!TextUtils.isEmpty(pwd)) {
            map.put("pwd", pwd);
        }
        if (!TextUtils.isEmpty(confirmPwd)) {
            map.put("confirmPwd", confirmPwd);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean perfectInfo(String birthday, String gender,
                                   String invitationCode, String name, String photoUrl) {
        String urlStr = ContactUtil.PERFECT_INFO_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(invitationCode)) {
            map.put("invitationCode", invitationCode);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(photoUrl)) {
            map.put("photoUrl", photoUrl);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean hosptial_list(String page, String keyword) {
        String urlStr = ContactUtil.HOSPITAL_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // An empty page omits the key. per_page is fixed at 30.
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("per_page", "30");
        // searchContent is always present, falling back to "". For example, hosptial_list(null,
        // null) yields {per_page=30, searchContent=""}.
        map.put("searchContent", TextUtils.isEmpty(keyword) ? "" : keyword);

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean send_code_for_reset(String phoneNumber) {
        String urlStr = ContactUtil.SEND_CODE_FOR_RESET_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Like sendMsg, this sends phoneNumber to an endpoint, but here an empty number omits the
        // key instead of storing a null value.
        if (!TextUtils.isEmpty(phoneNumber)) {
            map.put("phoneNumber", phoneNumber);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean reset_pwd(String pwd, String confirmPwd,
                                 String phoneNumber, String smsCode) {
        String urlStr = ContactUtil.RESET_PWD_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // All four reset fields are optional in the map. A missing smsCode or phoneNumber is
        // simply absent, and no cross-check between pwd and confirmPwd happens here.
        if (!TextUtils.isEmpty(pwd)) {
            map.put("pwd", pwd);
        }
        if (!TextUtils.isEmpty(confirmPwd)) {
            map.put("confirmPwd", confirmPwd);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            map.put("phoneNumber", phoneNumber);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            map.put("smsCode", smsCode);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean trade_modes() {
        String urlStr = ContactUtil.TRADE_MODES_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean amount_detail(String page, String tradeDate,
                                     String tradeType) {
        String urlStr = ContactUtil.AMOUNT_DETAIL_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // page is omitted when empty, but tradeDate and tradeType are always sent, as "" when
        // empty. For example, amount_detail("2", null, "x") gives {page=2, per_page=10,
        // tradeDate="", tradeType=x}.
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("per_page", "10");
        if (!TextUtils.isEmpty(tradeDate)) {
            map.put("tradeDate", tradeDate);
        } else {
            map.put("tradeDate", "");
        }
        if (!TextUtils.isEmpty(tradeType)) {
            map.put("tradeType", tradeType);
        } else {
            map.put("tradeType", "");
        }

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean account_note_list(String page, String tradeDate,
                                         String tradeType) {
        String urlStr = ContactUtil.ACCOUNT_NOTE_LIST_URL;
        // Same parameter shape as amount_detail: page optional, per_page 10, and
        // tradeDate/tradeType always present, possibly empty. Only the endpoint constant differs.
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("per_page", "10");
        if (!TextUtils.isEmpty(tradeDate)) {
            map.put("tradeDate", tradeDate);
        } else {
            map.put("tradeDate", "");
        }
        if (!TextUtils.isEmpty(tradeType)) {
            map.put("tradeType", tradeType);
        } else {
            map.put("tradeType", "");
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean account_order_detail(String orderNo) {
        String urlStr = ContactUtil.ACCOUNT_NewNOTE_Detail_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(orderNo)) {
            // The order number is sent under the key item_order_no, not orderNo. A null or empty
            // value sends an empty map.
            map.put("item_order_no", orderNo);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean account_newnote_list(String page, String tradeDate,
                                            String tradeType, String doctor_id) {
        String urlStr = ContactUtil.ACCOUNT_NewNOTE_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        // This newer list endpoint pages with limit rather than per_page. doctor_id is put
        // unconditionally, so a null doctor_id is stored as a null value.
        map.put("limit", "10");
        map.put("doctor_id", doctor_id);
        // tradeDate is renamed to trade_date and tradeType to trade_code. Both are always present,
        // with "" standing in for an empty argument.
        if (!TextUtils.isEmpty(tradeDate)) {
            map.put("trade_date", tradeDate);
        } else {
            map.put("trade_date", "");
        }
        if (!TextUtils.isEmpty(tradeType)) {
            map.put("trade_code", tradeType);
        } else {
            map.put("trade_code", "");
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean account_order_statistic_list(String page, String type,
                                                    String key, String create_time, String end_time, String doctor_id,
                                                    boolean isTop) {
        String urlStr = ContactUtil.ACCOUNT_OrderStatistic_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // doctor_id is sent in both branches. Everything else depends on isTop.
        map.put("doctor_id", doctor_id);
        // With isTop false the list filters are sent. With isTop true the map is only {doctor_id,
        // top=1}, so page, type, key and the dates are ignored even when supplied.
        if (!isTop) {
            if (!TextUtils.isEmpty(page)) {
                map.put("page", page);
            }
            if (!TextUtils.isEmpty(type)) {
                map.put("type", type);
            }
            // limit is fixed at 10. key is sent only when non-empty.
            map.put("limit", "10");
            if (!TextUtils.isEmpty(key)) {
                map.put("key", key);
            }
            // The create_time argument is sent under start_time. start_time and end_time are
            // always present, as "" when empty; for example, ("", "") yields start_time="" and
            // end_time="".
            if (!TextUtils.isEmpty(create_time)) {
                map.put("start_time", create_time);
            } else {
                map.put("start_time", "");
            }
            if (!TextUtils.isEmpty(end_time)) {
                map.put("end_time", end_time);
            } else {
                map.put("end_time", "");
            }
        } else {
            map.put("top", "1");
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }


    @Override
    public RequestBean tx_note_list(String page, String tradeDate) {
        String urlStr = ContactUtil.TX_NOTE_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Same paging as the other note lists: page optional, per_page 10, and tradeDate always
        // present with "" when empty.
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("per_page", "10");
        if (!TextUtils.isEmpty(tradeDate)) {
            map.put("tradeDate", tradeDate);
        } else {
            map.put("tradeDate", "");
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean wallet_newdetail_list(String page, String year,
                                             String month, String type, String start_date, String end_date, String doctorId) {
        String urlStr = ContactUtil.WALLET_newDETAIL_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        // Uses limit, as the other newer endpoints do. start_date, end_date and doctor_id are each
        // omitted when empty.
        map.put("limit", "10");
        if (!TextUtils.isEmpty(start_date)) {
            map.put("start_date", start_date);
        }
        if (!TextUtils.isEmpty(end_date)) {
            map.put("end_date", end_date);
        }
        if (!TextUtils.isEmpty(doctorId)) {
            map.put("doctor_id", doctorId);
        }
        // type passes only when it is exactly "1" or "2". Any other value, such as "0", "3" or "
        // 1", is dropped rather than sent, so the request then carries no type key.
        if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("2"))) {
            map.put("type", type);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean wallet_detail_list(String page, String year,
                                          String month, String type, String start_date, String end_date) {
        String urlStr = ContactUtil.WALLET_DETAIL_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        // The older wallet endpoint pages with per_page and also accepts year and month. Each is
        // omitted when empty.
        map.put("per_page", "10");
        if (!TextUtils.isEmpty(year)) {
            map.put("year", year);
        }
        if (!TextUtils.isEmpty(month)) {
            map.put("month", month);
        }
        if (!TextUtils.isEmpty(start_date)) {
            map.put("start_date", start_date);
        }
        if (!TextUtils.isEmpty(end_date)) {
            map.put("end_date", end_date);
        }
        // Same whitelist as wallet_newdetail_list: only "1" or "2" reach the server as type.
        if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("2"))) {
            map.put("type", type);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean drug_list(String drugInfo) {
        String urlStr = ContactUtil.DRUG_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // drugInfo is the only filter. An empty value sends an empty map, leaving the result to
        // the endpoint's default.
        if (!TextUtils.isEmpty(drugInfo)) {
            map.put("drugInfo", drugInfo);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean drug_detail(String id) {
        // The id becomes a path segment and the map stays empty. String concatenation turns a null
        // id into the text "null" in the URL.
        String urlStr = ContactUtil.DRUG_DETAIL_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean detailByAdvice(String adviceId, String drugId) {
        // Two path segments are appended in the order adviceId then drugId. For example, ("7",
        // "42") yields DRUG_DETAILByAdvice_URL + "/7/42".
        String urlStr = ContactUtil.DRUG_DETAILByAdvice_URL + "/" + adviceId + "/" + drugId;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_dictionary(String action) {
        // action is a path segment, not a parameter, so the same base constant serves every
        // dictionary kind.
        String urlStr = ContactUtil.DICTIONARY_URL + "/" + action;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean class_type(String searchContent, String page) {
        String urlStr = ContactUtil.CLASS_TYPE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Unlike hosptial_list, searchContent here is omitted when empty rather than sent as "".
        // per_page is fixed at 30.
        if (!TextUtils.isEmpty(searchContent)) {
            map.put("searchContent", searchContent);
        }
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("per_page", "30");
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean perfecrt_avatar_upload(String action, String file) {
        String urlStr = ContactUtil.PERFECT_UPLOAD_STEP_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // file is a String, so whatever text the caller supplies is placed in the map unchanged.
        // Both keys are omitted when empty.
        if (!TextUtils.isEmpty(action)) {
            map.put("action", action);
        }
        if (!TextUtils.isEmpty(file)) {
            map.put("file", file);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean commit_data(String bankCard, String bankCode,
                                   String bankName, String mobile, String smsCode, String subBankName, String holderName, String holderIdcard) {
        String urlStr = ContactUtil.COMMIT_BANK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Each bank and holder field is optional in the map. A partially filled form yields a
        // request containing only the filled keys, and no validation of card or id formats happens
        // here.
        if (!TextUtils.isEmpty(bankCard)) {
            map.put("bankCard", bankCard);
        }
        if (!TextUtils.isEmpty(bankCode)) {
            map.put("bankCode", bankCode);
        }
        if (!TextUtils.isEmpty(bankName)) {
            map.put("bankName", bankName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            map.put("smsCode", smsCode);
        }
        if (!TextUtils.isEmpty(subBankName)) {
            map.put("subBankName", subBankName);
        }
        if (!TextUtils.isEmpty(holderName)) {
            map.put("holderName", holderName);
        }
        if (!TextUtils.isEmpty(holderIdcard)) {
            map.put("holderIdcard", holderIdcard);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean bank_upload(String file) {
        String urlStr = ContactUtil.BANK_UPLOAD_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Same pattern as perfecrt_avatar_upload: the file value is a string and is dropped when
        // empty.
        if (!TextUtils.isEmpty(file)) {
            map.put("file", file);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_bank_list() {
        String urlStr = ContactUtil.GET_BANK_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_icon_bank_list() {
        String urlStr = ContactUtil.GET_ICON_BANK_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_hx_info() {
        String urlStr = ContactUtil.HX_INFO_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_number_info() {
        String urlStr = ContactUtil.GET_NUMBER_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean set_to_top(String id, String groupId) {
        // Only id enters the URL, as the path segment after SET_TO_TOP_URL, and the map stays
        // empty.
        String urlStr = ContactUtil.SET_TO_TOP_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean set_cancel_top(String id) {
        // id is the path segment. The map is empty.
        String urlStr = ContactUtil.SET_CANCEL_TOP_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_doctor_code() {
        String urlStr = ContactUtil.DOCTOR_CODE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean send_agree(String id, String status) {
        String urlStr = ContactUtil.UPDATE_USER_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // id and status are put unconditionally, so null arguments become null map values rather
        // than missing keys.
        map.put("id", id);
        map.put("status", status);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean add_user(String patientid, String remark) {
        String urlStr = ContactUtil.ADD_USER_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // The key is lowercase patientid here, whereas other methods use patientId. Keys are
        // case-sensitive and, in the TreeMap, patientid sorts before remark.
        map.put("patientid", patientid);
        map.put("remark", remark);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_user_info(String patientId) {
        String urlStr = ContactUtil.USER_INFO_URL + "/" + patientId;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_user_detail(String patientId) {
        String urlStr = ContactUtil.USER_DETAIL_URL + "/" + patientId;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean patient_list(String page, String search_value,
                                    String order_state, String orderType, String doctorId) {
        String urlStr = ContactUtil.PATIENT_NewORDER_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Every value is put unconditionally, including possibly null ones. Arguments are renamed
        // on the way: search_value to key, order_state to order_status, orderType to type, and
        // doctorId to doctor_id. limit is fixed at 20.
        map.put("page", page);
        map.put("type", orderType);
        map.put("limit", "20");
        map.put("key", search_value);
        map.put("order_status", order_state);
        map.put("doctor_id", doctorId);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean order_logistic(String order_id, String company,
                                      String phone) {
        // order_id is sent under the key number, alongside company and phone, all unconditionally.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("company", company);
        map.put("phone", phone);
        map.put("number", order_id);
        // The endpoint is read from the system property hosp.logistic_url, falling back to a
        // built-in default when the property is unset. It is the only method that does not take
        // its URL from ContactUtil.
        requestBean = new RequestBean(System.getProperty("hosp.logistic_url", "https://api.hospital-service.example/api/thirdParty/kd100/queryTrack"), map);
        return requestBean;

    }

    @Override
    public RequestBean remove_topatient(String ptid) {
        String urlStr = ContactUtil.REMOVE_TOPATIENT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        if (!TextUtils.isEmpty(ptid)) {
            map.put("ptid", ptid);
        }
        return requestBean;
    }

    @Override
    public RequestBean getHeList() {
        String urlStr = ContactUtil.BLACKLIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean set_topatient(String ptid) {
        String urlStr = ContactUtil.SET_TOPATIENT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // ptid is omitted when empty, which leaves an empty map for this endpoint.
        if (!TextUtils.isEmpty(ptid)) {
            map.put("ptid", ptid);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean set_removepatient(String ptid) {
        String urlStr = ContactUtil.SET_REMOVEPATIENT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Same shape as set_topatient with a different endpoint.
        if (!TextUtils.isEmpty(ptid)) {
            map.put("ptid", ptid);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean add_remarks(String patientId, String remarkName) {
        String urlStr = ContactUtil.REMARKNAME_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // patientId and remarkName are each optional. An empty remarkName omits the key rather
        // than sending "".
        if (!TextUtils.isEmpty(patientId)) {
            map.put("patientId", patientId);
        }
        if (!TextUtils.isEmpty(remarkName)) {
            map.put("remarkName", remarkName);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean tag_list() {
        String urlStr = ContactUtil.TAG_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean doctor_tag_list() {
        String urlStr = ContactUtil.DOCTOR_TAG_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean save_sick_tag(String ptid, String id, List<String> tagIdList) {
        String urlStr = ContactUtil.SICK_TAG_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean save_tag(String doctorId, String id, String name) {
        String urlStr = ContactUtil.TAG_SAVE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // doctorId and name are always put. id is added only when non-empty, so a call with an
        // empty id carries just doctorId and name.
        map.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        map.put("name", name);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean update_tag(String doctorId, String id, String name) {
        String urlStr = ContactUtil.TAG_UPDATE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Same parameter shape as save_tag; only the endpoint constant differs between the two.
        map.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        map.put("name", name);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean del_tag(String id) {
        // The tag id travels in the path. A null id becomes the literal segment "null".
        String urlStr = ContactUtil.TAG_DEL_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean commit_sick_ava(String patientId, String remarkHeadpic) {
        String urlStr = ContactUtil.ALTER_SICK_AVA_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Both values are put unconditionally, so null arguments are stored as null values.
        map.put("remarkHeadpic", remarkHeadpic);
        map.put("patientId", patientId);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean add_zd(List<String> content,
                              String patientId) {
        String urlStr = ContactUtil.ADD_ZD_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean add_doctor_zd(String diagnosis) {
        String urlStr = ContactUtil.DOCTOR_TAG_SAVE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean delete_zd(String id) {
        // The diagnosis id is the path segment and no parameters are sent.
        String urlStr = ContactUtil.DELETE_ZD_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean delete_doctor_zd(String id) {
        String urlStr = ContactUtil.DELETE_DOCTOR_ZD_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean advice_stop(String id) {
        // The advice id is appended as a path segment, and the map is empty.
        String urlStr = ContactUtil.ADVICE_STOP_URL + "/" + id;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean commit_bingqing(String recordId,
                                       String desc, List<String> pictures) {
        String urlStr = ContactUtil.ILL_DESC_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean commit_sick_his(String course, String date, String id,
                                       String illnessRecordId, String patientId, List<String> pictures) {
        String urlStr = ContactUtil.SICK_HIS_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean advice_push(List<DrugParamBean.DrugListBean> drugList, String patientId, String diagnosisIds) {
        String urlStr = ContactUtil.ADVICE_PUSH_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean advice_update(List<DrugParamBean.DrugListBean> drugList, String patientId, String id, String diagnosis) {
        String urlStr = ContactUtil.ADVICE_UPDATE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean delete_base(String recordId) {
        String urlStr = ContactUtil.DELETE_BASE_URL + "/" + recordId;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean zhenduan_list(String patientId) {
        // patientId selects the list through the path, not through a parameter.
        String urlStr = ContactUtil.ZHENDUAN_URL + "/" + patientId;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean delete_sick_his(String recordId) {
        String urlStr = ContactUtil.DELETE_SICK_HIS_URL + "/" + recordId;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean advice_list(String patientId, String status) {
        String urlStr = ContactUtil.ADVICE_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // patientId is optional, but status is always present, sent as "" when empty.
        if (!TextUtils.isEmpty(patientId)) {
            map.put("patientId", patientId);
        }
        map.put("status", TextUtils.isEmpty(status) ? "" : status);

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_user_list(String page) {
        String urlStr = ContactUtil.USER_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // page is put even when null. per_page is 20, and status and username are fixed at "" so
        // those filters are always sent blank.
        map.put("page", page);
        map.put("per_page", "20");
        map.put("status", "");
        map.put("username", "");

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_contact_list(String page, List<String> tagIdList,
                                        boolean isNoTag, String username) {
        String urlStr = ContactUtil.CONTACT_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean get_contact_top_list(String page) {
        String urlStr = ContactUtil.CONTACT_TOP_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        map.put("page", page);
        // The page size of 1000 is far larger than the 10–30 used by the other lists. username is
        // always "".
        map.put("per_page", "1000");
        map.put("username", "");

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean agreement(String type) {
        String urlStr = ContactUtil.DOCUMENT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // The type argument is sent under the key code.
        map.put("code", type);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean document_article(String slug) {
        // slug is a path segment after DOCUMENT_ARTICLE_URL, joined with an explicit "/".
        String urlStr = ContactUtil.DOCUMENT_ARTICLE_URL + "/" + slug;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean app_config() {
        String urlStr = ContactUtil.APP_OPEN_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean home_mine() {
        String urlStr = ContactUtil.MINE_DOCTOR_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean doctor_share() {
        String urlStr = ContactUtil.DOCTOR_SHARE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean cert_check() {
        String urlStr = ContactUtil.CERT_CHECK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean cert_submit(String back, String front) {
        String urlStr = ContactUtil.CERT_SUBMIT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // back and front are independently optional, so either side can be submitted alone.
        if (!TextUtils.isEmpty(back)) {
            map.put("back", back);
        }
        if (!TextUtils.isEmpty(front)) {
            map.put("front", front);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean identity_check() {
        String urlStr = ContactUtil.IDENTITY_CHECK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean identity_submit(String back, String front, String docHeadpicUrl, String doctorName, String gender) {
        String urlStr = ContactUtil.IDENTITY_SUBMIT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // All five identity fields are optional in the map; empty ones are omitted rather than
        // blanked.
        if (!TextUtils.isEmpty(back)) {
            map.put("back", back);
        }
        if (!TextUtils.isEmpty(front)) {
            map.put("front", front);
        }
        if (!TextUtils.isEmpty(docHeadpicUrl)) {
            map.put("docHeadpicUrl", docHeadpicUrl);
        }
        if (!TextUtils.isEmpty(doctorName)) {
            map.put("doctorName", doctorName);
        }
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean positional_check() {
        String urlStr = ContactUtil.POSITIONAL_CHECK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean positional_submit(String front) {
        String urlStr = ContactUtil.POSITIONAL_SUBMIT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Only a front image is sent for this step, and it is omitted when empty.
        if (!TextUtils.isEmpty(front)) {
            map.put("front", front);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean prac_check() {
        String urlStr = ContactUtil.PRAC_CHECK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean prac_submit(String back, String front) {
        String urlStr = ContactUtil.PRAC_SUBMIT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Same optional back/front pair as cert_submit, sent to a different endpoint.
        if (!TextUtils.isEmpty(back)) {
            map.put("back", back);
        }
        if (!TextUtils.isEmpty(front)) {
            map.put("front", front);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean information_per() {
        String urlStr = ContactUtil.INFORMATION_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean information_submit(String departmentId, String badgePicUrl, String departmentName, String digitalSignUrl, String docTitle, String hospitalId, String hospitalName, String introduction, String professional, String docId) {
        String urlStr = ContactUtil.INFORMATION_SUBMIT_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // Every profile field except docId is always present, sent as "" when empty, so the server
        // receives each key even when the form field is blank.
        if (!TextUtils.isEmpty(departmentId)) {
            map.put("departmentId", departmentId);
        } else {
            map.put("departmentId", "");
        }
        if (!TextUtils.isEmpty(badgePicUrl)) {
            map.put("badgePicUrl", badgePicUrl);
        } else {
            map.put("badgePicUrl", "");
        }
        if (!TextUtils.isEmpty(departmentName)) {
            map.put("departmentName", departmentName);
        } else {
            map.put("departmentName", "");
        }
        if (!TextUtils.isEmpty(digitalSignUrl)) {
            map.put("digitalSignUrl", digitalSignUrl);
        } else {
            map.put("digitalSignUrl", "");
        }
        if (!TextUtils.isEmpty(docTitle)) {
            map.put("docTitle", docTitle);
        } else {
            map.put("docTitle", "");
        }
        if (!TextUtils.isEmpty(hospitalId)) {
            map.put("hospitalId", hospitalId);
        } else {
            map.put("hospitalId", "");
        }
        if (!TextUtils.isEmpty(hospitalName)) {
            map.put("hospitalName", hospitalName);
        } else {
            map.put("hospitalName", "");
        }
        if (!TextUtils.isEmpty(introduction)) {
            map.put("introduction", introduction);
        } else {
            map.put("introduction", "");
        }
        if (!TextUtils.isEmpty(professional)) {
            map.put("professional", professional);
        } else {
            map.put("professional", "");
        }
        // docId, unlike the fields above, is omitted when empty rather than sent as "".
        if (!TextUtils.isEmpty(docId)) {
            map.put("docId", docId);
        }
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean result_check() {
        String urlStr = ContactUtil.RESULT_CHECK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean submit_verify() {
        String urlStr = ContactUtil.SUBMIT_VERIFY_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean home_message() {
        String urlStr = ContactUtil.MESSAGE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean delete_msg(String ptid) {
        // ptid is used as a path segment, so the request carries no parameters.
        String urlStr = ContactUtil.MESSAGE_DELETE_URL + "/" + ptid;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean clear_msg(String ptid) {
        // Same path construction as delete_msg with a different endpoint constant.
        String urlStr = ContactUtil.MESSAGE_CLEAR_URL + "/" + ptid;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean send_msg(String content, String customEvent,
                                String customExts, String msgType, String thumbUrl, String toUid,
                                String voiceTimeNum) {
        String urlStr = ContactUtil.MESSAGE_SEND_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // req is always the literal SendMsgCommonReq. The remaining message fields are each
        // omitted when empty, so a text message and a voice message differ only in which keys
        // appear.
        map.put("req", "SendMsgCommonReq");
        if (!TextUtils.isEmpty(content))
            map.put("content", content);
        if (!TextUtils.isEmpty(customEvent))
            map.put("customEvent", customEvent);
        if (!TextUtils.isEmpty(customExts))
            map.put("customExts", customExts);
        if (!TextUtils.isEmpty(msgType))
            map.put("msgType", msgType);
        if (!TextUtils.isEmpty(thumbUrl))
            map.put("thumbUrl", thumbUrl);
        if (!TextUtils.isEmpty(toUid))
            map.put("toUid", toUid);
        if (!TextUtils.isEmpty(voiceTimeNum))
            map.put("voiceTimeNum", voiceTimeNum);

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean send_bank_msg(String phoneNumber) {
        String urlStr = ContactUtil.SEND_BANK_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // phoneNumber is omitted when empty, giving an empty map.
        if (!TextUtils.isEmpty(phoneNumber))
            map.put("phoneNumber", phoneNumber);

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean avatar_upload(String store_avatar) {
        String urlStr = ContactUtil.AVATAR_UPLOAD_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // store_avatar is a plain string value and is dropped when empty.
        if (!TextUtils.isEmpty(store_avatar))
            map.put("store_avatar", store_avatar);

        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean getPhone() {
        // No parameters are sent; the endpoint is LOGOFF_URL.
        String urlStr = ContactUtil.LOGOFF_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }


    @Override
    public RequestBean getAppInfo() {
        // The fixed segment "/1" is always appended. The method takes no arguments, so the request
        // never varies.
        String urlStr = ContactUtil.UPDATE_URL + "/1";
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }


    @Override
    public RequestBean setLogoff(String code) {
        // The code argument goes into the path, not the map. A null code yields the segment
        // "null".
        String urlStr = ContactUtil.UNREGISTER_IDENTITY_URL + "/" + code;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean getLogoffCode(String capital_phone) {
        String urlStr = ContactUtil.LOGOFF_CODE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // capital_phone is put unconditionally, so a null phone is stored as a null value.
        map.put("capital_phone", capital_phone);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean bank_info() {
        String urlStr = ContactUtil.BANK_INFO_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    //城市列表
    @Override
    public RequestBean get_area(String parent_id) {
        String urlStr = ContactUtil.GET_AREA_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // parent_id is omitted when empty, so the request then carries no parent filter.
        if (!TextUtils.isEmpty(parent_id))
            map.put("parent_id", parent_id);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean balance_list(String origin, String content, String page, String start_time, String end_time) {
        // The map is created before the URL here. The order has no effect, since both are only
        // combined in the RequestBean below.
        Map<String, String> map = new TreeMap<String, String>();
        String urlStr = ContactUtil.BALANCE_LIST_URL;

        // Each filter is optional and no page size is sent, unlike the earlier list methods.
        if (!TextUtils.isEmpty(origin))
            map.put("origin", origin);
        if (!TextUtils.isEmpty(content))
            map.put("content", content);
        if (!TextUtils.isEmpty(page))
            map.put("page", page);
        if (!TextUtils.isEmpty(start_time))
            map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time))
            map.put("end_time", end_time);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }


    @Override
    public RequestBean withdrawal_list(String page) {
        String urlStr = ContactUtil.WITHDRAWAL_LIST_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // page is the only parameter. No page size is sent.
        if (!TextUtils.isEmpty(page))
            map.put("page", page);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean withdrawal_details(String id) {
        String urlStr = ContactUtil.WITHDRAWAL_DETAILS_URL;
        Map<String, String> map = new TreeMap<String, String>();
        // The id is sent as a parameter here, not as a path segment.
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean withdrawal_info_get() {
        String urlStr = ContactUtil.WITHDRAWAL_INFO_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean withdrawal_commit(String withdrawal_amount, String phone_code) {
        // This shares WITHDRAWAL_INFO_URL with withdrawal_info_get. The built request differs only
        // in carrying withdrawal_amount and phone_code, each omitted when empty.
        String urlStr = ContactUtil.WITHDRAWAL_INFO_URL;
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(withdrawal_amount))
            map.put("withdrawal_amount", withdrawal_amount);
        if (!TextUtils.isEmpty(phone_code))
            map.put("phone_code", phone_code);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean withdrawal_send_code() {
        String urlStr = ContactUtil.WITHDRAWAL_SEND_CODE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean withdrawal_succ() {
        String urlStr = ContactUtil.WITHDRAWAL_SUC_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean open_close() {
        String urlStr = ContactUtil.OPEN_CLOSE_URL;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean article_list(String page, String class_id) {
        String urlStr = ContactUtil.ARTICLE_LIST;
        Map<String, String> map = new TreeMap<String, String>();
        // page and class_id are each optional. An empty class_id leaves the list unfiltered by
        // class.
        if (!TextUtils.isEmpty(page))
            map.put("page", page);
        if (!TextUtils.isEmpty(class_id))
            map.put("class_id", class_id);
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean article_detail(String slug) {
        // slug is appended directly with no "/" inserted, unlike document_article. For "abc" the
        // URL is ARTICLE_DETAIL + "abc", so any separator must come from the constant itself.
        String urlStr = ContactUtil.ARTICLE_DETAIL + slug;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }

    @Override
    public RequestBean article_module(String slug) {
        // Same direct concatenation as article_detail: MODULE_LIST + slug with no separator added
        // here.
        String urlStr = ContactUtil.MODULE_LIST + slug;
        Map<String, String> map = new TreeMap<String, String>();
        requestBean = new RequestBean(urlStr, map);
        return requestBean;
    }
}

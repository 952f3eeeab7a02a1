/*
 * Assigns each doctor-side endpoint one send style: every method asks LoginImpl for a RequestBean
 * and hands it to get, post, upload or json from the base class. Methods with List parameters use
 * json, so their values travel in a JSON object built from the key/value pairs given here, with
 * null lists sent as empty arrays. All other methods rely on the parameter map LoginImpl filled.
 * Apart from that choice, the only logic here is the argument reordering in perfectInfo.
 */
package com.dalveno.nethosp.doctor.netmvp.action;

import android.content.Context;

import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.impl.LoginImpl;

import java.util.List;

/**
 * 医生端主接口（doctrapi 及部分 hyapi）的请求执行。
 * 每个方法由 LoginImpl 组装地址与参数，返回的 RequestBean 在调用方 setiRequestListener(...) 时发出请求，
 * 结果在主线程回调（见 BaseActionImpl）。
 */
public class LoginActionImpl extends BaseActionImpl {
    /**
     * Used only to build beans; each action object has its own instance.
     */
    private final LoginImpl mImpl = new LoginImpl();

    public LoginActionImpl(Context context) {
        super(context);
    }

    public RequestBean account_amount() {
        // Sent as GET with LoginImpl's map; the reply arrives only after a listener is attached.
        return get(mImpl.account_amount());
    }

    public RequestBean account_newnote_list(String page, String tradeDate, String tradeType, String doctor_id) {
        return get(mImpl.account_newnote_list(page, tradeDate, tradeType, doctor_id));
    }

    public RequestBean account_order_detail(String orderNo) {
        return get(mImpl.account_order_detail(orderNo));
    }

    public RequestBean account_order_statistic_list(String page, String type, String key, String create_time, String end_time, String doctor_id, boolean isTop) {
        // isTop is handed to LoginImpl as a boolean; how it becomes a parameter is decided there.
        return get(mImpl.account_order_statistic_list(page, type, key, create_time, end_time, doctor_id, isTop));
    }

    public RequestBean add_remarks(String patientId, String remarkName) {
        // POST through HttpUtil.newPostRequest with LoginImpl's parameter map.
        return post(mImpl.add_remarks(patientId, remarkName));
    }

    public RequestBean add_user(String patientid, String remark) {
        return post(mImpl.add_user(patientid, remark));
    }

    public RequestBean add_zd(List<String> content, String patientId) {
        // The body comes from the pairs here, not from LoginImpl's map: content null and patientId
        // "7" give {"content":[],"patientId":"7"}.
        return json(mImpl.add_zd(content, patientId), "content", list(content), "patientId", patientId);
    }

    public RequestBean advice_list(String patientId, String status) {
        return get(mImpl.advice_list(patientId, status));
    }

    public RequestBean advice_push(List<DrugParamBean.DrugListBean> drugList, String patientId, String diagnosisIds) {
        // Body keys keep this order: drugList, patientId, diagnosisIds; diagnosisIds is sent as
        // the single string passed in.
        return json(mImpl.advice_push(drugList, patientId, diagnosisIds), "drugList", list(drugList), "patientId", patientId, "diagnosisIds", diagnosisIds);
    }

    public RequestBean advice_stop(String id) {
        return post(mImpl.advice_stop(id));
    }

    public RequestBean advice_update(List<DrugParamBean.DrugListBean> drugList, String patientId, String id, String diagnosis) {
        // Same body as advice_push plus id, and with the key diagnosis in place of diagnosisIds.
        return json(mImpl.advice_update(drugList, patientId, id, diagnosis), "drugList", list(drugList), "patientId", patientId, "id", id, "diagnosis", diagnosis);
    }

    public RequestBean amount_detail(String page, String tradeDate, String tradeType) {
        return get(mImpl.amount_detail(page, tradeDate, tradeType));
    }

    public RequestBean article_detail(String slug) {
        return get(mImpl.article_detail(slug));
    }

    public RequestBean article_list(String page, String class_id) {
        return get(mImpl.article_list(page, class_id));
    }

    public RequestBean bank_upload(String file) {
        // Upload style, so the stored user_id goes along as token; the file value reaches HttpUtil
        // only through the URL or map LoginImpl builds.
        return upload(mImpl.bank_upload(file));
    }

    public RequestBean cert_check() {
        return get(mImpl.cert_check());
    }

    public RequestBean cert_submit(String back, String front) {
        // Arguments are passed to LoginImpl in the same back-then-front order.
        return post(mImpl.cert_submit(back, front));
    }

    public RequestBean check_pwd() {
        return get(mImpl.check_pwd());
    }

    public RequestBean checkStep() {
        return get(mImpl.checkStep());
    }

    public RequestBean class_type(String searchContent, String page) {
        return get(mImpl.class_type(searchContent, page));
    }

    public RequestBean clear_msg(String ptid) {
        return post(mImpl.clear_msg(ptid));
    }

    public RequestBean commit_bingqing(String recordId, String desc, List<String> pictures) {
        // Only pictures is normalized, so a null list becomes []; recordId and desc are placed in
        // the body as given.
        return json(mImpl.commit_bingqing(recordId, desc, pictures), "recordId", recordId, "desc", desc, "pictures", list(pictures));
    }

    public RequestBean commit_data(String bankCard, String bankCode, String bankName, String mobile, String smsCode, String subBankName, String holderName, String holderIdcard) {
        // Eight bank-card fields in one POST, in the same order LoginImpl takes them.
        return post(mImpl.commit_data(bankCard, bankCode, bankName, mobile, smsCode, subBankName, holderName, holderIdcard));
    }

    public RequestBean commit_sick_ava(String patientId, String remarkHeadpic) {
        return post(mImpl.commit_sick_ava(patientId, remarkHeadpic));
    }

    public RequestBean commit_sick_his(String course, String date, String id, String illnessRecordId, String patientId, List<String> pictures) {
        // Six body fields; pictures alone is normalized, so a null list is sent as [].
        return json(mImpl.commit_sick_his(course, date, id, illnessRecordId, patientId, pictures), "course", course, "date", date, "id", id, "illnessRecordId", illnessRecordId, "patientId", patientId, "pictures", list(pictures));
    }

    public RequestBean del_tag(String id) {
        return post(mImpl.del_tag(id));
    }

    public RequestBean delete_base(String recordId) {
        return post(mImpl.delete_base(recordId));
    }

    public RequestBean delete_doctor_zd(String id) {
        return post(mImpl.delete_doctor_zd(id));
    }

    public RequestBean delete_msg(String ptid) {
        return post(mImpl.delete_msg(ptid));
    }

    public RequestBean delete_sick_his(String recordId) {
        return post(mImpl.delete_sick_his(recordId));
    }

    public RequestBean delete_zd(String id) {
        return post(mImpl.delete_zd(id));
    }

    public RequestBean detailByAdvice(String adviceId, String drugId) {
        // GET keyed by both the advice id and the drug id.
        return get(mImpl.detailByAdvice(adviceId, drugId));
    }

    public RequestBean doctor_tag_list() {
        return get(mImpl.doctor_tag_list());
    }

    public RequestBean document_article(String slug) {
        return get(mImpl.document_article(slug));
    }

    public RequestBean drug_detail(String id) {
        return get(mImpl.drug_detail(id));
    }

    public RequestBean get_area(String parent_id) {
        return get(mImpl.get_area(parent_id));
    }

    public RequestBean get_bank_list() {
        return get(mImpl.get_bank_list());
    }

    public RequestBean get_contact_list(String page, List<String> tagIdList, boolean isNoTag, String username) {
        // isNoTag goes into the body as a JSON boolean, page as a string, and a null tagIdList as
        // [].
        return json(mImpl.get_contact_list(page, tagIdList, isNoTag, username), "page", page, "tagIdList", list(tagIdList), "isNoTag", isNoTag, "username", username);
    }

    public RequestBean get_dictionary(String action) {
        return get(mImpl.get_dictionary(action));
    }

    public RequestBean get_doctor_code() {
        return get(mImpl.get_doctor_code());
    }

    public RequestBean get_hx_info() {
        return get(mImpl.get_hx_info());
    }

    public RequestBean get_icon_bank_list() {
        return get(mImpl.get_icon_bank_list());
    }

    public RequestBean get_user_detail(String patientId) {
        return get(mImpl.get_user_detail(patientId));
    }

    public RequestBean get_user_info(String patientId) {
        return get(mImpl.get_user_info(patientId));
    }

    public RequestBean get_user_list(String page) {
        return get(mImpl.get_user_list(page));
    }

    public RequestBean getAppInfo() {
        return get(mImpl.getAppInfo());
    }

    public RequestBean getHeList() {
        return get(mImpl.getHeList());
    }

    public RequestBean home_message() {
        return get(mImpl.home_message());
    }

    public RequestBean home_mine() {
        return get(mImpl.home_mine());
    }

    public RequestBean hosptial_list(String page, String keyword) {
        return get(mImpl.hosptial_list(page, keyword));
    }

    public RequestBean identity_check() {
        return get(mImpl.identity_check());
    }

    public RequestBean identity_submit(String back, String front, String docHeadpicUrl, String doctorName, String gender) {
        // Two images, a headpic URL, a name and a gender in one POST.
        return post(mImpl.identity_submit(back, front, docHeadpicUrl, doctorName, gender));
    }

    public RequestBean information_per() {
        return get(mImpl.information_per());
    }

    public RequestBean information_submit(String departmentId, String badgePicUrl, String departmentName, String digitalSignUrl, String docTitle, String hospitalId, String hospitalName, String introduction, String professional, String docId) {
        // Ten fields in one POST, handed to LoginImpl in the same order.
        return post(mImpl.information_submit(departmentId, badgePicUrl, departmentName, digitalSignUrl, docTitle, hospitalId, hospitalName, introduction, professional, docId));
    }

    public RequestBean init_pwd(String pwd, String confirmPwd) {
        return post(mImpl.init_pwd(pwd, confirmPwd));
    }

    public RequestBean inspect_pwd(String pwd) {
        return post(mImpl.inspect_pwd(pwd));
    }

    public RequestBean login(String phoneNumber, String code) {
        // POST of phone number and code; as with every call, parsing follows the listener's type
        // argument.
        return post(mImpl.login(phoneNumber, code));
    }

    public RequestBean order_logistic(String order_id, String company, String phone) {
        return post(mImpl.order_logistic(order_id, company, phone));
    }

    public RequestBean patient_list(String page, String search_value, String order_state, String orderType, String doctorId) {
        return get(mImpl.patient_list(page, search_value, order_state, orderType, doctorId));
    }

    public RequestBean perfecrt_avatar_upload(String action, String file) {
        // Upload style like bank_upload; action is passed to LoginImpl alongside the file.
        return upload(mImpl.perfecrt_avatar_upload(action, file));
    }

    /** In the order PerfectPer2Activity passes them; LoginImpl takes birthday first. */
    public RequestBean perfectInfo(String gender, String birthday, String photoUrl, String name, String invitationCode) {
        // Trace: perfectInfo(g, b, p, n, i) calls LoginImpl with (b, g, i, n, p), so reordering
        // either list changes which value lands in which field.
        return post(mImpl.perfectInfo(birthday, gender, invitationCode, name, photoUrl));
    }

    public RequestBean positional_check() {
        return get(mImpl.positional_check());
    }

    public RequestBean positional_submit(String front) {
        return post(mImpl.positional_submit(front));
    }

    public RequestBean prac_check() {
        return get(mImpl.prac_check());
    }

    public RequestBean prac_submit(String back, String front) {
        return post(mImpl.prac_submit(back, front));
    }

    public RequestBean remove_topatient(String ptid) {
        return post(mImpl.remove_topatient(ptid));
    }

    public RequestBean reqport(String app_id, String app_version, String device_id, String device_info) {
        // POST with app id, app version, device id and device info.
        return post(mImpl.reqport(app_id, app_version, device_id, device_info));
    }

    public RequestBean reset_pwd(String pwd, String confirmPwd, String phoneNumber, String smsCode) {
        // POST with both passwords, the phone number and the SMS code.
        return post(mImpl.reset_pwd(pwd, confirmPwd, phoneNumber, smsCode));
    }

    public RequestBean result_check() {
        return get(mImpl.result_check());
    }

    public RequestBean save_sick_tag(String ptid, String id, List<String> tagIdList) {
        // Body keys ptid, id, tagIdList in that order; a null tagIdList becomes [].
        return json(mImpl.save_sick_tag(ptid, id, tagIdList), "ptid", ptid, "id", id, "tagIdList", list(tagIdList));
    }

    public RequestBean save_tag(String doctorId, String id, String name) {
        return post(mImpl.save_tag(doctorId, id, name));
    }

    public RequestBean send_agree(String id, String status) {
        return post(mImpl.send_agree(id, status));
    }

    public RequestBean send_bank_msg(String phoneNumber) {
        return post(mImpl.send_bank_msg(phoneNumber));
    }

    public RequestBean send_code_for_reset(String phoneNumber) {
        return post(mImpl.send_code_for_reset(phoneNumber));
    }

    public RequestBean send_msg(String content, String customEvent, String customExts, String msgType, String thumbUrl, String toUid, String voiceTimeNum) {
        // Seven message fields in one POST; voiceTimeNum travels as a string.
        return post(mImpl.send_msg(content, customEvent, customExts, msgType, thumbUrl, toUid, voiceTimeNum));
    }

    public RequestBean sendMsg(String phoneNumber) {
        return post(mImpl.sendMsg(phoneNumber));
    }

    public RequestBean set_removepatient(String ptid) {
        return post(mImpl.set_removepatient(ptid));
    }

    public RequestBean set_topatient(String ptid) {
        return post(mImpl.set_topatient(ptid));
    }

    public RequestBean setLogoff(String code) {
        // POST carrying only the code.
        return post(mImpl.setLogoff(code));
    }

    public RequestBean submit_verify() {
        // POST with no arguments of its own; any parameters come from LoginImpl.
        return post(mImpl.submit_verify());
    }

    public RequestBean tag_list() {
        return get(mImpl.tag_list());
    }

    public RequestBean trade_modes() {
        return get(mImpl.trade_modes());
    }

    public RequestBean tx_note_list(String page, String tradeDate) {
        return get(mImpl.tx_note_list(page, tradeDate));
    }

    public RequestBean update_tag(String doctorId, String id, String name) {
        return post(mImpl.update_tag(doctorId, id, name));
    }

    public RequestBean wallet_newdetail_list(String page, String year, String month, String type, String start_date, String end_date, String doctorId) {
        // All seven filters are handed to LoginImpl as strings.
        return get(mImpl.wallet_newdetail_list(page, year, month, type, start_date, end_date, doctorId));
    }

    public RequestBean withdrawal_apply(String amount, String bankId, String pwd) {
        // POST with amount, bank id and password, all as strings.
        return post(mImpl.withdrawal_apply(amount, bankId, pwd));
    }

    public RequestBean withdrawal_details(String id) {
        return get(mImpl.withdrawal_details(id));
    }

    public RequestBean withdrawal_list(String page) {
        return get(mImpl.withdrawal_list(page));
    }

    public RequestBean withdrawal_succ() {
        return get(mImpl.withdrawal_succ());
    }

    public RequestBean withdrawal_sxf() {
        return get(mImpl.withdrawal_sxf());
    }

    public RequestBean zhenduan_list(String patientId) {
        // GET keyed by patientId.
        return get(mImpl.zhenduan_list(patientId));
    }
}

/*
 * Declares the doctor app's request contract for login and passwords, profile and qualification
 * checks, bank and withdrawal calls, patient messages, prescriptions, contact tags, articles, the
 * blacklist and account closing, as its Javadoc labels them. Every method returns a RequestBean
 * and takes its inputs as arguments. Almost all arguments are plain Strings; a few are
 * List<String> or List<DrugParamBean.DrugListBean>, and two are boolean flags. The interface holds
 * no state and sets no call order, so an implementation decides how each RequestBean is built.
 * Since most parameters are adjacent Strings, callers must match them by position, and page
 * numbers and limits go in as text.
 */
package com.dalveno.nethosp.doctor.netmvp.api;

import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;

import java.util.List;

/**
 * No method declares a throws clause, so an implementation cannot report a checked exception
 * through these signatures and must return a RequestBean or fail unchecked.
 */
public interface LoginApi {

    /**
     * 登录
     *
     * @param username
     * @param pwd
     */
    public RequestBean login(String username, String pwd);

    /**
     * 检查修改密码
     */
    public RequestBean check_pwd();

    /**
     * 提交验证
     */
    public RequestBean submit_verify();

    /**
     * 验证码重置密码
     *
     * @param verify_code
     * @param newpwd
     * @param repeatpwd
     * @param mobile
     */
    public RequestBean reset_pwd(String verify_code, String newpwd, String repeatpwd, String mobile);

    /**
     * 设置密码
     */
    public RequestBean init_pwd(String passwd1, String passwd2);

    /**
     * 七牛云重压缩地址
     */
    public RequestBean perfecrt_avatar_upload(String avatar_path, String inviter_code);


    /**
     * 头像上传
     *
     * @param filePath
     */
    public RequestBean avatar_upload(String filePath);

    /**
     * 发送个人信息
     */
    public RequestBean information_submit(String avatar_path, String inviter_code, String name, String real_name, String id_card_number, String province, String city, String district, String street, String address);

    /**
     * 获取地址
     */
    public RequestBean get_area(String parentId);

    /**
     * 获取验证信息
     */
    public RequestBean information_per();


    /**
     * 资质信息提交
     */
    public RequestBean identity_check();


    /**
     * Takes ten device and app descriptors as separate Strings in a fixed order; because all share
     * one type, swapping two, such as os_ver and app_ver, still compiles, so callers must keep
     * this exact order.
     */
    public RequestBean deviceInfo(String idfa, String openudid, String os_ver, String brand, String idfv, String android_id, String app_ver, String device_type, String device_mode, String device_token);


    /**
     * 获取医院列表
     */
    public RequestBean hosptial_list(String areaId,String page);

    /**
     * 获取基本信息
     */
    public RequestBean perfectInfo(String id, String headImg, String position, String workTime, String evaluate);

    /**
     * 基本信息提交
     *
     * @param idCard
     * @param name
     * @param folder
     */
    public RequestBean identity_submit(String idCard, String name, String folder, String folder1, String folder2);

    /**
     * result_check and the check methods below take no arguments, so nothing about the user is
     * passed by the caller.
     */
    public RequestBean result_check();

    public RequestBean bank_info();

    /**
     * positional_check, prac_check and cert_check pair by name with positional_submit, prac_submit
     * and cert_submit below, which carry the data.
     */
    public RequestBean positional_check();

    public RequestBean prac_check();

    public RequestBean cert_check();

    /**
     * Takes only a folder, while prac_submit and cert_submit below take a code ahead of their
     * folder.
     */
    public RequestBean positional_submit(String folder);

    /**
     * code comes before folder here and in cert_submit; both are Strings, so reversing them still
     * compiles.
     */
    public RequestBean prac_submit(String code, String folder);

    public RequestBean cert_submit(String code, String folder);

    public RequestBean get_hx_info();

    /**
     * page is a String, so the caller passes the page number as text, for example "1" for the
     * first page.
     */
    public RequestBean article_list(String type, String page);

    public RequestBean agreement(String code);

    /**
     * Takes eight Strings in one call: bank name and number, a licence number, three pictures and
     * a main and sub profession; pic1 to pic3 are positional and must be passed in that order.
     */
    public RequestBean
    commit_data(String bankName,
                String bankNum,
                String licenceNo,
                String pic1,
                String pic2,
                String pic3,
                String main_profession,
                String sub_profession);

    /**
     * 获取数字字典
     *
     * @param key
     * @return
     */
    public RequestBean get_dictionary(String key);

    /**
     * 主页 - 我的页面
     *
     * @return
     */
    public RequestBean home_mine();

    /**
     * 主页 - 消息提示
     *
     * @return
     */
    public RequestBean home_message();

    /**
     * 取消绑定银行卡
     *
     * @return
     */
    public RequestBean withdrawal_succ();

    /**
     * 发送银行信息
     */
    public RequestBean send_bank_msg(String code);


    /**
     * 提交更改银行卡
     *
     * @return
     */
    public RequestBean withdrawal_commit(String code, String name);

    /**
     * 支付列表
     *
     * @return
     */
    public RequestBean get_bank_list();

    public RequestBean get_icon_bank_list();

    /**
     * startTime and endTime are Strings, so the range arrives as preformatted text; this signature
     * fixes no format for them.
     */
    public RequestBean amount_detail(String accountID, String startTime, String endTime);

    /**
     * 提现发送
     *
     * @return
     */
    public RequestBean withdrawal_send_code();

    /**
     * 提现手续费
     *
     * @return
     */
    public RequestBean withdrawal_sxf();

    /**
     * 提现信息列表
     *
     * @return
     */
    public RequestBean withdrawal_list(String page);



    /**
     * 提现详情
     *
     * @return
     */
    public RequestBean withdrawal_details(String up_id);


    /**
     * 检查系统权限
     *
     * @return
     */
    public RequestBean checkStep();

    /**
     * 获取用户信息
     *
     * @return
     */
    public RequestBean get_user_info(String doctor_id);

    /**
     * 留言后回复
     *
     * @return
     */
    public RequestBean commit_sick_his(String patient_id, String doctor_id, String content, String saying_id, String mediaIds,
                                       List<String> lang);

    /**
     * 留言回复
     *
     * @return
     */
    public RequestBean commit_bingqing(String patient_id, String saying_id, List<String> mediaIds);

    /**
     * 删除消息
     *
     * @return
     */
    public RequestBean delete_msg(String message_id);

    /**
     * 一键清空
     *
     * @return
     */
    public RequestBean clear_msg(String patient_id);



    /**
     * 查询报告
     *
     * @return
     */
    public RequestBean reqport(String patient_id, String start_time, String end_time, String hospital_code);

    /**
     * 查询体征数据
     *
     * @return
     */
    public RequestBean commit_sick_ava(String patient_id, String hospital_code);

    /**
     * 发送随晰症
     *
     * @return
     */
    public RequestBean send_msg(String patient_id, String doctor_id, String inquiry_id, String 	lang, String source_type, String label_info, String type);

    /**
     * 获取病历
     *
     * @return
     */
    public RequestBean get_user_detail(String patient_id);

    /**
     * 保存病历标签
     *
     * @return
     */
    public RequestBean save_sick_tag(String patient_id, String sick_id, List<String> label);

    /**
     * 获取关键词列表
     *
     * @return
     */
    public RequestBean tag_list();

    /**
     * 常用诊断列表
     *
     * @return
     */
    public RequestBean zhenduan_list(String key_word);

    /**
     * 获取电子处方列表
     *
     * @return
     */
    public RequestBean drug_list(String keyword);

    /**
     * 常用电子处方
     *
     * @return
     */
    public RequestBean advice_push(List<DrugParamBean.DrugListBean> box, String patient_id, String doctor_id);

    /**
     * 电子处方信息
     *
     * @return
     */
    public RequestBean drug_detail(String product_id);

    /**
     * 删除病历记录
     *
     * @return
     */
    public RequestBean delete_sick_his(String prescription_id);

    /**
     * 选择标签回显
     *
     * @return
     */
    public RequestBean get_user_list(String patient_id_list);

    /**
     * 选择标签
     *
     * @return
     */
    public RequestBean get_contact_list(String keyword, List<String> label, boolean isTop, String type);

    /**
     * 建立分组
     *
     * @return
     */
    public RequestBean save_tag(String name, String users, String tag_id);

    /**
     * delete label
     *
     * @return
     */
    public RequestBean del_tag(String tag_id);

    /**
     * 更新标签
     *
     * @return
     */
    public RequestBean update_tag(String tag_id, String tag_name, String users1);

    /**
     * 活动公告列表
     *
     * @return
     */
    public RequestBean article_module(String class_code);

    /**
     * 公告详情
     *
     * @return
     */
    public RequestBean article_detail(String article_code);

    /**
     * 公告详情
     *
     * @return
     */
    public RequestBean document_article(String article_code);

    /**
     * 删除检查提醒
     *
     * @return
     */
    public RequestBean delete_base(String user_id);

    /**
     * 关闭接口
     *
     * @return
     */
    public RequestBean open_close();

    /**
     * 更改密码
     *
     * @return
     */
    public RequestBean inspect_pwd(String pwd);

    /**
     * 取消置顶
     *
     * @return
     */
    public RequestBean set_cancel_top(String chat_user_id);

    /**
     * 置顶
     *
     * @return
     */
    public RequestBean set_to_top(String chat_user_id, String user_id);

    /**
     * 删除标签
     *
     * @return
     */
    public RequestBean delete_doctor_zd(String tag_id);

    /**
     * 添加热门
     *
     * @return
     */
    public RequestBean add_doctor_zd(String tag_id);

    /**
     * 置顶联系人列表
     *
     * @return
     */
    public RequestBean get_contact_top_list(String keyword);

    /**
     * 花费详情
     *
     * @return
     */
    public RequestBean account_amount();

    /**
     * 新接口明细列表
     *
     * @return
     */
    public RequestBean account_newamount(String type);

    /**
     * 申请提现
     *
     * @return
     */
    public RequestBean withdrawal_apply(String amount, String id, String code);

    /**
     * 申请记录
     *
     * @return
     */
    public RequestBean account_note_list(String type, String status, String page);

    /**
     * 申请记录
     *
     * @return
     */
    public RequestBean account_newnote_list(String status, String type, String page, String limit);

    /**
     * 申请记录
     *
     * @return
     */
    public RequestBean account_order_detail(String order_id);


    /**
     * One of only two methods here with a boolean, isNewAccount, which sits after pay_no and the
     * time range and paging Strings.
     */
    public RequestBean account_order_statistic_list(String startTime, String endTime, String type, String page, String limit, String pay_no, boolean isNewAccount);

    public RequestBean wallet_detail_list(String startTime, String endTime, String tab, String view_type, String page, String limit);

    /**
     * Takes the same six parameters in the same order as wallet_detail_list, plus a trailing
     * pay_no, so a call moves between the two by adding one argument.
     */
    public RequestBean wallet_newdetail_list(String startTime, String endTime, String tab, String view_type, String page, String limit, String pay_no);

    /**
     * Takes the same drug list first as advice_push, then prescription_id and pid in place of
     * patient_id, with the doctor id last in both.
     */
    public RequestBean advice_update(List<DrugParamBean.DrugListBean> box, String prescription_id, String pid, String doctorId);

    /**
     * Takes only the mobile number, while reset_pwd above takes that number last, after
     * verify_code and the two password fields.
     */
    public RequestBean send_code_for_reset(String mobile);

    /**
     * 获取黑名单
     *
     * @return
     */
    public RequestBean getHeList();

    /**
     * 移除黑名单
     *
     * @return
     */
    public RequestBean set_removepatient(String patient_id);

    /**
     * 添加黑名单
     *
     * @return
     */
    public RequestBean set_topatient(String patient_id);


    public RequestBean advice_stop(String adviceId);

    /**
     * pageStart and pageEnd are separate from page and limit, so the two pairs are distinct
     * arguments and must not be swapped.
     */
    public RequestBean balance_list(String pageStart, String pageEnd, String orderNo, String page, String limit);

    /**
     * page and limit come first here, unlike account_newnote_list, where they follow status and
     * type, and account_note_list, where type comes before status.
     */
    public RequestBean patient_list(String page, String limit, String type, String keyword, String patientInfoId);


    public RequestBean tx_note_list(String page, String limit);

    public RequestBean trade_modes();

    /**
     * Takes the visit id before the prescription id; both are Strings, so order is not checked.
     */
    public RequestBean detailByAdvice(String VisitId, String prescriptionId);

    public RequestBean add_user(String doctorid, String inquiryid);

    public RequestBean app_config();

    public RequestBean doctor_share();

    /**
     * Takes the doctor id first, as add_user does, followed by the remark text.
     */
    public RequestBean add_remarks(String doctorid, String remark);

    public RequestBean getAppInfo();

    /**
     * 获取验证码-app注销账号
     */
    public RequestBean sendMsg(String loginPassword);

    /**
     * 获取注销列表
     */
    public RequestBean getLogoffCode(String loginPassword);
    /**
     * 注销账号
     */
    public RequestBean setLogoff(String loginPassword);
    /**
     * 获取手机号
     */
    public RequestBean getPhone();

    /**
     * Takes several names in one List<String> with a single type for all of them, while delete_zd
     * below removes by one id.
     */
    public RequestBean add_zd(List<String> names, String type);

    public RequestBean advice_list(String patient_id, String page);

    /**
     * Takes a single file path, the same shape as avatar_upload.
     */
    public RequestBean bank_upload(String filePath);

    public RequestBean class_type(String type, String page);

    public RequestBean delete_zd(String id);

    public RequestBean doctor_tag_list();

    public RequestBean get_doctor_code();

    public RequestBean get_number_info();

    public RequestBean order_logistic(String order_id, String type, String page);

    /**
     * Takes a patient_id like set_removepatient and set_topatient above; these are separate
     * methods, so callers choose by name.
     */
    public RequestBean remove_topatient(String patient_id);

    /**
     * Takes the patient id followed by a type String.
     */
    public RequestBean send_agree(String patient_id, String type);

    public RequestBean withdrawal_info_get();
}

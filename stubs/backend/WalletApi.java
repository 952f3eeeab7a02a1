// Stand-in for the hospital's backend: the doctor's wallet — balance, pay password, bank cards and
// withdrawals (doctrapi account/* and business/store/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static backend.BackendServer.*;

final class WalletApi {
    private WalletApi() { }

    static JsonArray list(JsonObject doc, String k) { return PatientApi.list(doc, k); }

    static double balance(JsonObject doc) { return Double.parseDouble(str(doc, "balance").isEmpty() ? "0" : str(doc, "balance")); }

    static void checkPayPwd(JsonObject doc, String pwd) {
        if (str(doc, "payPwd").isEmpty()) throw new Fail("请先设置支付密码");
        if (!sha256(doc.get("doctorId").getAsString() + ":" + pwd).equals(str(doc, "payPwd"))) throw new Fail("支付密码错误");
    }

    static void setPayPwd(JsonObject doc, Req r) {
        String pwd = r.need("pwd", "请输入支付密码");
        if (!pwd.matches("\\d{6}")) throw new Fail("支付密码为6位数字");
        if (!pwd.equals(r.s("confirmPwd"))) throw new Fail("两次输入的密码不一致");
        doc.addProperty("payPwd", sha256(doc.get("doctorId").getAsString() + ":" + pwd));
    }

    static String tail(String card) { return card.length() > 4 ? card.substring(card.length() - 4) : card; }

    static JsonObject withdrawal(Req r, String id) {
        JsonObject w = find(list(r.doc, "withdrawals"), "id", id);
        if (w == null) throw new Fail("提现记录不存在");
        return w;
    }

    static JsonObject project(JsonObject w, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, w.get(k));
        return o;
    }

    /**
     * The account records of a month (yyyy-MM, "" all) and trade type ("1" income, "2" withdrawals, "" both), newest
     * first: a line per shipped order (the doctor's share) and per withdrawal; sums gets {income, withdrawn}.
     */
    static JsonArray records(BackendServer s, Req r, String month, String type, double[] sums) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        // the app's order codes: 20 paid, 30 shipped, 40 signed
        if (!"2".equals(type)) for (JsonObject o : PharmacyApi.orders(s, r)) {
            if (o.get("order_status").getAsInt() < 30 || !PharmacyApi.month(o.get("create_time").getAsLong()).startsWith(month)) continue;
            rows.add(PharmacyApi.walletLine(s, o));
            sums[0] += Double.parseDouble(str(o, "doctor_amount"));
        }
        if (!"1".equals(type)) for (JsonElement e : list(r.doc, "withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            if (!str(w, "withdrawalTimeStr").startsWith(month)) continue;
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(w, "withdrawalTimeStr")).getTime() / 1000;
            rows.add(PharmacyApi.ownLine(r.doc, "-" + str(w, "withdrawalAmount"), "0.00", time));
            sums[1] += Double.parseDouble(str(w, "withdrawalAmount"));
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "create_time")), Long.parseLong(str(a, "create_time"))));
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(o);
        return out;
    }

    static void register(BackendServer s) {
        s.d("account/amount", r -> money(balance(r.doc)));
        s.d("account/amount/detail", r -> {
            double[] sums = new double[2];
            records(s, r, r.s("tradeDate"), r.s("tradeType"), sums);
            return o("inAmount", money(sums[0]), "outAmount", money(sums[1]));
        });
        s.d("account/trade/modes", r -> s.arr("tradeModes"));
        s.d("account/check/pwd", r -> {
            if (str(r.doc, "payPwd").isEmpty()) throw new Fail("未设置支付密码");
            return null;
        });
        s.d("account/init/pwd", r -> {
            if (!str(r.doc, "payPwd").isEmpty()) throw new Fail("已设置支付密码");
            setPayPwd(r.doc, r);
            r.extra.addProperty("msg", "支付密码设置成功");
            return null;
        });
        s.d("account/inspect/pwd", r -> { checkPayPwd(r.doc, r.s("pwd")); r.extra.addProperty("msg", "验证成功"); return null; });
        s.d("account/resetting/pwd/smscode", r -> {
            if (!r.s("phoneNumber").equals(str(r.doc, "phoneNumber"))) throw new Fail("请使用注册手机号");
            s.sendSms(r.s("phoneNumber"));
            r.extra.addProperty("msg", "验证码已发送");
            return null;
        });
        s.d("account/resetting/pwd", r -> {
            if (!r.s("phoneNumber").equals(str(r.doc, "phoneNumber"))) throw new Fail("请使用注册手机号");
            s.checkSms(r.s("phoneNumber"), r.s("smsCode"));
            setPayPwd(r.doc, r);
            r.extra.addProperty("msg", "支付密码重置成功");
            return null;
        });

        s.d("account/bank/dictionary/list", r -> s.arr("banks"));
        s.d("account/bank/bind/card/smscode", r -> { s.sendSms(r.s("phoneNumber")); r.extra.addProperty("msg", "验证码已发送"); return null; });
        s.d("account/bank/bind/bankcard", r -> {
            String card = r.need("bankCard", "请输入银行卡号").replace(" ", "");
            if (!card.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            JsonObject bank = r.s("bankCode").isEmpty() ? find(s.arr("banks"), "bankName", r.need("bankName", "请选择开户银行"))
                    : find(s.arr("banks"), "bankCode", r.s("bankCode"));
            if (bank == null) throw new Fail("不支持该银行");
            r.need("holderName", "请输入持卡人姓名");
            if (!r.s("holderIdcard").matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
            s.checkSms(r.need("mobile", "请输入预留手机号"), r.s("smsCode"));
            if (find(list(r.doc, "bankCards"), "bankCard", card) != null) throw new Fail("该银行卡已绑定");
            list(r.doc, "bankCards").add(o("id", String.valueOf(s.nextId()), "bankCard", card, "bankCode", str(bank, "bankCode"),
                    "bankName", str(bank, "bankName"), "logoUrl", str(bank, "logoUrl"), "subBankName", r.s("subBankName"),
                    "holderName", r.s("holderName"), "mobile", r.s("mobile")));
            r.extra.addProperty("msg", "绑定成功");
            return null;
        });
        s.d("account/bank/bankcard/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.doc, "bankCards")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("id", str(c, "id"), "bankName", str(c, "bankName") + "(" + tail(str(c, "bankCard")) + ")", "logoUrl", str(c, "logoUrl")));
            }
            return out;
        });
        s.d("account/bank/scan/bankcard/number", r -> {
            if (!r.files.containsKey("file")) throw new Fail("请上传银行卡照片");
            throw new Fail("未能识别银行卡号，请手动输入");
        });

        s.d("account/withdrawal/info", r -> {
            JsonObject w = s.db.getAsJsonObject("wallet");
            return o("min_withdrawal_amount", str(w, "min_withdrawal_amount"), "msg", str(w, "msg"));
        });
        s.d("account/withdrawal/apply", r -> {
            JsonObject wallet = s.db.getAsJsonObject("wallet");
            double amount = r.d("amount");
            if (amount < wallet.get("min_withdrawal_amount").getAsDouble()) throw new Fail("提现金额不能低于" + str(wallet, "min_withdrawal_amount") + "元");
            if (amount > balance(r.doc)) throw new Fail("可提现余额不足");
            JsonObject card = find(list(r.doc, "bankCards"), "id", r.need("bankId", "请选择银行卡"));
            if (card == null) throw new Fail("请选择银行卡");
            checkPayPwd(r.doc, r.s("pwd"));
            double fee = Math.max(Math.round(amount * wallet.get("fee_rate").getAsDouble() * 100) / 100.0, wallet.get("fee_min").getAsDouble());
            r.doc.addProperty("balance", money(balance(r.doc) - amount));
            Calendar arrive = Calendar.getInstance();
            arrive.add(Calendar.DAY_OF_MONTH, 3);
            String time = now();
            JsonObject w = o("id", String.valueOf(s.nextId()), "bankCardBankName", str(card, "bankName"),
                    "bankCardNumber", "**** **** **** " + tail(str(card, "bankCard")), "commission", money(fee), "disagreeReason", "",
                    "realAmount", money(amount - fee), "status", 0, "txStatus", "0", "statusText", "审核中", "withdrawalAmount", money(amount),
                    "withdrawalTimeStr", time, "withdrawal_amount", money(amount), "amount", money(amount - fee), "service_amount", money(fee),
                    "created_at", time, "arrival_date", new SimpleDateFormat("yyyy-MM-dd").format(arrive.getTime()),
                    "account_address", str(card, "bankName") + str(card, "subBankName"), "hide_card_no", "**** " + tail(str(card, "bankCard")),
                    "state", "0", "state_text", "审核中", "verify_remark", "", "payment_remark", "");
            list(r.doc, "withdrawals").add(w);
            r.extra.addProperty("success", true);
            r.extra.addProperty("msg", "提现申请已提交");
            return project(w, "realAmount", "bankCardBankName", "bankCardNumber", "commission", "disagreeReason", "status", "withdrawalAmount", "withdrawalTimeStr");
        });
        s.d("account/withdrawal/record", r -> {
            JsonArray hit = new JsonArray();
            JsonArray all = list(r.doc, "withdrawals");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (str(w, "withdrawalTimeStr").startsWith(r.s("tradeDate")))
                    hit.add(project(w, "bankCardBankName", "bankCardNumber", "commission", "disagreeReason", "realAmount", "status", "txStatus", "withdrawalAmount", "statusText", "withdrawalTimeStr"));
            }
            r.extra.addProperty("success", true);
            return page(hit, r.i("page", 1), r.i("per_page", 20));
        });
        s.d("business/store/withdrawal_list", r -> {
            JsonArray hit = new JsonArray();
            JsonArray all = list(r.doc, "withdrawals");
            for (int i = all.size() - 1; i >= 0; i--)
                hit.add(project(all.get(i).getAsJsonObject(), "id", "withdrawal_amount", "service_amount", "amount", "state_text", "created_at"));
            return o("data", page(hit, r.i("page", 1), 20));
        });
        s.d("business/store/withdrawal_details", r -> project(withdrawal(r, r.need("id", "提现记录不存在")), "withdrawal_amount", "amount",
                "service_amount", "created_at", "arrival_date", "account_address", "hide_card_no", "state", "verify_remark", "payment_remark"));
        s.d("business/store/withdrawal_suc", r -> {
            JsonArray all = list(r.doc, "withdrawals");
            if (all.size() == 0) throw new Fail("暂无提现记录");
            return project(all.get(all.size() - 1).getAsJsonObject(), "withdrawal_amount", "amount", "service_amount", "created_at",
                    "arrival_date", "account_address", "hide_card_no");
        });
    }
}

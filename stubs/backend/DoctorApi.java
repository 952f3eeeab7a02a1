// Stand-in for the hospital's backend: sign-in, the doctor's profile, certification, articles,
// app version, uploads and dictionaries (doctrapi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.*;

final class DoctorApi {
    private DoctorApi() { }

    /** Certification sections: name in InfoResultBean → the fields each must hold to count as filled. */
    static final String[][] SECTIONS = {
            {"baseinfo", "information", "hospitalName,departmentName,docTitle,digitalSignUrl"},
            {"cardlist", "identity", "front,back,docHeadpicUrl,doctorName,gender"},
            {"certlist", "cert", "front,back"},
            {"certpraclist", "prac", "front,back"},
            {"titlecertlist", "positional", "front"}};

    static JsonObject doctorById(BackendServer s, int id) {
        return find(s.arr("doctors"), "doctorId", id);
    }

    static JsonObject doctorByPhone(BackendServer s, String phone, boolean create) {
        JsonObject d = find(s.arr("doctors"), "phoneNumber", phone);
        if (d == null && create) {
            int id = s.nextId();
            d = o("doctorId", id, "phoneNumber", phone, "doctorName", "", "gender", "", "birthday", "",
                    "docHeadpicUrl", "", "examineStatus", "0", "hxUsername", "doc" + id, "hxPassword", sha256("hx" + id).substring(0, 12),
                    "balance", "0.00", "payPwd", "", "registerTime", now());
            s.arr("doctors").add(d);
        }
        return d;
    }

    static JsonObject section(JsonObject doc, String name) {
        if (!doc.has(name)) doc.add(name, new JsonObject());
        return doc.getAsJsonObject(name);
    }

    static int status(JsonObject doc, String sec) {
        JsonObject st = section(doc, "sections");
        return st.has(sec) ? st.get(sec).getAsInt() : 3;
    }

    /** Saves the non-empty fields of a certification section; a complete section becomes "filled" (4) or "modified" (5). */
    static Object submitSection(BackendServer s, Req r, int idx) {
        String[] sec = SECTIONS[idx];
        if ("1".equals(str(r.doc, "examineStatus"))) throw new Fail("资质审核中，暂不能修改");
        JsonObject data = section(r.doc, sec[1]);
        for (String k : r.p.keySet()) if (!r.s(k).isEmpty()) data.addProperty(k, r.s(k));
        boolean full = true;
        for (String k : sec[2].split(",")) full &= !str(data, k).isEmpty();
        int old = status(r.doc, sec[0]);
        if (full) section(r.doc, "sections").addProperty(sec[0], old == 0 || old == 1 || old == 5 ? 5 : 4);
        section(r.doc, "fails").add(sec[1], new JsonArray());
        return null;
    }

    static Object showSection(Req r, int idx) {
        JsonObject data = section(r.doc, SECTIONS[idx][1]).deepCopy();
        for (String k : SECTIONS[idx][2].split(",")) if (!data.has(k)) data.addProperty(k, "");
        if (data.has("gender")) data.addProperty("gender", str(data, "gender").matches("\\d+") ? Integer.parseInt(str(data, "gender")) : 0);
        JsonObject fails = section(r.doc, "fails");
        data.add("failColumes", fails.has(SECTIONS[idx][1]) ? fails.get(SECTIONS[idx][1]) : new JsonArray());
        return data;
    }

    static JsonObject article(BackendServer s, String slug) {
        JsonObject a = find(s.arr("articles"), "slug", slug);
        if (a == null) throw new Fail("文章不存在");
        return o("slug", slug, "title", str(a, "title"), "content", str(a, "content"), "class_id", a.get("class_id"));
    }

    static void register(BackendServer s) {
        s.open("doctor/auth/sendVeryCode", r -> { s.sendSms(r.need("phoneNumber", "请输入手机号")); r.extra.addProperty("msg", "验证码已发送"); return null; });
        s.open("doctor/auth/login", r -> {
            String phone = r.need("phoneNumber", "请输入手机号");
            s.checkSms(phone, r.s("code"));
            JsonObject d = doctorByPhone(s, phone, true);
            r.extra.addProperty("msg", "登录成功");
            return s.issueToken(d);
        });
        s.d("doctor/auth/perfect/step", r -> str(r.doc, "doctorName").isEmpty() ? "0" : "1");
        s.d("doctor/auth/perfect/info", r -> {
            String name = r.need("name", "请输入姓名");
            r.doc.addProperty("doctorName", name);
            for (String k : new String[]{"gender", "birthday", "invitationCode"}) if (!r.s(k).isEmpty()) r.doc.addProperty(k, r.s(k));
            if (!r.s("photoUrl").isEmpty()) r.doc.addProperty("docHeadpicUrl", r.s("photoUrl"));
            return null;
        });
        s.d("doctor/info", r -> {
            JsonObject d = o("doctorId", r.did(), "phoneNumber", str(r.doc, "phoneNumber"), "doctorName", str(r.doc, "doctorName"),
                    "name", str(r.doc, "doctorName"), "gender", str(r.doc, "gender"), "docHeadpicUrl", str(r.doc, "docHeadpicUrl"),
                    "examineStatus", str(r.doc, "examineStatus"));
            JsonObject info = section(r.doc, "information");
            for (String k : new String[]{"hospitalName", "departmentName", "docTitle", "professional", "introduction"}) d.addProperty(k, str(info, k));
            return d;
        });
        s.d("doctor/auth/huanxin/info", r -> o("hxUsername", str(r.doc, "hxUsername"), "hxPassword", str(r.doc, "hxPassword")));
        s.d("doctor/auth/logoff/{code}", r -> {
            s.checkSms(str(r.doc, "phoneNumber"), r.v("code"));
            s.arr("doctors").remove(r.doc);
            s.dropTokens(r.did());
            r.extra.addProperty("msg", "账号已注销");
            return null;
        });

        s.open("app/report", r -> { s.arr("reports").add(r.p.deepCopy()); return null; });

        s.open("article/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.arr("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (r.s("class_id").isEmpty() || r.s("class_id").equals(str(a, "class_id")))
                    out.add(o("slug", str(a, "slug"), "title", str(a, "title")));
            }
            return page(out, r.i("page", 1), 20);
        });
        s.open("article/info/{slug}", r -> article(s, r.v("slug")));
        s.open("article/{slug}", r -> article(s, r.v("slug")));
        s.open("app/version/{type}", r -> {
            JsonObject v = s.db.getAsJsonObject("version");
            return o("vernumber", str(v, "vernumber"), "content", str(v, "content"), "identification", str(v, "identification"),
                    "url", s.baseUrl() + "/files/" + str(v, "file"));
        });

        s.d("img/upload", r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw new Fail("请选择图片");
            return o("url", s.saveFile(r.s("file"), f), "realm", s.baseUrl(), "action", r.s("action"));
        });

        s.d("doctor/authentication/personal/information", r -> showSection(r, 0));
        s.d("doctor/authentication/personal/information/submit", r -> submitSection(s, r, 0));
        s.d("doctor/authentication/identity", r -> showSection(r, 1));
        s.d("doctor/authentication/identity/submit", r -> submitSection(s, r, 1));
        s.d("doctor/authentication/cert", r -> showSection(r, 2));
        s.d("doctor/authentication/cert/submit", r -> submitSection(s, r, 2));
        s.d("doctor/authentication/prac", r -> showSection(r, 3));
        s.d("doctor/authentication/prac/submit", r -> submitSection(s, r, 3));
        s.d("doctor/authentication/positional", r -> showSection(r, 4));
        s.d("doctor/authentication/positional/submit", r -> submitSection(s, r, 4));
        s.d("doctor/authentication/result", r -> {
            JsonObject o = o("examine", str(r.doc, "examineStatus"));
            for (String[] sec : SECTIONS) o.addProperty(sec[0], status(r.doc, sec[0]));
            return o;
        });
        s.d("doctor/authentication/submit", r -> {
            if ("1".equals(str(r.doc, "examineStatus"))) throw new Fail("资质认证中");
            String[] names = {"个人信息", "身份认证", "医师资格", "医师执业"};
            for (int i = 0; i < 4; i++) {
                int st = status(r.doc, SECTIONS[i][0]);
                if (st != 0 && st != 4 && st != 5) throw new Fail("请先完善" + names[i]);
            }
            for (String[] sec : SECTIONS) {
                int st = status(r.doc, sec[0]);
                if (st == 4 || st == 5) section(r.doc, "sections").addProperty(sec[0], 1);
            }
            r.doc.addProperty("examineStatus", "1");
            JsonObject id = section(r.doc, "identity");
            if (!str(id, "doctorName").isEmpty()) r.doc.addProperty("doctorName", str(id, "doctorName"));
            if (!str(id, "docHeadpicUrl").isEmpty()) r.doc.addProperty("docHeadpicUrl", str(id, "docHeadpicUrl"));
            r.extra.addProperty("msg", "提交成功，我们将在1-3个工作日内完成审核");
            return null;
        });

        s.d("dictionary/item/action/{action}", r -> {
            JsonObject dict = s.db.getAsJsonObject("dictionary");
            if (!dict.has(r.v("action"))) throw new Fail("字典不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : dict.getAsJsonArray(r.v("action"))) out.add(o("id", e.getAsJsonObject().get("id"), "name", str(e.getAsJsonObject(), "name")));
            return out;
        });
        s.d("dictionary/department", r -> search(s.arr("departments"), "value", r));
        s.d("dictionary/hospital", r -> search(s.arr("hospitals"), "hospitalName", r));
        s.d("area", r -> {
            JsonArray out = new JsonArray();
            String parent = r.s("parent_id").isEmpty() ? "0" : r.s("parent_id");
            for (JsonElement e : s.arr("areas")) if (parent.equals(str(e.getAsJsonObject(), "parent_id"))) out.add(e);
            return o("items", out);
        });
        s.d("friend/getDoctorFriendCode", r -> {
            if (!"2".equals(str(r.doc, "examineStatus"))) throw new Fail("资质认证通过后才能生成二维码");
            String name = "doctor-code-" + r.did() + ".png";
            if (!s.files.containsKey(name)) s.files.put(name, codeImage("doctor:" + r.did()));
            return s.baseUrl() + "/files/" + name;
        });
    }

    /** The doctor's friend code: a QR code of the text (zxing), as a PNG. */
    static byte[] codeImage(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray search(JsonArray all, String field, Req r) {
        JsonArray hit = new JsonArray();
        String q = r.s("searchContent");
        for (JsonElement e : all) if (q.isEmpty() || str(e.getAsJsonObject(), field).contains(q)) hit.add(e);
        return page(hit, r.i("page", 1), r.i("per_page", 20));
    }
}

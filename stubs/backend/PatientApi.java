// Stand-in for the hospital's backend: the doctor's patients, tags, friend requests, blacklist,
// records, diagnoses, messages and medical advice (doctrapi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class PatientApi {
    private PatientApi() { }

    static final int NONE = 0, APPLIED = 1, FRIEND = 2;

    /** The doctor's patients (any status), newest first. */
    static List<JsonObject> patients(BackendServer s, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("patients")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("doctorId").getAsInt() == r.did()) out.add(p);
        }
        out.sort((a, b) -> (str(b, "topTime") + str(b, "applyTime")).compareTo(str(a, "topTime") + str(a, "applyTime")));
        return out;
    }

    static JsonObject patient(BackendServer s, Req r, String ptid) {
        JsonObject p = find(s.arr("patients"), "ptid", ptid);
        if (p == null || p.get("doctorId").getAsInt() != r.did()) throw new Fail("患者不存在");
        return p;
    }

    static JsonObject friend(BackendServer s, Req r, String ptid) {
        JsonObject p = patient(s, r, ptid);
        if (p.get("status").getAsInt() != FRIEND) throw new Fail("该患者还不是您的好友");
        return p;
    }

    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static String diagnosisText(JsonObject p) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : list(p, "diagnosis")) b.append(b.length() > 0 ? "，" : "").append(str(e.getAsJsonObject(), "diagnosis"));
        return b.toString();
    }

    static JsonObject card(JsonObject p) {
        return o("ptid", str(p, "ptid"), "ptname", str(p, "ptname"), "headpic", str(p, "headpic"), "gender", "男".equals(str(p, "sex")) ? "1" : "2",
                "age", str(p, "age"), "diagnosis", diagnosisText(p), "applyTime", str(p, "applyTime"), "remarkName", str(p, "remarkName"),
                "remarkHeadpic", str(p, "remarkHeadpic"), "hxUsername", str(p, "hxUsername"));
    }

    static JsonArray tagsOf(BackendServer s, Req r, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement t : list(p, "tags")) {
            JsonObject tag = find(s.arr("tags"), "tagId", t.getAsString());
            if (tag != null) out.add(tagItem(s, tag));
        }
        return out;
    }

    static JsonObject tagItem(BackendServer s, JsonObject tag) {
        int n = 0;
        for (JsonElement e : s.arr("patients")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("status").getAsInt() == FRIEND && list(p, "tags").contains(tag.get("tagId"))) n++;
        }
        return o("tagId", str(tag, "tagId"), "name", str(tag, "name"), "count", String.valueOf(n),
                "createTime", str(tag, "createTime"), "ranking", str(tag, "ranking"));
    }

    static JsonObject detail(BackendServer s, Req r, JsonObject p) {
        JsonObject base = o("name", str(p, "ptname"), "sex", str(p, "sex"), "age", str(p, "age"), "headpic", str(p, "headpic"),
                "phoneNum", str(p, "phoneNum"), "hxUsername", str(p, "hxUsername"), "remarkName", str(p, "remarkName"),
                "remarkHeadpic", str(p, "remarkHeadpic"), "certificationStatus", str(p, "certificationStatus"),
                "alreadyBacklist", p.get("black").getAsBoolean() ? "0" : "1");
        return o("baseInfo", base, "recordId", str(p, "recordId"), "illnessDesc", str(p, "illnessDesc"),
                "illnessDescPictures", list(p, "illnessDescPictures"), "courses", list(p, "courses"),
                "diagnosis", list(p, "diagnosis"), "tags", tagsOf(s, r, p));
    }

    static JsonObject myTag(BackendServer s, Req r, String id) {
        JsonObject t = find(s.arr("tags"), "tagId", id);
        if (t == null || t.get("doctorId").getAsInt() != r.did()) throw new Fail("标签不存在");
        return t;
    }

    static void checkTagName(BackendServer s, Req r, String name, String exceptId) {
        if (name.isEmpty()) throw new Fail("请输入标签名称");
        if (name.length() > 10) throw new Fail("标签名称不能超过10个字");
        for (JsonElement e : s.arr("tags")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("doctorId").getAsInt() == r.did() && str(t, "name").equals(name) && !str(t, "tagId").equals(exceptId))
                throw new Fail("标签已存在");
        }
    }

    static JsonObject advice(JsonObject p, String adviceId) {
        JsonObject a = find(list(p, "advices"), "adviceId", adviceId);
        if (a == null) throw new Fail("医嘱不存在");
        return a;
    }

    /** The advice with this id, or holding a drug with this adviceDrugId (the detail screen sends either), as {patient, advice}. */
    static JsonObject[] findAdvice(BackendServer s, Req r, String id) {
        for (JsonObject p : patients(s, r))
            for (JsonElement e : list(p, "advices")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "adviceId").equals(id) || find(list(a, "drugs"), "adviceDrugId", id) != null) return new JsonObject[]{p, a};
            }
        throw new Fail("医嘱不存在");
    }

    /** The advice as the detail screen reads it; each drug's yongyaofenlei as the catalogue names it ("处方", "OTC"). */
    static JsonObject adviceDetail(BackendServer s, JsonObject p, JsonObject a) {
        JsonArray diag = new JsonArray();
        for (String id : str(a, "diagnosisIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject d = find(list(p, "diagnosis"), "id", id.trim());
            diag.add(o("illness_diagnosis_id", id.trim(), "content", d == null ? "" : str(d, "content")));
        }
        JsonArray drugs = list(a, "drugs").deepCopy();
        for (JsonElement e : drugs) {
            JsonObject[] ps = PharmacyApi.findSpec(s, str(e.getAsJsonObject(), "drugId"));
            if (ps != null) e.getAsJsonObject().addProperty("yongyaofenlei", str(ps[0], "prescription_type"));
        }
        return o("adviceId", str(a, "adviceId"), "status", str(a, "status"), "adviceDrugList", drugs, "diagnosisList", diag);
    }

    /** Saves the drug list of an advice, giving each drug its adviceDrugId. */
    static void setDrugs(BackendServer s, Req r, JsonObject a) {
        JsonArray drugs = r.a("drugList");
        if (drugs.size() == 0) throw new Fail("请添加药品");
        JsonArray out = new JsonArray();
        for (JsonElement e : drugs) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (str(d, "drugName").isEmpty()) throw new Fail("药品名称不能为空");
            if (str(d, "adviceDrugId").isEmpty()) d.addProperty("adviceDrugId", String.valueOf(s.nextId()));
            d.addProperty("id", str(d, "adviceDrugId"));
            d.addProperty("status", str(a, "status"));
            if (str(d, "guige").isEmpty()) d.addProperty("guige", str(d, "specification"));
            // the count comes in advice_num (num is always 0)
            if (!str(d, "advice_num").isEmpty()) d.addProperty("num", str(d, "advice_num"));
            d.addProperty("createTimeStr", str(a, "time"));
            out.add(d);
        }
        a.add("drugs", out);
    }

    static void register(BackendServer s) {
        s.d("sick/room/list", r -> {
            String name = r.s("username");
            JsonArray tagIds = r.a("tagIdList");
            boolean noTag = "true".equals(r.s("isNoTag"));
            JsonArray hit = new JsonArray();
            for (JsonObject p : patients(s, r)) {
                if (p.get("status").getAsInt() != FRIEND || p.get("black").getAsBoolean()) continue;
                if (!name.isEmpty() && !str(p, "ptname").contains(name) && !str(p, "remarkName").contains(name)) continue;
                JsonArray tags = list(p, "tags");
                boolean anyTag = false;
                for (JsonElement t : tagIds) anyTag |= tags.contains(new com.google.gson.JsonPrimitive(t.getAsString()));
                if (tagIds.size() > 0 || noTag) if (!(anyTag || noTag && tags.size() == 0)) continue;
                hit.add(card(p));
            }
            r.extra.addProperty("count", hit.size());
            return page(hit, r.i("page", 1), 20);
        });
        s.d("sick/room/tag/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.arr("tags")) if (e.getAsJsonObject().get("doctorId").getAsInt() == r.did()) out.add(tagItem(s, e.getAsJsonObject()));
            return out;
        });
        s.d("sick/room/tag/save", r -> {
            String name = r.s("name");
            if (!r.s("id").isEmpty()) {
                JsonObject t = myTag(s, r, r.s("id"));
                checkTagName(s, r, name, r.s("id"));
                t.addProperty("name", name);
                return o("id", str(t, "tagId"), "tag", name, "createTime", str(t, "createTime"), "ranking", str(t, "ranking"));
            }
            checkTagName(s, r, name, null);
            int n = 0;
            for (JsonElement e : s.arr("tags")) if (e.getAsJsonObject().get("doctorId").getAsInt() == r.did()) n++;
            JsonObject t = o("tagId", String.valueOf(s.nextId()), "doctorId", r.did(), "name", name, "createTime", now(), "ranking", String.valueOf(n + 1));
            s.arr("tags").add(t);
            return o("id", str(t, "tagId"), "tag", name, "createTime", str(t, "createTime"), "ranking", str(t, "ranking"));
        });
        s.d("sick/room/tag/update", r -> {
            JsonObject t = myTag(s, r, r.need("id", "标签不存在"));
            checkTagName(s, r, r.s("name"), r.s("id"));
            t.addProperty("name", r.s("name"));
            r.extra.addProperty("msg", "修改成功");
            return null;
        });
        s.d("sick/room/tag/del/{id}", r -> {
            JsonObject t = myTag(s, r, r.v("id"));
            s.arr("tags").remove(t);
            for (JsonObject p : patients(s, r)) list(p, "tags").remove(t.get("tagId"));
            r.extra.addProperty("msg", "删除成功");
            return null;
        });
        s.d("sick/room/tag/topatient", r -> {
            JsonObject p = friend(s, r, r.need("ptid", "患者不存在"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.a("tagIdList")) ids.add(myTag(s, r, e.getAsString()).get("tagId"));
            p.add("tags", ids);
            r.extra.addProperty("msg", "保存成功");
            return null;
        });
        s.d("sick/room/patients/remarkname", r -> {
            JsonObject p = friend(s, r, r.need("patientId", "患者不存在"));
            p.addProperty("remarkName", r.s("remarkName"));
            return detail(s, r, p);
        });
        s.d("sick/room/patients/remarkheadpic", r -> {
            friend(s, r, r.need("patientId", "患者不存在")).addProperty("remarkHeadpic", r.need("remarkHeadpic", "请上传头像"));
            r.extra.addProperty("msg", "修改成功");
            return null;
        });
        s.d("sick/room/remove/topatient", r -> {
            JsonObject p = friend(s, r, r.need("ptid", "患者不存在"));
            p.addProperty("status", NONE);
            p.add("tags", new JsonArray());
            r.extra.addProperty("msg", "删除成功");
            return null;
        });

        s.d("friend/patientInfo/{patientId}", r -> {
            JsonObject p = find(s.arr("patients"), "ptid", r.v("patientId"));
            if (p == null) throw new Fail("未找到该患者");
            int st = p.get("doctorId").getAsInt() == r.did() ? p.get("status").getAsInt() : NONE;
            return o("name", str(p, "ptname"), "sex", str(p, "sex"), "age", str(p, "age"), "headpic", str(p, "headpic"),
                    "phoneNum", str(p, "phoneNum"), "isAlreadyFriend", String.valueOf(st));
        });
        s.d("friend/requestFriendship", r -> {
            JsonObject p = find(s.arr("patients"), "ptid", r.need("patientid", "未找到该患者"));
            if (p == null) throw new Fail("未找到该患者");
            if (p.get("doctorId").getAsInt() != r.did() && p.get("status").getAsInt() == FRIEND) throw new Fail("该患者已有主治医生");
            if (p.get("doctorId").getAsInt() == r.did() && p.get("status").getAsInt() == FRIEND) throw new Fail("该患者已是您的好友");
            p.addProperty("doctorId", r.did());
            p.addProperty("status", FRIEND);
            p.addProperty("applyTime", now());
            if (!r.s("remark").isEmpty()) p.addProperty("remarkName", r.s("remark"));
            r.extra.addProperty("msg", "添加成功");
            return null;
        });
        s.d("friend/updateFriendship", r -> {
            JsonObject p = patient(s, r, r.need("id", "申请不存在"));
            int st = r.i("status", -1);
            if (st != FRIEND && st != 3) throw new Fail("状态不正确");
            if (p.get("status").getAsInt() != APPLIED) throw new Fail("该申请已处理");
            p.addProperty("status", st);
            r.extra.addProperty("msg", st == FRIEND ? "已同意" : "已拒绝");
            return null;
        });
        s.d("friend/friendship/list", r -> {
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            for (JsonObject p : patients(s, r)) {
                int st = p.get("status").getAsInt();
                if (st == NONE || !r.s("status").isEmpty() && !r.s("status").equals(String.valueOf(st))) continue;
                if (!r.s("username").isEmpty() && !str(p, "ptname").contains(r.s("username"))) continue;
                String day = str(p, "applyTime").length() >= 10 ? str(p, "applyTime").substring(0, 10) : str(p, "applyTime");
                byDay.computeIfAbsent(day, k -> new JsonArray()).add(o("applyId", str(p, "ptid"), "patientId", str(p, "ptid"), "patientName", str(p, "ptname"),
                        "headpic", str(p, "headpic"), "hxUsername", str(p, "hxUsername"), "remarkName", str(p, "remarkName"),
                        "remarkHeadpic", str(p, "remarkHeadpic"), "status", st));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDay.entrySet()) out.add(o("time", e.getKey(), "list", e.getValue()));
            return page(out, r.i("page", 1), r.i("per_page", 20));
        });

        s.d("blacklist/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : patients(s, r)) if (p.get("status").getAsInt() == FRIEND && p.get("black").getAsBoolean()) out.add(card(p));
            return out;
        });
        s.d("blacklist/blacklist/topatient", r -> { friend(s, r, r.need("ptid", "患者不存在")).addProperty("black", true); r.extra.addProperty("msg", "已拉黑"); return null; });
        s.d("blacklist/blacklist/removepatient", r -> { friend(s, r, r.need("ptid", "患者不存在")).addProperty("black", false); r.extra.addProperty("msg", "已取消拉黑"); return null; });

        s.d("patient/detail/{patientId}", r -> detail(s, r, friend(s, r, r.v("patientId"))));
        s.d("patient/detail", r -> {
            JsonObject p = friend(s, r, r.need("patientId", "患者不存在"));
            String course = r.need("course", "请输入病程记录");
            JsonObject c = r.s("id").isEmpty() ? null : find(list(p, "courses"), "id", r.s("id"));
            if (c == null) {
                c = o("id", String.valueOf(s.nextId()), "illnessRecordId", str(p, "recordId"));
                list(p, "courses").add(c);
            }
            c.addProperty("course", course);
            c.addProperty("date", r.s("date").isEmpty() ? now().substring(0, 10) : r.s("date"));
            c.add("pictures", r.a("pictures"));
            return null;
        });
        s.d("patient/update/illnessDesc", r -> {
            JsonObject p = need(s.arr("patients"), "recordId", r.need("recordId", "病历不存在"), "病历不存在");
            friend(s, r, str(p, "ptid"));
            p.addProperty("illnessDesc", r.need("desc", "请输入病情描述"));
            p.add("illnessDescPictures", r.a("pictures"));
            return null;
        });
        s.d("patient/delete/illnessDesc/{recordId}", r -> {
            JsonObject p = need(s.arr("patients"), "recordId", r.v("recordId"), "病历不存在");
            friend(s, r, str(p, "ptid"));
            p.addProperty("illnessDesc", "");
            p.add("illnessDescPictures", new JsonArray());
            return null;
        });
        s.d("patient/delete/illnessCourse/{recordId}", r -> {
            for (JsonObject p : patients(s, r)) {
                JsonObject c = find(list(p, "courses"), "id", r.v("recordId"));
                if (c != null) { list(p, "courses").remove(c); return null; }
            }
            throw new Fail("病程记录不存在");
        });
        s.d("patient/save/diagnosis", r -> {
            JsonObject p = friend(s, r, r.need("patientId", "患者不存在"));
            JsonArray content = r.a("content");
            if (content.size() == 0) throw new Fail("请输入诊断内容");
            JsonArray lib = s.arr("diagnosisLib");
            for (JsonElement e : content) {
                String text = e.getAsString().trim();
                if (text.isEmpty() || find(list(p, "diagnosis"), "diagnosis", text) != null) continue;
                list(p, "diagnosis").add(o("id", String.valueOf(s.nextId()), "diagnosis", text, "content", text));
                boolean known = false;
                for (JsonElement l : lib) known |= l.getAsJsonObject().get("doctorId").getAsInt() == r.did() && str(l.getAsJsonObject(), "diagnosis").equals(text);
                if (!known) lib.add(o("id", String.valueOf(s.nextId()), "doctorId", r.did(), "diagnosis", text, "content", text));
            }
            r.extra.addProperty("msg", "保存成功");
            return list(p, "diagnosis");
        });
        s.d("patient/delete/diagnosis/{id}", r -> {
            for (JsonObject p : patients(s, r)) {
                JsonObject d = find(list(p, "diagnosis"), "id", r.v("id"));
                if (d != null) { list(p, "diagnosis").remove(d); return null; }
            }
            throw new Fail("诊断不存在");
        });
        s.d("patient/diagnosis/{patientId}", r -> list(friend(s, r, r.v("patientId")), "diagnosis"));
        s.d("diagnosis/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.arr("diagnosisLib")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("doctorId").getAsInt() == r.did()) out.add(o("id", str(d, "id"), "diagnosis", str(d, "diagnosis"), "content", str(d, "content")));
            }
            return out;
        });
        s.d("diagnosis/del/{id}", r -> {
            JsonObject d = need(s.arr("diagnosisLib"), "id", r.v("id"), "诊断不存在");
            if (d.get("doctorId").getAsInt() != r.did()) throw new Fail("诊断不存在");
            s.arr("diagnosisLib").remove(d);
            return null;
        });

        s.d("msg/queue", r -> {
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject p : patients(s, r))
                if (p.get("status").getAsInt() == FRIEND && !p.get("black").getAsBoolean() && !str(p, "lastTimeStr").isEmpty()) hit.add(p);
            hit.sort((a, b) -> str(b, "lastTimeStr").compareTo(str(a, "lastTimeStr")));
            JsonArray out = new JsonArray();
            for (JsonObject p : hit) {
                JsonObject c = card(p);
                c.addProperty("certificationStatus", str(p, "certificationStatus"));
                c.addProperty("lastMsg", str(p, "lastMsg"));
                c.addProperty("lastTimeStr", str(p, "lastTimeStr"));
                c.addProperty("unreadNum", p.has("unreadNum") ? p.get("unreadNum").getAsInt() : 0);
                out.add(c);
            }
            return out;
        });
        s.d("msg/notice", r -> {
            String to = r.need("toUid", "接收人不能为空");
            JsonObject p = find(s.arr("patients"), "hxUsername", to);
            if (p == null) p = find(s.arr("patients"), "ptid", to);
            if (p == null || p.get("doctorId").getAsInt() != r.did()) throw new Fail("患者不存在");
            String type = r.s("msgType");
            String text = "txt".equalsIgnoreCase(type) || type.isEmpty() ? r.s("content") : "image".equalsIgnoreCase(type) ? "[图片]"
                    : "voice".equalsIgnoreCase(type) ? "[语音]" : "video".equalsIgnoreCase(type) ? "[视频]" : r.s("content").isEmpty() ? "[消息]" : r.s("content");
            p.addProperty("lastMsg", text);
            p.addProperty("lastTimeStr", now());
            return null;
        });
        s.d("msg/unread/empty/{ptid}", r -> {
            patient(s, r, r.v("ptid")).addProperty("unreadNum", 0);
            return null;
        });
        s.d("msg/del/{ptid}", r -> {
            JsonObject p = patient(s, r, r.v("ptid"));
            p.addProperty("lastMsg", "");
            p.addProperty("lastTimeStr", "");
            p.addProperty("unreadNum", 0);
            return null;
        });

        s.d("advice/list", r -> {
            JsonObject p = friend(s, r, r.need("patientId", "患者不存在"));
            JsonArray out = new JsonArray();
            JsonArray advices = list(p, "advices");
            for (int i = advices.size() - 1; i >= 0; i--) {
                JsonObject a = advices.get(i).getAsJsonObject();
                if (!r.s("status").isEmpty() && !r.s("status").equals(str(a, "status"))) continue;
                JsonArray items = new JsonArray();
                for (JsonElement e : list(a, "drugs")) {
                    JsonObject d = e.getAsJsonObject();
                    items.add(o("adviceId", str(a, "adviceId"), "adviceDrugId", str(d, "adviceDrugId"), "drugName", str(d, "drugName"),
                            "dosage", str(d, "dosage"), "dosageUnit", str(d, "dosageUnit"), "method", str(d, "method"),
                            "frequency", str(d, "frequency"), "status", str(a, "status")));
                }
                out.add(o("time", str(a, "time"), "list", items));
            }
            return out;
        });
        s.d("advice/push", r -> {
            JsonObject p = friend(s, r, r.need("patientId", "患者不存在"));
            if (!"1".equals(str(p, "certificationStatus"))) throw new Fail("患者未实名认证，暂不能开具医嘱");
            JsonObject a = o("adviceId", String.valueOf(s.nextId()), "status", "1", "time", now(), "diagnosisIds", r.s("diagnosisIds"));
            setDrugs(s, r, a);
            list(p, "advices").add(a);
            p.addProperty("lastMsg", "[医嘱]");
            p.addProperty("lastTimeStr", now());
            return adviceDetail(s, p, a);
        });
        s.d("advice/update", r -> {
            JsonObject p = friend(s, r, r.need("patientId", "患者不存在"));
            JsonObject a = advice(p, r.need("id", "医嘱不存在"));
            if (!"1".equals(str(a, "status"))) throw new Fail("医嘱已停用，不能修改");
            setDrugs(s, r, a);
            if (!r.s("diagnosis").isEmpty()) a.addProperty("diagnosisIds", r.s("diagnosis"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : list(a, "drugs")) ids.add(o("adviceDrugId", str(e.getAsJsonObject(), "adviceDrugId")));
            return o("adviceId", str(a, "adviceId"), "adviceDrugList", ids);
        });
        s.d("advice/stop/{id}", r -> {
            JsonObject a = findAdvice(s, r, r.v("id"))[1];
            if ("0".equals(str(a, "status"))) throw new Fail("医嘱已停用");
            a.addProperty("status", "0");
            for (JsonElement e : list(a, "drugs")) { e.getAsJsonObject().addProperty("status", "0"); e.getAsJsonObject().addProperty("disableTimeStr", now()); }
            r.extra.addProperty("msg", "医嘱已停用");
            return null;
        });
        s.d("advice/detail/{id}", r -> { JsonObject[] pa = findAdvice(s, r, r.v("id")); return adviceDetail(s, pa[0], pa[1]); });
        s.d("advice/detailByAdvice/{adviceId}/{drugId}", r -> { JsonObject[] pa = findAdvice(s, r, r.v("adviceId")); return adviceDetail(s, pa[0], pa[1]); });
    }
}

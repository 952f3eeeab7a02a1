// Stand-in for the hospital's backend: the cloud pharmacy (hyapi goods/cart/doctor-wallet/doctor
// orders, doctrapi cloud_yf/*) and parcel tracking (kd100 queryTrack).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class PharmacyApi {
    private PharmacyApi() { }

    static JsonArray list(JsonObject o, String k) { return PatientApi.list(o, k); }

    static JsonObject product(BackendServer s, String id) {
        return need(s.arr("products"), "id", id, "商品不存在");
    }

    /** The product and spec of a standards id, as {product, spec}. */
    static JsonObject[] spec(BackendServer s, String standardsId) {
        JsonObject[] ps = findSpec(s, standardsId);
        if (ps == null) throw new Fail("商品规格不存在");
        return ps;
    }

    static JsonObject[] findSpec(BackendServer s, String standardsId) {
        for (JsonElement e : s.arr("products"))
            for (JsonElement sp : list(e.getAsJsonObject(), "specs"))
                if (str(sp.getAsJsonObject(), "goods_standards_id").equals(standardsId)) return new JsonObject[]{e.getAsJsonObject(), sp.getAsJsonObject()};
        return null;
    }

    static JsonArray cart(BackendServer s, String patientId) {
        JsonObject carts = s.db.getAsJsonObject("carts");
        if (!carts.has(patientId)) carts.add(patientId, new JsonArray());
        return carts.getAsJsonArray(patientId);
    }

    static JsonObject patientOf(BackendServer s, Req r, String patientId) {
        if (patientId.isEmpty()) throw new Fail("请先选择患者");
        return PatientApi.friend(s, r, patientId);
    }

    static JsonObject detailOf(JsonObject p, JsonObject sp, JsonArray cart) {
        JsonObject d = sp.deepCopy();
        d.remove("validity_period");
        d.remove("product_lots");
        d.addProperty("goods_id", str(p, "id"));
        d.addProperty("approval_number", str(p, "approval_number"));
        d.addProperty("goods_image", str(p, "goods_image"));
        d.addProperty("goods_atlas", str(p, "goods_image"));
        d.addProperty("use_method", str(p, "use_method"));
        d.addProperty("drug_frequency", str(p, "drug_frequency"));
        d.addProperty("keywords", str(p, "keywords"));
        d.addProperty("sell_number", 1);
        d.addProperty("patient_amount", str(sp, "sell_price"));
        d.addProperty("has_advice", cart != null && find(cart, "standardsId", str(sp, "goods_standards_id")) != null);
        return d;
    }

    static JsonObject listItem(JsonObject p, JsonArray cart, boolean common) {
        JsonArray detail = new JsonArray();
        int total = 0;
        for (JsonElement sp : list(p, "specs")) {
            detail.add(detailOf(p, sp.getAsJsonObject(), cart));
            total += sp.getAsJsonObject().get("stock_num").getAsInt();
        }
        JsonObject o = o("id", p.get("id"), "type", p.get("type"), "category_id", p.get("category_id"));
        for (String k : new String[]{"common_name", "goods_name", "prescription_type", "area_group_names", "produce_business"}) o.addProperty(k, str(p, k));
        o.addProperty("total_num", String.valueOf(total));
        o.addProperty("exist", common);
        o.add("detail", detail);
        return o;
    }

    static boolean isCommon(Req r, Object goodsId) { return list(r.doc, "commonGoods").contains(prim(String.valueOf(goodsId))); }

    static double cartTotal(BackendServer s, JsonArray cart) {
        double t = 0;
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject();
            t += Double.parseDouble(str(spec(s, str(c, "standardsId"))[1], "sell_price")) * c.get("count").getAsInt();
        }
        return t;
    }

    static List<JsonObject> orders(BackendServer s, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("orders")) if (e.getAsJsonObject().get("doctor_id").getAsInt() == r.did()) out.add(e.getAsJsonObject());
        out.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        return out;
    }

    static boolean inRange(JsonObject order, String from, String to) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(order.get("create_time").getAsLong() * 1000));
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.substring(0, Math.min(10, to.length())).compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }

    static JsonObject patientCard(BackendServer s, JsonObject order) {
        JsonObject p = find(s.arr("patients"), "ptid", str(order, "patient_id"));
        return p == null ? o("ptname", str(order, "receiver_name"), "sex", "", "age", "0", "headpic", "", "phoneNum", str(order, "receiver_mobile")) : p;
    }

    /** One wallet line per order: the doctor's share of a paid order. */
    static JsonObject walletLine(BackendServer s, JsonObject order) {
        JsonObject p = patientCard(s, order);
        return o("name", str(p, "ptname"), "headpic_url", str(p, "headpic"), "phone_number", str(p, "phoneNum"), "amount", str(order, "doctor_amount"),
                "shop_cash_amount", str(order, "shop_cash_amount"), "order_no", str(order, "item_order_no"), "order_sn", str(order, "item_order_no"),
                "create_time", str(order, "create_time"));
    }

    /** A wallet line of the doctor's own (a withdrawal, a month's results): no order, the doctor's name. */
    static JsonObject ownLine(JsonObject doc, String amount, String cash, long time) {
        return o("name", str(doc, "doctorName"), "headpic_url", str(doc, "docHeadpicUrl"), "phone_number", str(doc, "phoneNumber"), "amount", amount,
                "shop_cash_amount", cash, "order_no", "", "order_sn", "", "create_time", String.valueOf(time));
    }

    static String month(long seconds) { return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(seconds * 1000)); }

    /** A copy of the order to answer; a prescription_url starting with "/" names a file of this host. */
    static JsonObject answer(BackendServer s, JsonObject order) {
        JsonObject o = order.deepCopy();
        for (JsonElement e : list(o, "advice_prescription")) {
            JsonObject rx = e.getAsJsonObject();
            if (str(rx, "prescription_url").startsWith("/")) rx.addProperty("prescription_url", s.baseUrl() + str(rx, "prescription_url"));
        }
        return o;
    }

    static JsonObject walletPage(BackendServer s, Req r, List<JsonObject> hit) {
        JsonArray lines = new JsonArray();
        double sum = 0;
        for (JsonObject o : hit) { lines.add(walletLine(s, o)); sum += Double.parseDouble(str(o, "doctor_amount")); }
        return o("total", hit.size(), "total_trade_data", money(sum), "lists", page(lines, r.i("page", 1), r.i("limit", 20)));
    }

    static void register(BackendServer s) {
        s.y("goods/category", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray sons = new JsonArray();
                // "number" is the badge of cart items in the category, filled per patient by cloud_yf/cart/category_num
                for (JsonElement son : list(c, "sonList"))
                    sons.add(o("id", son.getAsJsonObject().get("id"), "type_name", str(son.getAsJsonObject(), "type_name")));
                out.add(o("id", c.get("id"), "type_name", str(c, "type_name"), "sonList", sons));
            }
            return out;
        });
        s.y("goods/spu", r -> {
            String cat = r.s("categoryId"), kw = r.s("keyword");
            JsonArray cart = r.s("patientId").isEmpty() ? null : cart(s, r.s("patientId"));
            JsonArray hit = new JsonArray();
            for (JsonElement e : s.arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(str(p, "category_id")) && !cat.equals(str(p, "parent_category_id"))) continue;
                if (!kw.isEmpty() && !(str(p, "goods_name") + str(p, "common_name") + str(p, "keywords") + str(p, "produce_business")).contains(kw)) continue;
                hit.add(listItem(p, cart, isCommon(r, p.get("id").getAsString())));
            }
            return o("total", hit.size(), "lists", page(hit, r.i("page", 1), r.i("limit", 20)));
        });
        s.y("cart/current-doctor-cart-items", r -> {
            JsonArray cart = r.s("patientId").isEmpty() ? null : cart(s, r.s("patientId"));
            JsonArray hit = new JsonArray();
            for (JsonElement id : list(r.doc, "commonGoods")) {
                JsonObject p = find(s.arr("products"), "id", id.getAsString());
                if (p != null && (r.s("keyword").isEmpty() || (str(p, "goods_name") + str(p, "common_name")).contains(r.s("keyword")))) hit.add(listItem(p, cart, true));
            }
            return o("total", hit.size(), "lists", page(hit, r.i("page", 1), 20));
        });
        s.y("goods/spu-detail", r -> {
            JsonObject p = product(s, r.need("goodsId", "商品不存在"));
            JsonObject o = listItem(p, r.s("patientId").isEmpty() ? null : cart(s, r.s("patientId")), isCommon(r, r.s("goodsId")));
            o.addProperty("total_num", Integer.parseInt(o.get("total_num").getAsString()));
            for (String k : new String[]{"brand_name", "main_functions", "dosage", "drug_adrs", "drug_taboo", "drug_note", "keywords"}) o.addProperty(k, str(p, k));
            return o;
        });
        s.y("goods/spu-specifications-detail", r -> {
            JsonObject[] ps = spec(s, r.need("standardsId", "商品规格不存在"));
            JsonObject p = ps[0], sp = ps[1];
            JsonObject o = new JsonObject();
            for (String k : new String[]{"goods_name", "common_name", "brand_name", "prescription_type", "area_group_names", "produce_business",
                    "main_functions", "dosage", "drug_adrs", "drug_taboo", "drug_note", "approval_number", "goods_image", "use_method"}) o.addProperty(k, str(p, k));
            o.addProperty("goods_atlas", str(p, "goods_image"));
            for (String k : new String[]{"format", "format_dosage_measure", "format_dosage_unit", "format_warp_measure", "format_warp_unit",
                    "reference_price", "sell_price", "sell_unit"}) o.addProperty(k, str(sp, k));
            o.addProperty("sell_number", "1");
            o.addProperty("look_price_status", "1");
            JsonObject stock = o("id", sp.get("goods_standards_id"), "warehouses_remedy_id", 1, "erp_goods_id", "ERP" + str(sp, "goods_standards_id"),
                    "validity_period", str(sp, "validity_period"), "product_lots", str(sp, "product_lots"), "stock_num", sp.get("stock_num"),
                    "sales", sp.has("sales") ? sp.get("sales").getAsInt() : 0, "status", 1, "supply_price", str(sp, "sell_price"),
                    "reference_price", str(sp, "reference_price"), "look_price_status", 1, "using_member_prices", 0);
            JsonObject supplier = s.db.getAsJsonObject("supplier").deepCopy();
            supplier.addProperty("sell_price", str(sp, "sell_price"));
            supplier.addProperty("brand_name", str(p, "brand_name"));
            JsonArray stocks = new JsonArray();
            stocks.add(stock);
            supplier.add("cloudWarehouseGoodsList", stocks);
            JsonArray sup = new JsonArray();
            sup.add(supplier);
            o.add("suppliers", sup);
            return o;
        });

        s.y("cart/add-to-cart", r -> {
            patientOf(s, r, r.s("patientId"));
            JsonObject[] ps = spec(s, r.need("standardsId", "请选择规格"));
            // the app's "+" sends 0 (one more), "-" sends -1, a typed count (or the prescription row's) sends that count
            int num = r.i("num", 0);
            JsonArray cart = cart(s, r.s("patientId"));
            JsonObject line = find(cart, "standardsId", r.s("standardsId"));
            int had = line == null ? 0 : line.get("count").getAsInt();
            int total = num > 0 ? num : had + (num == 0 ? 1 : num);
            if (total <= 0) { if (line != null) cart.remove(line); return null; }
            if (total > ps[1].get("stock_num").getAsInt()) throw new Fail("库存不足");
            if (line == null) {
                line = o("cart_id", String.valueOf(s.nextId()), "standardsId", r.s("standardsId"), "goodsId", ps[0].get("id"));
                cart.add(line);
            }
            line.addProperty("count", total);
            r.extra.addProperty("msg", "已加入");
            return null;
        });
        s.y("cart/cart-items", r -> {
            patientOf(s, r, r.s("patientId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : cart(s, r.s("patientId"))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject[] ps = spec(s, str(c, "standardsId"));
                JsonObject p = ps[0], sp = ps[1];
                int n = c.get("count").getAsInt();
                out.add(o("cart_id", str(c, "cart_id"), "card_id", str(c, "cart_id"), "type", p.get("type"), "areaGroupNames", str(p, "area_group_names"),
                        "standardsId", str(c, "standardsId"), "goodsId", p.get("id"), "title", str(p, "goods_name"), "format", str(sp, "format"),
                        "formatWarpUnit", str(sp, "format_warp_unit"), "formatWarpMeasure", str(sp, "format_warp_measure"),
                        "formatDosageUnit", str(sp, "format_dosage_unit"), "image", str(p, "goods_image"), "price", str(sp, "sell_price"),
                        "totalPrice", money(Double.parseDouble(str(sp, "sell_price")) * n), "count", String.valueOf(n),
                        "prescriptionType", str(p, "prescription_type"), "check", 1, "approvalNumber", str(p, "approval_number"),
                        "produceBusiness", str(p, "produce_business"), "dosage", str(sp, "format_dosage_measure"), "dosageUnit", str(sp, "format_dosage_unit"),
                        "method", str(p, "use_method"), "frequency", str(p, "drug_frequency"), "remind", ""));
            }
            r.extra.addProperty("status", true);
            r.extra.addProperty("show_price", "1");
            return out;
        });
        s.y("cart/patient-cart-count", r -> {
            JsonArray cart = cart(s, r.s("patientId"));
            int n = 0;
            for (JsonElement e : cart) n += e.getAsJsonObject().get("count").getAsInt();
            return o("totalCount", String.valueOf(n), "finalTotalPrice", money(cartTotal(s, cart)), "title", n == 0 ? "购物车为空" : "共" + n + "件");
        });
        s.y("cart/delete-by-patient-id", r -> {
            JsonArray cart = cart(s, r.need("patientId", "请先选择患者"));
            while (cart.size() > 0) cart.remove(0);
            return null;
        });
        s.y("cart/delete-item", r -> {
            JsonArray cart = cart(s, r.need("patientId", "请先选择患者"));
            for (JsonElement id : r.a("standardsIds")) {
                JsonObject line = find(cart, "standardsId", id.getAsString());
                if (line != null) cart.remove(line);
            }
            return null;
        });
        s.y("cart/add-to-doctor-cart", r -> {
            product(s, r.need("goodsId", "商品不存在"));
            if (!isCommon(r, r.s("goodsId"))) list(r.doc, "commonGoods").add(r.s("goodsId"));
            r.extra.addProperty("msg", "已添加到常用药");
            return null;
        });
        s.y("cart/delete-doctor-item", r -> {
            for (JsonElement id : r.a("goodsIds")) list(r.doc, "commonGoods").remove(prim(id.getAsString()));
            r.extra.addProperty("msg", "已移出常用药");
            return null;
        });

        s.d("cloud_yf/calculate_product_limit", r -> {
            JsonObject[] ps = spec(s, r.need("product_id", "商品不存在"));
            if (r.i("num", 1) > ps[1].get("stock_num").getAsInt()) throw new Fail("库存不足，最多可开" + ps[1].get("stock_num").getAsInt() + str(ps[1], "sell_unit"));
            return null;
        });
        s.d("cloud_yf/cart/batch_edit", r -> {
            JsonArray cart = cart(s, r.s("patient_id"));
            patientOf(s, r, r.s("patient_id"));
            for (JsonElement e : r.a("cart_data")) {
                JsonObject item = e.getAsJsonObject();
                String sid = str(item, "standardsId").isEmpty() ? str(item, "standards_id") : str(item, "standardsId");
                JsonObject line = find(cart, "standardsId", sid);
                if (line == null) continue;
                String n = str(item, "count").isEmpty() ? str(item, "num") : str(item, "count");
                if (!n.isEmpty()) line.addProperty("count", Math.max(1, Integer.parseInt(n)));
            }
            return null;
        });
        s.d("cloud_yf/banner", r -> {
            // a jump value starting with "/" names a page of this host, whose port the data file can't know
            JsonArray out = s.arr("banners").deepCopy();
            for (JsonElement b : out)
                if (str(b.getAsJsonObject(), "jump_value").startsWith("/")) b.getAsJsonObject().addProperty("jump_value", s.baseUrl() + str(b.getAsJsonObject(), "jump_value"));
            return out;
        });
        s.d("cloud_yf/cart/category_num", r -> {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonElement e : cart(s, r.s("patient_id"))) {
                JsonObject c = e.getAsJsonObject();
                n.merge(str(spec(s, str(c, "standardsId"))[0], "category_id"), c.get("count").getAsInt(), Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : n.entrySet()) out.add(o("gc_id_2", e.getKey(), "cart_num", String.valueOf(e.getValue())));
            return out;
        });

        s.y("doctor/get-user-order-list-by-doctor", r -> {
            JsonArray out = new JsonArray();
            String key = r.s("key"), st = r.s("order_status");
            for (JsonObject order : orders(s, r)) {
                if (!st.isEmpty() && !st.equals("0") && !st.equals(str(order, "order_status"))) continue;
                JsonObject p = patientCard(s, order);
                if (!key.isEmpty() && !(str(p, "ptname") + str(order, "item_order_no") + str(order, "receiver_name")).contains(key)) continue;
                JsonObject o = answer(s, order);
                o.addProperty("patient_name", str(p, "ptname"));
                o.addProperty("gender", "女".equals(str(p, "sex")) ? 2 : 1);
                o.addProperty("age", Integer.parseInt(str(p, "age").isEmpty() ? "0" : str(p, "age")));
                // a JSON list of shipments, each naming the goods it carries; "" before shipping
                JsonArray shipments = new JsonArray(), goodsIds = new JsonArray();
                for (JsonElement g : list(order, "goods")) goodsIds.add(str(g.getAsJsonObject(), "goods_id"));
                if (!str(order, "express_no").isEmpty()) shipments.add(o("express_no", str(order, "express_no"), "express_company_code",
                        str(order, "express_company_code"), "goods_id_data", goodsIds));
                o.addProperty("transfer_express_info", shipments.size() == 0 ? "" : shipments.toString());
                out.add(o);
            }
            return o("order_list", page(out, r.i("page", 1), r.i("limit", 20)));
        });
        s.y("doctor-wallet/get-order-detail", r -> {
            JsonObject order = null;
            for (JsonObject o : orders(s, r)) if (str(o, "item_order_no").equals(r.s("item_order_no"))) order = o;
            if (order == null) throw new Fail("订单不存在");
            JsonObject p = patientCard(s, order);
            return o("order", answer(s, order), "drug_user_info", o("name", str(p, "ptname"), "gender", str(p, "sex"), "age", str(p, "age")));
        });
        s.y("doctor/get-order-list-by-key", r -> {
            boolean top = "true".equals(r.s("top")) || "1".equals(r.s("top"));
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject order : orders(s, r)) {
                if (!inRange(order, r.s("start_time"), r.s("end_time"))) continue;
                boolean advice = list(order, "advice_prescription").size() > 0;   // 医嘱 order: is_cloud_order 0, type 1
                if ("1".equals(r.s("type")) && !advice || "2".equals(r.s("type")) && advice) continue;
                for (JsonElement g : list(order, "goods")) {
                    JsonObject gi = g.getAsJsonObject();
                    if (!r.s("key").isEmpty() && !(str(gi, "goods_name") + str(gi, "common_name")).contains(r.s("key"))) continue;
                    String k = top ? str(gi, "goods_standards_id") : str(order, "item_order_no") + "/" + str(gi, "goods_standards_id");
                    JsonObject row = rows.get(k);
                    if (row == null) {
                        row = o("item_order_no", str(order, "item_order_no"), "is_cloud_order", advice ? 0 : 1, "create_time", order.get("create_time"),
                                "common_name", str(gi, "common_name"), "goods_name", str(gi, "goods_name"), "goods_format", str(gi, "goods_format"),
                                "goods_unit", str(gi, "goods_unit"), "goods_dosage", str(gi, "goods_dosage"), "goods_img", str(gi, "goods_img"),
                                "buy_quantity", "0", "produce_business", str(gi, "produce_business"),
                                "receiver_mobile", str(order, "receiver_mobile"), "receiver_name", str(order, "receiver_name"));
                        rows.put(k, row);
                    }
                    row.addProperty("buy_quantity", String.valueOf(Integer.parseInt(str(row, "buy_quantity")) + gi.get("buy_quantity").getAsInt()));
                }
            }
            List<JsonObject> all = new ArrayList<>(rows.values());
            if (top) all.sort((a, b) -> Integer.parseInt(str(b, "buy_quantity")) - Integer.parseInt(str(a, "buy_quantity")));
            JsonArray arr = new JsonArray();
            for (JsonObject o : all) arr.add(o);
            r.extra.addProperty("status", true);
            return o("total", arr.size(), "item_order_no_list", page(arr, r.i("page", 1), top ? 10 : r.i("limit", 20)));
        });
        s.y("doctor-wallet/get-doctor-account-trade-list", r -> {
            double[] sums = new double[2];
            JsonArray rows = WalletApi.records(s, r, r.s("trade_date"), r.s("trade_code"), sums);
            return o("total", rows.size(), "total_trade_data", money(sums[0] - sums[1]), "lists", page(rows, r.i("page", 1), r.i("limit", 20)));
        });
        s.y("doctor-wallet/get-doctor-estimate-log", r -> {
            // type 1 (or none) one line per paid order; 2 monthly results: the doctor's share of each month's orders
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject o : orders(s, r))
                if (o.get("order_status").getAsInt() >= 20 && inRange(o, r.s("start_date"), r.s("end_date"))) hit.add(o);
            if (!"2".equals(r.s("type"))) return walletPage(s, r, hit);
            Map<String, JsonObject> months = new LinkedHashMap<>();
            double sum = 0;
            for (JsonObject o : hit) {
                String m = month(o.get("create_time").getAsLong());
                JsonObject line = months.get(m);
                if (line == null) {
                    long start = new java.text.SimpleDateFormat("yyyy-MM").parse(m).getTime() / 1000;
                    months.put(m, line = ownLine(r.doc, "0", "0", start));
                }
                line.addProperty("amount", money(Double.parseDouble(str(line, "amount")) + Double.parseDouble(str(o, "doctor_amount"))));
                line.addProperty("shop_cash_amount", money(Double.parseDouble(str(line, "shop_cash_amount")) + Double.parseDouble(str(o, "shop_cash_amount"))));
                sum += Double.parseDouble(str(o, "doctor_amount"));
            }
            JsonArray lines = new JsonArray();
            for (JsonObject l : months.values()) lines.add(l);
            return o("total", lines.size(), "total_trade_data", money(sum), "lists", page(lines, r.i("page", 1), r.i("limit", 20)));
        });

        s.open("kd100/queryTrack", r -> {
            JsonObject order = find(s.arr("orders"), "express_no", r.need("number", "请输入快递单号"));
            if (order == null) order = find(s.arr("orders"), "item_order_no", r.s("number"));
            if (order == null) throw new Fail("查询无结果，请确认快递单号");
            JsonArray track = new JsonArray();
            JsonArray t = list(order, "track");
            for (int i = t.size() - 1; i >= 0; i--) track.add(t.get(i));
            return o("nu", str(order, "express_no"), "com", str(order, "express_company_code"), "data", track);
        });
    }
}

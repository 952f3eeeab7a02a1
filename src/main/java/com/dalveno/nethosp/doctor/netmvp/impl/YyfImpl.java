/*
 * Turns each YyfApi call into a RequestBean made from a ContactUtil URL constant and a TreeMap of
 * parameters, so keys always sit in sorted order. Each method maps its arguments by position onto
 * request keys that mix snake_case and camelCase. Most methods add a key only when
 * TextUtils.isEmpty finds the value non-null and non-empty; the cart methods put theirs
 * unconditionally. Every method also stores its result in the shared requestBean field before
 * returning it. Nothing else is shared, and no call order is required.
 */
package com.dalveno.nethosp.doctor.netmvp.impl;

import android.text.TextUtils;

import com.dalveno.nethosp.doctor.httpapi.ContactUtil;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.api.YyfApi;

import java.util.Map;
import java.util.TreeMap;

public class YyfImpl implements YyfApi {
    /**
     * Overwritten by every method, so it holds only the request built by the most recent call on
     * this instance.
     */
    RequestBean requestBean;

    @Override
    public RequestBean yyfLeftNum(String patient_id) {
        String url = ContactUtil.YYF_LEFT_NUM_URL;
        Map<String, String> parm = new TreeMap<>();
        // Uses the snake_case key patient_id, unlike the cart methods that follow;
        // yyfLeftNum("42") yields {patient_id=42}.
        parm.put("patient_id", patient_id);
        return requestBean = new RequestBean(url, parm);
    }

    @Override
    public RequestBean yyfCartNum(String patient_id) {
        String url = ContactUtil.YYF_New_CART_NUM_URL;
        Map<String, String> parm = new TreeMap<>();
        // The value is put unconditionally; TreeMap allows null values, so a null id is stored
        // rather than rejected.
        parm.put("patientId", patient_id);
        return requestBean = new RequestBean(url, parm);
    }

    @Override
    public RequestBean yyfClearCartList(String patient_id, String product_ids) {
        String url = ContactUtil.YYF_NewCART_DEL_URL;
        Map<String, String> parm = new TreeMap<>();
        parm.put("patientId", patient_id);
        return requestBean = new RequestBean(url, parm);
    }

    @Override
    public RequestBean yyfCartList(String patient_id, String is_hide_expire) {
        String url = ContactUtil.YYF_New_CART_LIST_URL;
        Map<String, String> parm = new TreeMap<>();
        parm.put("patientId", patient_id);
        return requestBean = new RequestBean(url, parm);
    }

    @Override
    public RequestBean yyfAddCart(String patient_id, String product_id, String standardsId, String type, String num) {
        String url = ContactUtil.YYF_New_CART_ADD_URL;
        Map<String, String> parm = new TreeMap<>();
        parm.put("patientId", patient_id);
        parm.put("goodsId", product_id);
        parm.put("standardsId", standardsId);
        // Keys come out sorted, so ("7","100","3",x,"2") yields {goodsId=100, num=2, patientId=7,
        // standardsId=3}.
        parm.put("num", num);
        return requestBean = new RequestBean(url, parm);
    }

    @Override
    public RequestBean yyfDelCart(String patient_id, String product_id, String standardsId) {
        String url = ContactUtil.YYF_NewCART_DELItem_URL;
        Map<String, String> parm = new TreeMap<>();
        parm.put("patientId", patient_id);
        // The third argument goes out under the plural key standardsIds.
        parm.put("standardsIds", standardsId);
        return requestBean = new RequestBean(url, parm);
    }

    @Override
    public RequestBean yyfCategoryList(String gc_id_2, String page, String per_page, String patient_id, String doctorId, String docId) {
        String url = ContactUtil.YYF_New_YYFPRODUCTS_URL;
        Map<String, String> parm = new TreeMap<>();
        // categoryId and keyword are optional, but page, limit, patientId and doctorId are always
        // put. The second and third arguments become page and limit, and the sixth becomes
        // keyword.
        if (!TextUtils.isEmpty(gc_id_2)) {
            parm.put("categoryId", gc_id_2);
        }
        // For example, ("", "1", "20", "5", "9", "") yields {doctorId=9, limit=20, page=1,
        // patientId=5}.
        parm.put("page", page);
        parm.put("limit", per_page);
        parm.put("patientId", patient_id);
        parm.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(docId)) {
            parm.put("keyword", docId);
        }
        return requestBean = new RequestBean(url, parm);

    }

    @Override
    public RequestBean yyfCategory() {
        String url = ContactUtil.YYF_New_YYFCATEGORY_URL;
        // An empty map, so this request and yyfBanner's carry no parameters at all.
        TreeMap<String, String> parm = new TreeMap<>();
        return requestBean = new RequestBean(url, parm);

    }

    @Override
    public RequestBean yyfBanner() {
        String url = ContactUtil.YYF_BANNER_URL;
        TreeMap<String, String> parm = new TreeMap<>();
        return requestBean = new RequestBean(url, parm);

    }

    @Override
    public RequestBean drug_commonly_list(String drug_baidu_id) {
        String url = ContactUtil.DRUG_COMMONLY_LIST_URL;
        Map<String, String> param = new TreeMap<>();
        // With an empty drug_baidu_id the map stays empty, and the request goes out with no
        // drugInfo key.
        if (!TextUtils.isEmpty(drug_baidu_id)) {
            param.put("drugInfo", drug_baidu_id);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean drug_search_list(String keyword, String marketing_id) {
        String url = ContactUtil.DRUG_SEARCH_LIST_URL;
        Map<String, String> param = new TreeMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(marketing_id)) {
            // The second argument is sent under patient_id, in snake_case, for this search.
            param.put("patient_id", marketing_id);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean product_detail(String products_id, String marketing_id, String doctorId) {
        String url = ContactUtil.YYF_New_DETAILByAdvice_URL;
        Map<String, String> param = new TreeMap<>();
        // Each of goodsId, patientId and doctorId is independent, so any subset may be sent, down
        // to an empty map.
        if (!TextUtils.isEmpty(products_id)) {
            param.put("goodsId", products_id);
        }
        if (!TextUtils.isEmpty(marketing_id)) {
            param.put("patientId", marketing_id);
        }
        if (!TextUtils.isEmpty(doctorId)) {
            param.put("doctorId", doctorId);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean product_validity_date(String product_id) {
        String url = ContactUtil.YYF_Detail_Validity_URL;
        Map<String, String> param = new TreeMap<>();
        if (!TextUtils.isEmpty(product_id)) {
            // The single argument is sent as standardsId.
            param.put("standardsId", product_id);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean patch_fix_drug(String cart_data, String marketing_id) {
        String url = ContactUtil.PATCH_FIX_DRUG_URL;
        Map<String, String> param = new TreeMap<>();
        // Both keys are optional and keep the snake_case names cart_data and patient_id.
        if (!TextUtils.isEmpty(cart_data)) {
            param.put("cart_data", cart_data);
        }
        if (!TextUtils.isEmpty(marketing_id)) {
            param.put("patient_id", marketing_id);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean commonly_drug_list(String keyword, String marketing_id, String page, String doctorID) {
        String url = ContactUtil.COMMONLY_New_DRUG_LIST_URL;
        Map<String, String> param = new TreeMap<>();
        // All four keys are optional; ("", "5", "2", "") yields {page=2, patientId=5}, with no
        // keyword and no doctorId.
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);
        }
        // doctorId is sent only when doctorID is non-empty.
        if (!TextUtils.isEmpty(doctorID)) {
            param.put("doctorId", doctorID);
        }
        if (!TextUtils.isEmpty(marketing_id)) {
            param.put("patientId", marketing_id);
        }
        if (!TextUtils.isEmpty(page)) {
            param.put("page", page);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean add_commonly_drug(String product_id) {
        String url = ContactUtil.ADD_COMMONLY_DRUG_URL;
        Map<String, String> param = new TreeMap<>();
        if (!TextUtils.isEmpty(product_id)) {
            // Uses ADD_COMMONLY_DRUG_URL and the key product_id, while the two-argument overload
            // uses a different URL and goodsId.
            param.put("product_id", product_id);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean add_commonly_drug(String product_id, String doctor_id) {
        String url = ContactUtil.ADD_New_COMMONLY_DRUG_URL;
        Map<String, String> param = new TreeMap<>();
        // doctorId is put only inside this check, so an empty product id leaves the map empty even
        // when a doctor id is given; a null doctor_id is still stored once a product id is
        // present.
        if (!TextUtils.isEmpty(product_id)) {
            param.put("goodsId", product_id);
            param.put("doctorId", doctor_id);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean del_commonly_drug(String product_id, String doctorId) {
        String url = ContactUtil.DEL_NewCOMMONLY_DRUG_URL;
        Map<String, String> param = new TreeMap<>();
        if (!TextUtils.isEmpty(product_id)) {
            // Same gating as in add_commonly_drug, but the product id goes out under the plural
            // key goodsIds.
            param.put("goodsIds", product_id);
            param.put("doctorId", doctorId);
        }
        return requestBean = new RequestBean(url, param);
    }

    @Override
    public RequestBean calculate_product_limit(String product_id, String num) {
        String url = ContactUtil.CALCULATE_PRODUCT_LIMIT_URL;
        Map<String, String> param = new TreeMap<>();
        if (!TextUtils.isEmpty(product_id)) {
            param.put("product_id", product_id);
        }
        // The second argument is sent under num, and each key is added only when its value is
        // non-empty.
        if (!TextUtils.isEmpty(num)) {
            param.put("num", num);
        }
        return requestBean = new RequestBean(url, param);
    }
}

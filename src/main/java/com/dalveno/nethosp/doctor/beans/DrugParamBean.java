/*
 * Builds a drug-list payload tied to an id and a patient id by copying drug entries into fresh
 * DrugListBean objects. setValueForPush copies from DrugTmpBean items and setValueForUpdate copies
 * from existing DrugListBean items. Both copy the same eleven fields and then set the id and the
 * patient id. A null or empty source list makes either method return without touching any field,
 * so earlier values survive. The other DrugListBean fields, such as num, price and drug_price, are
 * never copied and keep their defaults in the built entries.
 */
package com.dalveno.nethosp.doctor.beans;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：把选中的药保存在新的list里
 */

public class DrugParamBean {

    private String mId;
    /**
     * Overwritten on every non-empty fill, even with null or an empty string, unlike mId.
     */
    private String mPtId;
    /**
     * Replaced by a new list on each non-empty fill, never appended to, so a second call discards
     * the entries built by the first.
     */
    private List<DrugListBean> drugList;

    public String getPtId() {
        return mPtId;
    }

    public void setPtId(String ptId) {
        mPtId = ptId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public List<DrugListBean> getDrugList() {
        return drugList;
    }

    public void setDrugList(List<DrugListBean> drugList) {
        this.drugList = drugList;
    }

    /**
     * Converts selected DrugTmpBean items in their original order. For example, two items yield a
     * two-entry drugList, each entry a new object.
     */
    public void setValueForPush(List<DrugTmpBean> mAdviceDrugList, String mAdviceId, String mPatientId) {
        // With a null or size-0 list nothing below runs: drugList, mId and mPtId keep whatever
        // they held, and no exception is thrown.
        if (mAdviceDrugList != null && mAdviceDrugList.size() > 0) {
            List<DrugListBean> list = new ArrayList<>();
            DrugListBean drugListBean ;
            for (DrugTmpBean item : mAdviceDrugList) {
                // A new object per item keeps the built list from sharing entries with the source,
                // so later edits on one side do not show on the other. The String values
                // themselves are shared, and String is immutable.
                drugListBean = new DrugListBean();
                drugListBean.setAdviceDrugId(item.getAdviceDrugId());
                drugListBean.setDanwei(item.getDanwei());
                drugListBean.setDosage(item.getDosage());
                drugListBean.setDosageUnit(item.getDosageUnit());
                drugListBean.setDrugId(item.getDrugId());
                drugListBean.setDrugName(item.getDrugName());
                drugListBean.setFrequency(item.getFrequency());
                drugListBean.setMethod(item.getMethod());
                drugListBean.setRemind(item.getRemind());
                drugListBean.setImage(item.getImage());
                // TextUtils.isEmpty is true for both null and length zero, so a null category
                // becomes "" and any other value passes through unchanged. This is the only field
                // normalised during the copy.
                drugListBean.setYongyaofenlei(!TextUtils.isEmpty(item.getYongyaofenlei()) ? item.getYongyaofenlei() : "");
                list.add(drugListBean);
            }
            setDrugList(list);
            // The id changes only for a non-empty argument. With null or "" the id set before the
            // call is kept, and a bean never given one stays null.
            if (!TextUtils.isEmpty(mAdviceId)) setId(mAdviceId);
            setPtId(mPatientId);
        }
    }


    /**
     * Performs the same copy as setValueForPush but from DrugListBean items. Fields outside the
     * eleven, such as num, price or specification, are dropped, so a copied entry has num 0 and
     * price null even if the source had values.
     */
    public void setValueForUpdate(List<DrugListBean> mAdviceDrugList, String mAdviceId, String mPatientId) {
        if (mAdviceDrugList != null && mAdviceDrugList.size() > 0) {
            List<DrugListBean> list = new ArrayList<>();
            DrugListBean drugListBean ;
            for (DrugListBean item : mAdviceDrugList) {
                drugListBean = new DrugListBean();
                drugListBean.setAdviceDrugId(item.getAdviceDrugId());
                drugListBean.setDanwei(item.getDanwei());
                drugListBean.setDosage(item.getDosage());
                drugListBean.setDosageUnit(item.getDosageUnit());
                drugListBean.setDrugId(item.getDrugId());
                drugListBean.setDrugName(item.getDrugName());
                drugListBean.setFrequency(item.getFrequency());
                drugListBean.setMethod(item.getMethod());
                drugListBean.setRemind(item.getRemind());
                drugListBean.setImage(item.getImage());
                drugListBean.setYongyaofenlei(!TextUtils.isEmpty(item.getYongyaofenlei()) ? item.getYongyaofenlei() : "");
                list.add(drugListBean);
            }
            setDrugList(list);
            if (!TextUtils.isEmpty(mAdviceId)) setId(mAdviceId);
            setPtId(mPatientId);
        }
    }



    /**
     * One drug entry of the payload. The copy methods fill eleven of its fields; the rest are set
     * only through their own setters.
     */
    public static class DrugListBean {

        private String adviceDrugId;
        private String drugId;
        private String drugName;
        private String dosage;
        private String dosageUnit;
        private String method;
        private String remind;
        private String frequency;
        private String danwei;
        private String image;
        private String yongyaofenlei;
        /**
         * Neither copy method sets drug_price or advice_num, so entries they build read null here.
         */
        private String drug_price;
        private String advice_num;
        /**
         * 规格
         */
        private String specification;

        /**
         * 生产商
         */
        private String produceBusiness;

        /**
         * 批准文号
         */
        private String approvalNumber;

        /**
         * 数量
         */
        private int num;

        /**
         * 价格
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns 0 for entries built by the copy methods, since neither of them sets num.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        public String getProduceBusiness() {
            return produceBusiness;
        }

        public void setProduceBusiness(String produceBusiness) {
            this.produceBusiness = produceBusiness;
        }

        public String getAdvice_num() {
            return advice_num;
        }

        public void setAdvice_num(String advice_num) {
            this.advice_num = advice_num;
        }

        public String getDrug_price() {
            return drug_price;
        }

        public void setDrug_price(String drug_price) {
            this.drug_price = drug_price;
        }

        public String getYongyaofenlei() {
            return yongyaofenlei;
        }

        public void setYongyaofenlei(String yongyaofenlei) {
            this.yongyaofenlei = yongyaofenlei;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAdviceDrugId() {
            return adviceDrugId;
        }

        public void setAdviceDrugId(String adviceDrugId) {
            this.adviceDrugId = adviceDrugId;
        }

        public String getDanwei() {
            return danwei;
        }

        public void setDanwei(String danwei) {
            this.danwei = danwei;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public void setDosageUnit(String dosageUnit) {
            this.dosageUnit = dosageUnit;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        /**
         * Specification is likewise never copied, so built entries read null here.
         */
        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }
    }




}

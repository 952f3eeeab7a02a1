/*
 * Carries a message string plus whichever optional values a sender fills in: a drug bean with its
 * index, a URL and extra string, page and search settings, filter flags, order-query fields and
 * counts. Every constructor sets messgae and at most two other fields, so the rest are filled
 * through setters after construction. Fields without an initializer read back as null, or 0 for
 * ints, while the filter and order-query Strings start as "" so their getters return empty text
 * until set.
 */
package com.dalveno.nethosp.doctor.beans;

public class ThreeEvent {

    private String messgae;

    private String url ;

    private String str ;

    private int index ;

    private DrugTmpBean mDrugBean;

    private String sale;

    private String stock;

    private int mPageType;

    private String mSearchType;

    /**
     * mGoodsType, mKeyWord and the three flags after them start as "" while mIsDrug and mProductId
     * start as null, so an emptiness check behaves differently across these getters.
     */
    private String mGoodsType = "";
    private String mKeyWord = "";

    private String mIsForbid ="";
    private String mIsLimit = "";
    private String mIsCheck = "";
    private String mIsDrug;
    private String mProductId;

    /**
     * num, ruleId and numberTips have no constructor parameter and stay null until their setters
     * run.
     */
    private String num ;
    private String ruleId ;
    private String numberTips ;

    public ThreeEvent(String messgae) {
        this.messgae = messgae;
    }

    /**
     * The overload is chosen by the second argument's type: an int picks this one, a String picks
     * the (messgae, str) constructor.
     */
    public ThreeEvent(String messgae, int pageType) {
        this.messgae = messgae;
        mPageType = pageType;
    }

    public ThreeEvent(String messgae, DrugTmpBean bean, int index){
        this.messgae = messgae;
        mDrugBean = bean;
        this.index = index ;
    }

    public ThreeEvent(String messgae , String str){
        this.messgae = messgae;
        this.str = str ;
    }

    /**
     * Argument order is str then url; both are Strings, so swapping them at a call site still
     * compiles and stores each in the other field.
     */
    public ThreeEvent(String messgae , String str, String url){
        this.messgae = messgae;
        this.url = url ;
        this.str = str ;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getNumberTips() {
        return numberTips;
    }

    public void setNumberTips(String numberTips) {
        this.numberTips = numberTips;
    }

    public int getPageType() {
        return mPageType;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    /**
     * Though declared mid-class, these order-query fields behave like the others: each starts as
     * "" and only changes through its setter.
     */
    private String mStartTimeStr = "";
    private String mEndTimeStr = "";
    private String mOrderNumberStr = "";
    private String nBuyerStr = "";
    private String mOrderChooseStr = "";

    public String getStartTimeStr() {
        return mStartTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        mStartTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return mEndTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        mEndTimeStr = endTimeStr;
    }

    public String getOrderNumberStr() {
        return mOrderNumberStr;
    }

    public void setOrderNumberStr(String orderNumberStr) {
        mOrderNumberStr = orderNumberStr;
    }

    public String getnBuyerStr() {
        return nBuyerStr;
    }

    public void setnBuyerStr(String nBuyerStr) {
        this.nBuyerStr = nBuyerStr;
    }

    public String getOrderChooseStr() {
        return mOrderChooseStr;
    }

    public void setOrderChooseStr(String orderChooseStr) {
        mOrderChooseStr = orderChooseStr;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSearchType() {
        return mSearchType;
    }

    public void setSearchType(String searchType) {
        mSearchType = searchType;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public String getGoodsType() {
        return mGoodsType;
    }

    public void setGoodsType(String goodsType) {
        mGoodsType = goodsType;
    }

    public String getIsForbid() {
        return mIsForbid;
    }

    public void setIsForbid(String isForbid) {
        mIsForbid = isForbid;
    }

    public String getIsLimit() {
        return mIsLimit;
    }

    public void setIsLimit(String isLimit) {
        mIsLimit = isLimit;
    }

    public String getIsCheck() {
        return mIsCheck;
    }

    public void setIsCheck(String isCheck) {
        mIsCheck = isCheck;
    }

    /**
     * Returns the bean given to the three-argument constructor or to setmDrugBean, or null when
     * neither was used.
     */
    public DrugTmpBean getmDrugBean() {
        return mDrugBean;
    }

    public void setmDrugBean(DrugTmpBean mDrugBean) {
        this.mDrugBean = mDrugBean;
    }

    /**
     * index is 0 unless the drug-bean constructor or setIndex set it, so 0 alone does not show
     * that a caller chose the first position.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }

    public String getMessgae() {
        return messgae;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getIsDrug() {
        return mIsDrug;
    }

    public void setIsDrug(String isDrug) {
        mIsDrug = isDrug;
    }
}

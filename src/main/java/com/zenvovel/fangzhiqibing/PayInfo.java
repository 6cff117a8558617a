package com.zenvovel.fangzhiqibing;

/**
 * Holds the details of one payment as plain mutable fields with getters and setters. Nothing is
 * checked or defaulted, so unset strings read back as null and unset productNum and price read
 * back as 0.
 */
public class PayInfo {
    private String activityId;
    private String desp;
    private String ext;
    private String payId;
    private String payType;
    private String pid;
    private String productName;
    /**
     * Quantity and price are ints, so fractional amounts cannot be held here, and price carries no
     * currency of its own; the currency is kept separately in currencyType.
     */
    private int productNum;
    private String cpOrderId;
    private String currencyType;
    private int price;
    private String payTypeId;
    /*
     * 事件名;
     * 例：购买、充值等;
     * */
    private String evtName;

    public String getActivityId() {
        return activityId;
    }

    public String getDesp() {
        return desp;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExt() {
        return ext;
    }

    public String getPayId() {
        return payId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPid() {
        return pid;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public int getPrice() {
        return price;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Any int is accepted, including zero or negative counts.
     */
    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    /**
     * @param currencyType 该笔消费币种
     */
    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * No range check is made, so a negative price is stored as given.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getEvtName() {
        return evtName;
    }

    /**
     * @param evtName 事件名
     */
    public void setEvtName(String evtName) {
        this.evtName = evtName;
    }
}

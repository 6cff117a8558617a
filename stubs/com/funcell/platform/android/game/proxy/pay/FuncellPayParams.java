/* Replacement for the Funcell SDK's payment parameters. */
package com.funcell.platform.android.game.proxy.pay;

public class FuncellPayParams {
    private String mExtrasParams, mItemAmount, mItemDescription, mItemId, mItemName, mCurrency, mOrderId;
    private int mItemCount;
    private FuncellRoleInfo mRoleInfo;

    public String getmExtrasParams() {
        return mExtrasParams;
    }

    public void setmExtrasParams(String mExtrasParams) {
        this.mExtrasParams = mExtrasParams;
    }

    public void setmItemAmount(String mItemAmount) {
        this.mItemAmount = mItemAmount;
    }

    public void setmItemCount(int mItemCount) {
        this.mItemCount = mItemCount;
    }

    public void setmItemDescription(String mItemDescription) {
        this.mItemDescription = mItemDescription;
    }

    public void setmItemId(String mItemId) {
        this.mItemId = mItemId;
    }

    public void setmItemName(String mItemName) {
        this.mItemName = mItemName;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public void setmRoleInfo(FuncellRoleInfo mRoleInfo) {
        this.mRoleInfo = mRoleInfo;
    }

    @Override
    public String toString() {
        return "orderId=" + mOrderId + " itemId=" + mItemId + " itemName=" + mItemName + " itemDescription="
                + mItemDescription + " amount=" + mItemAmount + " count=" + mItemCount + " currency=" + mCurrency
                + " extras=" + mExtrasParams + " " + mRoleInfo;
    }
}

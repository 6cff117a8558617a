/* Replacement for the Funcell SDK's billing callback. */
package com.funcell.platform.android.game.proxy.pay;

public interface IFuncellPayCallBack {
    void onSuccess(String cpOrderId, String sdkOrderId, String extrasParam);

    void onFail(String error);

    void onCancel(String cpOrder);

    void onClosePayPage(String cpOrderId, String sdkOrderId, String extrasParam);
}

/* Replacement for the Funcell SDK's init callback. */
package com.funcell.platform.android.game.proxy.init;

public interface IFuncellInitCallBack {
    void onInitFailure(String msg);

    void onInitSuccess();
}

/* Replacement for the Funcell SDK's sign-in callback. */
package com.funcell.platform.android.game.proxy.session;

public interface IFuncellSessionCallBack {
    void onLoginSuccess(FuncellSession session);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void onLogout();

    void onSwitchAccount(FuncellSession session);
}

/* Replacement for the Funcell SDK's generic answer callback. */
package com.funcell.platform.android.game.proxy;

public interface IFuncellCallBack<T> {
    void onSuccess(T result);

    void onError(FuncellException e);
}

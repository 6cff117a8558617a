/* Replacement for the Funcell SDK's exit callback. */
package com.funcell.platform.android.game.proxy.exit;

public interface IFuncellExitCallBack {
    void onGameExit();

    void onChannelExit();
}

/* Stand-in for the Funcell SDK's error type, handed to IFuncellCallBack.onError. */
package com.funcell.platform.android.game.proxy;

public class FuncellException extends Exception {
}

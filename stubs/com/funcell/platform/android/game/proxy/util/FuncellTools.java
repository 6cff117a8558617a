/*
 * Stand-in for the Funcell SDK's tools: the advertising id comes from Google Play services, which
 * are not here, so a fresh random id answers.
 */
package com.funcell.platform.android.game.proxy.util;

import android.content.Context;

import com.funcell.platform.android.game.proxy.IFuncellCallBack;

import java.util.UUID;

public class FuncellTools {

    public static void getAdvertisingId(Context context, IFuncellCallBack<String> callBack) {
        callBack.onSuccess(UUID.randomUUID().toString());
    }
}

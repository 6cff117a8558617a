/*
 * Stand-in for the Funcell SDK's tools: the advertising id comes from Google Play services, which
 * are not here, so a fresh random id answers, or an error where a test made the id unreadable.
 */
package com.funcell.platform.android.game.proxy.util;

import android.content.Context;

import com.funcell.platform.android.game.proxy.FuncellException;
import com.funcell.platform.android.game.proxy.IFuncellCallBack;

import java.util.UUID;

public class FuncellTools {

    private static boolean advertisingIdReadable = true;

    /** Only a test's own call makes the advertising id unreadable. */
    public static void setAdvertisingIdReadable(boolean readable) {
        advertisingIdReadable = readable;
    }

    public static void getAdvertisingId(Context context, IFuncellCallBack<String> callBack) {
        if (advertisingIdReadable) {
            callBack.onSuccess(UUID.randomUUID().toString());
        } else {
            callBack.onError(new FuncellException());
        }
    }
}

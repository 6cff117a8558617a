/*
 * Stand-in for the Funcell SDK's push service: each call is logged; startPush reports success
 * through the event bus, as the service does once it is started.
 */
package com.funcell.platform.android.plugin;

import android.app.Activity;
import android.util.Log;

import com.funcell.platform.android.event.FuncellEventPublisher;

import java.util.Arrays;

import org.json.JSONObject;

public class FuncellSDKPush {
    private static final String TAG = "FuncellSDKPush";
    private static FuncellSDKPush instance;

    public static FuncellSDKPush getInstance() {
        if (instance == null) {
            instance = new FuncellSDKPush();
        }
        return instance;
    }

    public void callFunction(Activity activity, String name, String function, Object[] args) {
        Log.i(TAG, "callFunction " + name + " " + function + " " + Arrays.toString(args));
    }

    public void startPush(Activity activity, String name, JSONObject params) {
        Log.i(TAG, "startPush " + name + " " + params);
        FuncellEventPublisher.getInstance().publish("callFunctionCallBack", "Push_startPush", "Success", params);
    }
}

/*
 * Stand-in for the Funcell SDK's analytics service: each call is logged with its arguments, the
 * event's params as JSON.
 */
package com.funcell.platform.android.plugin;

import android.app.Activity;
import android.util.Log;

import com.funcell.platform.android.game.proxy.data.ParamsContainer;

import java.util.Arrays;

import org.json.JSONObject;

public class FuncellSDKAnalytics {
    private static final String TAG = "FuncellSDKAnalytics";
    private static FuncellSDKAnalytics instance;

    public static FuncellSDKAnalytics getInstance() {
        if (instance == null) {
            instance = new FuncellSDKAnalytics();
        }
        return instance;
    }

    public void logEvent(String type, String event, ParamsContainer params) {
        Log.i(TAG, "logEvent " + type + " " + event + " " + new JSONObject(params));
    }

    public void callFunction(Activity activity, String type, String function, Object[] args) {
        Log.i(TAG, "callFunction " + type + " " + function + " " + Arrays.toString(args));
    }

    public void startSession() {
        Log.i(TAG, "startSession");
    }

    public void stopSession() {
        Log.i(TAG, "stopSession");
    }
}

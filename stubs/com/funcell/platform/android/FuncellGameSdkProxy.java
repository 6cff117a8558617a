/*
 * Stand-in for the Funcell game SDK (sign-in, billing, exit, helpdesk: the publisher's services,
 * not rebuilt). Each call is logged with its arguments and answered as a plain channel would:
 * init succeeds, sign-in succeeds with a fresh token, billing stays unpaid unless a test's own
 * call sets it paid, exit is the channel's.
 */
package com.funcell.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.funcell.platform.android.game.proxy.exit.IFuncellExitCallBack;
import com.funcell.platform.android.game.proxy.init.IFuncellInitCallBack;
import com.funcell.platform.android.game.proxy.pay.FuncellPayParams;
import com.funcell.platform.android.game.proxy.pay.IFuncellPayCallBack;
import com.funcell.platform.android.game.proxy.session.FuncellSession;
import com.funcell.platform.android.game.proxy.session.IFuncellSessionCallBack;

import java.util.Arrays;
import java.util.UUID;

import org.json.JSONObject;

public class FuncellGameSdkProxy {
    private static final String TAG = "FuncellGameSdkProxy";
    private static FuncellGameSdkProxy instance;

    private IFuncellSessionCallBack sessionCallBack;
    private IFuncellPayCallBack payCallBack;
    private boolean signedInBefore;
    private boolean paid;

    public static FuncellGameSdkProxy getInstance() {
        if (instance == null) {
            instance = new FuncellGameSdkProxy();
        }
        return instance;
    }

    /** Only a test's own call sets billing paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The kept sign-in callback, for a test to play the channel's other answers. */
    public IFuncellSessionCallBack getSessionCallBack() {
        return sessionCallBack;
    }

    /** The kept billing callback, for a test to play the channel's other answers. */
    public IFuncellPayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void Init(Activity activity, IFuncellInitCallBack initCallBack, IFuncellSessionCallBack sessionCallBack,
            IFuncellPayCallBack payCallBack) {
        Log.i(TAG, "Init");
        this.sessionCallBack = sessionCallBack;
        this.payCallBack = payCallBack;
        initCallBack.onInitSuccess();
    }

    public void Login(Activity activity) {
        Log.i(TAG, "Login");
        String json = "{\"new_user\":\"" + (signedInBefore ? "old" : "new") + "\"}";
        signedInBefore = true;
        sessionCallBack.onLoginSuccess(new FuncellSession(UUID.randomUUID().toString(), json));
    }

    public void Logout(Activity activity) {
        Log.i(TAG, "Logout");
        sessionCallBack.onLogout();
    }

    public void Pay(Activity activity, FuncellPayParams params) {
        Log.i(TAG, "Pay " + params);
        if (paid) {
            payCallBack.onSuccess(params.getmOrderId(), UUID.randomUUID().toString(), params.getmExtrasParams());
        } else {
            payCallBack.onFail("unpaid");
        }
    }

    public void Exit(Activity activity, IFuncellExitCallBack exitCallBack) {
        Log.i(TAG, "Exit");
        exitCallBack.onChannelExit();
    }

    public void callFunction(Activity activity, String function, JSONObject params) {
        Log.i(TAG, "callFunction " + function + " " + params);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " "
                + Arrays.toString(grantResults));
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}

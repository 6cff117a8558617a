/*
 * Sends game analytics events through the Funcell analytics plugin from one shared instance. init
 * stores the analytics type, and each event method and setEnableDebug pass that type to the
 * plugin, so init must be called first. Each public event method picks a plugin event name or a
 * custom string and funnels into logEvent, which prints the event to logcat and forwards it with
 * its parameters.
 */
package com.zenvovel.fangzhiqibing;

import android.app.Activity;
import android.util.Log;

import com.funcell.platform.android.game.proxy.data.ParamsContainer;
import com.funcell.platform.android.plugin.FuncellSDKAnalytics;
import com.funcell.platform.android.plugin.analytics.FuncellAnalyticsEventType;
import com.funcell.platform.android.plugin.analytics.FuncellAnalyticsType;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEventTools {

    /**
     * The single instance, created lazily by getInstance on its first call.
     */
    public static LogEventTools instance;

    private LogEventTools() {
    }

    public static LogEventTools getInstance() {
        if (instance == null) {
            instance = new LogEventTools();
        }
        return instance;
    }

    /**
     * Analytics type name that callers can hand to init.
     */
    public static final String SDK_LOG_TYPE_APPSFLYER = FuncellAnalyticsType.appsflyer.toString();

    /**
     * These names come from the plugin's event enum, while the plain strings below are custom
     * names sent as given.
     */
    private final String EVT_TYPE_LOGIN = FuncellAnalyticsEventType.login.toString();
    private final String EVT_TYPE_PAY_SUCCESS = FuncellAnalyticsEventType.purchase_success.toString();
    private final String EVT_GUIDE_COMP = FuncellAnalyticsEventType.tutorial_completed.toString();
    private final String EVT_PLAYER_LEVEL_UP = FuncellAnalyticsEventType.level_achieved.toString();
    private final String EVT_PLAYER_CREATE = FuncellAnalyticsEventType.create_role.toString();

    public static final String KEY_LOGIN_COMPLETE = "login_complete";

    public static final String EVT_TUTORIAL_START = "tutorial_start";
    public static final String EVT_PERMISSIONS_COMPLETE = "permissions_complete";
    public static final String EVT_TERM_AGREE = "TermAgree";
    public static final String EVT_ACCOUNT_COMPLETE = "account_complete";
    public static final String EVT_NICKNAME = "nickname";
    public static final String EVT_UPDATE_FINISHED = "CDNResourceDownload";
    public static final String EVT_FIRST_RECHARGE = "first_recharge";
    public static final String EVT_RECHARGE = "recharge";

    /**
     * Set by init and null until then.
     */
    private String logType;

    /**
     * A null params is replaced by an empty container, so the plugin always receives one.
     */
    private void logEvent(String evtType, ParamsContainer params) {
        Log.e("Funcell-------" + logType, evtType);
        if (params == null) {
            params = new ParamsContainer();
        }
        FuncellSDKAnalytics.getInstance().logEvent(logType, evtType, params);
    }

    public void init(String logType) {
        this.logType = logType;
    }

    public void logCustomEvent(String evtType) {
        logCustomEvent(evtType, new ParamsContainer());
    }

    public void logCustomEvent(String evtType, ParamsContainer params) {
        logEvent(evtType, params);
    }

    public void logGuideCompEvent(ParamsContainer params) {
        logEvent(EVT_GUIDE_COMP, params);
    }

    public void logLoginEvent(ParamsContainer params) {
        logEvent(EVT_TYPE_LOGIN, params);
    }

    /**
     * A purchase is reported twice with the same params, once as the plugin's purchase-success
     * event and once as the custom "recharge" event.
     */
    public void logPaySuccessEvent(ParamsContainer params) {
        logEvent(EVT_TYPE_PAY_SUCCESS, params);
        logEvent(EVT_RECHARGE, params);
    }

    public void logPlayerCreateEvent(ParamsContainer params) {
        logEvent(EVT_PLAYER_CREATE, params);
    }

    public void logPlayerLevelUpEvent(ParamsContainer params) {
        logEvent(EVT_PLAYER_LEVEL_UP, params);
    }

    /**
     * Turn on or off log(logcat) printing
     *
     * @param activity
     * @param isEnable
     */
    public void setEnableDebug(Activity activity, boolean isEnable) {
        // Builds {"debug":"true"} or {"debug":"false"}, with the flag as a string rather than a
        // JSON boolean, and passes it as the only argument to the plugin function "setDebugLog"
        // for the current logType.
        JSONObject object = new JSONObject();
        try {
            object.put("debug", String.valueOf(isEnable));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FuncellSDKAnalytics.getInstance().callFunction(activity, logType, "setDebugLog", new Object[]{object});
    }
}

/*
 * Hosts the Unity player and connects it to the Funcell game SDK and its analytics, push and forum
 * plugins. Public methods take requests for login, pay, push settings, analytics and store
 * updates, and SDK callbacks are sent back through UnitySendMessage to the game object and method
 * names that _init stores. onCreate builds the UnityPlayer and then calls initSDK, which registers
 * the init, session and pay callbacks, and the Unity view becomes the content only once init
 * succeeds. Pay stores order details in payInfoMap under the cp order id; DoPay reads them to
 * build the SDK pay request, and OnChargeFinished removes them after reporting analytics.
 * Lifecycle, input and memory callbacks are forwarded to the UnityPlayer and the SDK.
 */
package com.zenvovel.fangzhiqibing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.funcell.platform.android.FuncellGameSdkProxy;
import com.funcell.platform.android.event.FuncellEventPublisher;
import com.funcell.platform.android.event.FuncellSDKEventReceiver;
import com.funcell.platform.android.event.Subscribe;
import com.funcell.platform.android.game.proxy.FuncellException;
import com.funcell.platform.android.game.proxy.IFuncellCallBack;
import com.funcell.platform.android.game.proxy.data.ParamsContainer;
import com.funcell.platform.android.game.proxy.exit.IFuncellExitCallBack;
import com.funcell.platform.android.game.proxy.init.IFuncellInitCallBack;
import com.funcell.platform.android.game.proxy.pay.FuncellPayParams;
import com.funcell.platform.android.game.proxy.pay.FuncellRoleInfo;
import com.funcell.platform.android.game.proxy.pay.IFuncellPayCallBack;
import com.funcell.platform.android.game.proxy.session.FuncellSession;
import com.funcell.platform.android.game.proxy.session.IFuncellSessionCallBack;
import com.funcell.platform.android.game.proxy.util.FuncellTools;
import com.funcell.platform.android.plugin.FuncellSDKAnalytics;
import com.funcell.platform.android.plugin.FuncellSDKForum;
import com.funcell.platform.android.plugin.FuncellSDKPush;
import com.funcell.platform.android.plugin.analytics.FuncellAnalyticsEventKey;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity
{
    /**
     * Created in onCreate before initSDK runs; every input, lifecycle and memory forward below
     * dereferences it without a null check.
     */
    protected UnityPlayer mUnityPlayer;
    // 存放当前用户登陆成功的session对象
    private FuncellSession userSession;
    /**
     * Kept in a field so onDestroy can unregister the same instance that initSDK registered.
     */
    private FuncellSDKEventReceiver eventReceiver;
    
    /**
     * Target object of every UnitySendMessage in this class; it stays null until _init is called.
     */
    private String gameObj;
    /**
     * This and the next four hold Unity method names, stored by _init and used by the login, pay
     * and logout callbacks in initSDK.
     */
    private String loginSuccess;
    private String loginFail;
    private String paySuccess;
    private String payFail;
    private String logout;
    /**
     * Role data from _enterGame, read by DoPay and openCustomerService; unset values go out as
     * null or 0.
     */
    private String zone, playerId, playerName;
    private int level, vipLevel;

    // 存放当前订单支付信息
    private HashMap<String, PayInfo> payInfoMap = new HashMap<String, PayInfo>();
    private final String SDK_TAG = "FuncellSDK";

    private final String SDK_PREFER_FILE_NAME = "sdk_info";
    private final String PUSH_NAME = "igaworks";
    private final String FORUM_NAME = "cafe";
    private final String SDK_PREF_ENABLE_PUSH = "enablePush";
    /**
     * Preference key that records that the first charge was reported, so "first_recharge" is
     * logged once for as long as the stored preferences last.
     */
    private final String SDK_PREF_HAS_FIRST_CHARGE = "hasFirstCharge";

    // funcell云 sdk 事件订阅模式 事件名称
    private final String SDK_EVENT_STATE_SUCCESS = "Success";
    private final String SDK_EVENT_STATE_FAIL = "Fail";
    private final String SDK_EVENT_STATE_UNKNOWN = "Unknown";

    /**
     * These are final fields initialised from literals, which makes them constant expressions, and
     * that is what allows callFunctionCallBack to use them as switch case labels.
     */
    private final String SDK_ANALYTICS_AGREE = "Analytics_agree";
    private final String SDK_PUSH_STARTPUSH = "Push_startPush";
    private final String SDK_ENABLE_IGA_SERVICE = "enableIGAService";
    private final String SDK_SHOW_POPUP = "showPopUp";
    /**
     * Sent to Unity when the SDK reports onChannelExit in doExit.
     */
    private final String CsConfirmQuit = "ConfirmQuit";
    private final String CsDoLogout = "doLogout";

    /**
     * Sent to Unity by both onLogout and onSwitchAccount.
     */
    private String CsOnLogoutConfirm = "OnLogoutConfirm";
    /**
     * This and the other Cs callback names below stay null until the matching uni method stores a
     * name.
     */
    private String CsOnChangeAccountConfirm;
    private String CsOnOpenPushViewSuccess;
    private String CsOnOpenPushViewClosed;
    private String CsOnOpenPushViewFailed;
    private boolean isPushShowing;
    private String CsOnSetPushOpenedSuccess;
    /**
     * logEvent renames this event key before it is logged.
     */
    private final String UNI_EVT_UPDATE_FINISHED = "UpdateFinished";

    /**
     * _newGuide logs "tutorial_start" for step 1 and "nickname" for step 80; any other step logs
     * nothing.
     */
    private final int UNI_GUIDE_START_ID = 1;
    private final int UNI_GUIDE_END_ID = 80;
    
    public boolean enableSDK()
    {
        return true;
    }

    public String loginUrl()
    {
        return "loginFunCell";
    }

    public boolean _SDKQuit()
    {
        return false;
    }
    
    //公告
    public void ShowWarning(final String title, final String content, final String positive, String neutral, final String okCallback)
    {
        // setCancelable(false) means back or an outside touch can't close the dialog, so the
        // positive button is the only way out; pressing it sends okCallback with an empty string.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(gameObj, okCallback, "");
                    }
                });

        // The builder is set up on the calling thread, but the dialog is created and shown on the
        // UI thread.
        runOnUiThread(() -> builder.create().show());
    }

    public void ShowUpRewardVedio(String position, String reward, String callback) {
        
    }    

    public void Login()
    {
        // No result is returned here; the outcome comes through the session callbacks registered
        // in initSDK.
        runOnUiThread(() -> FuncellGameSdkProxy.getInstance().Login(this));
    }

    public void OnLogin(String param)
    {

    }

    public void OnRegister(String param)
    {

    }

    public void OnCharging(String param ,String str1,String str2){

    }

    // 充值完成后上报付费统计，首次充值额外上报
    public void OnChargeFinished(String cpOrderId, String contentType, String extra1, String extra2)
    {
        // The entry is taken out whether or not it is found, so a second call with the same id
        // reports no purchase event.
        PayInfo payInfo = payInfoMap.get(cpOrderId);
        payInfoMap.remove(cpOrderId);
        if (payInfo != null) {
            ParamsContainer paramsContainer = new ParamsContainer();
            paramsContainer.put(FuncellAnalyticsEventKey.purchase_success.toString(), payInfo.getEvtName());
            // The price stored here is already in whole units, because Pay divided it by 100.
            paramsContainer.put(FuncellAnalyticsEventKey.purchase_revenue.toString(), payInfo.getPrice());
            paramsContainer.put(FuncellAnalyticsEventKey.purchase_content_type.toString(), contentType);
            paramsContainer.put(FuncellAnalyticsEventKey.purchase_content_id.toString(), cpOrderId);
            paramsContainer.put(FuncellAnalyticsEventKey.purchase_currency.toString(), payInfo.getCurrencyType());
            LogEventTools.getInstance().logPaySuccessEvent(paramsContainer);
        }
        // The first-charge check is independent of payInfo, so it runs even when the order id is
        // unknown.
        if (!SharedPreferTools.getInstance().getBoolean(SDK_PREF_HAS_FIRST_CHARGE)) {
            SharedPreferTools.getInstance().save(SDK_PREF_HAS_FIRST_CHARGE, true);
            LogEventTools.getInstance().logCustomEvent("first_recharge");
        }
    }

    public void Pay(String param)
    {
        // param holds at least 12 semicolon-separated fields in the fixed order below; fewer
        // fields throw ArrayIndexOutOfBoundsException, and a non-integer price throws
        // NumberFormatException.
        String[] args = param.split(";");
        String activityId = args[0];        //活动id
        String payId = args[1];             //购买id
        String pid = args[2];               //商品id
        String cpOrderId = args[3];         //cp订单id
        // Integer division: "1000" becomes 10 and "499" becomes 4.
        int price = Integer.parseInt(args[4]) / 100;        //价格
        String currencyType = args[5];      //游戏币类型
        String productName = args[6];       //商品名称
        String desp = args[7];              //描述
        String payTypeId = args[8];         //支付渠道
        String ext =  args[9];              //付费ext
        String payType = args[10];              //付费type
        String evtName = args[11];              //付费evtName

        PayInfo payInfo = new PayInfo();
        payInfo.setActivityId(activityId);
        payInfo.setPayId(payId);
        payInfo.setPid(pid);
        payInfo.setCpOrderId(cpOrderId);
        payInfo.setPrice(price);
        payInfo.setProductNum(1);
        payInfo.setProductName(productName);
        payInfo.setCurrencyType(currencyType);
        payInfo.setDesp(desp);
        payInfo.setPayTypeId(payTypeId);
        payInfo.setExt(ext);
        payInfo.setPayType(payType);
        payInfo.setEvtName(evtName);

        // Keyed by cpOrderId, so a repeated id replaces the earlier entry before DoPay reads it.
        payInfoMap.put(cpOrderId,payInfo);

        // DoPay runs later on the UI thread and looks the order up again by id, so it sees
        // whatever the map holds at that moment.
        UnityPlayer.currentActivity.runOnUiThread(() -> DoPay(cpOrderId));

    }

    public void ShowLoading()
    {
    }

    public boolean needCheckPay()
    {
        return true;
    }

    public String payCheckUrl()
    {
        return "upOrderToZghy";
    }

    public String _androidid()
    {
        // Returns an empty string if reading the setting throws.
        return getAndroidID(this);
    }


    public String _trackKey()
    {
        return "";
    }

    public String _trackChannel()
    {
        return "";
    }

    public String googleInit()
    {
        return "";
    }

    /**
     * Must be called before any callback reaches Unity, since every UnitySendMessage uses these
     * fields.
     */
    public void _init(String gameObj, String loginSuccess, String loginFail, String paySuccess, String payFail,
            String logout, String forumUrl)
    {
        //记录unity传过来的接收函数
        this.gameObj = gameObj;
        this.loginSuccess = loginSuccess;
        this.loginFail = loginFail;
        this.paySuccess = paySuccess;
        this.payFail = payFail;
        this.logout = logout;

    }

    public void _onUpdateVip(int lv)
    {
        // Overwrites the value from _enterGame; DoPay reads whichever value was set last.
        vipLevel = lv;
    }

    public void _onUpdateLevel(int lv)
    {
        // Overwrites the level from _enterGame; DoPay reads whichever value was set last.
        this.level = lv;
    }

    /*
     * zone 服务器区号，playerId 玩家id
     */
    public void _enterGame(String zone, String playerId, String playerName, int level, int vipLevel)
    {
        // Only stored here; no SDK call is made until DoPay or openCustomerService reads these
        // fields.
        this.zone = zone;
        this.playerId = playerId;
        this.playerName = playerName;
        this.level = level;
        this.vipLevel = vipLevel;
    }

    public void _createRole(String zone, String playerId, String playerName)
    {
    }

    public void _logEvent(String eventName, String json)
    {
        // The json argument is the pipe- and colon-separated list that logEvent parses, for
        // example "k1:v1|k2:v2".
        logEvent(eventName,json);
    }

    public void _newGuide(int step)
    {
        if (step == UNI_GUIDE_START_ID) {
            LogEventTools.getInstance().logCustomEvent("tutorial_start");
        } else if (step == UNI_GUIDE_END_ID) {
            LogEventTools.getInstance().logCustomEvent("nickname");
        }
    }

    public String _buglyAppid()
    {
        return "YOUR_BUGLY_APP_ID";
    }

    public String _zoneTag()
    {
        return "hanguo";
    }

    public String _channel()
    {
        return "hanguo";
    }

    public String _subChannel()
    {
        return "android";
    }

    /**
     * A null or empty url opens the store page for this app's own package. Otherwise the given url
     * is opened as is. Where nothing can open it, the store's web page for this app opens instead.
     */
    public void _gameUpdate(String url)
    {
        // The package name is read on the calling thread and captured for both the store and
        // fallback intents.
        final String appPackageName = UnityPlayer.currentActivity.getPackageName();
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if(url == null || url.isEmpty())
                    {
                        UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    }else{
                        UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }

                }
                catch (ActivityNotFoundException anfe)
                {
                    // Only ActivityNotFoundException from the first start is caught; if this
                    // fallback also fails, its exception is not caught.
                    UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
    }

    public String _imei()
    {
        // getDeviceId returns an empty string if the telephony call throws.
        return getDeviceId(this);
    }

    private void initSDK() {
        // The SDK's onCreate is called before Init, and the event receiver and preferences are set
        // up only after Init has been called.
        FuncellGameSdkProxy.getInstance().onCreate(this);
        FuncellGameSdkProxy.getInstance().Init(this, new IFuncellInitCallBack() {
            @Override
            public void onInitFailure(String msg) {
                // Init failure is only logged, so the Unity view is never set as content in this
                // case.
                Log.e(SDK_TAG, "-------onInitFailure:" + msg);
            }

            @Override
            public void onInitSuccess() {
                Log.e(SDK_TAG, "--------onInitSuccess");
                Intent intent = getIntent();
                LogEventTools.getInstance().init(LogEventTools.SDK_LOG_TYPE_APPSFLYER);
                LogEventTools.getInstance().setEnableDebug(UnityPlayerActivity.this, true);
                // getIntent returns the latest intent, because onNewIntent calls setIntent.
                if (intent.getBooleanExtra("permissions_complete", false)) {
                    LogEventTools.getInstance().logCustomEvent("permissions_complete");
                }

                // The Unity view becomes the content only here, after init succeeds; until then
                // the window shows the background set in onCreate.
                setContentView(mUnityPlayer);
                mUnityPlayer.requestFocus();
            }
        }, new IFuncellSessionCallBack() {
            @Override
            public void onLoginSuccess(FuncellSession session) {
                Log.e(SDK_TAG, "--------onLoginSuccess");
                userSession = session;
                // loginSuccess is not sent to Unity here. It is sent later, when the push service
                // reports that Push_startPush succeeded or the advertising id can't be read, and it
                // uses this session's token.
                initPushView();

                // The login event is logged before the session JSON is parsed, so a parse failure
                // leaves it in place.
                ParamsContainer paramsContainer = new ParamsContainer();
                paramsContainer.put(FuncellAnalyticsEventKey.login.toString(), "login_complete");
                LogEventTools.getInstance().logLoginEvent(paramsContainer);
                // 新注册账号额外上报
                try {
                    // If the session JSON is missing or malformed, JSONException is caught and
                    // only its stack trace printed, so "account_complete" is skipped.
                    JSONObject jsonObject = new JSONObject(session.getmJson());
                    if (jsonObject.has("new_user")) {
                        String value = jsonObject.getString("new_user");
                        // Compared case-insensitively, so "NEW" and "new" both count.
                        if (value.equalsIgnoreCase("new")) {
                            LogEventTools.getInstance().logCustomEvent("account_complete");
                        }
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginFailed(String msg) {
                Log.e(SDK_TAG, "---onLoginFailed=>" + msg);
                // Unity gets the SDK's failure message as the parameter.
                UnitySendMessage(loginFail,msg);
            }

            @Override
            public void onLoginCancel() {
                Log.e(SDK_TAG, "--------------onLoginCancel");
                // Cancel uses the same loginFail method as failure, with an empty string as its
                // parameter.
                UnitySendMessage(loginFail,"");
            }

            @Override
            public void onLogout() {
                Log.e(SDK_TAG, "-----------onLogout");
                // Clears the session, so code that reads userSession afterwards sees null.
                userSession = null;
                UnitySendMessage(CsOnLogoutConfirm);
            }

            @Override
            public void onSwitchAccount(FuncellSession session) {
                Log.e(SDK_TAG, "-----------onSwitchAccount");
                // The new session is not stored; Unity is told the same way as for onLogout.
                userSession = null;
                UnitySendMessage(CsOnLogoutConfirm);
            }
        }, new IFuncellPayCallBack() {
            @Override
            public void onSuccess(String cpOrderId, String sdkOrderId, String extrasParam) {
                Log.e(SDK_TAG, "IFuncellPayCallBack onSuccess");
                Log.e(SDK_TAG, "cpOrder:" + cpOrderId);
                Log.e(SDK_TAG, "sdkOrder:" + sdkOrderId);
                Log.e(SDK_TAG, "extrasParams:" + extrasParam);
                // No parameter is given, so Unity receives the string "null" (see
                // UnitySendMessage).
                UnitySendMessage(paySuccess);

            }

            @Override
            public void onFail(String error) {
                Log.e(SDK_TAG, "IFuncellPayCallBack onFail");
                UnitySendMessage(payFail);
            }

            @Override
            public void onCancel(String cpOrder) {
                // Cancel is only logged; Unity gets no message.
                Log.e(SDK_TAG, "IFuncellPayCallBack onCancel");
            }

            @Override
            public void onClosePayPage(String cpOrderId, String sdkOrderId, String extrasParam) {
                Log.e(SDK_TAG, "IFuncellPayCallBack onClosePayPage");
                Log.e(SDK_TAG, "cpOrder:" + cpOrderId);
                Log.e(SDK_TAG, "sdkOrder:" + sdkOrderId);
                Log.e(SDK_TAG, "extrasParams:" + extrasParam);
                // Closing the pay page is reported to Unity with the same paySuccess method as
                // onSuccess.
                UnitySendMessage(paySuccess);
            }
        });

        // 注册funcell订阅事件监听
        eventReceiver = createFuncellSDKEventReceiver();
        // The receiver must be registered for Push_startPush to reach Unity, since loginSuccess is
        // sent from it.
        FuncellEventPublisher.getInstance().register(eventReceiver);

        SharedPreferTools.getInstance().init(this, SDK_PREFER_FILE_NAME);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the SDK after the default handling.
        FuncellGameSdkProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results straight to the SDK.
        FuncellGameSdkProxy.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    /**
     * Role data comes from the last _enterGame call (zone, playerId, playerName, level, vipLevel),
     * with level and vipLevel updated by _onUpdateLevel and _onUpdateVip. Any of these that has not
     * been set goes out as null or 0.
     */
    private void DoPay(String cpOrderId) {

        PayInfo payInfo = payInfoMap.get(cpOrderId);
        // If the order was already removed by OnChargeFinished or never stored, nothing is paid.
        if(payInfo == null) return;
        
        // 构造funcell sdk参数
        FuncellRoleInfo roleInfo = new FuncellRoleInfo();
        roleInfo.setRoleId(playerId);
        roleInfo.setRoleLevel(String.valueOf(level));
        roleInfo.setVipLevel(String.valueOf(vipLevel));
        roleInfo.setRoleName(playerName);
        roleInfo.setServerId(zone);
        // The zone string is used as both the server id and the server name.
        roleInfo.setServerName(zone);

        FuncellPayParams params = new FuncellPayParams();
        // Joined with commas, for example activityId "7", payId "3" and order "o1" give "7,3,o1".
        params.setmExtrasParams(payInfo.getActivityId() + "," + payInfo.getPayId() + "," + payInfo.getCpOrderId());
        // The amount is the whole-unit price from Pay, for example 1000 becomes "10".
        params.setmItemAmount(String.valueOf(payInfo.getPrice()));
        params.setmItemCount(payInfo.getProductNum());
        params.setmItemDescription(payInfo.getDesp());
        params.setmItemId(payInfo.getPid());
        params.setmItemName(payInfo.getProductName());
        params.setmCurrency(payInfo.getCurrencyType());
        params.setmOrderId(payInfo.getCpOrderId());
        params.setmRoleInfo(roleInfo);

        FuncellGameSdkProxy.getInstance().Pay(this, params);
    }

    /**
     * 监听funcell订阅事件
     */
    private FuncellSDKEventReceiver createFuncellSDKEventReceiver() {
        return new FuncellSDKEventReceiver() {

            // Subscribed to the publisher's event named "callFunctionCallBack"; functionName says
            // which plugin call the result belongs to.
            @Subscribe(event = "callFunctionCallBack")
            private void callFunctionCallBack(String functionName, String result, Object data) {
                Log.e(SDK_TAG,"requestFunction:" + functionName);
                Log.e(SDK_TAG,"state:" + result);
                Log.e(SDK_TAG,"type of data" + data.getClass().toString());

                switch (functionName) {
                    case SDK_ANALYTICS_AGREE:
                        // Only the success state acts; any other result for this function is
                        // ignored.
                        if(result.equals(SDK_EVENT_STATE_SUCCESS)) {    // 同意统计条款成功
                            // Agreeing to the terms turns push on, which also saves the flag,
                            // shows a toast and messages Unity.
                            setPushOpened(true);
                            LogEventTools.getInstance().logCustomEvent("TermAgree");
                        }
                        break;
                    case SDK_PUSH_STARTPUSH:
                        if (result.equals(SDK_EVENT_STATE_SUCCESS)) {
                            // loginSuccess reaches Unity here once push has started. It depends on
                            // userSession having been set by onLoginSuccess.
                            UnitySendMessage(loginSuccess,userSession.getmToken());
                        }
                        break;
                    default:
                        break;
                }
            }



        };
    }

    //统计事件
    private void logEvent(String key,String params){
        // Example: "UpdateFinished" is logged as "CDNResourceDownload"; other keys pass through
        // unchanged.
        if(key.equals(UNI_EVT_UPDATE_FINISHED)){
            key = "CDNResourceDownload";
        }

        ParamsContainer paramsContainer = new ParamsContainer();
        if(params!=null&&!params.equals("")){
            // Pairs are split on "|", then on ":". A pair without a colon throws on arg[1], and
            // "t:1:2" keeps only key "t" with value "1".
            String[] args = params.split("\\|");
            for(String str:args){
                String[] arg = str.split(":");
                paramsContainer.put(arg[0],arg[1]);
            }
        }
        // A null or empty params string still logs the event, with an empty container.
        LogEventTools.getInstance().logCustomEvent(key,paramsContainer);
    }

    //打开客服
    private void openCustomerService(){
        try {
            JSONObject object = new JSONObject();
            // Role fields come from _enterGame and may be null if it was never called.
            object.put("role_id", playerId);
            object.put("role_name", playerName);
            object.put("serverno", zone);
            FuncellGameSdkProxy.getInstance().callFunction(this, "showHelpdesk", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //打开论坛
    private void openForum() {
        ParamsContainer params = new ParamsContainer();
        // Opens the forum with an empty parameter container.
        FuncellSDKForum.getInstance().showForum(this, FORUM_NAME, params);
    }

    //设置推送是否开启
    private void setPushOpened(boolean opened){
        try {
            JSONObject object = new JSONObject();
            object.put("flag", opened);
            Log.e(SDK_TAG, "SDK_ENABLE_IGA_SERVICE: " + opened);
            // The push service call comes first; the flag is saved only if that call does not
            // throw.
            FuncellSDKPush.getInstance().callFunction(this, PUSH_NAME, SDK_ENABLE_IGA_SERVICE, new Object[]{object});
            SharedPreferTools.getInstance().save(SDK_PREF_ENABLE_PUSH, opened);
            int id = R.string.pushDenied;
            if (opened) {
                id = R.string.pushGranted;
            }

            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); //设置时间格式
            String date = sdf.format(new Date());
            // The chosen string resource is filled with the app name and today's date in
            // year-month-day form, for example.
            String format = String.format(getString(id),getString(R.string.app_name), date);
            // The toast is posted to the UI thread, while the message to Unity is sent from the
            // current thread.
            runOnUiThread(() -> Toast.makeText(this, format, Toast.LENGTH_SHORT).show());
            Log.e(SDK_TAG, "SDK_ENABLE_IGA_SERVICE_tip: " + format);
            // Unity gets "true" or "false" under the name last stored by uniSetPushOpened, which
            // is still null if that method never ran.
            UnitySendMessage(CsOnSetPushOpenedSuccess, opened);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void UnitySendMessage(String methodName) {
        // The null param reaches String.valueOf(Object), so Unity receives the four-letter string
        // "null", not an empty string.
        UnitySendMessage(methodName, null);
    }

    private void UnitySendMessage(String methodName, Object param) {
        // Every parameter is turned into a string: a boolean becomes "true" or "false", and a
        // token is sent unchanged.
        UnityPlayer.UnitySendMessage(gameObj, methodName, String.valueOf(param));
    }

    private String GetAndroid(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String getAndroidID(Context context)
    {
        String androidId;
        try {
            // Any exception yields an empty string instead of propagating.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        return androidId;
    }

    //切换账号
    private void changeAccount() {
        // The outcome reaches Unity only through the onLogout or onSwitchAccount callbacks in
        // initSDK.
        FuncellGameSdkProxy.getInstance().Logout(this);
    }

    public void logout()
    {
        // Same SDK call as changeAccount; Unity hears of it through onLogout.
        FuncellGameSdkProxy.getInstance().Logout(this);
    }

    public void facebookChangeAccount()
    {
    }

    public void openUserCenter()
    {
    }

    public void uniChangeAccount(String callback, String param) {
        CsOnChangeAccountConfirm = callback;
        changeAccount();
    }

    public void uniOpenCustomerService(String callback, String param) {
        openCustomerService();
    }

    public void uniSetPushOpened(boolean opened, String callback) {
        // The name is stored before setPushOpened so its final UnitySendMessage uses it.
        CsOnSetPushOpenedSuccess = callback;
        setPushOpened(opened);
    }

    public boolean uniGetPushOpened() {
        // Reads the flag saved by setPushOpened.
        return getPushOpened();
    }

    public void uniOpenUserAgreement(String callback) {
    }

    public void uniOpenPushView(String content, String callbackSuccess, String callbackFinish, String callbackError) {
        // The names are stored before openPushView so its success or failure message uses them.
        CsOnOpenPushViewSuccess = callbackSuccess;
        CsOnOpenPushViewClosed = callbackFinish;
        CsOnOpenPushViewFailed = callbackError;
        openPushView(content);
    }

    public void uniOpenForum(String callback, String param) {
        openForum();
    }



    private void doExit() {
        // The SDK decides which exit path runs; only onChannelExit tells Unity.
        FuncellGameSdkProxy.getInstance().Exit(this, new IFuncellExitCallBack() {
            @Override
            public void onGameExit() {
                // 目前不需要接入该方法，忽略。
            }

            @Override
            public void onChannelExit() {
                UnitySendMessage(CsConfirmQuit);
            }
        });
    }

    private boolean getPushOpened() {
        // Reads the value saved by setPushOpened under SDK_PREF_ENABLE_PUSH.
        boolean opened = SharedPreferTools.getInstance().getBoolean(SDK_PREF_ENABLE_PUSH);
        Log.e(SDK_TAG, "getPushOpened: " + opened);
        return opened;
    }

    //打开推送
    private void openPushView(String content){
        try {
            JSONObject object = new JSONObject();
            object.put("igaworks_spacekey", content);
            Log.e(SDK_TAG, "openPushView: " + content);
            // Success is sent as soon as this call returns, not when the popup closes.
            FuncellSDKPush.getInstance().callFunction(this, PUSH_NAME, SDK_SHOW_POPUP, new Object[]{object});
            UnitySendMessage(CsOnOpenPushViewSuccess);
        } catch (Exception e) {
            // Any exception in building the JSON or in the push call sends the failure name
            // instead.
            UnitySendMessage(CsOnOpenPushViewFailed);
            e.printStackTrace();
        }

    }

    /**
     * The notification icon style is sent before push is started, and the advertising id is used
     * as the push senderId. If the advertising id cannot be read, push is not started and
     * loginSuccess is sent at once.
     */
    private void initPushView(){
        FuncellTools.getAdvertisingId(this, new IFuncellCallBack<String>() {
            @Override
            public void onSuccess(String gaid) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("smallIcon", getString(R.string.app_icon));
                    object.put("largeIcon", getString(R.string.app_icon));
                    // The color is passed as an int value in the JSON object.
                    object.put("iconbackground_argb", 0xffe90f0f);
                    FuncellSDKPush.getInstance().callFunction(UnityPlayerActivity.this, PUSH_NAME, "setNotificationIconStyle", new Object[]{object});
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ParamsContainer params = new ParamsContainer();
                params.put("senderId", gaid);
                JSONObject jsonObject = new JSONObject(params);
                // Its result comes back through the event receiver under Push_startPush, which
                // then sends loginSuccess.
                FuncellSDKPush.getInstance().startPush(UnityPlayerActivity.this, PUSH_NAME, jsonObject);
            }

            @Override
            public void onError(FuncellException e) {
                // Both messages are sent: the push-view failure name first, then loginSuccess with
                // the session token.
                UnitySendMessage(CsOnOpenPushViewFailed);
                UnitySendMessage(loginSuccess, userSession.getmToken());
            }
        });
    }

    public String getDeviceId(Context context) {
        String mDeviceId="";
        try{
            // Any exception, for example a missing permission or a null manager, leaves the empty
            // string.
            mDeviceId = getTelephonyManager(context).getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
        }
        System.out.println("mDeviceId="+mDeviceId+" ");
        return mDeviceId;
    }

    public TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch, key and generic motion events go straight to the UnityPlayer, and its result is
        // returned as handled or not.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent ev) {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events, such as a string of characters, go to Unity directly; all others
        // take normal dispatch, which reaches onKeyDown and onKeyUp above.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does not finish the activity; leaving goes through the
        // SDK's Exit flow.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doExit();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Without setIntent, getIntent would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
        FuncellGameSdkProxy.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FuncellGameSdkProxy.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FuncellGameSdkProxy.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FuncellGameSdkProxy.getInstance().onRestart(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before content is added, so it comes before
        // super.onCreate and before the Unity view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);


        // This background shows until onInitSuccess sets the Unity view.
        getWindow().setBackgroundDrawableResource(R.drawable.bkcolor);

        // 在这里生成UnityPlayer的实例
        mUnityPlayer = new UnityPlayer(this);

        // Runs after mUnityPlayer exists, because onInitSuccess sets it as the content view.
        initSDK();
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver and lets the SDK clean up before the process ends.
        FuncellEventPublisher.getInstance().unregister(eventReceiver);
        FuncellGameSdkProxy.getInstance().onDestroy(this);

        this.finish();
        // Kills the process and exits the VM, so nothing after this runs and the next launch
        // starts a new process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        // Unity is paused before the SDK, and the analytics session stops here and restarts in
        // onResume.
        mUnityPlayer.pause();
        FuncellGameSdkProxy.getInstance().onPause(this);
        FuncellSDKAnalytics.getInstance().stopSession();
    }

    // Resume Unity
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        FuncellGameSdkProxy.getInstance().onResume(this);
        FuncellSDKAnalytics.getInstance().startSession();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is passed on; other trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes orientation and other configuration changes to Unity after the default handling.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Unity uses focus changes to pause or resume its own input and rendering.
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
}

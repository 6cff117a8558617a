/*
 * Drives the game activity the way Unity's scripts would and checks which analytics events, push
 * calls and debug settings come out, read back through the log helpers inherited from UnityHost.
 * Each test starts from fresh singletons, so the event list holds only what that test produced.
 */
package com.zenvovel.fangzhiqibing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.funcell.platform.android.event.FuncellEventPublisher;
import com.funcell.platform.android.game.proxy.data.ParamsContainer;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Custom events, tutorial, analytics terms and the analytics helper. */
public class AnalyticsTest extends UnityHost {

    @Test
    public void logEventSendsItsParamsAndRenamesUpdateFinished() throws Exception {
        UnityPlayerActivity activity = startGame(false);

        // Params arrive as key:value pairs split by '|' and are logged as a JSON object, so
        // lv:3|map:forest becomes lv "3" and map "forest", with the values kept as strings.
        activity._logEvent("level_up", "lv:3|map:forest");
        // UpdateFinished is not logged under its own name; it is logged under a different event
        // name with empty params.
        activity._logEvent("UpdateFinished", "");

        assertEquals(2, events().size());
        assertTrue(events().get(0).startsWith("appsflyer level_up "));
        JSONObject params = new JSONObject(events().get(0).substring("appsflyer level_up ".length()));
        assertEquals("3", params.getString("lv"));
        assertEquals("forest", params.getString("map"));
        assertEquals("appsflyer CDNResourceDownload {}", events().get(1));
    }

    @Test
    public void onlyTheFirstAndLastGuideStepsAreLogged() {
        UnityPlayerActivity activity = startGame(false);

        activity._newGuide(1);
        activity._newGuide(2);
        activity._newGuide(80);

        // Step 1 maps to tutorial_start and step 2 to nickname, while step 80 adds no event; the
        // list follows the order of the calls.
        assertEquals(Arrays.asList("appsflyer tutorial_start {}", "appsflyer nickname {}"), events());
    }

    @Test
    public void agreedAnalyticsTermsTurnPushOnAndLogTermAgree() {
        UnityPlayerActivity activity = startGame(false);

        // A Fail answer for the Analytics_agree function must change nothing, which the empty
        // event list right after it confirms.
        FuncellEventPublisher.getInstance().publish("callFunctionCallBack", "Analytics_agree", "Fail", new JSONObject());
        assertTrue(events().isEmpty());
        FuncellEventPublisher.getInstance().publish("callFunctionCallBack", "Analytics_agree", "Success", new JSONObject());

        // Only the Success answer enables the push service with flag true and records the push
        // setting as on.
        assertEquals(Arrays.asList("callFunction igaworks enableIGAService [{\"flag\":true}]"), logs("FuncellSDKPush"));
        assertTrue(activity.uniGetPushOpened());
        assertEquals(Arrays.asList("appsflyer TermAgree {}"), events());
    }

    @Test
    public void helperEventsReachTheChannelGivenToInit() {
        LogEventTools tools = LogEventTools.getInstance();
        // The channel name given to init becomes the prefix of every event the helper logs
        // afterwards.
        tools.init("adjust");
        ParamsContainer params = new ParamsContainer();
        params.put("lv", 9);

        tools.logLoginEvent(params);
        // One pay-success call gives two events, purchase_success and recharge, both with the same
        // params.
        tools.logPaySuccessEvent(params);
        // A null params container is logged as an empty JSON object and does not fail.
        tools.logGuideCompEvent(null);
        tools.logPlayerLevelUpEvent(params);
        tools.logPlayerCreateEvent(params);
        tools.logCustomEvent("boss_kill");
        // Turning debug off reaches the channel as the text "false" inside the params, not as a
        // JSON boolean.
        tools.setEnableDebug(Robolectric.setupActivity(android.app.Activity.class), false);

        assertEquals(Arrays.asList("adjust login {\"lv\":9}", "adjust purchase_success {\"lv\":9}",
                "adjust recharge {\"lv\":9}", "adjust tutorial_completed {}", "adjust level_achieved {\"lv\":9}",
                "adjust create_role {\"lv\":9}", "adjust boss_kill {}"), events());
        assertTrue(logs("FuncellSDKAnalytics").contains("callFunction adjust setDebugLog [{\"debug\":\"false\"}]"));
    }
}

/*
 * Base for the game's tests: it resets the process-wide singletons before each test, builds and
 * initializes the game activity, and turns Robolectric's captured log into lists for the
 * assertions. Unity's messages, analytics events and SDK calls are all recovered from log lines by
 * tag and prefix, so the tests check the logged traffic rather than state inside the activity.
 */
package com.zenvovel.fangzhiqibing;

import android.content.Intent;

import com.funcell.platform.android.FuncellGameSdkProxy;
import com.funcell.platform.android.event.FuncellEventPublisher;
import com.funcell.platform.android.game.proxy.util.FuncellTools;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays Android's and Unity's part: Robolectric hosts the activities, the tests call them as
 * Unity's scripts do, and the answers are read from the stand-ins' log lines.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHost {

    /** The singletons outlive a test in Robolectric's sandbox; each test starts the app anew. */
    @Before
    public void resetSingletons() {
        LogEventTools.instance = null;
        ReflectionHelpers.setStaticField(SharedPreferTools.class, "instance", null);
        ReflectionHelpers.setStaticField(FuncellEventPublisher.class, "instance", null);
        ReflectionHelpers.setStaticField(FuncellGameSdkProxy.class, "instance", null);
        // The advertising id starts readable, so login takes its push path unless a test turns
        // this off.
        FuncellTools.setAdvertisingIdReadable(true);
    }

    static UnityPlayerActivity startGame(boolean permissionsComplete) {
        // The extra tells the activity whether it was started after the permission prompt, which
        // decides whether permissions_complete is logged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class)
                .putExtra("permissions_complete", permissionsComplete);
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
        // Every test uses Bridge as the game object with these method names, so expected Unity
        // answers read Bridge.method(param).
        activity._init("Bridge", "loginSuccess", "loginFail", "paySuccess", "payFail", "logout", "");
        return activity;
    }

    static List<String> logs(String tag) {
        // Keeps only the message text, in logged order; the level and any throwable are dropped.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What reached Unity's scripts, as "gameObject.method(param)". */
    static List<String> unity() {
        return logs("Unity").stream().filter(msg -> msg.startsWith("UnitySendMessage "))
                .map(msg -> msg.substring("UnitySendMessage ".length())).collect(Collectors.toList());
    }

    /** The analytics events, as "channel event {params}". */
    static List<String> events() {
        // Only lines starting with "logEvent " count, so other analytics calls such as debug
        // settings or sessions are left out.
        return logs("FuncellSDKAnalytics").stream().filter(msg -> msg.startsWith("logEvent "))
                .map(msg -> msg.substring("logEvent ".length())).collect(Collectors.toList());
    }
}

/*
 * Tests the game activity as Unity drives it. It covers start-up of the SDK, analytics and the
 * Unity view, and the routing of login, logout and exit answers to the game object and methods
 * given to _init. It also checks that lifecycle, input and memory events are passed to both the
 * SDK and the Unity player. Login is the busiest path: it sets up push, sends a 36-character id to
 * Unity and logs the new-account event on the first login only.
 */
package com.zenvovel.fangzhiqibing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.funcell.platform.android.FuncellGameSdkProxy;
import com.funcell.platform.android.game.proxy.session.FuncellSession;
import com.funcell.platform.android.game.proxy.session.IFuncellSessionCallBack;
import com.funcell.platform.android.game.proxy.util.FuncellTools;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Start, Unity callbacks, login, logout and exit, lifecycle and input. */
public class UnityPlayerActivityTest extends UnityHost {

    @Test
    public void startInitsTheSdkAnalyticsAndUnityView() {
        UnityPlayerActivity activity = startGame(true);

        assertTrue(logs("FuncellGameSdkProxy").containsAll(Arrays.asList("onCreate", "Init")));
        // Debug logging is switched on for the analytics channel during start.
        assertTrue(logs("FuncellSDKAnalytics").contains("callFunction appsflyer setDebugLog [{\"debug\":\"true\"}]"));
        // Starting after the permission prompt logs permissions_complete as the only event.
        assertEquals(Arrays.asList("appsflyer permissions_complete {}"), events());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The activity has already initialized the preference helper with the sdk_info file, so
        // writes land in that file's preferences.
        SharedPreferTools.getInstance().save("probe", "x");
        assertEquals("x", activity.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("probe", null));
    }

    @Test
    public void startWithoutThePermissionPromptLogsNoEvent() {
        startGame(false);

        assertTrue(events().isEmpty());
    }

    @Test
    public void answersGoToTheGameObjectAndMethodsGivenToInit() {
        UnityPlayerActivity activity = startGame(true);
        // Calling _init again replaces the game object and method names, and later answers use the
        // new ones.
        activity._init("Lobby", "in", "out", "paid", "unpaid", "bye", "");

        // A failed login goes to the second method name and carries the failure text as its param.
        FuncellGameSdkProxy.getInstance().getSessionCallBack().onLoginFailed("timeout");

        assertEquals(Arrays.asList("Lobby.out(timeout)"), unity());
    }

    @Test
    public void loginSendsThePushTokenToUnityAndLogsTheNewAccountOnce() {
        UnityPlayerActivity activity = startGame(true);

        activity.Login();

        List<String> push = logs("FuncellSDKPush");
        // Push is first configured with the app icon and then started; the sender id and the login
        // answer both carry a 36-character id made of hex digits and hyphens.
        assertTrue(push.get(0).startsWith("callFunction igaworks setNotificationIconStyle [{\"smallIcon\":\"app_icon\""));
        assertTrue(push.get(1).matches("startPush igaworks \\{\"senderId\":\"[0-9a-f-]{36}\"\\}"));
        assertEquals(1, unity().size());
        assertTrue(unity().get(0).matches("Bridge\\.loginSuccess\\([0-9a-f-]{36}\\)"));
        assertTrue(events().containsAll(Arrays.asList("appsflyer login {\"login\":\"login_complete\"}",
                "appsflyer account_complete {}")));

        activity.Login();

        assertEquals(2, unity().size());
        // A second login answers Unity again but does not repeat account_complete.
        assertEquals(1, events().stream().filter(e -> e.contains("account_complete")).count());
    }

    @Test
    public void loginSucceedsWithoutPushWhenTheAdvertisingIdIsUnreadable() {
        UnityPlayerActivity activity = startGame(false);
        // Set after start so that only the login is affected; without a readable advertising id
        // the push setup is skipped, but login still succeeds.
        FuncellTools.setAdvertisingIdReadable(false);

        activity.Login();

        assertTrue(logs("FuncellSDKPush").isEmpty());
        assertTrue(unity().get(unity().size() - 1).matches("Bridge\\.loginSuccess\\([0-9a-f-]{36}\\)"));
    }

    @Test
    public void failedOrCancelledLoginGivesLoginFail() {
        startGame(true);
        IFuncellSessionCallBack channel = FuncellGameSdkProxy.getInstance().getSessionCallBack();

        channel.onLoginFailed("denied");
        channel.onLoginCancel();

        // Cancel also goes to loginFail, but with an empty param instead of a failure text.
        assertEquals(Arrays.asList("Bridge.loginFail(denied)", "Bridge.loginFail()"), unity());
    }

    @Test
    public void logoutChangeAccountAndSwitchConfirmLogout() {
        UnityPlayerActivity activity = startGame(true);

        activity.logout();
        activity.uniChangeAccount("onChange", "");
        FuncellGameSdkProxy.getInstance().getSessionCallBack().onSwitchAccount(new FuncellSession("t", "{}"));

        // Logout, changing account and an account switch from the SDK all answer Unity the same
        // way, through OnLogoutConfirm and not through the logout name given to _init.
        assertEquals(Arrays.asList("Bridge.OnLogoutConfirm(null)", "Bridge.OnLogoutConfirm(null)",
                "Bridge.OnLogoutConfirm(null)"), unity());
    }

    @Test
    public void backPressedRunsTheSdkExitAndConfirmsQuit() {
        UnityPlayerActivity activity = startGame(true);

        activity.onBackPressed();

        // Back runs the SDK's exit and asks Unity to confirm, but the activity does not finish by
        // itself.
        assertTrue(logs("FuncellGameSdkProxy").contains("Exit"));
        assertEquals(Arrays.asList("Bridge.ConfirmQuit(null)"), unity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleAndInputReachTheSdkAndUnity() {
        // Built without the extra and without _init, because only the forwarding of lifecycle and
        // input is checked here.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        controller.pause().stop().restart().start().resume();
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // A multiple-character key event, together with the key press, the touch and the hover,
        // gives the four injected events counted below.
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // Of the two trim levels and onLowMemory, exactly two produce lowMemory in Unity's log.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        activity.onWindowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));

        assertTrue(logs("FuncellGameSdkProxy").containsAll(Arrays.asList("onStart", "onResume", "onPause", "onStop",
                "onRestart")));
        List<String> analytics = logs("FuncellSDKAnalytics");
        // After the restart the analytics session is stopped and then started again, so the last
        // startSession comes directly after the last stopSession.
        assertEquals(analytics.lastIndexOf("startSession"), analytics.lastIndexOf("stopSession") + 1);
        List<String> engine = logs("Unity");
        assertEquals(4, engine.stream().filter(msg -> msg.startsWith("injectEvent")).count());
        assertEquals(2, engine.stream().filter(msg -> msg.equals("lowMemory")).count());
        assertTrue(engine.containsAll(Arrays.asList("pause", "resume", "windowFocusChanged true")));
        assertTrue(engine.stream().anyMatch(msg -> msg.startsWith("configurationChanged")));
    }
}

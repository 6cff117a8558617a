/*
 * Runs the whole start once as a printed walk-through and asserts nothing: the launcher asks for
 * permissions, all of them are granted, the game activity is built from the intent the launcher
 * started, and Unity's usual calls follow in order. Sending Robolectric's log to standard output
 * makes each answer visible in the test run.
 */
package com.zenvovel.fangzhiqibing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android, this class plays Unity's scripts, and every answer that
 * reaches Unity and the SDK stand-ins is printed. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        UnityLauncher launcher = Robolectric.buildActivity(UnityLauncher.class).create().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();

        game._init("SDKBridge", "OnLoginSuccess", "OnLoginFail", "OnPaySuccess", "OnPayFail", "OnLogout", "");
        game.Login();
        game._enterGame("1", "10001", "Player", 12, 3);
        game.Pay("activity1;pay1;gem60;order1;1200;KRW;60 Gems;60 gems;google;;iap;gem_buy");
        game.uniSetPushOpened(true, "OnPushSet");
        game.onBackPressed();
    }
}

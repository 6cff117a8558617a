/*
 * Exercises the service calls that Unity scripts make on the activity: push on and off, the push
 * popup, customer service and forum, the notice dialog, game update links, device ids and the
 * fixed channel answers. Results are read from Robolectric shadows for toasts, dialogs and started
 * intents, and from the tagged log lines that UnityHost collects. One test calls from a separate
 * thread and then drains the main looper, so any work handed to the main thread has run before the
 * checks.
 */
package com.zenvovel.fangzhiqibing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Push, customer service, forum, notice, update, device ids, channel answers. */
public class ServicesTest extends UnityHost {

    @Test
    public void pushSettingIsSentSavedToastedAndAnswered() {
        UnityPlayerActivity activity = startGame(false);
        // The toast text contains today's date in yyyy-MM-dd form, so the expected string is built
        // from the clock while the test runs.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        activity.uniSetPushOpened(true, "onPush");
        assertTrue(activity.uniGetPushOpened());
        // Turning push on saves the setting, shows the granted text and answers the callback named
        // in the call with true.
        assertEquals(activity.getString(R.string.pushGranted, "Fangzhiqibing", date), ShadowToast.getTextOfLatestToast());
        activity.uniSetPushOpened(false, "onPush");

        assertFalse(activity.uniGetPushOpened());
        assertEquals(activity.getString(R.string.pushDenied, "Fangzhiqibing", date), ShadowToast.getTextOfLatestToast());
        // Each change reaches the push service once, with the new flag, in the order of the calls.
        assertEquals(Arrays.asList("callFunction igaworks enableIGAService [{\"flag\":true}]",
                "callFunction igaworks enableIGAService [{\"flag\":false}]"), logs("FuncellSDKPush"));
        assertEquals(Arrays.asList("Bridge.onPush(true)", "Bridge.onPush(false)"), unity());
    }

    @Test
    public void pushPopupIsShownWithTheSpaceKey() {
        UnityPlayerActivity activity = startGame(false);

        activity.uniOpenPushView("space9", "onOpened", "onClosed", "onFailed");

        assertEquals(Arrays.asList("callFunction igaworks showPopUp [{\"igaworks_spacekey\":\"space9\"}]"),
                logs("FuncellSDKPush"));
        // Only the opened callback is answered; the closed and failed names get no message in this
        // flow.
        assertEquals(Arrays.asList("Bridge.onOpened(null)"), unity());
    }

    @Test
    public void customerServiceAndForumOpenWithTheRole() {
        UnityPlayerActivity activity = startGame(false);
        activity._enterGame("s7", "p42", "Hero", 30, 5);

        // The role from _enterGame is sent to the help desk call as role_id, role_name and
        // serverno.
        activity.uniOpenCustomerService("cb", "");
        activity.uniOpenForum("cb", "");

        assertTrue(logs("FuncellGameSdkProxy").contains(
                "callFunction showHelpdesk {\"role_id\":\"p42\",\"role_name\":\"Hero\",\"serverno\":\"s7\"}"));
        // The forum opens with empty params, whatever role has entered the game.
        assertEquals(Arrays.asList("showForum cafe {}"), logs("FuncellSDKForum"));
    }

    @Test
    public void noticeDialogIsNotCancelableAndItsButtonAnswersUnity() {
        UnityPlayerActivity activity = startGame(false);

        activity.ShowWarning("Notice", "Maintenance at 5", "OK", "Later", "onNoticeOk");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed with back or an outside touch, so the player has to press
        // a button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Maintenance at 5", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer to Unity appears in the log only after the main looper has run its pending
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        // The notice callback carries no parameter, as the empty parentheses show.
        assertEquals(Arrays.asList("Bridge.onNoticeOk()"), unity());
    }

    @Test
    public void gameUpdateOpensTheUrlOrTheStorePage() {
        UnityPlayerActivity activity = startGame(false);

        activity._gameUpdate("https://example.org/apk");
        Intent url = shadowOf(activity).getNextStartedActivity();
        // An empty URL falls back to the store app's details page for this package.
        activity._gameUpdate("");
        Intent store = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.org/apk", url.getDataString());
        assertEquals("market://details?id=com.zenvovel.fangzhiqibing", store.getDataString());
    }

    @Test
    public void gameUpdateWithoutAStoreAppOpensTheStoreWebPage() {
        UnityPlayerActivity activity = startGame(false);
        // With activity checks on, startActivity throws when nothing resolves an intent; only the
        // web page intent is registered, so the store link fails and the fallback is the intent
        // that gets started.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.zenvovel.fangzhiqibing"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());

        activity._gameUpdate("");

        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void noticeAndPushSettingWorkWhenCalledFromUnitysThread() throws InterruptedException {
        UnityPlayerActivity activity = startGame(false);

        Thread unityThread = new Thread(() -> {
            activity.ShowWarning("Notice", "Maintenance at 5", "OK", "Later", "onNoticeOk");
            activity.uniSetPushOpened(true, "onPush");
        });
        unityThread.start();
        // join makes both background calls finish before the main looper is drained, so all the
        // work they handed over is already queued.
        unityThread.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The toast is compared by its prefix only, because the rest of the text holds the date.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Fangzhiqibing: push notifications turned on"));
        assertEquals(Arrays.asList("Bridge.onPush(true)"), unity());
    }

    @Test
    public void deviceIdsComeFromAndroidWhenPermitted() {
        UnityPlayerActivity activity = startGame(false);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");

        // The Android id is read from secure settings and the IMEI from the telephony service.
        assertEquals("a1b2c3", activity._androidid());
        assertEquals("356938035643809", activity._imei());
        shadowOf(telephony).setReadPhoneStatePermission(false);
        // Without the phone-state permission the IMEI read gives an empty string instead of
        // failing.
        assertEquals("", activity._imei());
    }

    @Test
    public void channelAnswers() {
        UnityPlayerActivity activity = startGame(false);

        // These twelve answers are fixed and do not depend on the game's state; each expected
        // value pairs with the call in the same position in the second list.
        assertEquals(Arrays.asList(true, "loginFunCell", false, true, "upOrderToZghy", "", "", "", "YOUR_BUGLY_APP_ID",
                "hanguo", "hanguo", "android"), Arrays.asList(activity.enableSDK(), activity.loginUrl(),
                activity._SDKQuit(), activity.needCheckPay(), activity.payCheckUrl(), activity._trackKey(),
                activity._trackChannel(), activity.googleInit(), activity._buglyAppid(), activity._zoneTag(),
                activity._channel(), activity._subChannel()));
    }
}

/*
 * Checks the launcher's permission step. It asks for missing permissions once, and when all are
 * granted it starts the game activity and finishes. When the permissions are already held it
 * starts the game directly, and after a denial it stays where it is. The permissions_complete
 * extra on the started intent records whether the prompt was shown, and without the main-class
 * metadata the launcher cannot be created.
 */
package com.zenvovel.fangzhiqibing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class UnityLauncherTest extends UnityHost {
    /**
     * Three entries with the phone-state permission listed twice, so a result array of length
     * three lines up with them position by position.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Test
    public void grantedPermissionsStartTheMainActivityAndFinish() {
        UnityLauncher launcher = Robolectric.buildActivity(UnityLauncher.class).create().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // The launcher's own request code; the result handler below is called with the same code.
        assertEquals(2048, request.requestCode);

        // All three results are 0, which is PERMISSION_GRANTED, so the launcher moves on to the
        // game.
        launcher.onRequestPermissionsResult(2048, request.requestedPermissions, new int[]{0, 0, 0});

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("permissions_complete", false));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void heldPermissionsStartTheMainActivityWithoutAsking() {
        // Granting everything beforehand means no prompt, and the started intent carries
        // permissions_complete false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UnityLauncher launcher = Robolectric.buildActivity(UnityLauncher.class).create().get();

        assertNull(shadowOf(launcher).getLastRequestedPermission());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertFalse(started.getBooleanExtra("permissions_complete", true));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aDeniedPermissionOnlyLogs() {
        UnityLauncher launcher = Robolectric.buildActivity(UnityLauncher.class).create().get();

        // The second result is -1, which is PERMISSION_DENIED, so the launcher neither starts the
        // game nor finishes.
        launcher.onRequestPermissionsResult(2048, PERMISSIONS, new int[]{0, -1, 0});

        // The last activity started is still Android's permission prompt.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertFalse(launcher.isFinishing());
        assertTrue(logs("UnityLauncher").contains("onPermissionsDenied"));
    }

    @Test
    public void noMainClassMetaDataThrows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = packageManager.getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), UnityLauncher.class), 0);
        // Clearing the metadata removes the entry that names the class to start, so creation fails
        // with the message "no class".
        info.metaData = null;
        shadowOf(packageManager).addOrUpdateActivity(info);

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(UnityLauncher.class).create());
        assertEquals("no class", e.getMessage());
    }
}

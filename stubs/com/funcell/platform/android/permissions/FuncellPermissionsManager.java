/*
 * Replacement for the Funcell SDK's permission manager: asks Android for the permissions with the
 * builder's request code and turns the answer into onPermissionsGranted or onPermissionsDenied.
 */
package com.funcell.platform.android.permissions;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FuncellPermissionsManager {
    private final FuncellPermissionsBuilder builder;

    FuncellPermissionsManager(FuncellPermissionsBuilder builder) {
        this.builder = builder;
    }

    public void requestPermissions(String... perms) {
        builder.activity.requestPermissions(perms, builder.requestCode);
    }

    /** An empty answer is an interrupted request, so it counts as denied. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            builder.callbacks.onPermissionsGranted(requestCode, Arrays.asList(permissions));
        } else {
            builder.callbacks.onPermissionsDenied(requestCode, denied);
        }
    }
}

/*
 * A fullscreen entry activity that makes sure the listed runtime permissions are held and then
 * hands off to the real main activity. onCreate checks the list and, if all are held, goes
 * straight to showLauncher; otherwise it builds a Funcell permissions manager whose grant callback
 * calls showLauncher, and onRequestPermissionsResult forwards the system's answer to that manager.
 * showLauncher reads the target class name from this activity's manifest meta-data, starts that
 * activity with a flag saying whether permissions were just granted, and finishes this one.
 */
package com.zenvovel.fangzhiqibing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.funcell.platform.android.permissions.FuncellPermissionsBuilder;
import com.funcell.platform.android.permissions.FuncellPermissionsCallbacks;
import com.funcell.platform.android.permissions.FuncellPermissionsManager;

import java.util.List;

public class UnityLauncher extends Activity {
    private static final String CLAZZ_NAME = "UNITY_LAUNCHER_CLAZZ_NAME";
    private static final String TAG = "UnityLauncher";
    private String clazzName;
    private FuncellPermissionsManager funcellPermissionsManager;
    private String packageName;
    /**
     * The same array is used both for the startup check and for the request.
     */
    private final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    private final int PERMISSIONS_CODE = 2048;

    /**
     * Logs the exception and returns null when the component cannot be found.
     */
    private Bundle getActivityMetaDataBundle(PackageManager packageManager, ComponentName componentName) {
        try {
            // Without GET_META_DATA activityInfo.metaData comes back null.
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return activityInfo.metaData;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log.e("getMetaDataBundle", nameNotFoundException.getMessage(), nameNotFoundException);
            return null;
        }
    }

    private String getMetaDataStringFromActivity(String key) {
        PackageManager packageManager = getPackageManager();
        Bundle metaDataBundleFromCurActivity = getActivityMetaDataBundle(packageManager, getComponentName());
        // Falls back to "" when there is no meta-data bundle or the key is absent; a value under
        // the key that is not a string makes getString return null.
        if (metaDataBundleFromCurActivity != null && metaDataBundleFromCurActivity.containsKey(key)) {
            return metaDataBundleFromCurActivity.getString(key);
        }
        return "";
    }

    private boolean hasPermissions(@NonNull Context context, String... perms) {
        // Below API 23 permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            // One missing permission is enough to trigger the request.
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void jumpToMainActivity(boolean permissionsComplete) {
        Intent intent = new Intent();
        // The target is addressed by this app's package and the configured class name, so it must
        // be an activity declared in this app.
        intent.setComponent(new ComponentName(this.packageName, this.clazzName));
        // True only when permissions came through the request flow; false when they were already
        // held at startup.
        intent.putExtra("permissions_complete", permissionsComplete);
        startActivity(intent);
        // finish removes the launcher from the back stack, so pressing back does not return to it.
        finish();
    }

    private void requestPermissions() {
        this.funcellPermissionsManager = new FuncellPermissionsBuilder(this).onFuncellPermissionsCallbacks(new FuncellPermissionsCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                Log.e(UnityLauncher.TAG, "onPermissionsGranted");
                UnityLauncher.this.showLauncher(true);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Log.e(UnityLauncher.TAG, "onPermissionsDenied");
            }
        }).rationale4ReqPer(getString(R.string.rationale4ReqPer)).rationale4NeverAskAgain(getString(R.string.rationale4NeverAskAgain)).requestCode(PERMISSIONS_CODE).build();
        this.funcellPermissionsManager.requestPermissions(this.PERMISSIONS);
    }

    private void showLauncher(boolean permissionsComplete) {
        this.clazzName = getMetaDataStringFromActivity("MAIN_CLAZZ_NAME");
        if (TextUtils.isEmpty(this.clazzName)) {
            // An empty or missing MAIN_CLAZZ_NAME meta-data entry stops startup here with an
            // exception, because there is no activity to start.
            throw new NullPointerException("no class");
        }
        this.packageName = getPackageName();
        jumpToMainActivity(permissionsComplete);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!hasPermissions(this, this.PERMISSIONS)) {
            requestPermissions();
        } else {
            showLauncher(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (this.funcellPermissionsManager != null) {
            // The manager exists only after requestPermissions has run; results that arrive before
            // that are ignored.
            this.funcellPermissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }
}

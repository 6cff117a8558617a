/*
 * Replacement for the Funcell SDK's permission request builder: keeps the activity, the
 * callbacks, the rationale texts and the request code for FuncellPermissionsManager.
 */
package com.funcell.platform.android.permissions;

import android.app.Activity;

public class FuncellPermissionsBuilder {
    final Activity activity;
    FuncellPermissionsCallbacks callbacks;
    String rationale4ReqPer;
    String rationale4NeverAskAgain;
    int requestCode;

    public FuncellPermissionsBuilder(Activity activity) {
        this.activity = activity;
    }

    public FuncellPermissionsBuilder onFuncellPermissionsCallbacks(FuncellPermissionsCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public FuncellPermissionsBuilder rationale4ReqPer(String rationale) {
        this.rationale4ReqPer = rationale;
        return this;
    }

    public FuncellPermissionsBuilder rationale4NeverAskAgain(String rationale) {
        this.rationale4NeverAskAgain = rationale;
        return this;
    }

    public FuncellPermissionsBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FuncellPermissionsManager build() {
        return new FuncellPermissionsManager(this);
    }
}

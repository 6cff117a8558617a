/* Stand-in for the Funcell SDK's forum service: the call is logged. */
package com.funcell.platform.android.plugin;

import android.app.Activity;
import android.util.Log;

import com.funcell.platform.android.game.proxy.data.ParamsContainer;

public class FuncellSDKForum {
    private static FuncellSDKForum instance;

    public static FuncellSDKForum getInstance() {
        if (instance == null) {
            instance = new FuncellSDKForum();
        }
        return instance;
    }

    public void showForum(Activity activity, String name, ParamsContainer params) {
        Log.i("FuncellSDKForum", "showForum " + name + " " + params);
    }
}

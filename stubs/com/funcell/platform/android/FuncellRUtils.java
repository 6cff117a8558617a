/* Replacement for the Funcell SDK's resource lookup: resource ids by name in the app's package. */
package com.funcell.platform.android;

import android.content.Context;

public class FuncellRUtils {

    public static int layout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}

/* Replacement for the Funcell SDK's image request callback. */
package com.funcell.platform.android.http;

import android.graphics.Bitmap;

public interface FuncellRetrofitImageCallback {
    void onFailure(String error);

    void onResponse(Bitmap bitmap);
}

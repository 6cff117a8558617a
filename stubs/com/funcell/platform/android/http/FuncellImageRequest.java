/*
 * Replacement for the Funcell SDK's image request: reads the URL off the main thread, decodes it
 * and answers the callback from that thread with the bitmap, or with why there is none.
 */
package com.funcell.platform.android.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FuncellImageRequest {

    public static void load(String url, FuncellRetrofitImageCallback callback) {
        new Thread(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                callback.onFailure(e.toString());
                return;
            }
            if (bitmap == null) {
                callback.onFailure("no image at " + url);
            } else {
                callback.onResponse(bitmap);
            }
        }).start();
    }
}

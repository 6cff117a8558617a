/*
 * Starts an image load for a URL and passes the caller's callback, wrapped in an adapter that also
 * holds this instance, to the SDK request.
 */
package com.melrarel.korea.platform.android.http;

import com.funcell.platform.android.http.FuncellImageRequest;

/**
 * Loads images through the SDK's image request; the answer reaches the caller's callback through
 * RetrofitImageCallbackAdapter, off the main thread.
 */
public class HttpUtils {

    public void loadImage(String url, FuncellImageResponseCallback callback) {
        FuncellImageRequest.load(url, new RetrofitImageCallbackAdapter(this, callback));
    }
}

/*
 * The callback pair for an image load: exactly one of its methods receives either the decoded
 * bitmap or a failure text.
 */
package com.melrarel.korea.platform.android.http;

import android.graphics.Bitmap;

/**
 * Receives the answer of an image load: the bitmap, or the failure message.
 */
public interface FuncellImageResponseCallback {
    void onResponse(Bitmap bitmap);

    void onErrorResponse(String error);
}

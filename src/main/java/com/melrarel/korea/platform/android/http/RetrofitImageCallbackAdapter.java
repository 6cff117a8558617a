/*
 * Bridges the Retrofit image callback to a FuncellImageResponseCallback, passing failure text to
 * onErrorResponse and the Bitmap to onResponse unchanged.
 */
package com.melrarel.korea.platform.android.http;

import android.graphics.Bitmap;

import com.funcell.platform.android.http.FuncellRetrofitImageCallback;

final class RetrofitImageCallbackAdapter implements FuncellRetrofitImageCallback {
  final HttpUtils httpUtils;
  private final FuncellImageResponseCallback responseCallback;

  /**
   * Arguments are stored without null checks, so a null callback fails only when a result is
   * delivered.
   */
  RetrofitImageCallbackAdapter(HttpUtils utils, FuncellImageResponseCallback callback) {
    this.httpUtils = utils;
    this.responseCallback = callback;
  }

  @Override
  public final void onFailure(String error) {
    this.responseCallback.onErrorResponse(error);
  }

  @Override
  public final void onResponse(Bitmap bitmap) {
    this.responseCallback.onResponse(bitmap);
  }
}

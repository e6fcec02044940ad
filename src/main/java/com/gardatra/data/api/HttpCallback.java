/*
 * Adapts Retrofit's Callback into two simpler hooks: onSuccess with the body, and onFailure with
 * an ApiResponseStatus. Canceled calls, and throwables whose message is "ignored" in any letter
 * case, trigger neither hook.
 */
package com.gardatra.data.api;

import android.util.Log;

import java.net.UnknownHostException;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public abstract class HttpCallback<T> implements Callback<T> {

  @Override
  public void onResponse(final Call<T> call, final Response<T> response) {
    if (call.isCanceled()) {
      Log.e(HttpCallback.class.getSimpleName(), "call canceled");
      return;
    }

      if (response.isSuccessful()) {
          // A 2xx reply without a body passes null here, as every Void request does.
          onSuccess(response.body());
      } else {
          onFailure(ApiResponseStatus.ERROR);
      }
  }

  @Override
  public void onFailure(@Nonnull final Call<T> call, final Throwable t) {
    if (call.isCanceled()) {
      Log.e(HttpCallback.class.getSimpleName(), "call canceled");
      return;
    }

      if (t != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("ignored")) {
          return;
      } else if (t instanceof UnknownHostException) {
          onFailure(ApiResponseStatus.CONNECTION_ERROR);
      } else {
          onFailure(ApiResponseStatus.ERROR);
      }
  }

    public abstract void onSuccess(T result);

    public abstract void onFailure(ApiResponseStatus status);
}

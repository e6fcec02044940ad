/*
 * Works like HttpCallback, but for bodies extending BaseStatusResponse. A 2xx reply reaches
 * onSuccess only when its body is non-null, has no error and has a status other than "error" in
 * any letter case. Every other outcome reaches onFailure with an ApiResponseStatus. The error name
 * and body are passed only when the body carries an error; otherwise both are null.
 */
package com.gardatra.data.api;

import android.util.Log;

import com.gardatra.data.model.response.BaseStatusResponse;

import java.net.UnknownHostException;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public abstract class HttpStatusCallback<T extends BaseStatusResponse> implements Callback<T> {

  @Override
  public void onResponse(final Call<T> call, final Response<T> response) {
    if (call.isCanceled()) {
      Log.e(HttpStatusCallback.class.getSimpleName(), "call canceled");
      return;
    }

      if (response.isSuccessful()) {
          if (response.body() != null)
          {
              // The error field is checked before status, so a body with an error and status "ok"
              // still fails.
              if (response.body().getError() != null)
              {
                  onFailure(ApiResponseStatus.ERROR, response.body().getError(), response.body());
              }
              else if (response.body().getStatus() != null)
              {
                  // Compared after lowercasing, so "ERROR" and "Error" also fail; a missing status
                  // falls to the else branch below and fails too.
                  if (response.body().getStatus().toLowerCase().equals("error")) {
                      onFailure(ApiResponseStatus.ERROR, null, null);
                  } else {
                      onSuccess(response.body());
                  }
              }
              else
              {
                  onFailure(ApiResponseStatus.ERROR, null, null);
              }
          }
          else
          {
              onFailure(ApiResponseStatus.ERROR, null, null);
          }
      } else {
          onFailure(ApiResponseStatus.ERROR, null, null);
      }
  }

  @Override
  public void onFailure(@Nonnull final Call<T> call, final Throwable t) {
    if (call.isCanceled()) {
      Log.e(HttpStatusCallback.class.getSimpleName(), "call canceled");
      return;
    }

      // A message of "ignored" in any letter case ends here without calling either hook.
      if (t != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("ignored")) {
          return;
      } else if (t instanceof UnknownHostException) {
          onFailure(ApiResponseStatus.CONNECTION_ERROR, null, null);
      } else {
          onFailure(ApiResponseStatus.ERROR, null, null);
      }
  }

    public abstract void onSuccess(T result);

    /**
     * errorName and result are non-null only on the body-error branch of onResponse.
     */
    public abstract void onFailure(ApiResponseStatus status, String errorName, T result);
}

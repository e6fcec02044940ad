/*
 * Turns Retrofit's callback for a response parsed as a string-to-string map into two simpler
 * hooks: onSuccess with a message, or onFailure with a status. Cancelled calls are logged and
 * dropped on both paths, so neither hook fires for them.
 */
package com.gardatra.data.api;

import android.util.Log;

import java.net.UnknownHostException;
import java.util.Map;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpMapCallback implements Callback<Map<String, String>> {
    @Override
    public void onResponse(final Call<Map<String, String>> call, final Response<Map<String, String>> response) {
        if (call.isCanceled()) {
            Log.e(HttpMapCallback.class.getSimpleName(), "call canceled");
            return;
        }

      if (response.isSuccessful()) {
          Map<String, String> map = response.body();
          if (map != null && !map.isEmpty()) {
              // Only the first entry from the map's iterator is read. For example, a body
              // {"status":"ok"} gives onSuccess("ok"), while {"error":"bad"} gives
              // onFailure(ERROR, "bad").
              Map.Entry<String,String> entry = map.entrySet().iterator().next();
              String status = entry.getKey();
              String message = entry.getValue();
              if (status.equals("status")) {
                  onSuccess(message);
              } else {
                  onFailure(ApiResponseStatus.ERROR, message);
              }
          } else {
              // A null or empty body, like a non-2xx response, reports ERROR with a null message.
              onFailure(ApiResponseStatus.ERROR, null);
          }
      } else {
          onFailure(ApiResponseStatus.ERROR, null);
      }
  }

  @Override
  public void onFailure(@Nonnull final Call<Map<String, String>> call, final Throwable t) {
    if (call.isCanceled()) {
      Log.e(HttpMapCallback.class.getSimpleName(), "call canceled");
      return;
    }

    // A throwable whose message is "ignored", in any letter case, is swallowed silently. An
    // unknown host maps to CONNECTION_ERROR and anything else to ERROR, both with no message.
    if      (t != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("ignored"))
    {
        return;
    }
    else if (t instanceof UnknownHostException) {
        onFailure(ApiResponseStatus.CONNECTION_ERROR, null);
    } else {
        onFailure(ApiResponseStatus.ERROR, null);
    }
  }

    public abstract void onSuccess(String result);

    public abstract void onFailure(ApiResponseStatus status, String message);
}

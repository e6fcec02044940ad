/*
 * Status and error strings that Gson fills for every response class extending this one.
 */
package com.gardatra.data.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseStatusResponse {

    @SerializedName("status")
    String status;

    @SerializedName("error")
    String error;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}

/*
 * Response carrying a "token" string beside the inherited status and error.
 */
package com.gardatra.data.model.response;

import com.google.gson.annotations.SerializedName;

public class TokenResponse extends BaseStatusResponse {

    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}

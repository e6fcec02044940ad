/*
 * Response whose "data" object Gson maps into a UserProfile, beside the inherited status and
 * error.
 */
package com.gardatra.data.model.response;

import com.gardatra.data.model.UserProfile;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse extends BaseStatusResponse {

    @SerializedName("data")
    UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }
}

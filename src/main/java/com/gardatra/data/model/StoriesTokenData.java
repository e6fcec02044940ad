/*
 * A Gson response that adds a map named "data", from string keys to StoryDataSimple entries, to
 * the fields of BaseStatusResponse.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;
import com.gardatra.data.model.response.BaseStatusResponse;

import java.util.Map;

public class StoriesTokenData extends BaseStatusResponse {

    @SerializedName("data")
    Map<String, StoryDataSimple> data;

    public Map<String, StoryDataSimple> getData() {
        return data;
    }
}

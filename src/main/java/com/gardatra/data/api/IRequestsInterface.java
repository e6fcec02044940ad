/*
 * Declares the Retrofit endpoints, all on the same /index.php path, told apart by action and
 * controller query parameters alongside an id and a type number. Every method sends the app
 * identifier in the x-app-name header. Nine endpoints use the tx_lovely_lovely parameter names.
 * The profile, coin and purchase endpoints use tx_coins_coins and send device details as form
 * fields. Each method returns an unexecuted Call, so the caller decides whether to enqueue or
 * execute it.
 */
package com.gardatra.data.api;

import com.gardatra.data.model.LoginData;
import com.gardatra.data.model.NotificationNewsData;
import com.gardatra.data.model.StatsData;
import com.gardatra.data.model.StoriesTokenData;
import com.gardatra.data.model.StoryCategoryData;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.data.model.VoucherData;
import com.gardatra.data.model.response.ProfileResponse;
import com.gardatra.data.model.response.TokenResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IRequestsInterface {

    /**
     * The configured converter serializes LoginData into the request body.
     */
    @POST("/index.php")
    Call<TokenResponse> login(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Body LoginData loginData);

    /**
     * Although this is a POST, the token goes in the query string and no body is sent.
     */
    @POST("/index.php")
    Call<StoriesTokenData> getStoriesByToken(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("token") String token);

    /**
     * The response is a JSON object decoded into a map from string keys to stories. The chatslist
     * value is passed as one string, so the caller must encode any list into it.
     */
    @GET("/index.php")
    Call<Map<String, StoryDataSimple>> getStoriesData(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("os") String os, @Query("chatslist") String chats);

    /**
     * Unlike getStoriesData, this takes a single int for chats and returns full StoryData values.
     */
    @GET("/index.php")
    Call<Map<String, StoryData>> getStoryChatData(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("os") String os, @Query("chats") int chats);

    /**
     * Expects a JSON array, decoded in order into a list of categories.
     */
    @GET("/index.php")
    Call<List<StoryCategoryData>> getCategoriesData(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("os") String os, @Query("cats") String cats);

    @GET("/index.php")
    Call<List<StoryLanguage>> getLanguagesData(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("languages") String languages);

    /**
     * The voucher code goes in the query string, and a single VoucherData object is expected back.
     */
    @GET("/index.php")
    Call<VoucherData> checkVoucherCode(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("voucher") String voucherId);

    @GET("/index.php")
    Call<List<NotificationNewsData>> getNotificationNewses(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Query("pm") String pm);

    /**
     * Call<Void> discards any response body; the caller only learns success or failure.
     */
    @POST("/index.php")
    Call<Void> sendStatsData(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_lovely_lovely[action]") String action, @Query("tx_lovely_lovely[controller]") String controller, @Query("type") int type, @Body StatsData statsData);

    @POST("/index.php")
    @FormUrlEncoded
    Call<ProfileResponse> getProfile(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_coins_coins[action]") String action, @Query("tx_coins_coins[controller]") String controller, @Query("type") int type, @Field("deviceId") String deviceId, @Field("deviceName") String deviceName, @Field("language") int language);

    /**
     * The coin count is sent as an int form field together with the same device fields as
     * getProfile.
     */
    @POST("/index.php")
    @FormUrlEncoded
    Call<ProfileResponse> setCoins(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_coins_coins[action]") String action, @Query("tx_coins_coins[controller]") String controller, @Query("type") int type, @Field("deviceId") String deviceId, @Field("deviceName") String deviceName, @Field("coins") int coins, @Field("language") int language);

    /**
     * is_story is an int field, so the caller must pass any yes/no choice as a number.
     */
    @POST("/index.php")
    @FormUrlEncoded
    Call<ProfileResponse> buyStoryOrEpisode(@Header("x-app-name") String identifier, @Query("id") int id, @Query("tx_coins_coins[action]") String action, @Query("tx_coins_coins[controller]") String controller, @Query("type") int type, @Field("deviceId") String deviceId, @Field("deviceName") String deviceName, @Field("uid") int uid, @Field("is_story") int is_story, @Field("language") int language);
}

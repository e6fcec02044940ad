/*
 * Wraps the Retrofit-generated IRequestsInterface in a lazily created singleton. Each method
 * builds one call and enqueues it asynchronously, and the outcome reaches the caller only through
 * the callback passed in. Every request carries BuildConfig.APP_IDENTIFIER plus a fixed id,
 * action, controller and type taken from the constants below. Story, category, language, voucher,
 * news and stats requests use the "Geschichten" set (9 / 21081980). Profile, coin and purchase
 * requests use the "Readers" set (32 / 17111982) and take a HttpStatusCallback, so the body's
 * status is checked as well.
 */
package com.gardatra.data.api;

import com.gardatra.data.BuildConfig;
import com.gardatra.data.model.NotificationNewsData;
import com.gardatra.data.model.StatsData;
import com.gardatra.data.model.StoryCategoryData;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.data.model.VoucherData;
import com.gardatra.data.model.response.ProfileResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

@SuppressWarnings("unused")
public class ApiService {

    private static final String STATIC_OS_ANDROID = "android";
    /**
     * Protected, like the constructor and service, so a subclass can reuse them when building its
     * own requests.
     */
    protected static final int STATIC_ID = 9;
    protected static final int STATIC_TYPE = 21081980;
    private static final String STATIC_CONTROLLER_GESCHICHTEN = "Geschichten";
    private static final String STATIC_ACTION_ENDPOINT = "endpoint";
    private static final String STATIC_ACTION_CACHED_ENDPOINT = "cachedEndpoint";
    private static final String STATIC_ACTION_STATS = "stats";
    private static final int STATIC_ID_2 = 32;
    private static final int STATIC_TYPE_2 = 17111982;
    private static final String STATIC_CONTROLLER_READERS = "Readers";
    private static final String STATIC_ACTION_GET_PROFILE = "getProfile";
    private static final String STATIC_ACTION_SET_COINS = "setCoins";
    /**
     * Despite the constant's name, buyStoryOrEpisode sends the action string "setProfile".
     */
    private static final String STATIC_ACTION_BUY_STORY_OR_EPISODE = "setProfile";


    private static ApiService instance;
    protected final IRequestsInterface service;

    /**
     * Compile-time false, so the constructor always picks BuildConfig.SERVER_URL_PROD.
     */
    private static final boolean hasToUseStagingServer = false;

    /**
     * Creates the Retrofit proxy against the chosen base URL; getInstance keeps this to one
     * instance unless a subclass constructs its own.
     */
    protected ApiService() {
        service =
                ServiceHelper
                        .getRetrofit(hasToUseStagingServer ? BuildConfig.SERVER_URL_STAG : BuildConfig.SERVER_URL_PROD)
                        .create(IRequestsInterface.class);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and create two instances
     * with separate Retrofit clients.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * Passes an empty string as the last argument, where getStoryChatData passes a story id.
     */
    public void getStoriesData(final HttpCallback<Map<String, StoryDataSimple>> callback) {
        Call<Map<String, StoryDataSimple>> call =
            service.getStoriesData(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, STATIC_OS_ANDROID, "");
        call.enqueue(callback);
    }

    public void getStoryChatData(int storyId, final HttpCallback<Map<String, StoryData>> callback) {
        Call<Map<String, StoryData>> call = service.getStoryChatData(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, STATIC_OS_ANDROID, storyId);
        call.enqueue(callback);
    }

    /**
     * Same interface method and arguments as getStoryChatData; only the action differs,
     * "cachedEndpoint" instead of "endpoint".
     */
    public void getCachedStoryChatData(int storyId, final HttpCallback<Map<String, StoryData>> callback) {
        Call<Map<String, StoryData>> call = service.getStoryChatData(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_CACHED_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, STATIC_OS_ANDROID, storyId);
        call.enqueue(callback);
    }

    public void getCategoriesData(final HttpCallback<List<StoryCategoryData>> callback) {
        Call<List<StoryCategoryData>> call = service.getCategoriesData(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, STATIC_OS_ANDROID, "");
        call.enqueue(callback);
    }

    /**
     * Unlike the story and category requests, this sends no OS argument; the voucher, news and
     * stats requests omit it too.
     */
    public void getLanguagesData(final HttpCallback<List<StoryLanguage>> callback) {
        Call<List<StoryLanguage>> call = service.getLanguagesData(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, "");
        call.enqueue(callback);
    }

    public void checkVoucherCode(String voucherCode, final HttpCallback<VoucherData> callback) {
        Call<VoucherData> call = service.checkVoucherCode(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, voucherCode);
        call.enqueue(callback);
    }

    public void getNotificationNewses(final HttpCallback<List<NotificationNewsData>> callback) {
        Call<List<NotificationNewsData>> call = service.getNotificationNewses(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_ENDPOINT, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, "");
        call.enqueue(callback);
    }

    /**
     * Uses the "stats" action and hands statsData to the interface; with a Void type, a successful
     * reply gives onSuccess a null result.
     */
    public void sendStatsData(final HttpCallback<Void> callback, final StatsData statsData)
    {
        Call<Void> call = service.sendStatsData(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_STATS, STATIC_CONTROLLER_GESCHICHTEN, STATIC_TYPE, statsData);
        call.enqueue(callback);
    }

    /**
     * A 2xx reply still goes to onFailure unless HttpStatusCallback's body checks pass.
     */
    public void getProfile(final HttpStatusCallback<ProfileResponse> callback,
                           String deviceId, String deviceName, int language) {
        Call<ProfileResponse> call = service.getProfile(BuildConfig.APP_IDENTIFIER, STATIC_ID_2, STATIC_ACTION_GET_PROFILE, STATIC_CONTROLLER_READERS, STATIC_TYPE_2, deviceId, deviceName, language);
        call.enqueue(callback);
    }

    public void setCoins(final HttpStatusCallback<ProfileResponse> callback, String deviceId, String deviceName, int coins, int language) {
        Call<ProfileResponse> call = service.setCoins(BuildConfig.APP_IDENTIFIER, STATIC_ID_2, STATIC_ACTION_SET_COINS, STATIC_CONTROLLER_READERS, STATIC_TYPE_2, deviceId, deviceName, coins, language);
        call.enqueue(callback);
    }

    /**
     * The boolean is sent as 1 or 0: buying story 5 passes id 5 with flag 1, while an episode
     * passes flag 0.
     */
    public void buyStoryOrEpisode(final HttpStatusCallback<ProfileResponse> callback, String deviceId, String deviceName, int storyOrEpisodeId, boolean isStoryId, int language) {
        Call<ProfileResponse> call = service.buyStoryOrEpisode(BuildConfig.APP_IDENTIFIER, STATIC_ID_2, STATIC_ACTION_BUY_STORY_OR_EPISODE, STATIC_CONTROLLER_READERS, STATIC_TYPE_2, deviceId, deviceName, storyOrEpisodeId, isStoryId?1:0, language);
        call.enqueue(callback);
    }
}

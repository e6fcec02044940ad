/*
 * Sends the sign-in and token-based stories requests through the service inherited from
 * ApiService, using one lazily created shared instance. Each method builds a Retrofit call with
 * the app identifier header, the User controller and an action name, then enqueues it so the
 * callback runs later on Retrofit's callback thread.
 */
package com.gardatra.data;

import com.gardatra.data.api.ApiService;
import com.gardatra.data.api.HttpStatusCallback;
import com.gardatra.data.model.LoginData;
import com.gardatra.data.model.StoriesTokenData;
import com.gardatra.data.model.response.TokenResponse;

import retrofit2.Call;

@SuppressWarnings("unused")
public class AuthorsApiService extends ApiService {

    private final static String STATIC_CONTROLLER_USER = "User";
    private final static String STATIC_ACTION_LOGIN = "shopLogin";
    private final static String STATIC_ACTION_STORIES = "shopStories";

    private static AuthorsApiService instance;

    /**
     * Synchronized so that concurrent first calls create only one instance; every later call
     * returns that same object.
     */
    public static synchronized AuthorsApiService getInstance() {
        if (instance == null) {
            instance = new AuthorsApiService();
        }
        return instance;
    }

    public void signIn(String username, String password, HttpStatusCallback<TokenResponse> callback) {
        // The credentials travel in the request body as LoginData, not in the query string.
        LoginData data = new LoginData(username, password);
        Call<TokenResponse> call = service.login(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_LOGIN, STATIC_CONTROLLER_USER, STATIC_TYPE, data);
        call.enqueue(callback);
    }

    public void getStoriesByToken(String token, final HttpStatusCallback<StoriesTokenData> callback) {
        Call<StoriesTokenData> call = service.getStoriesByToken(BuildConfig.APP_IDENTIFIER, STATIC_ID, STATIC_ACTION_STORIES, STATIC_CONTROLLER_USER, STATIC_TYPE, token);
        call.enqueue(callback);
    }
}

/*
 * Checks the entered credentials and signs in through AuthorsApiService. Every outcome is
 * published as a BaseResult in one MutableLiveData that the login screen observes. A null or blank
 * field fails at once with a string resource and makes no network call. Otherwise the service
 * callback sets either the token response or an error, built from a resource id or from the
 * server's message text.
 */
package com.gardatra.loverys.activity.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gardatra.data.AuthorsApiService;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpStatusCallback;
import com.gardatra.data.model.response.TokenResponse;
import com.gardatra.loverys.R;

public class LoginViewModel extends ViewModel {

    /**
     * Exposed as mutable so the observer can set it back to null once it has handled a result.
     */
    private final MutableLiveData<BaseResult<TokenResponse>> loginResult = new MutableLiveData<>();

    public MutableLiveData<BaseResult<TokenResponse>> getLoginResult() {
        return loginResult;
    }

    public void login(String username, String password) {
        if (!isUserNameValid(username)) {
            // The username is checked first, so when both fields are blank only the username error
            // is reported.
            loginResult.setValue(new BaseResult<>(null, R.string.invalid_username));
        } else if (!isPasswordValid(password)) {
            loginResult.setValue(new BaseResult<>(null, R.string.invalid_password));
        } else {
            AuthorsApiService.getInstance().signIn(username, password, new HttpStatusCallback<TokenResponse>() {
                @Override
                public void onSuccess(TokenResponse responseBody) {
                    // setValue is used here, and LiveData accepts it only on the main thread.
                    loginResult.setValue(new BaseResult<>(responseBody));
                }

                @Override
                public void onFailure(ApiResponseStatus error, String responseError, TokenResponse responseObject) {
                    // Error order: a connection error wins, then the server's message text, then a
                    // generic error string.
                    if (error == ApiResponseStatus.CONNECTION_ERROR) {
                        loginResult.setValue(new BaseResult<>(null, R.string.connection_error));
                    } else if (responseError != null) {
                        loginResult.setValue(new BaseResult<>(null, responseError));
                    } else {
                        loginResult.setValue(new BaseResult<>(null, R.string.error));
                    }
                }
            });
        }
    }

    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        // Trimming makes a field of only spaces, such as "  ", count as empty; the untrimmed value
        // is still what gets sent.
        return !username.trim().isEmpty();
    }

    private boolean isPasswordValid(String password) {
        if (password == null) {
            return false;
        }
        return !password.trim().isEmpty();
    }
}

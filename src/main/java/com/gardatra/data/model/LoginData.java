/*
 * Credentials holder that Gson serializes as a JSON object with login and password keys.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("login")
    protected String login;
    @SerializedName("password")
    protected String password;

    public LoginData(String login, String password) {
        this.login = login;
        this.password = password;
    }
}

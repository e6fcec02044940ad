/*
 * Persists an OkHttp cookie as a Realm object so it can be stored and later turned back into a
 * Cookie for a request. A cookie enters through the Cookie constructor, which keeps its name and
 * its full serialized form. It leaves through getCookie, which parses that form again against the
 * target URI.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_LoveryCookieRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.net.URI;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RealmClass
public class LoveryCookie implements RealmModel, com_gardatra_data_model_LoveryCookieRealmProxyInterface {

    /**
     * The name is the primary key, so stored cookies are told apart by name alone, not by domain
     * or path.
     */
    @PrimaryKey
    @SerializedName("name")
    protected String name;

    @SerializedName("value")
    protected String value;

    public LoveryCookie() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LoveryCookie(final Cookie cookie) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(cookie.name());
        // The whole cookie.toString() form, with its attributes, is stored here rather than only
        // the cookie's value, because getCookie must hand the full form back to Cookie.parse.
        realmSet$value(cookie.toString());
    }

    public Cookie getCookie(final URI uri) {
        return Cookie.parse(HttpUrl.get(uri), realmGet$value());
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$name(final String name) {
        this.name = name;
    }

    @Override
    public void realmSet$value(final String value) {
        this.value = value;
    }
}

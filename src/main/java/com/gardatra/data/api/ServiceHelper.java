/*
 * Builds Retrofit instances on an OkHttp client that checks TLS against the platform trust store
 * and limits hostnames to those containing the base URL's host. The client logs bodies only in
 * debug builds and keeps session cookies. Cookies sit in an in-memory concurrent map mirrored to
 * Realm: they are reloaded asynchronously when the jar is created, stored only from responses
 * whose query names the login action, and wiped on logout.
 */
package com.gardatra.data.api;

import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.gardatra.data.BuildConfig;
import com.gardatra.data.model.LoveryCookie;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URI;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ServiceHelper {

    static Retrofit getRetrofit(final String baseUrl, final Interceptor ... interceptors) {
        // Gson runs leniently and parses dates as day-month-year, a literal T, time and a numeric
        // zone. The base URL is parsed again as a Uri so the client can take its host for hostname
        // checks and cookie rebuilding.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient()
                        .setDateFormat("dd-MM-yyyy'T'HH:mm:ssZ").create()))
                .client(createOkHttpClient(Uri.parse(baseUrl), interceptors))
                .build();
    }

    private static OkHttpClient createOkHttpClient(final Uri uri, final Interceptor ... interceptors) {

        final SSLContext sslContext;
        try {
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the system's default CA certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new SessionCookieJar(uri));

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(interceptor);
            // Caller interceptors run after the logging interceptor, in the order given. Logging
            // is added first, so it does not show changes those interceptors make to requests.
            for (Interceptor customInterceptor : interceptors) {
                builder.addInterceptor(customInterceptor);
            }
            builder.readTimeout(30, TimeUnit.SECONDS);
            // Casts the first trust manager to X509TrustManager; if the default factory returned
            // another type, the ClassCastException is wrapped below.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            // A hostname passes only if it contains the base host as a substring and also passes
            // the standard verifier, so subdomains of the base host are accepted. requireNonNull
            // throws if the base URL has no host.
            builder.hostnameVerifier((hostname, session) -> hostname.contains(Objects.requireNonNull(uri.getHost()))
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static class SessionCookieJar implements CookieJar {
        /**
         * Keyed by cookie name alone, so a new cookie with the same name replaces the old one
         * whatever its domain or path.
         */
        private ConcurrentHashMap<String, Cookie> cookies = new ConcurrentHashMap<>();

        SessionCookieJar(Uri host) {
            Realm realmInstance = Realm.getDefaultInstance();
            // The read runs on Realm's background thread after the constructor returns, so the map
            // may still be empty for the first requests.
            realmInstance.executeTransactionAsync(realm -> {
                RealmResults<LoveryCookie> allCookies = realm.where(LoveryCookie.class).findAll();
                if (!allCookies.isEmpty())
                {
                    // copyFromRealm detaches the rows so they stay readable after the transaction;
                    // each is turned back into a Cookie through getCookie with the base URL.
                    for (LoveryCookie loveryCookie : realm.copyFromRealm(allCookies))
                    {
                        cookies.put(loveryCookie.getName(), loveryCookie.getCookie(URI.create(host.toString())));
                    }
                }
            });
            realmInstance.close();
        }

        private void addCookie(Cookie cookie) {
            // The in-memory map changes at once, while the Realm insert-or-update runs
            // asynchronously.
            cookies.put(cookie.name(), cookie);
            Realm realmInstance = Realm.getDefaultInstance();
            realmInstance.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(new LoveryCookie(cookie)));
            realmInstance.close();
        }

        private void clearCookies() {
            cookies.clear();
            Realm realmInstance = Realm.getDefaultInstance();
            realmInstance.executeTransactionAsync(realm -> realm.where(LoveryCookie.class).findAll().deleteAllFromRealm());
            realmInstance.close();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // query() is the decoded query, so a parameter like tx_lovely_lovely[action]=login
            // matches. Cookies from every other response are ignored.
            if (url.query() != null && url.query().contains("[action]=login"))
            {
                for (Cookie cookie : cookies) {
                    addCookie(cookie);
                }
            }
            // A logout response clears both the map and Realm; its own cookies are saved only if
            // the query also matches the login check.
            if (url.query() != null && url.query().contains("[action]=logout")) {
                clearCookies();
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Login requests and requests with no query string get no cookies. Every other request
            // gets a fresh copy of all stored cookies, whatever its URL.
            if (url.query() != null && !url.query().contains("[action]=login")) {
                if (cookies != null)
                    return new ArrayList<>(cookies.values());
            }
            return Collections.emptyList();
        }
    }
}

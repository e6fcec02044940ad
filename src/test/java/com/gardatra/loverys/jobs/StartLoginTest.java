package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.activity.login.LoginActivity;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.shop.ShopActivity;
import com.gardatra.loverys.activity.splash.SplashActivity;
import com.gardatra.stub.server.StubServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start, log in, explore and the partner shop websites, run from the launcher the way a user does. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

  private AppDriver app;

  /** A fresh install: the prefs singleton outlives Robolectric's per-test app, so its saved values are cleared. */
  @Before public void freshInstall() {
    PrefsHelper.getInstance().clear();
  }

  @After public void tearDown() {
    if (app != null) {
      app.close();
    }
  }

  /** Launches the app and lets the splash run its 3 s. */
  private AppDriver launchPastSplash() {
    app = AppDriver.launch();
    // 3100 ms is the splash's 3 s plus a 100 ms margin, so the next screen has opened by the time
    // this returns.
    app.waitMillis(3100);
    return app;
  }

  /** The main screen is shown with its catalogue rows loaded (so nothing is still loading when the test ends). */
  private void assertMainWithCatalogue() {
    assertTrue(app.describe(), app.waitUntil(() -> app.current() instanceof MainActivity && app.find("more") != null, 10000));
  }

  @Test public void startShowsSplashIndicatorThenLoginWithoutToken() {
    // Timed on the main looper's clock: Robolectric advances it by a frame each time the running indicator
    // asks for one, so part of the 3 s already passes while the splash is laid out.
    long start = SystemClock.uptimeMillis();
    app = AppDriver.launch();
    assertSame(LoveryApp.getInstance(), RuntimeEnvironment.getApplication());
    assertEquals(SplashActivity.class, app.current().getClass());
    assertNotNull("loading indicator shown", app.find("content_progress"));
    // This waits until 2900 ms after start, just before the splash ends. For example, if laying
    // out the splash moved the clock 400 ms, it waits 2500 ms. Math.max keeps the wait from going
    // negative.
    app.waitMillis(Math.max(0, 2900 - (SystemClock.uptimeMillis() - start)));
    assertEquals(SplashActivity.class, app.current().getClass());
    assertNotNull("loading indicator still shown", app.find("content_progress"));
    // The extra 200 ms crosses the 3 s mark (3100 ms after start).
    app.waitMillis(200);
    assertEquals(LoginActivity.class, app.current().getClass());
  }

  @Test public void loginSavesTokenOpensMainAndNextStartGoesStraightToMain() throws Exception {
    launchPastSplash();
    app.type("username", "reader").type("password", "lovery2024").tap("login");
    assertMainWithCatalogue();
    String token = PrefsHelper.getInstance().getUserToken();
    // serverState() strips all whitespace, so this match holds however the server formats its
    // JSON.
    assertTrue("token issued by the server: " + token, serverState().contains("\"" + token + "\":\"reader\""));

    // Prefs are not cleared between these two launches, so the saved token carries over to the
    // second start.
    app.close();
    launchPastSplash();
    assertEquals(MainActivity.class, app.current().getClass());
    assertMainWithCatalogue();
  }

  @Test public void exploreOpensMainWithoutToken() {
    launchPastSplash().tap("explore");
    assertMainWithCatalogue();
    assertEquals("", PrefsHelper.getInstance().getUserToken());
  }

  @Test public void shopButtonsOpenTheShopWebsitesInTheBrowser() {
    // Without a token these taps land on the login screen, whose shop buttons come before the shop
    // screen's.
    launchPastSplash().tap("livelystory").tap("weltbild");
    app.tap("explore");
    assertMainWithCatalogue();
    app.tap("content_providers");
    assertEquals(ShopActivity.class, app.current().getClass());
    app.tap("livelystory").tap("weltbild");

    List<Intent> browser = app.outsideIntents();
    // The intents are in tap order: two from the login screen, then two from the shop screen. The
    // two screens' weltbild buttons open different addresses.
    assertEquals(4, browser.size());
    String[] urls = {"https://shop.example/shop/", "https://ebooks.example/ebooks/stories",
        "https://shop.example/shop/", "https://www.weltbild.de/ebooks/livelystories"};
    for (int i = 0; i < urls.length; i++) {
      assertEquals(Intent.ACTION_VIEW, browser.get(i).getAction());
      assertEquals(urls[i], browser.get(i).getDataString());
    }
  }

  private static String serverState() throws Exception {
    HttpURLConnection connection =
        (HttpURLConnection) new URL(System.getProperty(StubServer.PROP_SERVER_URL) + "__state").openConnection();
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", "");
    } finally {
      connection.disconnect();
    }
  }
}

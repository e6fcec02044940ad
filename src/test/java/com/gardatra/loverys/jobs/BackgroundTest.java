/*
 * Runs the logged-in app under Robolectric and checks three background behaviours: usage events
 * batched to the stub server on a five-minute clock, the double-Back exit and the crash handler's
 * restart. Each test starts from launchLoggedIn, which stores a token before launch. The stats
 * test shares state with the stub server through its __reset and __state endpoints, which server()
 * reads without a proxy. withoutNetwork points the app's HTTP at a dead port and first uses
 * appHttpClient() to drop pooled connections. storedEvents() counts the events waiting in Realm.
 */
package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiService;
import com.gardatra.data.model.StatsEventData;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;
import com.gardatra.loverys.utils.CustomUncaughtExceptionHandler;
import com.gardatra.stub.server.StubServer;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Background jobs: usage stats sent every 5 minutes, exit with Back twice, restart after a crash. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  private AppDriver launchLoggedIn() {
    // The token is stored before launch so that the app starts as a logged-in user; the assert
    // below depends on it.
    PrefsHelper.getInstance().setUserToken("reader-token");
    AppDriver driver = AppDriver.launch().waitMillis(3100);
    assertEquals(MainActivity.class, driver.current().getClass());
    return driver;
  }

  @Test public void statsOfIntroAndChatAreSentEveryFiveMinutesAndKeptWhenTheSendFails() throws Exception {
    // Clears what the stub server has recorded, so the later empty stats list and the per-story
    // counts reflect only this test.
    server("POST", "__reset");
    app = launchLoggedIn();
    assertTrue(app.waitUntil(() -> app.find("Highlights") != null, 10000));
    RecyclerView rows = (RecyclerView) app.find("recycler_view");
    // Scrolls the main list in 300-pixel steps, at most ten of them, until the New row is laid
    // out, because off-screen rows have no views to find.
    for (int swipe = 0; swipe < 10 && app.find("New") == null; swipe++) {
      rows.scrollBy(0, 300);
      app.settle();
    }

    // story 101 from the "New" row: its intro, then the chat, two messages, and back to main from the chat's menu
    ViewGroup row = (ViewGroup) app.find("New").getParent().getParent();
    firstCover(row).performClick();
    app.settle();
    assertEquals(StoryIntroActivity.class, app.current().getClass());
    Activity intro = app.current();
    assertTrue(app.waitUntil(() -> app.find("start") != null, 10000));
    app.tap("start");
    assertTrue(app.waitUntil(() -> app.current() instanceof StoryChatActivity && app.find("overlay") != null, 15000));
    app.waitMillis(500).tap("overlay").waitMillis(1500).tap("overlay").waitMillis(1500);
    app.menu("action_back_to_main_menu");
    assertEquals(MainActivity.class, app.current().getClass());
    assertTrue(intro.isDestroyed()); // only the main screen is left
    // Events reach Realm asynchronously, so the count is polled until it reaches the two expected
    // from the intro and the chat.
    assertTrue(app.waitUntil(() -> storedEvents() == 2, 5000));

    // the phone loses its network: the send after 5 minutes fails and the events stay
    withoutNetwork(() -> {
      // Advances the paused main looper's clock by five minutes so that the periodic send fires
      // while the proxy is in force. The wait for a StatsReceiver log entry keeps the failing
      // request inside withoutNetwork.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
      app.waitUntil(() -> !ShadowLog.getLogsForTag("StatsReceiver").isEmpty(), 5000);
    });
    assertEquals(2, storedEvents());
    assertEquals("failed to sent data", ShadowLog.getLogsForTag("StatsReceiver").get(0).msg);
    // server() strips spaces and newlines, so an empty stats list matches this text whatever the
    // JSON formatting.
    assertTrue(server("GET", "__state").contains("\"stats\":[]"));

    // 5 minutes later, online: the server records both events and they are deleted
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
    assertTrue(app.waitUntil(() -> storedEvents() == 0, 10000));
    String state = server("GET", "__state");
    assertTrue(state, state.contains("\"101/1\":1") && state.contains("\"101/2\":1"));
  }

  @Test public void backTwiceWithinTwoSecondsClosesTheMainScreen() {
    app = launchLoggedIn();
    Activity main = app.current();

    app.back();
    assertEquals(main.getString(R.string.click_again_info), app.latestToast());
    assertEquals(main, app.current());

    // 2100 ms is past the two-second window, so this Back only shows the hint again and starts a
    // new window. The next Back falls inside that window.
    app.waitMillis(2100).back();   // the window is over: it only asks again
    assertEquals(main, app.current());

    app.back();
    assertTrue(main.isFinishing());
    assertNull(app.current()); // the app closed
  }

  @Test public void uncaughtExceptionRestartsMainWithTheErrorDialog() throws Exception {
    app = launchLoggedIn();
    Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
    assertTrue(installed instanceof CustomUncaughtExceptionHandler);

    // checkPermission allows everything, including the reset to null later, while checkExit
    // throws. The handler's exit call therefore ends in an exception instead of stopping the test
    // JVM.
    SecurityManager noExit = new SecurityManager() {
      @Override public void checkPermission(java.security.Permission perm) { }
      @Override public void checkExit(int status) {
        throw new SecurityException("exit " + status);   // the test JVM stands for the process: it stays
      }
    };
    System.setSecurityManager(noExit);
    try {
      Thread crashing = new Thread(() -> {
        throw new IllegalStateException("crash in the app");
      });
      crashing.start();
      crashing.join();
    } finally {
      // Done in finally so that the allow-all manager is removed even if the thread fails to start
      // or join.
      System.setSecurityManager(null);
    }
    app.settle();

    Activity restarted = app.current();
    assertEquals(MainActivity.class, restarted.getClass());
    assertTrue(restarted.getIntent().getBooleanExtra(CustomUncaughtExceptionHandler.UNHANDLED_EXCEPTION_RESTART, false));
    assertNotNull(app.find(restarted.getString(R.string.dialog_unhandled_exception_message)));
  }

  /**
   * Returns the first laid-out cover of a row: the first child of the first nested RecyclerView
   * that has any children. A row with none throws.
   */
  private static View firstCover(ViewGroup view) {
    for (int i = 0; i < view.getChildCount(); i++) {
      View child = view.getChildAt(i);
      if (child instanceof RecyclerView && ((RecyclerView) child).getChildCount() > 0) {
        return ((RecyclerView) child).getChildAt(0);
      }
    }
    throw new IllegalStateException("no cover in the row");
  }

  private static int storedEvents() {
    return Realm.getDefaultInstance().where(StatsEventData.class).findAll().size();
  }

  /**
   * Runs the step as on a phone without network: HTTP goes to a closed address, and the app's idle
   * connections are dropped as the system drops them when the network goes.
   */
  private static void withoutNetwork(Runnable step) throws Exception {
    // Binding port 0 gets a free port from the OS. Closing the socket at once leaves nothing
    // listening there, so proxied connections are expected to be refused.
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    // Pooled connections would still reach the stub server directly, so they are evicted before
    // the proxy is set.
    appHttpClient().connectionPool().evictAll();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(closedPort));
    // The default non-proxy list exempts localhost; emptying it makes requests to the local stub
    // server go through the dead proxy as well.
    System.setProperty("http.nonProxyHosts", "");
    try {
      step.run();
    } finally {
      System.clearProperty("http.proxyHost");
      System.clearProperty("http.proxyPort");
      System.clearProperty("http.nonProxyHosts");
    }
  }

  /**
   * Finds the app's OkHttpClient by reflection. The private service field holds a Retrofit dynamic
   * proxy, whose invocation handler keeps its enclosing Retrofit in this$0. That Retrofit's call
   * factory is then cast to OkHttpClient. Any change to these field names breaks the lookup.
   */
  private static OkHttpClient appHttpClient() throws Exception {
    Field service = ApiService.class.getDeclaredField("service");
    service.setAccessible(true);
    Object handler = Proxy.getInvocationHandler(service.get(ApiService.getInstance()));
    Field retrofit = handler.getClass().getDeclaredField("this$0");
    retrofit.setAccessible(true);
    return (OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory();
  }

  private static String server(String method, String path) throws IOException {
    URL url = new URL(System.getProperty(StubServer.PROP_SERVER_URL) + path);
    // NO_PROXY keeps the test's own requests to the stub server working while withoutNetwork has
    // the proxy properties set.
    HttpURLConnection connection = (HttpURLConnection) url.openConnection(java.net.Proxy.NO_PROXY);
    connection.setRequestMethod(method);
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8).replace(" ", "").replace("\n", "");
    }
  }
}

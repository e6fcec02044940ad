package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.purchase.PurchaseActivity;
import com.gardatra.loverys.event.StartSimpleActivityEvent;
import com.gardatra.stub.server.StubServer;

import java.net.ServerSocket;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchases: the subscription and billing gates stay in force; the premium screen shows what billing answers. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  @Test public void bannerSaysSubscribedAndBillingKeepsThePremiumScreenShut() {
    PrefsHelper.getInstance().setUserToken("reader-token");
    app = AppDriver.launch().waitMillis(3100);
    assertTrue(app.waitUntil(() -> app.find("Lovery Premium") != null, 10000));

    // the user taps the star of the promotion banner: this build counts as subscribed
    View banner = (View) app.find("Lovery Premium").getParent();
    banner.findViewById(R.id.image).performClick();
    app.settle();
    assertEquals(app.current().getString(R.string.active_subscription), app.latestToast());
    assertEquals(MainActivity.class, app.current().getClass());

    // behind that gate, a launch of the premium screen waits for the billing service, which is not connected
    assertFalse(LoveryApp.getInstance().getPurchaseHelper().isServiceConnected());
    // The launch is asked for over the event bus; while billing is not connected, the premium
    // screen does not open.
    EventBus.getDefault().post(new StartSimpleActivityEvent(PurchaseActivity.class, new Bundle()));
    app.settle();
    assertEquals(MainActivity.class, app.current().getClass());
  }

  @Test public void premiumScreenShowsOfflineViewAndNoItemsWithoutBilling() throws Exception {
    String port = System.getProperty(StubServer.PROP_ONLINE_PORT);
    // Port 0 takes a free port from the system. Closing the socket at once leaves nothing
    // listening there, so the app's online check fails and the phone reads as offline.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty(StubServer.PROP_ONLINE_PORT, String.valueOf(closed.getLocalPort()));
    }
    try {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
          .putExtra("extra_icon_black_color", true);
      app = AppDriver.open(intent);
      // billing answers no items; the phone is offline: the offline view with tap to retry
      assertTrue(app.waitUntil(() -> app.find("offline") != null, 5000));
      assertNotNull(app.find(app.current().getString(R.string.offline_message)));
    } finally {
      // Restored in finally because the system property outlives the test; later tests would
      // otherwise start offline.
      System.setProperty(StubServer.PROP_ONLINE_PORT, port);
    }

    // online again, a retry asks billing again: still no items, so nothing can be bought
    app.tap("offline");
    // A fixed two seconds for the retry's billing query to answer.
    app.waitMillis(2000);
    assertEquals(PurchaseActivity.class, app.current().getClass());
    // With both the content and the offline view gone, the screen offers nothing to buy and no
    // retry.
    assertEquals(View.GONE, app.current().findViewById(R.id.content).getVisibility());
    assertEquals(View.GONE, app.current().findViewById(R.id.offline).getVisibility());
  }
}

/*
 * Drives the login form through a fresh AppDriver per test and checks that blank fields and a
 * wrong password are refused. Each test types into fields by id and taps login, then calls the
 * shared assertRefused. It passes only if the dialog text equals the expected string resource, the
 * activity is still LoginActivity and the prefs report no logged-in user.
 */
package com.gardatra.loverys.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login form's error paths: each shows its message in a dialog, saves no token and stays on the form. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {

  private AppDriver app;

  @Before public void openLogin() {
    PrefsHelper.getInstance().clear(); // a fresh install: the prefs singleton outlives the per-test app
    app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
  }

  @After public void tearDown() {
    app.close();
  }

  /**
   * A mismatch prints app.describe(), which shows the screen's state. message_top is read at once,
   * so a caller whose check needs a server reply must wait for the dialog before calling this.
   */
  private void assertRefused(int message) {
    assertEquals(app.describe(), app.current().getString(message),
        String.valueOf(((TextView) app.find("message_top")).getText()));
    assertEquals(LoginActivity.class, app.current().getClass());
    assertFalse(PrefsHelper.getInstance().isUserLogged());
  }

  @Test public void emptyUsername() {
    // A username of only spaces is expected to count as empty and to be refused before the
    // password is judged.
    app.type("username", "  ").type("password", "lovery2024").tap("login");
    assertRefused(R.string.invalid_username);
  }

  @Test public void emptyPassword() {
    app.type("username", "reader").tap("login");
    assertRefused(R.string.invalid_password);
  }

  @Test public void wrongPassword() {
    app.type("username", "reader").type("password", "wrong").tap("login");
    // Only this refusal needs a round trip to the stub server, so the dialog is polled for up to
    // ten seconds; the blank-field checks answer at once.
    assertTrue(app.waitUntil(() -> app.find("message_top") != null, 10000));
    assertRefused(R.string.error_wrong_username_password);
  }
}

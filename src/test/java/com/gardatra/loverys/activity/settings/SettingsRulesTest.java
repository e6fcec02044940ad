/*
 * Opens the voucher and news screens straight from intents against the stub server, and checks a
 * refused voucher and the news language fallback. Both tests wait up to ten seconds for text that
 * depends on the server. tearDown puts back the shared prefs these tests change, so later tests in
 * the run start in English with no promo end time.
 */
package com.gardatra.loverys.activity.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Error paths and rules of the voucher and news screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private AppDriver app;

  @After public void tearDown() {
    if (app != null) app.close();
    PrefsHelper.getInstance().setLanguageCode("en");
    PrefsHelper.getInstance().setPromoCodeEndTimestamp(0L);
  }

  @Test public void expiredVoucherIsRefusedAndActivatesNothing() {
    app = AppDriver.open(new Intent(context, VoucherCodeActivity.class));
    app.type("promo_code_edit_text", "EXPIRED");
    app.tap("apply_button");
    // The refusal arrives from the server, so the Error text is polled rather than checked right
    // after the tap. The missing Activate button and the unset activated flag show that nothing
    // was applied.
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Error") != null, 10000));
    assertTrue(app.find("Activate") == null);
    assertFalse(PrefsHelper.getInstance().isPromoCodeActivated());
    assertTrue(app.current() instanceof VoucherCodeActivity);
  }

  @Test public void newsShownInAppLanguageWithEnglishWhereUntranslated() {
    // The language is set before the screen opens, so the news list is built in Spanish from the
    // start.
    PrefsHelper.getInstance().setLanguageCode("es");
    app = AppDriver.open(new Intent(context, NotificationsActivity.class));
    assertTrue(app.describe(), app.waitUntil(() -> app.find("\u25CF ¡Bienvenido!") != null, 10000));
    assertNotNull(app.find("Nuevas historias cada semana \uD83D\uDE04"));
    // news 3003 has no Spanish text
    assertNotNull(app.describe(), app.find("\u25CF Night mode"));
  }
}

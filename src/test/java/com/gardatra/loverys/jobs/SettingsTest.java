/*
 * Walks the settings list of the main screen under Robolectric with native graphics: night mode,
 * app settings, language, contact and terms, plus the news list, the voucher screen and a dialog
 * stacking case. Most tests go through openSettings, which launches the app, waits out the splash,
 * enters with explore and opens the Settings menu; the rest open one activity directly with
 * AppDriver.open. The tests change values in the shared PrefsHelper, and tearDown sets each of
 * them back so one test's choices do not carry into the next.
 */
package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.NotificationNews;
import com.gardatra.data.model.settings.SettingsStandardItem;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.settings.AppSettingsActivity;
import com.gardatra.loverys.activity.settings.ContactActivity;
import com.gardatra.loverys.activity.settings.LanguageActivity;
import com.gardatra.loverys.activity.settings.NotificationsActivity;
import com.gardatra.loverys.activity.settings.TermsActivity;
import com.gardatra.loverys.activity.settings.VoucherCodeActivity;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The settings list on the main screen and the screens its items open; the news list; the voucher screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

  /**
   * The Robolectric application, used for intents, colours, system services and the content
   * resolver.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  private AppDriver app;

  @After public void tearDown() {
    if (app != null) app.close();
    // PrefsHelper outlives the test: put back what these tests change
    PrefsHelper prefs = PrefsHelper.getInstance();
    prefs.setNightModeEnabled(false);
    prefs.setLanguageCode("en");
    prefs.setVibrationEnabled(true);
    prefs.setDarkenEnabled(true);
    prefs.setSoundEnabled(true);
    prefs.setPromoCodeEndTimestamp(0L);
    prefs.setHasToRecreateMain(false);
  }

  /**
   * Waits 3100 ms so the 3 s splash has handed over before explore is tapped, then up to 10 s for
   * the Highlights row; finding Night mode proves the settings list is open.
   */
  private AppDriver openSettings() {
    app = AppDriver.launch();
    app.waitMillis(3100);
    app.tap("explore");
    assertEquals(MainActivity.class, app.current().getClass());
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Highlights") != null, 10000));
    app.menu("Settings");
    assertNotNull(app.describe(), app.find("Night mode"));
    return app;
  }

  /**
   * The cast assumes the view found by key is a TextView; a missing view ends in a
   * NullPointerException rather than an assertion message.
   */
  private String text(String key) {
    return String.valueOf(((TextView) app.find(key)).getText());
  }

  @Test public void nightModeSwitchRecreatesMainInDarkTheme() {
    openSettings();
    // Kept so assertNotSame can prove main was recreated, not just restyled in place.
    Activity before = app.current();
    app.tap("settings_switch");
    app.waitMillis(300);
    assertTrue(PrefsHelper.getInstance().isNightModeEnabled());
    assertEquals(MainActivity.class, app.current().getClass());
    assertNotSame(before, app.current());
    // The status bar colour of the new instance equals darkBackground, showing it was built with
    // the dark theme.
    assertEquals(ContextCompat.getColor(context, R.color.darkBackground), app.current().getWindow().getStatusBarColor());
  }

  @Test public void appSettingsCheckboxesStoreWhatTheChatReads() {
    openSettings();
    app.tap("App settings");
    assertEquals(AppSettingsActivity.class, app.current().getClass());
    app.tap("Vibration");
    app.tap("Darken the screen");
    assertFalse(PrefsHelper.getInstance().isVibrationEnabled());
    assertFalse(PrefsHelper.getInstance().isDarkenEnabled());
    // Sound is still on because only its own checkbox changes it.
    assertTrue(PrefsHelper.getInstance().isSoundEnabled());
    app.tap("Sound on");
    assertFalse(PrefsHelper.getInstance().isSoundEnabled());
    app.tap("Vibration");
    // A second Vibration tap sets it back to true, so the checkboxes toggle rather than only
    // clear.
    assertTrue(PrefsHelper.getInstance().isVibrationEnabled());
  }

  @Test public void languageGermanBringsMainBackInGermanAndEnglishBackInEnglish() {
    openSettings();
    app.tap("Language");
    assertEquals(LanguageActivity.class, app.current().getClass());
    app.tap("German");
    // 600 ms lets the language change recreate main before the row titles are read.
    app.waitMillis(600);
    assertEquals("de", PrefsHelper.getInstance().getLanguageCode());
    assertEquals(MainActivity.class, app.current().getClass());
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Mehr") != null, 10000));
    assertNotNull(app.find("Neu"));
    // No English row title is left, so the whole screen was rebuilt rather than German rows added.
    assertNull(app.find("More"));
    assertNotNull(app.find("Geschichten")); // the title, read through StringsHelper

    // The menu title is now German, so the menu is opened by that text.
    app.menu("Einstellungen");
    app.tap("Language");
    app.tap("English");
    app.waitMillis(600);
    assertTrue(app.describe(), app.waitUntil(() -> app.find("More") != null, 10000));
    assertNotNull(app.find("Stories"));
    assertNull(app.find("Mehr"));
  }

  @Test public void contactShowsDeviceIdAndCopiesIt() {
    openSettings();
    // a phone always has an ANDROID_ID; Robolectric's is unset
    android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2c9a01d4e3b786");
    app.tap("Contact");
    assertEquals(ContactActivity.class, app.current().getClass());
    // The expected id is read through the same helper, so the check does not hang on how the id is
    // formed.
    String deviceId = Utils.getDeviceId(app.current());
    assertTrue(app.describe(), text("message_top").contains(deviceId));
    app.tap("Copy ID");
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(deviceId, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    assertEquals("Copied to clipboard", app.latestToast());
    // After Copy ID the contact screen has closed back to main.
    assertEquals(MainActivity.class, app.current().getClass());
  }

  @Test public void termsShowPolicyImprintAndLicencesFromAsset() {
    openSettings();
    app.tap("Terms and conditions");
    assertEquals(TermsActivity.class, app.current().getClass());
    assertNotNull(app.describe(), app.find("Privacy policy"));
    assertNotNull(app.find("Imprint"));
    app.tap("Licenses");
    ViewPager pager = (ViewPager) app.find("pager");
    // The Licenses tab is page index 2 of the pager.
    assertEquals(2, pager.getCurrentItem());
    java.util.List<String> urls = new ArrayList<>();
    // The last loaded URL of every WebView child is collected, so the check does not depend on
    // which child holds which page; the list is printed on failure.
    for (int i = 0; i < pager.getChildCount(); i++) {
      urls.add(org.robolectric.Shadows.shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
    }
    assertTrue(urls.toString(), urls.contains("file:///android_asset/open_source_licenses.html"));
  }

  @Test public void termsPagesComeBackWhenTheScreenIsRecreated() {
    openSettings();
    app.tap("Terms and conditions");
    // recreate goes through the same destroy and rebuild as a rotation.
    app.current().recreate(); // a rotation
    app.settle();
    assertEquals(TermsActivity.class, app.current().getClass());
    ViewPager pager = (ViewPager) app.find("pager");
    // The first child page must have loaded the privacy policy address again.
    assertEquals("https://app.example/datenschutzerklaerung/",
        org.robolectric.Shadows.shadowOf((WebView) pager.getChildAt(0)).getLastLoadedUrl());
  }

  @Test public void newsListsServerNewsWithUnseenMarked() {
    // Marks news 3002 as seen before the screen opens; copyToRealmOrUpdate replaces any stored row
    // with that id.
    Realm.getDefaultInstance().executeTransaction(realm -> {
      NotificationNews seen = new NotificationNews();
      seen.realmSet$id(3002);
      seen.setWasSeen(true);
      realm.copyToRealmOrUpdate(seen);
    });
    app = AppDriver.open(new Intent(context, NotificationsActivity.class));
    // Waits for the Night mode item with or without the marker, since which form it takes is what
    // is checked next.
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Night mode") != null || app.find("\u25CF Night mode") != null, 10000));
    // A leading U+25CF bullet marks unseen news; New episode is matched by its plain title.
    assertNotNull(app.find("\u25CF Welcome!"));
    assertNotNull(app.find("New episode"));
    assertNotNull(app.find("\u25CF Night mode"));
  }

  @Test public void voucherItemShowsActiveSubscriptionWhileSubscribed() {
    openSettings();
    // Back closes the settings list that openSettings opened.
    app.back();
    // Builds the settings picker dialog by hand with one voucher item over main, so that item can
    // be tapped alone.
    DialogUtils.getCategoriesPickerDialog(app.current(), null, new ListAdapter(),
        new ArrayList<IHolderItem>(Arrays.asList(new SettingsStandardItem(R.drawable.ic_settings, R.string.activate_voucher,
            VoucherCodeActivity.class, true))), ((MainActivity) app.current()).getToolbar()).show();
    app.settle();
    app.tap("Activate voucher");
    // While subscribed the item shows this toast and main stays current instead of
    // VoucherCodeActivity opening.
    assertEquals("You already have an active subscription.", app.latestToast());
    assertEquals(MainActivity.class, app.current().getClass());
  }

  @Test public void voucherCodeRefusesEmptyAndActivatesValidCode() {
    app = AppDriver.open(new Intent(context, VoucherCodeActivity.class));
    app.tap("apply_button");
    // The toast uses its own layout, so its text is read from the R.id.message view; an empty code
    // gives Error.
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
    assertEquals("Error", String.valueOf(toast.getText()));
    app.type("promo_code_edit_text", "FREE30");
    app.tap("apply_button");
    // A valid code brings up an Activate confirmation within 10 s.
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Activate") != null, 10000));
    app.tap("Activate");
    assertTrue(PrefsHelper.getInstance().isPromoCodeActivated());
    // Once activated, the voucher screen is gone or finishing.
    assertTrue(app.current() == null || app.current().isFinishing());
  }

  @Test public void enableNotificationsDialogClosesThoughAnotherDialogCameAfterIt() {
    app = AppDriver.open(new Intent(context, NotificationsActivity.class));
    // The notifications dialog is shown first and a second dialog on top of it; its second button
    // must still close it.
    AlertDialog notifications = DialogUtils.getEnableNotificationsDialog(app.current(), null, false);
    notifications.show();
    DialogUtils.getUnhandledExceptionDialog(app.current(), null).show();
    app.settle();
    notifications.findViewById(R.id.button_second).performClick();
    assertFalse(notifications.isShowing());
  }
}

/*
 * Holds static arrays of holder items that feed the list screens: settings rows, language choices
 * and free-coins rows.
 */
package com.gardatra.loverys.adapter;

import com.gardatra.data.model.FreeCoinsDescription;
import com.gardatra.data.model.FreeCoinsItem;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.LanguageItem;
import com.gardatra.data.model.settings.SettingsHeaderItem;
import com.gardatra.data.model.settings.SettingsStandardItem;
import com.gardatra.data.model.settings.SettingsSwitchItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.settings.AppSettingsActivity;
import com.gardatra.loverys.activity.settings.ContactActivity;
import com.gardatra.loverys.activity.settings.LanguageActivity;
import com.gardatra.loverys.activity.settings.TermsActivity;

import io.realm.RealmList;

public class AdapterItems {

    /**
     * Array order is display order: the header comes first, the switch row is tied to night mode,
     * and each standard row names the activity it opens, with the same trailing true for all four.
     */
    public static final IHolderItem[] settingsItems = {
            new SettingsHeaderItem(R.drawable.ic_settings, R.string.settings),
            new SettingsSwitchItem(R.drawable.ic_moon, R.string.settings_night_mode, R.color.colorPremiumBlue, SettingsSwitchItem.SwitchItemType.NIGHT_MODE),
            new SettingsStandardItem(R.drawable.ic_smartphone, R.string.settings_app, AppSettingsActivity.class, true),
            new SettingsStandardItem(R.drawable.ic_language, R.string.settings_language, LanguageActivity.class, true),
            new SettingsStandardItem(R.drawable.ic_chat, R.string.settings_contact, ContactActivity.class, true),
            new SettingsStandardItem(R.drawable.ic_terms, R.string.settings_terms_and_conditions, TermsActivity.class, true)
    };

    /**
     * Each language row takes a numeric id, a display-name string resource and a language code;
     * ids run 1 to 3 in display order.
     */
    public static final IHolderItem[] languageItems = {
            new LanguageItem(1, R.string.language_english, "en"),
            new LanguageItem(2, R.string.language_german, "de"),
            new LanguageItem(3, R.string.language_spanish, "es")
    };

    /**
     * Free-coins rows reuse the language name strings for both the title and their single
     * description, each wrapped in a one-element RealmList; these objects are created once and
     * shared by every user of the array, so a change to one is seen everywhere.
     */
    public static final IHolderItem[] freeCoinsItems = {
            new FreeCoinsItem(1, R.string.language_english, new RealmList<>(new FreeCoinsDescription(R.string.language_english))),
            new FreeCoinsItem(2, R.string.language_german, new RealmList<>(new FreeCoinsDescription(R.string.language_german))),
            new FreeCoinsItem(3, R.string.language_spanish, new RealmList<>(new FreeCoinsDescription(R.string.language_spanish))),
    };

}

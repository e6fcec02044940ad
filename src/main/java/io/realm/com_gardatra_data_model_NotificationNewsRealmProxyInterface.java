/*
 * Declares Realm accessor pairs for a stored news notice: an id, title, message, long timestamp, a
 * wasSeen flag and a list of translations.
 */
package io.realm;

import com.gardatra.data.model.NotificationNewsTranslation;

public interface com_gardatra_data_model_NotificationNewsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    /**
     * Translations are held as a RealmList of linked NotificationNewsTranslation records.
     */
    public RealmList<NotificationNewsTranslation> realmGet$translations();
    public void realmSet$translations(RealmList<NotificationNewsTranslation> value);
    public boolean realmGet$wasSeen();
    public void realmSet$wasSeen(boolean value);
}

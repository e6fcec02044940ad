/*
 * Declares Realm accessor pairs for one translation of a notice: an id, title, message and a
 * language code string.
 */
package io.realm;

public interface com_gardatra_data_model_NotificationNewsTranslationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$langCode();
    public void realmSet$langCode(String value);
}

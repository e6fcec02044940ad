/*
 * Declares Realm accessor pairs for a story language: an id, title, ISO code string and an
 * isChecked flag.
 */
package io.realm;

public interface com_gardatra_data_model_StoryLanguageRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$languageIsoCode();
    public void realmSet$languageIsoCode(String value);
    public boolean realmGet$isChecked();
    public void realmSet$isChecked(boolean value);
}

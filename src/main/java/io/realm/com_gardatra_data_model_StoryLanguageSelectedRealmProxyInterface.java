/*
 * Declares Realm accessor pairs for a selected language's id and ISO code string.
 */
package io.realm;

public interface com_gardatra_data_model_StoryLanguageSelectedRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$languageIsoCode();
    public void realmSet$languageIsoCode(String value);
}

/*
 * Declares Realm accessor pairs for a settings item: an id, an int title and a string action type.
 */
package io.realm;

public interface com_gardatra_data_model_PhoneSettingsItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$title();
    public void realmSet$title(int value);
    public String realmGet$phoneSettingsActionType();
    public void realmSet$phoneSettingsActionType(String value);
}

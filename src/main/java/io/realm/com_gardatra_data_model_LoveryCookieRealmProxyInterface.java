/*
 * Declares Realm accessor pairs for a stored record's name and value strings.
 */
package io.realm;

public interface com_gardatra_data_model_LoveryCookieRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}

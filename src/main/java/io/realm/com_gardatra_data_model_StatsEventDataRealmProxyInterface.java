/*
 * Declares Realm accessor pairs for a stats event record: an int id and storyId, and string
 * eventId and messageId.
 */
package io.realm;

public interface com_gardatra_data_model_StatsEventDataRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$storyId();
    public void realmSet$storyId(int value);
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
}

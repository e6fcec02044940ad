/*
 * Declares Realm accessor pairs for an episode id and a message id, both ints.
 */
package io.realm;

public interface com_gardatra_data_model_StoryBreakRealmProxyInterface {
    public int realmGet$episodeId();
    public void realmSet$episodeId(int value);
    public int realmGet$messageId();
    public void realmSet$messageId(int value);
}

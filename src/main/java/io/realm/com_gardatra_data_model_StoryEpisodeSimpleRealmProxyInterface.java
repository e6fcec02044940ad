/*
 * Accessor pairs for a lightweight episode record that refers to its story by the numeric storyId
 * instead of a link, and carries no cover, flags or message list.
 */
package io.realm;

public interface com_gardatra_data_model_StoryEpisodeSimpleRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$storyId();
    public void realmSet$storyId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$sorting();
    public void realmSet$sorting(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public int realmGet$coins();
    public void realmSet$coins(int value);
}

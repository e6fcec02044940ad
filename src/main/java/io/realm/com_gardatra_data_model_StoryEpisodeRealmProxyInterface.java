/*
 * Lists the accessor pairs that Realm's proxy for a single story episode implements: identity,
 * display text, ordering, a status string, pricing and access flags, and the episode's own chat
 * message list.
 */
package io.realm;

import com.gardatra.data.model.StoryChatMessage;

public interface com_gardatra_data_model_StoryEpisodeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$cover();
    public void realmSet$cover(String value);
    public int realmGet$sorting();
    public void realmSet$sorting(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$hasBreak();
    public void realmSet$hasBreak(boolean value);
    public int realmGet$coins();
    public void realmSet$coins(int value);
    public boolean realmGet$isForSubscriptionsOnly();
    public void realmSet$isForSubscriptionsOnly(boolean value);
    public boolean realmGet$isPurchasedForCoinsByUser();
    public void realmSet$isPurchasedForCoinsByUser(boolean value);
    /**
     * Each episode keeps its messages as a RealmList of the same element type that the full story
     * also lists.
     */
    public RealmList<StoryChatMessage> realmGet$messages();
    public void realmSet$messages(RealmList<StoryChatMessage> value);
}

/*
 * Defines the accessor pairs that Realm's proxy for the full story model implements. They cover
 * text metadata, display flags, a coin price, single links to language and break objects, and
 * lists of chat users, categories, messages and episodes. Each property has exactly one realmGet$
 * and one realmSet$ method of matching type.
 */
package io.realm;

import com.gardatra.data.model.StoryBreak;
import com.gardatra.data.model.StoryCategory;
import com.gardatra.data.model.StoryChatMessage;
import com.gardatra.data.model.StoryChatUser;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.model.StoryLanguage;

public interface com_gardatra_data_model_StoryDataRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$cover();
    public void realmSet$cover(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$keywords();
    public void realmSet$keywords(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * The three flags are primitive booleans, so a story with no stored value reads false, never
     * null.
     */
    public boolean realmGet$hasEpisodes();
    public void realmSet$hasEpisodes(boolean value);
    public boolean realmGet$isTalkAvatarHidden();
    public void realmSet$isTalkAvatarHidden(boolean value);
    public boolean realmGet$textToSpeech();
    public void realmSet$textToSpeech(boolean value);
    public int realmGet$coins();
    public void realmSet$coins(int value);
    public StoryLanguage realmGet$storyLanguage();
    public void realmSet$storyLanguage(StoryLanguage value);
    public StoryBreak realmGet$storyBreak();
    public void realmSet$storyBreak(StoryBreak value);
    /**
     * The four list properties link to other model objects directly rather than by id, unlike the
     * episode summary, which carries a numeric storyId.
     */
    public RealmList<StoryChatUser> realmGet$users();
    public void realmSet$users(RealmList<StoryChatUser> value);
    public RealmList<StoryCategory> realmGet$categories();
    public void realmSet$categories(RealmList<StoryCategory> value);
    public RealmList<StoryChatMessage> realmGet$messages();
    public void realmSet$messages(RealmList<StoryChatMessage> value);
    public RealmList<StoryEpisode> realmGet$episodes();
    public void realmSet$episodes(RealmList<StoryEpisode> value);
}

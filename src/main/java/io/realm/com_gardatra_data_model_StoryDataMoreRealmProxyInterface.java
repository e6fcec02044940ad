/*
 * Declares the paired getter and setter for every stored property of a story summary record.
 * Realm's proxy for that model implements them, so reads and writes go through the database
 * instead of plain fields. Unlike the full story interface, the categories and episodes here hold
 * the lighter simple types, and the two timestamps are kept as long values.
 */
package io.realm;

import com.gardatra.data.model.StoryBreak;
import com.gardatra.data.model.StoryCategorySimple;
import com.gardatra.data.model.StoryEpisodeSimple;
import com.gardatra.data.model.StoryLanguage;

public interface com_gardatra_data_model_StoryDataMoreRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$cover();
    public void realmSet$cover(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * Both time fields are primitive long, so an unset value reads as 0 rather than null.
     */
    public long realmGet$publishDate();
    public void realmSet$publishDate(long value);
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
    public int realmGet$coins();
    public void realmSet$coins(int value);
    public StoryLanguage realmGet$storyLanguage();
    public void realmSet$storyLanguage(StoryLanguage value);
    public StoryBreak realmGet$storyBreak();
    public void realmSet$storyBreak(StoryBreak value);
    public RealmList<StoryCategorySimple> realmGet$categories();
    public void realmSet$categories(RealmList<StoryCategorySimple> value);
    public RealmList<StoryEpisodeSimple> realmGet$episodes();
    public void realmSet$episodes(RealmList<StoryEpisodeSimple> value);
}

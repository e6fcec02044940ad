/*
 * Works out, from the locally stored profile for this device, which episodes count as bought with
 * coins and whether a story or episode is owned, and reports each result through a callback. The
 * two asynchronous methods look up the profile whose user field equals Utils.getDeviceId in a
 * background Realm transaction, then apply the rules in the success handler.
 * hasUserGotStoryOrEpisodeByProfile holds the ownership rules and can also be called directly with
 * a profile already in hand.
 */
package com.gardatra.loverys.utils;

import android.app.Activity;

import com.gardatra.data.model.EpisodeIdPurchased;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.model.StoryIdPurchased;
import com.gardatra.data.model.UserProfile;
import com.gardatra.loverys.callback.IPurchasedGoodsCallback;
import com.gardatra.loverys.callback.IUsersEpisodesCallback;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class StoryOrEpisodeUtils {

    public static void returnUsersEpisodes(List<StoryEpisode> list, Activity activity, IUsersEpisodesCallback callback) {
        // Carries the profile from the background transaction to the success handler.
        var profileReference = new AtomicReference<UserProfile>();
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(realm -> {
            var user = realm.where(UserProfile.class)
                    .equalTo("user", Utils.getDeviceId(activity))
                    .findFirst();
            // copyFromRealm detaches the profile so the success handler can still read it after
            // the transaction's Realm is gone.
            profileReference.set((user == null) ? null : realm.copyFromRealm(user));
        }, () -> {
            // With no profile or no purchased episodes, a coins-only episode counts as purchased
            // only when hasBreak is true; every other episode gets false.
            if(profileReference.get() == null || profileReference.get().getEpisodes()==null || profileReference.get().getEpisodes().isEmpty()) {
                for (var episode : list) {
                    episode.setPurchasedForCoinsByUser(episode.isForCoinsOnly() && episode.hasBreak());
                }
            } else {
                for (var episode : list) {
                    // A coins-only episode found in the profile's purchased list is marked true
                    // even without a break, while an episode that is not coins-only is always
                    // false.
                    episode.setPurchasedForCoinsByUser(episode.isForCoinsOnly() &&
                            (
                                    profileReference.get().getEpisodes().contains(new EpisodeIdPurchased(episode.getId())) || episode.hasBreak()
                            ));
                }
            }
            callback.call(list);
        }, error -> callback.call(list));
        // The callbacks use only the copied profile and never this instance, so it can be closed
        // as soon as the transaction is queued.
        defaultRealm.close();
    }

    public static void hasUserGotStoryOrEpisode(Integer id, Integer possibleNextEpisodeId, boolean isStory, Activity activity, IPurchasedGoodsCallback callback) {
        var profileReference = new AtomicReference<UserProfile>();
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(realm -> {
            var user = realm.where(UserProfile.class)
                    .equalTo("user", Utils.getDeviceId(activity))
                    .findFirst();
            profileReference.set((user == null) ? null : realm.copyFromRealm(user));
        }, () -> {
            hasUserGotStoryOrEpisodeByProfile(id, possibleNextEpisodeId, isStory, profileReference.get(), callback);
        }, error -> callback.call(false, false));
        defaultRealm.close();
    }

    public static void hasUserGotStoryOrEpisodeByProfile(Integer id, Integer possibleNextEpisodeId, boolean isStory, UserProfile user, IPurchasedGoodsCallback callback) {
        if(isStory) {
            // Outside the store version every story counts as owned. In the store version a story
            // is owned only if the profile lists StoryIdPurchased(id). The second value is always
            // false for stories.
            callback.call(!(Utils.isStoreVersion() && ((user==null) || (user.getStories()==null) || user.getStories().isEmpty() || !user.getStories().contains(new StoryIdPurchased(id)))), false);
        } else {
            if(user==null || user.getEpisodes()==null || user.getEpisodes().isEmpty()) {
                callback.call(!Utils.isStoreVersion(), possibleNextEpisodeId != null && !Utils.isStoreVersion());
            } else {
                // The second value repeats the first, except that it is false whenever
                // possibleNextEpisodeId is null.
                callback.call(!Utils.isStoreVersion() || user.getEpisodes().contains(new EpisodeIdPurchased(id)),
                        possibleNextEpisodeId != null && (!Utils.isStoreVersion() || user.getEpisodes().contains(new EpisodeIdPurchased(id))));
            }
        }
    }

}

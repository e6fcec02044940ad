/*
 * Keeps the local Realm store in step with the story server and reads stories back out of it. The
 * methods for stories, chat data, categories, languages and notifications ask ApiService, reshape
 * the answer, write it to Realm in an async transaction and only then hand the result to the
 * caller's HttpCallback; a failed write becomes ApiResponseStatus.ERROR. The highlighted, my,
 * favourite and coin story lists make no request and see only what a requestStoriesData run
 * stored. The story ids it writes into episodes let those lists reach a story from one of its
 * episodes. The profile, coin and purchase calls refresh the stored user profile through Utils
 * before passing on the server's answer.
 */
package com.gardatra.loverys.manager;

import android.app.Activity;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.ApiService;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.api.HttpStatusCallback;
import com.gardatra.data.model.EpisodeIdPurchased;
import com.gardatra.data.model.FavouriteStoryData;
import com.gardatra.data.model.IDataId;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.NotificationNews;
import com.gardatra.data.model.NotificationNewsData;
import com.gardatra.data.model.StoryCategory;
import com.gardatra.data.model.StoryCategoryData;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.model.StoryEpisodeSimple;
import com.gardatra.data.model.StoryIdPurchased;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.data.model.UserProfile;
import com.gardatra.data.model.response.ProfileResponse;
import com.gardatra.loverys.event.OnStoriesDownloadedEvent;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class DataManager {

    public static final int newId = 65;
    /**
     * Category id kept out of the stored category list and used instead to pick the highlighted
     * stories from the cache.
     */
    public static final int highlightedId = 68;

    /**
     * Replaces every cached StoryDataSimple with the server's list, then gives the caller the same
     * list and posts OnStoriesDownloadedEvent so other screens can reload.
     */
    public static void requestStoriesData(final HttpCallback<List<StoryDataSimple>> httpCallback) {
        ApiService.getInstance().getStoriesData(new HttpCallback<Map<String, StoryDataSimple>>() {
            @Override
            public void onSuccess(Map<String, StoryDataSimple> responseBody) {
                // this request's own list: an answer to another request must not take its place
                final List<StoryDataSimple> simpleStories = new ArrayList<>();
                Realm instance = Realm.getDefaultInstance();
                instance.executeTransactionAsync(realm -> {
                            // A null or empty answer leaves the list empty, so the delete below
                            // still wipes the table and the caller gets an empty list.
                            if (responseBody != null && !responseBody.values().isEmpty()) {
                                // Store builds, or the preference, keep only stories whose
                                // isActive is true; otherwise every story in the answer is kept.
                                if(Utils.isStoreVersion() || PrefsHelper.getInstance().hasToShowOnlyActiveStories()) {
                                    for (StoryDataSimple story : responseBody.values()) {
                                        if (story.isActive()) {
                                            simpleStories.add(story);
                                        }
                                    }

                                    // The episodes get their story ids in place, so the return
                                    // value is not needed here.
                                    setStoryIdsToEpisodes(simpleStories);
                                } else {
                                    simpleStories.addAll(setStoryIdsToEpisodes(new ArrayList<>(responseBody.values())));
                                }
                            }

                            // Delete and insert run in one transaction, so stories dropped by the
                            // server or the active filter leave the cache together.
                            realm.where(StoryDataSimple.class).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(simpleStories);
                        },
                        () -> {
                            // Runs only after the write has committed. The caller gets a new list
                            // of the objects from the answer, not Realm-managed copies, and the
                            // event follows the callback.
                            httpCallback.onSuccess(new ArrayList<>(simpleStories));
                            EventBus.getDefault().post(new OnStoriesDownloadedEvent());
                        },
                        error -> httpCallback.onFailure(ApiResponseStatus.ERROR));
                instance.close();

            }

            @Override
            public void onFailure(ApiResponseStatus error) {
                httpCallback.onFailure(error);
            }
        });
    }

    public static void requestCachedStoryChatData(final int storyId, final HttpCallback<StoryData> httpCallback) {
        ApiService.getInstance().getCachedStoryChatData(storyId, storyChatDataCallback(httpCallback));
    }

    /**
     * Stamps each episode with its parent story's id, so code that holds only an episode can look
     * up its story. Example: story 7 with episodes 70 and 71 leaves both with storyId 7. Stories
     * without episodes are skipped. The list is changed in place and returned as the same object.
     */
    public static List<StoryDataSimple> setStoryIdsToEpisodes(List<StoryDataSimple> stories) {
        for(StoryDataSimple storyDataSimple : stories) {
            if(storyDataSimple.hasEpisodes()) {
                for(StoryEpisodeSimple episode : storyDataSimple.getEpisodes()) {
                        episode.setStoryId(storyDataSimple.getId());
                }
            }

        }
        return stories;
    }

    /**
     * Same handling as requestCachedStoryChatData; only the ApiService endpoint differs.
     */
    public static void requestStoryChatData(final int storyId, final HttpCallback<StoryData> httpCallback) {
        ApiService.getInstance().getStoryChatData(storyId, storyChatDataCallback(httpCallback));
    }

    /** The answer with a story's chat data, cached or not: the story is stored without its empty messages, then handed on. */
    private static HttpCallback<Map<String, StoryData>> storyChatDataCallback(final HttpCallback<StoryData> httpCallback) {
        return new HttpCallback<Map<String, StoryData>>() {
            @Override
            public void onSuccess(Map<String, StoryData> responseBody) {
                // this request's own story: an answer to another request must not take its place
                final StoryData storyData = responseBody != null && !responseBody.values().isEmpty() ? responseBody.values().iterator().next() : null;
                Realm instance = Realm.getDefaultInstance();
                instance.executeTransactionAsync(realm -> {
                            if (storyData != null) {

                                // A story with episodes has each episode's messages cut to the
                                // non-empty ones. A story without episodes has its own messages
                                // cut instead.
                                if (storyData.hasEpisodes()) {
                                    RealmList<StoryEpisode> protectionList = new RealmList<>();
                                    for (StoryEpisode episode: storyData.getEpisodes()) {
                                        episode.setMessages(episode.getNonEmptyMessages());
                                        protectionList.add(episode);
                                    }
                                    // The filtered episodes are set back as a new RealmList, so
                                    // the stored story holds exactly the episodes walked above.
                                    storyData.setEpisodes(protectionList);
                                } else {
                                    storyData.setMessages(storyData.getNonEmptyMessages());
                                }

                                // Upsert by primary key: other cached stories stay, and an older
                                // copy of this one is replaced.
                                realm.copyToRealmOrUpdate(storyData);
                            }
                        },
                        () -> {
                            // Nothing was stored for a missing story, so the caller is told ERROR
                            // even though the empty transaction succeeded.
                            if (storyData != null) {
                                httpCallback.onSuccess(storyData);
                            } else {
                                httpCallback.onFailure(ApiResponseStatus.ERROR);
                            }
                        },
                        error -> httpCallback.onFailure(ApiResponseStatus.ERROR));
                instance.close();

            }

            @Override
            public void onFailure(ApiResponseStatus error) {
                httpCallback.onFailure(error);
            }
        };
    }

    public static void requestCategories(final HttpCallback<List<StoryCategory>> httpCallback) {
        ApiService.getInstance().getCategoriesData(new HttpCallback<List<StoryCategoryData>>() {
            @Override
            public void onSuccess(List<StoryCategoryData> responseBody) {
                List<StoryCategory> categories = new ArrayList<>();
                // Wraps each category except the highlighted one. Example: ids 3, 68 and 12 give
                // stored categories 3 and 12.
                for(StoryCategoryData storyCategoryData : responseBody) {
                    if(storyCategoryData.getId() != highlightedId) {
                        categories.add(new StoryCategory(storyCategoryData));
                    }
                }
                Realm instance = Realm.getDefaultInstance();
                instance.executeTransactionAsync(realm -> {
                            // The category table is fully replaced, so categories the server no
                            // longer sends disappear.
                            realm.where(StoryCategory.class).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(categories);
                        },
                        () -> httpCallback.onSuccess(new ArrayList<>(categories)),
                        error -> httpCallback.onFailure(ApiResponseStatus.ERROR));
                instance.close();
            }

            @Override
            public void onFailure(ApiResponseStatus error) {
                httpCallback.onFailure(error);
            }
        });
    }

    public static void requestLanguages(final HttpCallback<List<StoryLanguage>> httpCallback) {
        ApiService.getInstance().getLanguagesData(new HttpCallback<List<StoryLanguage>>() {
            @Override
            public void onSuccess(List<StoryLanguage> responseBody) {
                Realm instance = Realm.getDefaultInstance();
                instance.executeTransactionAsync(realm -> {
                            // Languages are stored exactly as received, replacing the whole table.
                            realm.where(StoryLanguage.class).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(responseBody);
                        },
                        () -> httpCallback.onSuccess(new ArrayList<>(responseBody)),
                        error -> httpCallback.onFailure(ApiResponseStatus.ERROR));
                instance.close();
            }

            @Override
            public void onFailure(ApiResponseStatus error) {
                httpCallback.onFailure(error);
            }
        });
    }

    public static void requestPushMessages(final HttpCallback<List<NotificationNews>> httpCallback) {
        ApiService.getInstance().getNotificationNewses(new HttpCallback<List<NotificationNewsData>>() {
            @Override
            public void onSuccess(List<NotificationNewsData> responseBody) {
                List<NotificationNews> pushes = new ArrayList<>();

                if (responseBody != null && !responseBody.isEmpty()) {
                    for (NotificationNewsData pushData : responseBody) {
                        pushes.add(new NotificationNews(pushData));
                    }
                }

                Realm instance = Realm.getDefaultInstance();
                instance.executeTransactionAsync(realm -> {
                            // Before the table is wiped, each incoming notification takes the
                            // wasSeen flag of the stored one with the same id. A notification read
                            // before stays read after a refresh, while a new id keeps the flag its
                            // constructor gave it. This lookup must run before the delete below.
                            if(!pushes.isEmpty()) {
                                for(NotificationNews notificationNews : pushes) {
                                    NotificationNews savedNews = realm.where(NotificationNews.class)
                                            .equalTo("id", notificationNews.getId())
                                            .findFirst();
                                    if(savedNews != null) {
                                        notificationNews.setWasSeen(savedNews.wasSeen());
                                    }
                                }
                            }
                            realm.where(NotificationNews.class).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(pushes);
                        },
                        () -> httpCallback.onSuccess(new ArrayList<>(pushes)),
                        error -> httpCallback.onFailure(ApiResponseStatus.ERROR));
                instance.close();
            }

            @Override
            public void onFailure(ApiResponseStatus error) {
                httpCallback.onFailure(error);
            }
        });
    }

    /**
     * Needs no network: the highlighted stories are the cached stories whose categories include
     * highlightedId. The callback is called from inside the transaction block with detached
     * copies. An empty cache gives an empty list.
     */
    public static void requestHighlightedStoriesData(final HttpCallback<List<StoryDataSimple>> httpCallback) {
        Realm instance = Realm.getDefaultInstance();
        instance.executeTransactionAsync(realm -> {
            RealmResults<StoryDataSimple> storyDatas = realm.where(StoryDataSimple.class).findAll();
            RealmList<StoryDataSimple> filteredStories = new RealmList<>();

            if (storyDatas != null && !storyDatas.isEmpty()) {

                for(StoryDataSimple storyData : storyDatas) {
                    if(storyData.hasCategory(highlightedId)) {
                        filteredStories.add(storyData);
                    }
                }
            }

            httpCallback.onSuccess(realm.copyFromRealm(filteredStories));
        });
        instance.close();
    }

    /**
     * Builds the user's own stories from the cache. These are stories with at least one
     * LastSeenChatMessage, stories bought outright, and the stories owning bought episodes. The
     * profile is looked up by this device's id; without one, only the chat-based stories are
     * returned. Ids with no cached story are dropped.
     */
    public static void requestMyStoriesData(final HttpCallback<List<StoryDataSimple>> httpCallback, Activity activity) {
        Realm instance = Realm.getDefaultInstance();
        instance.executeTransactionAsync(realm -> {
            // distinct on storyId gives one message per story, so each story is looked up once
            // here.
            RealmResults<LastSeenChatMessage> lastSeenChatMessages = realm.where(LastSeenChatMessage.class).distinct("storyId").findAll();
            RealmList<StoryDataSimple> stories = new RealmList<>();

            for (LastSeenChatMessage lastSeenChatMessage : lastSeenChatMessages) {
                StoryDataSimple story = realm.where(StoryDataSimple.class)
                        .equalTo("id", lastSeenChatMessage.getStoryId())
                        .findFirst();
                if (story != null) {
                    stories.add(story);
                }
            }

            UserProfile userProfile = realm.where(UserProfile.class)
                    .equalTo("user", Utils.getDeviceId(activity))
                    .findFirst();

            List<StoryDataSimple> storiesData = new ArrayList<>();

            if(userProfile != null) {
                if (userProfile.getStories() != null && !userProfile.getStories().isEmpty()) {
                    for (StoryIdPurchased purchasedStory : userProfile.getStories()) {
                        StoryDataSimple storyDataSimple = realm.where(StoryDataSimple.class)
                                .equalTo("id", purchasedStory.getId())
                                .findFirst();
                        if(storyDataSimple != null) {
                            storiesData.add(storyDataSimple);
                        }
                    }
                }

                if (userProfile.getEpisodes() != null && !userProfile.getEpisodes().isEmpty()) {
                    for (EpisodeIdPurchased episodePurchased : userProfile.getEpisodes()) {
                        StoryEpisodeSimple storyEpisodeSimple = realm.where(StoryEpisodeSimple.class)
                                .equalTo("id", episodePurchased.getId())
                                .findFirst();
                        if(storyEpisodeSimple != null) {
                            // Relies on the storyId set by setStoryIdsToEpisodes to get from a
                            // bought episode to its story.
                            StoryDataSimple relatedStory = realm.where(StoryDataSimple.class)
                                    .equalTo("id", storyEpisodeSimple.getStoryId())
                                    .findFirst();
                            if(relatedStory != null) {
                                storiesData.add(relatedStory);
                            }
                        }
                    }
                }
            }

            storiesData.addAll(stories);
            // A story can come from both chats and purchases. Passing through a HashSet removes
            // repeats as far as StoryDataSimple's equals and hashCode match them, and the list
            // loses its order.
            Set<StoryDataSimple> set = new HashSet<>(storiesData);
            storiesData.clear();
            storiesData.addAll(set);

            httpCallback.onSuccess(realm.copyFromRealm(storiesData));
        });
        instance.close();
    }

    public static void requestFavoriteStoriesData(final HttpCallback<List<StoryDataSimple>> httpCallback) {
        Realm instance = Realm.getDefaultInstance();
        instance.executeTransactionAsync(realm -> {
            // The favourites are detached and widened to a list of IDataId to fit retrieveId. The
            // resulting ids drive an in query over the cached stories, and ids with no cached
            // story add nothing.
            RealmResults<FavouriteStoryData> favouriteStoriesData = realm.where(FavouriteStoryData.class).findAll();
            RealmResults<StoryDataSimple> storiesData = realm.where(StoryDataSimple.class)
                    .in("id", retrieveId(new ArrayList<>(realm.copyFromRealm(favouriteStoriesData))))
                    .findAll();

            httpCallback.onSuccess(realm.copyFromRealm(storiesData));
        });
        instance.close();
    }

    /**
     * Collects every cached story that costs coins itself or has an episode that does. Example: a
     * free story 5 whose episode costs 10 coins is included through that episode. Repeats are
     * removed through a HashSet, which does not keep order.
     */
    public static void requestStoriesForCoins(final HttpCallback<List<StoryDataSimple>> httpCallback) {
        Realm instance = Realm.getDefaultInstance();
        instance.executeTransactionAsync(realm -> {
            List<StoryDataSimple> storiesAndEpisodes = new ArrayList<>();
            RealmResults<StoryDataSimple> storyDatas = realm.where(StoryDataSimple.class).greaterThan("coins", 0).findAll();

            if (storyDatas != null) {
                storiesAndEpisodes.addAll(storyDatas);
            }

            RealmResults<StoryEpisodeSimple> episodesSimple = realm.where(StoryEpisodeSimple.class)
                    .greaterThan("coins", 0).findAll();

            for(StoryEpisodeSimple storyEpisodeSimple : episodesSimple) {
                StoryDataSimple story = realm.where(StoryDataSimple.class)
                        .equalTo("id", storyEpisodeSimple.getStoryId())
                        .findFirst();

                if(story != null) {
                    storiesAndEpisodes.add(story);
                }
            }

            Set<StoryDataSimple> set = new HashSet<>(storiesAndEpisodes);
            storiesAndEpisodes.clear();
            storiesAndEpisodes.addAll(set);

            httpCallback.onSuccess(realm.copyFromRealm(storiesAndEpisodes));
        });
        instance.close();
    }

    /**
     * Maps each item to its id; an empty list gives an empty array.
     */
    private static Integer[] retrieveId(List<IDataId> dataList) {
        List<Integer> ids = new ArrayList<>();

        for(IDataId id : dataList) {
            ids.add(id.getId());
        }

        return ids.toArray(new Integer[0]);
    }

    public static void getProfile(final HttpStatusCallback<ProfileResponse> httpCallback, Activity activity) {
        ApiService.getInstance().getProfile(new HttpStatusCallback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse responseBody) {
                Utils.updateRealmUserProfile(responseBody.getUserProfile(), activity);
                // The server's timestamp is multiplied by 1000 to go from seconds to milliseconds,
                // so 1,000 is stored as 1,000,000. The L suffix makes the product a long. A zero
                // timestamp is stored as 0.
                if(responseBody.getUserProfile().getSubscriptionTimestamp() != 0) {
                    PrefsHelper.getInstance().setProfileSubscriptionEndTimestamp(responseBody.getUserProfile().getSubscriptionTimestamp() * 1000L);
                } else {
                    PrefsHelper.getInstance().setProfileSubscriptionEndTimestamp(0);
                }
                httpCallback.onSuccess(responseBody);
            }

            @Override
            public void onFailure(ApiResponseStatus error, String message, ProfileResponse errorBody) {
                // The error goes to Utils for the activity first; then the caller gets the same
                // status, message and body.
                Utils.handleResponseError(error, message, activity);
                httpCallback.onFailure(error, message, errorBody);
            }
        }, Utils.getDeviceId(activity), Utils.getDeviceName(), Utils.returnLanguageApiIdFromCode());
    }

    public static void setCoins(final HttpStatusCallback<ProfileResponse> httpCallback, int coins, Activity activity) {
        ApiService.getInstance().setCoins(new HttpStatusCallback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse responseBody) {
                // The returned profile replaces the stored one before the caller sees the answer.
                Utils.updateRealmUserProfile(responseBody.getUserProfile(), activity);
                httpCallback.onSuccess(responseBody);
            }

            @Override
            public void onFailure(ApiResponseStatus error, String message, ProfileResponse errorBody) {
                Utils.handleResponseError(error, message, activity);
                httpCallback.onFailure(error, message, errorBody);
            }
        }, Utils.getDeviceId(activity), Utils.getDeviceName(), coins, Utils.returnLanguageApiIdFromCode());
    }

    /**
     * The id and isStory flag go to the server as given; a successful answer's profile is written
     * to Realm first.
     */
    public static void buyStoryOrEpisode(final HttpStatusCallback<ProfileResponse> httpCallback, int id, boolean isStory, Activity activity) {
        ApiService.getInstance().buyStoryOrEpisode(new HttpStatusCallback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse responseBody) {
                Utils.updateRealmUserProfile(responseBody.getUserProfile(), activity);
                httpCallback.onSuccess(responseBody);
            }

            @Override
            public void onFailure(ApiResponseStatus error, String message, ProfileResponse errorBody) {
                Utils.handleResponseError(error, message, activity);
                httpCallback.onFailure(error, message, errorBody);
            }
        }, Utils.getDeviceId(activity), Utils.getDeviceName(), id, isStory, Utils.returnLanguageApiIdFromCode());
    }
}

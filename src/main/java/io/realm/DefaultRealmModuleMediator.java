/*
 * Routes each per-model operation of the persistence layer to the static methods of the matching
 * proxy class, for the 34 model types listed in MODEL_CLASSES. Each override either takes a model
 * Class or derives one from an object. It then walks an if-else chain of exact Class.equals
 * comparisons, always in the same fixed order, and calls the one proxy method that belongs to that
 * type. When nothing matches, it throws whatever getMissingProxyClassException returns. Caches,
 * column info, JSON input and flags all arrive as arguments and pass straight through; apart from
 * the object context that newInstance fills and clears, the only state held is the immutable
 * MODEL_CLASSES set built once at class initialization. Adding or removing a model type therefore
 * means editing the set, the schema map and every chain together.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is package-private and overrides the RealmProxyMediator hooks. Every dispatch chain
 * compares against the model classes in character-code order of their simple names, so InAppItem
 * comes before IncomingCallMessage because 'A' sorts before 'c'. Lookup cost grows with position:
 * BubbleMediaProgress matches on the first comparison, UserProfile only on the 34th, and an
 * unregistered class fails after all 34. A type handled in one chain but absent from another would
 * work for some operations and throw for the rest, so the chains, the set and the schema map have
 * to list the same classes.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this mediator answers for. getModelClasses returns this
     * same instance on every call, so the set is built once when the class initializes and its
     * contents never change afterwards.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 34 matches the number of adds below. HashSet passes it to its backing
        // HashMap, which rounds it up to a 64-slot table with a resize threshold of 48 (64 ×
        // 0.75), so all 34 inserts fit without rehashing. The order of the adds has no effect on
        // the order in which the set iterates.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(34);
        // Only the model types themselves are members, never their proxy classes, so a proxy class
        // tested against this set is not found. The dispatch methods below likewise reduce a proxy
        // instance to its superclass before comparing, so the comparison is always against these
        // model types.
        modelClasses.add(com.gardatra.data.model.BubbleMediaProgress.class);
        modelClasses.add(com.gardatra.data.model.CallObject.class);
        modelClasses.add(com.gardatra.data.model.CategoryRecycler.class);
        modelClasses.add(com.gardatra.data.model.EpisodeIdPurchased.class);
        modelClasses.add(com.gardatra.data.model.FavouriteStoryData.class);
        modelClasses.add(com.gardatra.data.model.InAppItem.class);
        modelClasses.add(com.gardatra.data.model.IncomingCallMessage.class);
        modelClasses.add(com.gardatra.data.model.LastEnteredStoryIntroData.class);
        modelClasses.add(com.gardatra.data.model.LastSeenChatMessage.class);
        modelClasses.add(com.gardatra.data.model.LoveryCookie.class);
        modelClasses.add(com.gardatra.data.model.MessageActionScript.class);
        modelClasses.add(com.gardatra.data.model.NotificationNews.class);
        modelClasses.add(com.gardatra.data.model.NotificationNewsTranslation.class);
        modelClasses.add(com.gardatra.data.model.PhoneSettingsItem.class);
        modelClasses.add(com.gardatra.data.model.PromotionItem.class);
        modelClasses.add(com.gardatra.data.model.PurchaseItem.class);
        modelClasses.add(com.gardatra.data.model.StatsEventData.class);
        modelClasses.add(com.gardatra.data.model.StoryBreak.class);
        modelClasses.add(com.gardatra.data.model.StoryCategory.class);
        modelClasses.add(com.gardatra.data.model.StoryCategorySimple.class);
        modelClasses.add(com.gardatra.data.model.StoryCategoryTranslation.class);
        modelClasses.add(com.gardatra.data.model.StoryChatMedia.class);
        modelClasses.add(com.gardatra.data.model.StoryChatMessage.class);
        modelClasses.add(com.gardatra.data.model.StoryChatUser.class);
        modelClasses.add(com.gardatra.data.model.StoryData.class);
        modelClasses.add(com.gardatra.data.model.StoryDataCover.class);
        modelClasses.add(com.gardatra.data.model.StoryDataMore.class);
        modelClasses.add(com.gardatra.data.model.StoryDataSimple.class);
        modelClasses.add(com.gardatra.data.model.StoryEpisode.class);
        modelClasses.add(com.gardatra.data.model.StoryEpisodeSimple.class);
        modelClasses.add(com.gardatra.data.model.StoryIdPurchased.class);
        modelClasses.add(com.gardatra.data.model.StoryLanguage.class);
        modelClasses.add(com.gardatra.data.model.StoryLanguageSelected.class);
        // This is the 34th and last add. The same 34 classes appear as keys in
        // getExpectedObjectSchemaInfoMap and as branches in every dispatch chain.
        modelClasses.add(com.gardatra.data.model.UserProfile.class);
        // The unmodifiable view makes add, remove and clear on the returned set throw
        // UnsupportedOperationException. The backing HashSet is reachable only through the local
        // variable, which goes out of scope at the end of this block, so no code can change the
        // contents afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map from each model class to the schema description that its proxy reports
     * through getExpectedObjectSchemaInfo. Nothing is cached: every call asks all 34 proxies
     * again. The result is an independent, mutable HashMap, so a caller may alter it without
     * affecting later calls or the set returned by getModelClasses.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like MODEL_CLASSES: 34 requested slots become a 64-slot table with threshold 48,
        // so the 34 puts below never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(34);
        // The key and the value in each put must come from the same model, and nothing here checks
        // that they do. Pairing BubbleMediaProgress with another proxy's schema would hand a
        // mismatched description to whoever reads this map. All keys are distinct, so no put
        // overwrites an earlier one.
        infoMap.put(com.gardatra.data.model.BubbleMediaProgress.class, io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.CallObject.class, io.realm.com_gardatra_data_model_CallObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.CategoryRecycler.class, io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.EpisodeIdPurchased.class, io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.FavouriteStoryData.class, io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.InAppItem.class, io.realm.com_gardatra_data_model_InAppItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.IncomingCallMessage.class, io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.LastEnteredStoryIntroData.class, io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.LastSeenChatMessage.class, io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.LoveryCookie.class, io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.MessageActionScript.class, io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.NotificationNews.class, io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.NotificationNewsTranslation.class, io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.PhoneSettingsItem.class, io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.PromotionItem.class, io.realm.com_gardatra_data_model_PromotionItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.PurchaseItem.class, io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StatsEventData.class, io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryBreak.class, io.realm.com_gardatra_data_model_StoryBreakRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryCategory.class, io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryCategorySimple.class, io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryCategoryTranslation.class, io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryChatMedia.class, io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryChatMessage.class, io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryChatUser.class, io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.getExpectedObjectSchemaInfo());
        // StoryData and its three similarly named neighbours are separate keys with separate
        // schema sources; each proxy supplies only its own model's description.
        infoMap.put(com.gardatra.data.model.StoryData.class, io.realm.com_gardatra_data_model_StoryDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryDataCover.class, io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryDataMore.class, io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryDataSimple.class, io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryEpisode.class, io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryEpisodeSimple.class, io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryIdPurchased.class, io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryLanguage.class, io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gardatra.data.model.StoryLanguageSelected.class, io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.getExpectedObjectSchemaInfo());
        // After this last put the map holds exactly 34 entries, one for each member of
        // MODEL_CLASSES. A model added to the set but not here would have no expected schema in
        // the returned map.
        infoMap.put(com.gardatra.data.model.UserProfile.class, io.realm.com_gardatra_data_model_UserProfileRealmProxy.getExpectedObjectSchemaInfo());
        // A fresh map is returned each time, so two calls never share one map instance, even
        // though their contents are equal.
        return infoMap;
    }

    /**
     * Picks the proxy whose static createColumnInfo builds the ColumnInfo for the requested model
     * from the given OsSchemaInfo. This mediator adds nothing of its own, so the result is exactly
     * what that proxy returns, and schemaInfo reaches it unchanged.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so anything it throws for a given clazz surfaces
        // before the chain is entered and before any proxy sees schemaInfo.
        checkClass(clazz);

        // Matching uses Class.equals, which compares the class objects for identity. A subclass of
        // BubbleMediaProgress, or a proxy class passed in as clazz, does not match here and falls
        // through every branch to the exception at the end.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            return io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            return io.realm.com_gardatra_data_model_CallObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            return io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            return io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            return io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            return io.realm.com_gardatra_data_model_InAppItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            return io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            return io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            return io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            return io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            return io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            return io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            return io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            return io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            return io.realm.com_gardatra_data_model_PromotionItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            return io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            return io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            return io.realm.com_gardatra_data_model_StoryBreakRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            return io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            return io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            return io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            return io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            return io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            return io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            // StoryData, StoryDataCover, StoryDataMore and StoryDataSimple each have their own
            // branch. The shared name prefix plays no part because whole class objects are
            // compared, so StoryDataCover.class never reaches this branch even though it comes
            // after it in the chain.
            return io.realm.com_gardatra_data_model_StoryDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            return io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            return io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            return io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            return io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            return io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            return io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            return io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            return io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // UserProfile is the last branch, so a request for it costs 34 equals calls before its
            // createColumnInfo runs.
            return io.realm.com_gardatra_data_model_UserProfileRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached when clazz is none of the 34 models. The value from
            // getMissingProxyClassException is thrown, not returned, so this method never yields
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a string literal equal to its simple class name; for example,
     * StoryEpisodeSimple.class yields "StoryEpisodeSimple". The strings are fixed in the source
     * and not read by reflection. Renaming a model class therefore leaves the old string here
     * until the literal is edited to match.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            // A compile-time constant is returned, so the result does not depend on the runtime
            // class or on any proxy, and every call for the same class returns an equal string.
            return "BubbleMediaProgress";
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            return "CallObject";
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            return "CategoryRecycler";
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            return "EpisodeIdPurchased";
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            return "FavouriteStoryData";
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            return "InAppItem";
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            return "IncomingCallMessage";
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            return "LastEnteredStoryIntroData";
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            return "LastSeenChatMessage";
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            return "LoveryCookie";
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            return "MessageActionScript";
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            // "NotificationNews" and "NotificationNewsTranslation" come from separate branches.
            // Because matching is exact, NotificationNewsTranslation.class can never receive the
            // shorter name even though that branch is tested first.
            return "NotificationNews";
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            return "NotificationNewsTranslation";
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            return "PhoneSettingsItem";
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            return "PromotionItem";
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            return "PurchaseItem";
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            return "StatsEventData";
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            return "StoryBreak";
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            return "StoryCategory";
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            return "StoryCategorySimple";
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            return "StoryCategoryTranslation";
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            return "StoryChatMedia";
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            return "StoryChatMessage";
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            return "StoryChatUser";
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            return "StoryData";
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            return "StoryDataCover";
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            return "StoryDataMore";
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            return "StoryDataSimple";
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            return "StoryEpisode";
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            return "StoryEpisodeSimple";
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            return "StoryIdPurchased";
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            return "StoryLanguage";
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            return "StoryLanguageSelected";
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // The last name in the chain, returned after 34 comparisons.
            return "UserProfile";
        } else {
            // An unknown class gets no name at all: the exception is thrown after all 34
            // comparisons fail, rather than falling back to clazz.getSimpleName().
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy instance for clazz that is tied to the given realm, row and column info. The
     * proxy constructors called below take no arguments, so the five values are first stored in
     * the context object from BaseRealm.objectContext. The matching proxy is then constructed, and
     * the finally block clears the context whether construction succeeds or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and then used for both set and clear, so the values
        // written are the same ones that are removed, even when code inside the try throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException inside the try, and the finally block still clears the
            // context. The context is set before checkClass and before any proxy exists, which is
            // the only point at which a no-argument constructor could read these values.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try and after set, so even a rejected class leaves the
            // method with the context cleared.
            checkClass(clazz);

            if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
                // clazz.cast throws ClassCastException if the new proxy is not assignable to
                // clazz. This means each branch's pairing of model and proxy is checked at run
                // time on every call, not only at compile time.
                return clazz.cast(new io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_CallObjectRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_InAppItemRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_LoveryCookieRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_NotificationNewsRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_PromotionItemRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_PurchaseItemRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StatsEventDataRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryBreakRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryCategoryRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryChatUserRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryDataRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryLanguageRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
                return clazz.cast(new io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy());
            } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
                // The last branch. The context still holds this call's values while the
                // UserProfile proxy is constructed, and the finally block clears them afterwards.
                return clazz.cast(new io.realm.com_gardatra_data_model_UserProfileRealmProxy());
            } else {
                // The exception is thrown from inside the try, so the finally block below still
                // clears the context before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit path keeps this call's realm, row, column info and exclusion
            // list from remaining in the context once newInstance has returned or thrown. Without
            // the finally block, an exception would leave them in place.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls return the
     * identical object and no caller can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Passes obj, the update flag, cache and flags to the proxy's static copyOrUpdate, along with
     * that model's ColumnInfo looked up through realm.getSchema(). Unlike the methods that take a
     * Class, this one calls no checkClass; the unmatched-class exception at the end is the only
     * guard. cache and flags are passed as the same references, so anything the proxy records in
     * cache is visible to the caller afterwards.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // clazz is derived from the object. A plain StoryData built with new has getClass() equal
        // to StoryData and routes straight to its branch. An instance implementing
        // RealmObjectProxy is first reduced to its superclass, so it reaches the same branch only
        // if its proxy class directly extends the model. A subclass of a model that is not a proxy
        // keeps its own class and ends in the exception.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            // The ColumnInfo returned by getColumnInfo is downcast to the proxy's own column-info
            // type. If the schema handed back another ColumnInfo subtype, the cast would throw
            // ClassCastException before copyOrUpdate runs. The returned object then passes through
            // clazz.cast, which checks that it is a BubbleMediaProgress.
            return clazz.cast(io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.BubbleMediaProgressColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.BubbleMediaProgress.class), (com.gardatra.data.model.BubbleMediaProgress) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CallObjectRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_CallObjectRealmProxy.CallObjectColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.CallObject.class), (com.gardatra.data.model.CallObject) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.CategoryRecyclerColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.CategoryRecycler.class), (com.gardatra.data.model.CategoryRecycler) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.EpisodeIdPurchasedColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.EpisodeIdPurchased.class), (com.gardatra.data.model.EpisodeIdPurchased) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.FavouriteStoryDataColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.FavouriteStoryData.class), (com.gardatra.data.model.FavouriteStoryData) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_InAppItemRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_InAppItemRealmProxy.InAppItemColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.InAppItem.class), (com.gardatra.data.model.InAppItem) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.IncomingCallMessageColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.IncomingCallMessage.class), (com.gardatra.data.model.IncomingCallMessage) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.LastEnteredStoryIntroDataColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.LastEnteredStoryIntroData.class), (com.gardatra.data.model.LastEnteredStoryIntroData) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.LastSeenChatMessageColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.LastSeenChatMessage.class), (com.gardatra.data.model.LastSeenChatMessage) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.LoveryCookieColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.LoveryCookie.class), (com.gardatra.data.model.LoveryCookie) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.MessageActionScriptColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.MessageActionScript.class), (com.gardatra.data.model.MessageActionScript) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.NotificationNewsColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.NotificationNews.class), (com.gardatra.data.model.NotificationNews) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.NotificationNewsTranslationColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.NotificationNewsTranslation.class), (com.gardatra.data.model.NotificationNewsTranslation) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.PhoneSettingsItemColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.PhoneSettingsItem.class), (com.gardatra.data.model.PhoneSettingsItem) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PromotionItemRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_PromotionItemRealmProxy.PromotionItemColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.PromotionItem.class), (com.gardatra.data.model.PromotionItem) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.PurchaseItemColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.PurchaseItem.class), (com.gardatra.data.model.PurchaseItem) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.StatsEventDataColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StatsEventData.class), (com.gardatra.data.model.StatsEventData) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryBreakRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryBreakRealmProxy.StoryBreakColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryBreak.class), (com.gardatra.data.model.StoryBreak) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.StoryCategoryColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryCategory.class), (com.gardatra.data.model.StoryCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.StoryCategorySimpleColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryCategorySimple.class), (com.gardatra.data.model.StoryCategorySimple) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.StoryCategoryTranslationColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryCategoryTranslation.class), (com.gardatra.data.model.StoryCategoryTranslation) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.StoryChatMediaColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryChatMedia.class), (com.gardatra.data.model.StoryChatMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.StoryChatMessageColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryChatMessage.class), (com.gardatra.data.model.StoryChatMessage) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.StoryChatUserColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryChatUser.class), (com.gardatra.data.model.StoryChatUser) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            // Each branch has the same shape: a schema lookup keyed by the model class, a downcast
            // to that proxy's column-info type, then the proxy call. A StoryData argument reaches
            // this branch at the 25th comparison.
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryDataRealmProxy.StoryDataColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryData.class), (com.gardatra.data.model.StoryData) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.StoryDataCoverColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryDataCover.class), (com.gardatra.data.model.StoryDataCover) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.StoryDataMoreColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryDataMore.class), (com.gardatra.data.model.StoryDataMore) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.StoryDataSimpleColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryDataSimple.class), (com.gardatra.data.model.StoryDataSimple) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.StoryEpisodeColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryEpisode.class), (com.gardatra.data.model.StoryEpisode) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.StoryEpisodeSimpleColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryEpisodeSimple.class), (com.gardatra.data.model.StoryEpisodeSimple) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.StoryIdPurchasedColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryIdPurchased.class), (com.gardatra.data.model.StoryIdPurchased) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.StoryLanguageColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryLanguage.class), (com.gardatra.data.model.StoryLanguage) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.StoryLanguageSelectedColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.StoryLanguageSelected.class), (com.gardatra.data.model.StoryLanguageSelected) obj, update, cache, flags));
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // The final branch. A UserProfile argument, managed or plain, is matched only after
            // the 33 earlier comparisons fail.
            return clazz.cast(io.realm.com_gardatra_data_model_UserProfileRealmProxy.copyOrUpdate(realm, (io.realm.com_gardatra_data_model_UserProfileRealmProxy.UserProfileColumnInfo) realm.getSchema().getColumnInfo(com.gardatra.data.model.UserProfile.class), (com.gardatra.data.model.UserProfile) obj, update, cache, flags));
        } else {
            // Reached for any object whose derived class is not one of the 34 models, for example
            // an instance of a subclass that does not implement RealmObjectProxy. Nothing has been
            // copied when this throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object by handing it, together with the caller's cache map, to its proxy's
     * static insert. The method returns nothing. cache is passed by reference, so any entries the
     * proxy adds remain for the caller, which matters when one map is reused across several calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The class is derived as in copyOrUpdate: proxy instances are reduced to their
        // superclass, other objects keep their own class, and no checkClass call comes before the
        // chain.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            // This downcast cannot fail on this branch. clazz equal to BubbleMediaProgress.class
            // means object is either exactly that class or, for a proxy, a class whose superclass
            // is BubbleMediaProgress.
            io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.insert(realm, (com.gardatra.data.model.BubbleMediaProgress) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            io.realm.com_gardatra_data_model_CallObjectRealmProxy.insert(realm, (com.gardatra.data.model.CallObject) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.insert(realm, (com.gardatra.data.model.CategoryRecycler) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.insert(realm, (com.gardatra.data.model.EpisodeIdPurchased) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.insert(realm, (com.gardatra.data.model.FavouriteStoryData) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            io.realm.com_gardatra_data_model_InAppItemRealmProxy.insert(realm, (com.gardatra.data.model.InAppItem) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.insert(realm, (com.gardatra.data.model.IncomingCallMessage) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.insert(realm, (com.gardatra.data.model.LastEnteredStoryIntroData) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.insert(realm, (com.gardatra.data.model.LastSeenChatMessage) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.insert(realm, (com.gardatra.data.model.LoveryCookie) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.insert(realm, (com.gardatra.data.model.MessageActionScript) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.insert(realm, (com.gardatra.data.model.NotificationNews) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.insert(realm, (com.gardatra.data.model.NotificationNewsTranslation) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.insert(realm, (com.gardatra.data.model.PhoneSettingsItem) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            io.realm.com_gardatra_data_model_PromotionItemRealmProxy.insert(realm, (com.gardatra.data.model.PromotionItem) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.insert(realm, (com.gardatra.data.model.PurchaseItem) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.insert(realm, (com.gardatra.data.model.StatsEventData) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            io.realm.com_gardatra_data_model_StoryBreakRealmProxy.insert(realm, (com.gardatra.data.model.StoryBreak) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.insert(realm, (com.gardatra.data.model.StoryCategory) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.insert(realm, (com.gardatra.data.model.StoryCategorySimple) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.insert(realm, (com.gardatra.data.model.StoryCategoryTranslation) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.insert(realm, (com.gardatra.data.model.StoryChatMedia) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.insert(realm, (com.gardatra.data.model.StoryChatMessage) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.insert(realm, (com.gardatra.data.model.StoryChatUser) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            io.realm.com_gardatra_data_model_StoryDataRealmProxy.insert(realm, (com.gardatra.data.model.StoryData) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.insert(realm, (com.gardatra.data.model.StoryDataCover) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.insert(realm, (com.gardatra.data.model.StoryDataMore) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.insert(realm, (com.gardatra.data.model.StoryDataSimple) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.insert(realm, (com.gardatra.data.model.StoryEpisode) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.insert(realm, (com.gardatra.data.model.StoryEpisodeSimple) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.insert(realm, (com.gardatra.data.model.StoryIdPurchased) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.insert(realm, (com.gardatra.data.model.StoryLanguage) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.insert(realm, (com.gardatra.data.model.StoryLanguageSelected) object, cache);
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // The last single-object branch, reached after 33 failed comparisons.
            io.realm.com_gardatra_data_model_UserProfileRealmProxy.insert(realm, (com.gardatra.data.model.UserProfile) object, cache);
        } else {
            // Thrown before any proxy is called, so this method writes nothing for an unsupported
            // object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection on the assumption that every element shares the first element's
     * model class. The first element picks the proxy and is inserted on its own. The same
     * iterator, now past that element, is then handed to the proxy's iterator-based insert for the
     * remainder. One cache map serves both calls, so entries recorded while inserting the first
     * element are visible while the rest are inserted.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared between the first-element step and the bulk step. A second
        // iterator would start again at the first element, which would then be inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is presized from objects.size() before iteration starts. For an empty collection
        // this gives an empty map that is dropped when the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements, the method returns without deriving a class, calling a proxy or
        // throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element is inspected here. Later elements are never compared against
            // the 34 classes, so a collection mixing StoryData and StoryEpisode objects is routed
            // entirely by whichever type comes first.
            if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
                io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.insert(realm, (com.gardatra.data.model.BubbleMediaProgress) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
                io.realm.com_gardatra_data_model_CallObjectRealmProxy.insert(realm, (com.gardatra.data.model.CallObject) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
                io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.insert(realm, (com.gardatra.data.model.CategoryRecycler) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
                io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.insert(realm, (com.gardatra.data.model.EpisodeIdPurchased) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
                io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.insert(realm, (com.gardatra.data.model.FavouriteStoryData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
                io.realm.com_gardatra_data_model_InAppItemRealmProxy.insert(realm, (com.gardatra.data.model.InAppItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
                io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.insert(realm, (com.gardatra.data.model.IncomingCallMessage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
                io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.insert(realm, (com.gardatra.data.model.LastEnteredStoryIntroData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
                io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.insert(realm, (com.gardatra.data.model.LastSeenChatMessage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
                io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.insert(realm, (com.gardatra.data.model.LoveryCookie) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
                io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.insert(realm, (com.gardatra.data.model.MessageActionScript) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
                io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.insert(realm, (com.gardatra.data.model.NotificationNews) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
                io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.insert(realm, (com.gardatra.data.model.NotificationNewsTranslation) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
                io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.insert(realm, (com.gardatra.data.model.PhoneSettingsItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
                io.realm.com_gardatra_data_model_PromotionItemRealmProxy.insert(realm, (com.gardatra.data.model.PromotionItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
                io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.insert(realm, (com.gardatra.data.model.PurchaseItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
                io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.insert(realm, (com.gardatra.data.model.StatsEventData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
                io.realm.com_gardatra_data_model_StoryBreakRealmProxy.insert(realm, (com.gardatra.data.model.StoryBreak) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
                io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.insert(realm, (com.gardatra.data.model.StoryCategory) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
                io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.insert(realm, (com.gardatra.data.model.StoryCategorySimple) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
                io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.insert(realm, (com.gardatra.data.model.StoryCategoryTranslation) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
                io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.insert(realm, (com.gardatra.data.model.StoryChatMedia) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
                io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.insert(realm, (com.gardatra.data.model.StoryChatMessage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
                io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.insert(realm, (com.gardatra.data.model.StoryChatUser) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
                io.realm.com_gardatra_data_model_StoryDataRealmProxy.insert(realm, (com.gardatra.data.model.StoryData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
                io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.insert(realm, (com.gardatra.data.model.StoryDataCover) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
                io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.insert(realm, (com.gardatra.data.model.StoryDataMore) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
                io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.insert(realm, (com.gardatra.data.model.StoryDataSimple) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
                io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.insert(realm, (com.gardatra.data.model.StoryEpisode) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
                io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.insert(realm, (com.gardatra.data.model.StoryEpisodeSimple) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
                io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.insert(realm, (com.gardatra.data.model.StoryIdPurchased) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
                io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.insert(realm, (com.gardatra.data.model.StoryLanguage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
                io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.insert(realm, (com.gardatra.data.model.StoryLanguageSelected) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
                // UserProfile again sits last, so a UserProfile collection costs 34 comparisons in
                // this chain and 34 more in the bulk chain below.
                io.realm.com_gardatra_data_model_UserProfileRealmProxy.insert(realm, (com.gardatra.data.model.UserProfile) object, cache);
            } else {
                // An unsupported first element stops the whole call before anything is inserted,
                // including the elements that follow it.
                throw getMissingProxyClassException(clazz);
            }
            // Worked trace for three StoryEpisode objects [a, b, c]: a was taken by
            // iterator.next() and inserted above, hasNext is true, and the proxy's iterator-based
            // insert receives the iterator positioned at b, so it sees b and c. For a collection
            // of one element, hasNext is false here and the bulk call is skipped.
            if (iterator.hasNext()) {
                // This chain tests the same clazz in the same order as the one above, so it
                // selects the proxy already used for the first element. This time that proxy's
                // iterator overload, not its single-object one, receives the rest.
                if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
                    io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
                    io.realm.com_gardatra_data_model_CallObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
                    io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
                    io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
                    io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
                    io.realm.com_gardatra_data_model_InAppItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
                    io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
                    io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
                    io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
                    io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
                    io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
                    io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
                    io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
                    io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
                    io.realm.com_gardatra_data_model_PromotionItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
                    io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
                    io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
                    io.realm.com_gardatra_data_model_StoryBreakRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
                    io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
                    io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
                    io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
                    io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
                    io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
                    io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
                    io.realm.com_gardatra_data_model_StoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
                    io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
                    io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
                    io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
                    io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
                    io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
                    io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
                    io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
                    io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
                    // Same cache map and same iterator as above, so the UserProfile bulk insert
                    // continues exactly where the single-object insert stopped.
                    io.realm.com_gardatra_data_model_UserProfileRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The single-object insertOrUpdate. It uses the same class derivation and routing as insert,
     * but calls the proxy's static insertOrUpdate, again with the caller's cache passed by
     * reference.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked choice: a managed UserProfile proxy is reduced by getSuperclass to UserProfile
        // and reaches the last branch after 34 comparisons. A plain UserProfile takes the same
        // path without the superclass step.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.BubbleMediaProgress) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            io.realm.com_gardatra_data_model_CallObjectRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.CallObject) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.CategoryRecycler) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.EpisodeIdPurchased) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.FavouriteStoryData) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            io.realm.com_gardatra_data_model_InAppItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.InAppItem) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.IncomingCallMessage) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.LastEnteredStoryIntroData) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.LastSeenChatMessage) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.LoveryCookie) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.MessageActionScript) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.NotificationNews) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.NotificationNewsTranslation) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.PhoneSettingsItem) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            io.realm.com_gardatra_data_model_PromotionItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.PromotionItem) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.PurchaseItem) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StatsEventData) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            io.realm.com_gardatra_data_model_StoryBreakRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryBreak) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryCategory) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryCategorySimple) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryCategoryTranslation) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryChatMedia) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryChatMessage) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryChatUser) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            io.realm.com_gardatra_data_model_StoryDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryData) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryDataCover) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryDataMore) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryDataSimple) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryEpisode) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryEpisodeSimple) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryIdPurchased) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryLanguage) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryLanguageSelected) obj, cache);
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // As in insert, the cast to the model type cannot fail here, because clazz is either
            // the object's own class or its superclass.
            io.realm.com_gardatra_data_model_UserProfileRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.UserProfile) obj, cache);
        } else {
            // Thrown before any proxy is called, so nothing is inserted or updated for an
            // unsupported object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate, built exactly like the collection insert. The first
     * element picks the proxy and goes through the single-object insertOrUpdate. The partly
     * consumed iterator then goes to the proxy's iterator overload with the same cache map.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Presized to the collection's size, as in insert. The map lives only for this call, so
        // nothing recorded in it carries over between separate insertOrUpdate calls.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection derives no class, reaches no proxy and throws nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routing is decided once, from the first element. A collection holding several model
            // types is not split by type here.
            if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
                io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.BubbleMediaProgress) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
                io.realm.com_gardatra_data_model_CallObjectRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.CallObject) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
                io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.CategoryRecycler) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
                io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.EpisodeIdPurchased) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
                io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.FavouriteStoryData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
                io.realm.com_gardatra_data_model_InAppItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.InAppItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
                io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.IncomingCallMessage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
                io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.LastEnteredStoryIntroData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
                io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.LastSeenChatMessage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
                io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.LoveryCookie) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
                io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.MessageActionScript) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
                io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.NotificationNews) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
                io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.NotificationNewsTranslation) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
                io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.PhoneSettingsItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
                io.realm.com_gardatra_data_model_PromotionItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.PromotionItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
                io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.PurchaseItem) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
                io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StatsEventData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
                io.realm.com_gardatra_data_model_StoryBreakRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryBreak) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
                io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryCategory) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
                io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryCategorySimple) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
                io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryCategoryTranslation) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
                io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryChatMedia) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
                io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryChatMessage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
                io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryChatUser) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
                io.realm.com_gardatra_data_model_StoryDataRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryData) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
                io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryDataCover) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
                io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryDataMore) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
                io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryDataSimple) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
                io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryEpisode) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
                io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryEpisodeSimple) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
                io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryIdPurchased) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
                io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryLanguage) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
                io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.StoryLanguageSelected) object, cache);
            } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
                // The last first-element branch, matched after 33 failed comparisons.
                io.realm.com_gardatra_data_model_UserProfileRealmProxy.insertOrUpdate(realm, (com.gardatra.data.model.UserProfile) object, cache);
            } else {
                // Thrown before any write, so an unsupported first element means no element of the
                // collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // next() was called once above, so the bulk overload starts at the second element and
            // the first element is written only once.
            if (iterator.hasNext()) {
                // Same clazz and same order as the chain above, so the bulk call goes to the proxy
                // that handled the first element.
                if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
                    io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
                    io.realm.com_gardatra_data_model_CallObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
                    io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
                    io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
                    io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
                    io.realm.com_gardatra_data_model_InAppItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
                    io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
                    io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
                    io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
                    io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
                    io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
                    io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
                    io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
                    io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
                    io.realm.com_gardatra_data_model_PromotionItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
                    io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
                    io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
                    io.realm.com_gardatra_data_model_StoryBreakRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
                    io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
                    io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
                    io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
                    io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
                    io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
                    io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
                    io.realm.com_gardatra_data_model_StoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
                    io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
                    io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
                    io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
                    io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
                    io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
                    io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
                    io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
                    io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
                    // The UserProfile bulk call receives the iterator and the shared cache
                    // unchanged.
                    io.realm.com_gardatra_data_model_UserProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Passes a parsed JSONObject and the update flag to the proxy's static
     * createOrUpdateUsingJsonObject for clazz, and returns the result typed as E. A JSONException
     * from the proxy propagates unchanged because nothing here catches it. The class comes from
     * the caller rather than from an object, so there is no proxy-to-superclass step and clazz has
     * to be the model class itself.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        //noinspection EqualsBetweenInconvertibleTypes
        checkClass(clazz);


        // A proxy class passed as clazz would match no branch after checkClass, because every
        // comparison is against a model class.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            // clazz.cast checks the proxy's return value against the requested type at run time. A
            // mismatch throws ClassCastException instead of returning an object of the wrong type.
            return clazz.cast(io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CallObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_InAppItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PromotionItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryBreakRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // The last branch: json and update reach the UserProfile proxy after 34 comparisons.
            return clazz.cast(io.realm.com_gardatra_data_model_UserProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Unknown classes throw before any proxy is given the JSON object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The streaming counterpart of createOrUpdateUsingJsonObject. The JsonReader is passed on as
     * it is, so its position on return is wherever the proxy leaves it. An IOException from the
     * proxy propagates to the caller. No update flag is taken or passed on this path.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);


        // Nothing here reads from the stream, so a class that fails checkClass or matches no
        // branch leaves the reader where the caller left it.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            // The result is checked with clazz.cast, as in the other factory methods, so the
            // caller gets either an instance of E or an exception.
            return clazz.cast(io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CallObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_InAppItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PromotionItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryBreakRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // The last stream branch. Like all the others, it passes only realm and reader to the
            // proxy.
            return clazz.cast(io.realm.com_gardatra_data_model_UserProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown without anything being read from the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy by routing to the proxy's static createDetachedCopy, passing a literal
     * 0 followed by the caller's maxDepth and cache. The class is always taken as the superclass
     * of realmObject, with no proxy check. realmObject therefore has to be a proxy instance: a
     * plain object whose superclass is not among the 34 models matches no branch and the call
     * throws.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Matching is on the superclass alone. A proxy for BubbleMediaProgress has a class that
        // differs from BubbleMediaProgress.class, but its superclass equals it, which is what this
        // comparison sees.
        if (clazz.equals(com.gardatra.data.model.BubbleMediaProgress.class)) {
            // The same cache reference goes to the proxy, so entries it adds remain for the
            // caller. The 0 and maxDepth pass through this method unchanged, and the downcast
            // cannot fail because realmObject's superclass is BubbleMediaProgress.
            return clazz.cast(io.realm.com_gardatra_data_model_BubbleMediaProgressRealmProxy.createDetachedCopy((com.gardatra.data.model.BubbleMediaProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.CallObject.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CallObjectRealmProxy.createDetachedCopy((com.gardatra.data.model.CallObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.CategoryRecycler.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_CategoryRecyclerRealmProxy.createDetachedCopy((com.gardatra.data.model.CategoryRecycler) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.EpisodeIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_EpisodeIdPurchasedRealmProxy.createDetachedCopy((com.gardatra.data.model.EpisodeIdPurchased) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.FavouriteStoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_FavouriteStoryDataRealmProxy.createDetachedCopy((com.gardatra.data.model.FavouriteStoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.InAppItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_InAppItemRealmProxy.createDetachedCopy((com.gardatra.data.model.InAppItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.IncomingCallMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_IncomingCallMessageRealmProxy.createDetachedCopy((com.gardatra.data.model.IncomingCallMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.LastEnteredStoryIntroData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastEnteredStoryIntroDataRealmProxy.createDetachedCopy((com.gardatra.data.model.LastEnteredStoryIntroData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.LastSeenChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LastSeenChatMessageRealmProxy.createDetachedCopy((com.gardatra.data.model.LastSeenChatMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.LoveryCookie.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_LoveryCookieRealmProxy.createDetachedCopy((com.gardatra.data.model.LoveryCookie) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.MessageActionScript.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_MessageActionScriptRealmProxy.createDetachedCopy((com.gardatra.data.model.MessageActionScript) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNews.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsRealmProxy.createDetachedCopy((com.gardatra.data.model.NotificationNews) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.NotificationNewsTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxy.createDetachedCopy((com.gardatra.data.model.NotificationNewsTranslation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.PhoneSettingsItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxy.createDetachedCopy((com.gardatra.data.model.PhoneSettingsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.PromotionItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PromotionItemRealmProxy.createDetachedCopy((com.gardatra.data.model.PromotionItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.PurchaseItem.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_PurchaseItemRealmProxy.createDetachedCopy((com.gardatra.data.model.PurchaseItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StatsEventData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StatsEventDataRealmProxy.createDetachedCopy((com.gardatra.data.model.StatsEventData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryBreak.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryBreakRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryBreak) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategory.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategorySimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryCategorySimple) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryCategoryTranslation.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryCategoryTranslationRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryCategoryTranslation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMedia.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMediaRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryChatMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatMessage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatMessageRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryChatMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryChatUser.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryChatUserRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryChatUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryData.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataCover.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataCoverRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryDataCover) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataMore.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataMoreRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryDataMore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryDataSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryDataSimple) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisode.class)) {
            // Worked routing: a proxy whose superclass is StoryEpisode reaches this branch at the
            // 29th comparison. The earlier StoryEpisodeSimple-like names do not interfere, because
            // the class objects must be identical.
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryEpisode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryEpisodeSimple.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryEpisodeSimple) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryIdPurchased.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryIdPurchased) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguage.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryLanguage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.StoryLanguageSelected.class)) {
            return clazz.cast(io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxy.createDetachedCopy((com.gardatra.data.model.StoryLanguageSelected) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gardatra.data.model.UserProfile.class)) {
            // The final branch, taken only when realmObject's superclass is exactly UserProfile.
            return clazz.cast(io.realm.com_gardatra_data_model_UserProfileRealmProxy.createDetachedCopy((com.gardatra.data.model.UserProfile) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass is not a model class. This covers every argument whose
            // superclass is not one of the 34 models, including a plain model instance whose
            // superclass is not itself a model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. No state is read, so every call gives the same answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

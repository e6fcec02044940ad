/*
 * Process-wide singleton that keeps app settings, one-shot screen flags, the user token and
 * subscription end times in the default SharedPreferences, using the typed proxies inherited from
 * PrefsValueProxy. initializeInstance must run before getInstance, which otherwise throws
 * IllegalStateException. Later initialize calls are ignored, including their build flags. Each
 * field binds one preference key to a default, so every getter reads storage and every setter
 * writes it, with no cached copy. isSubscriptionPurchased combines the in-memory build flags with
 * stored millisecond timestamps compared against the current time.
 */
package com.gardatra.common.prefs;

import android.content.Context;

import java.util.Date;
import java.util.Locale;

public class PrefsHelper extends PrefsValueProxy {
    /**
     * Created once by initializeInstance and read by getInstance; both are static synchronized, so
     * they share the class lock.
     */
    private static PrefsHelper instance;
    /**
     * The first argument is the storage key, not the field name; changing it makes saved values
     * unreachable, because reads then fall back to the default.
     */
    private final ValueProxy<Boolean> isNightModeEnabled = new BooleanValueProxy("isNightModeEnabled", false);
    /**
     * Epoch milliseconds. When the purchase flag is set, 0 means the subscription has no end date
     * (see isSubscriptionPurchased).
     */
    private final ValueProxy<Long> subscriptionEndTimestamp = new LongValueProxy("subscriptionEndTimestamp", 0L);
    /**
     * The default 0 is always before the current time, so the profile subscription counts as
     * inactive until a future time is stored.
     */
    private final ValueProxy<Long> profileSubscriptionEndTimestamp = new LongValueProxy("profileSubscriptionEndTimestamp", 0L);
    private final ValueProxy<Boolean> isSubscriptionPurchased = new BooleanValueProxy("isSubscriptionPurchased", false);
    private final ValueProxy<String> languageCode = new StringValueProxy("languageCode", "");
    private final ValueProxy<Boolean> hasToRecreateMain = new BooleanValueProxy("hasToRecreateMain", false);
    private final ValueProxy<Boolean> hasToRecreateSettings = new BooleanValueProxy("hasToRecreateSettings", false);
    private final ValueProxy<Boolean> hasToRecreateStoryIntro = new BooleanValueProxy("hasToRecreateStoryIntro", false);
    private final ValueProxy<Boolean> vibrationEnabled = new BooleanValueProxy("vibrationEnabled", true);
    private final ValueProxy<Boolean> darkenEnabled = new BooleanValueProxy("darkenEnabled", true);
    private final ValueProxy<Boolean> soundEnabled = new BooleanValueProxy("soundEnabled", true);
    /**
     * -1 means there is no item to notify.
     */
    private final ValueProxy<Integer> notifyItemIdOnBackToMain = new IntValueProxy("notifyItemIdOnBackToMain", -1);
    private final ValueProxy<Boolean> hasToNotifyCategories = new BooleanValueProxy("hasToNotifyCategories", false);
    private final ValueProxy<Boolean> hasToDownloadDataDetails = new BooleanValueProxy("hasToDownloadDataDetails", false);
    private final ValueProxy<Boolean> hasToShowOnlyActiveStories = new BooleanValueProxy("hasToShowOnlyActiveStories", false);
    private final ValueProxy<Long> promoCodeEndTimestamp = new LongValueProxy("promoCodeEndTimestamp", 0L);
    private final ValueProxy<Boolean> arePushNotificationsEnabled = new BooleanValueProxy("arePushNotificationsEnabled", false);
    private final ValueProxy<Long> nextPushNotificationsDialogTimestamp = new LongValueProxy("nextPushNotificationsDialogTimestamp", 0L);
    private final ValueProxy<Boolean> firstTimeUserProfileDownload = new BooleanValueProxy("firstTimeUserProfileDownload", false);
    private final ValueProxy<Boolean> hasToRefreshStories = new BooleanValueProxy("hasToRefreshStories", false);
    private final ValueProxy<Boolean> hasToRefreshAfterBookPurchase = new BooleanValueProxy("hasToRefreshAfterBookPurchase", false);
    /**
     * Unlike the other one-shot flags this defaults to true, so a book download is requested until
     * something sets it to false.
     */
    private final ValueProxy<Boolean> hasToDownloadBook = new BooleanValueProxy("hasToDownloadBook", true);

    /**
     * The key differs from the field name. An empty string means no user is logged in.
     */
    private final ValueProxy<String> userToken = new StringValueProxy("userSessionToken", "");

    /**
     * The build flags live only in memory, are never persisted and are set only by the first
     * initializeInstance call; both default to true.
     */
    private boolean isStoreVersion = true;
    private boolean isPremiumEnabled = true;

    private PrefsHelper(final Context context) {
        super(context);
    }

    /**
     * Initialize the instance and set the build flags
     * @param context application context
     * @param isStoreVersion this flag determines if it is store or debug version
     * @param isPremiumEnabled this flag determines if premium version is enabled
     */
    public static synchronized void initializeInstance(final Context context, boolean isStoreVersion, boolean isPremiumEnabled) {
        // Only the first call does anything; the context and flags of later calls are dropped.
        if(instance == null) {
            // Create the instance
            instance = new PrefsHelper(context);
            // These flags are assigned while the class lock is held, so getInstance, which needs
            // the same lock, cannot return the instance before they are set.
            instance.isStoreVersion = isStoreVersion;
            instance.isPremiumEnabled = isPremiumEnabled;
        }
    }

    /**
     * Check if the instance is already initialized and return the object
     * @return PrefsHelper
     */
    public static synchronized PrefsHelper getInstance() {
        if(instance == null) {
            throw new IllegalStateException(PrefsHelper.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public boolean isNightModeEnabled() {
        return isNightModeEnabled.get();
    }

    public void setNightModeEnabled(final boolean mode) {
        isNightModeEnabled.set(mode);
    }

    /**
     * Removes every key in the default preferences file, including keys not declared here, and
     * writes synchronously, returning whether the write succeeded. Afterwards every getter returns
     * its default and the in-memory build flags are unchanged.
     */
    public boolean clear() {
        return prefs.edit().clear().commit();
    }

    private long getSubscriptionEndTimestamp() {
        return subscriptionEndTimestamp.get();
    }

    public void setSubscriptionEndTimestamp(final long subscriptionEndTimestamp) {
        this.subscriptionEndTimestamp.set(subscriptionEndTimestamp);
    }

    private long getProfileSubscriptionEndTimestamp() {
        return profileSubscriptionEndTimestamp.get();
    }

    public void setProfileSubscriptionEndTimestamp(final long timestamp) {
        this.profileSubscriptionEndTimestamp.set(timestamp);
    }

    public boolean isSubscriptionPurchased () {
        // Non-store or non-premium builds and active promo/profile subscriptions count as subscribed
        if(!isStoreVersion || !isPremiumEnabled || isPromoCodeActivated() || isProfileSubscriptionActivated()) {
            return true;
        }
        final Date currentDate = new Date();
        // Example: flag true and end timestamp 0 gives an open-ended subscription, so this returns
        // true.
        if(isSubscriptionPurchased.get() && getSubscriptionEndTimestamp() == 0L) {
            return true;
        }
        // Example: flag true and an end 1000 ms before now gives false; the same flag with an end
        // in the future gives true.
        return isSubscriptionPurchased.get() && getSubscriptionEndTimestamp() > currentDate.getTime();
    }

    public void setSubscriptionPurchased(final boolean isSubscribed) {
        isSubscriptionPurchased.set(isSubscribed);
    }

    public long getNextPushNotificationsDialogTimestamp() {
        return nextPushNotificationsDialogTimestamp.get();
    }

    public void setNextPushNotificationsDialogTimestamp(final long timestamp) {
        this.nextPushNotificationsDialogTimestamp.set(timestamp);
    }

    public boolean isPromoCodeActivated() {
        final Date currentDate = new Date();
        // Strictly greater, so an end equal to now already counts as expired, and the default 0 is
        // never active.
        return (getPromoCodeEndTimestamp() > currentDate.getTime());
    }

    public boolean isProfileSubscriptionActivated() {
        final Date currentDate = new Date();
        return (getProfileSubscriptionEndTimestamp() > currentDate.getTime());
    }

    public String getLanguageCode() {
        // Check if it is the first get
        if(languageCode.get().isEmpty()) {
            String currentLanguageCode = Locale.getDefault().getLanguage();
            // Only es, de and en are taken from the device locale; any other language, for example
            // fr, falls back to en. Values passed to setLanguageCode are stored as given, without
            // this check.
            if(currentLanguageCode.equals("es") || currentLanguageCode.equals("de") || currentLanguageCode.equals("en")) {
                setLanguageCode(Locale.getDefault().getLanguage());
            } else {
                setLanguageCode("en");
            }
        }
        // Reads again instead of returning the local variable. apply() updates the in-memory
        // preferences at once, so this sees the value just written.
        return languageCode.get();
    }

    public void setLanguageCode(final String languageCode) {
        this.languageCode.set(languageCode);
    }

    public boolean hasToRecreateMain() {
        return hasToRecreateMain.get();
    }

    public void setHasToRecreateMain(final boolean hasToRecreate) {
        hasToRecreateMain.set(hasToRecreate);
    }

    public boolean hasToRecreateSettings() {
        return hasToRecreateSettings.get();
    }

    public void setHasToRecreateSettings(final boolean hasToRecreate) {
        hasToRecreateSettings.set(hasToRecreate);
    }

    public boolean hasToRecreateStoryIntro() {
        return hasToRecreateStoryIntro.get();
    }

    public void setHasToRecreateStoryIntro(final boolean hasToRecreate) {
        hasToRecreateStoryIntro.set(hasToRecreate);
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled.get();
    }

    public void setVibrationEnabled(final boolean isAvailable) {
        vibrationEnabled.set(isAvailable);
    }

    public boolean isDarkenEnabled() {
        return darkenEnabled.get();
    }

    public void setDarkenEnabled(final boolean isDarkenEnabled) {
        darkenEnabled.set(isDarkenEnabled);
    }

    public boolean isSoundEnabled() {
        return soundEnabled.get();
    }

    public void setSoundEnabled(final boolean isAvailable) {
        soundEnabled.set(isAvailable);
    }

    /**
     * Id of the list item to notify when going back to the main screen, -1 if none
     */
    public int getNotifyItemIdOnBackToMain() {
        return notifyItemIdOnBackToMain.get();
    }

    public void setNotifyItemIdOnBackToMain(final int itemId) {
        notifyItemIdOnBackToMain.set(itemId);
    }

    public boolean hasToNotifyCategories() {
        return hasToNotifyCategories.get();
    }

    /**
     * This variables tell the application that we need to notify categories when back to main activity
     */
    public void setHasToNotifyCategories(final boolean hasToNotifyCategories) {
        this.hasToNotifyCategories.set(hasToNotifyCategories);
    }

    public boolean hasToDownloadDataDetails() {
        return hasToDownloadDataDetails.get();
    }

    /**
     * This variables tell the application that we need to download data details when back to main activity
     */
    public void setHasToDownloadDataDetails(final boolean hasToDownloadDataDetails) {
        this.hasToDownloadDataDetails.set(hasToDownloadDataDetails);
    }

    public boolean hasToShowOnlyActiveStories() {
        return hasToShowOnlyActiveStories.get();
    }

    /**
     * This variables tell the application to show only active stories
     */
    public void setHasToShowOnlyActiveStories(final boolean hasToShowOnlyActiveStories) {
        this.hasToShowOnlyActiveStories.set(hasToShowOnlyActiveStories);
    }

    public boolean arePushNotificationsEnabled() {
        return arePushNotificationsEnabled.get();
    }

    public void setPushNotificationsEnabled(final boolean notificationsEnabled) {
        arePushNotificationsEnabled.set(notificationsEnabled);
    }

    private long getPromoCodeEndTimestamp() {
        return promoCodeEndTimestamp.get();
    }

    public void setPromoCodeEndTimestamp(final long timestamp) {
        promoCodeEndTimestamp.set(timestamp);
    }

    public boolean firstTimeUserProfileDownload() {
        return firstTimeUserProfileDownload.get();
    }

    public void setFirstTimeUserProfileDownload(final boolean hasToDownload) {
        firstTimeUserProfileDownload.set(hasToDownload);
    }

    /**
     * This variables tell the application that we need to refresh stories
     */
    public void setHasToRefreshStories(final boolean hasToRefresh) {
        hasToRefreshStories.set(hasToRefresh);
    }

    public boolean hasToRefreshStories() {
        return hasToRefreshStories.get();
    }

    /**
     * This variables tell to refresh data after purchasing a book
     */
    public void setHasToRefreshAfterBookPurchase(final boolean hasToRefresh) {
        hasToRefreshAfterBookPurchase.set(hasToRefresh);
    }

    public boolean hasToRefreshAfterBookPurchase() {
        return hasToRefreshAfterBookPurchase.get();
    }

    /**
     * This variables tell us whether the book data has to be downloaded
     */
    public void setHasToDownloadBook(boolean hasTo) {
        hasToDownloadBook.set(hasTo);
    }

    public boolean hasToDownloadBook() {
        return hasToDownloadBook.get();
    }



    /**
     * Return the saved user's token
     * @return String
     */
    public String getUserToken() {
        return userToken.get();
    }

    /**
     * Set the user's token
     * @param token user's token
     */
    public void setUserToken(String token) {
        // Null is stored as an empty string, so getUserToken never returns null and isUserLogged
        // treats a null token as logged out.
        if(token == null) token = "";
        userToken.set(token);
    }

    /**
     * Return true if the user is logged in
     * @return boolean
     */
    public boolean isUserLogged() {
        // Any non-empty string counts as logged in; the token's content is not checked.
        return !userToken.get().equals("");
    }



}

/*
 * Main screen. It hosts a non-swiping ViewPager holding one StoriesFragment, listens on the
 * EventBus while resumed, and turns events into activity launches, recreation, dialogs and
 * story-language changes. Flags in PrefsHelper that were set while another screen was in front are
 * read and cleared in onResume. They can recreate the activity, or make the stories and search
 * pages refresh one item or all items. Other code hands in the language list and its dialog
 * through the setters. A language event then toggles one StoryLanguage, stores the change in Realm
 * and posts OnNotifyStoriesAfterLanguageEvent. Back must be pressed twice within two seconds to
 * leave.
 */
package com.gardatra.loverys.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.data.model.StoryLanguageSelected;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.activity.purchase.PurchaseActivity;
import com.gardatra.loverys.activity.settings.NotificationsActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;
import com.gardatra.loverys.adapter.ViewPagerAdapter;
import com.gardatra.loverys.event.OnNotifyStoriesAfterLanguageEvent;
import com.gardatra.loverys.event.PurchasingErrorEvent;
import com.gardatra.loverys.event.RecreateAppEvent;
import com.gardatra.loverys.event.SelectedStoryLanguageEvent;
import com.gardatra.loverys.event.StartActivityEvent;
import com.gardatra.loverys.event.StartActivityForResultEvent;
import com.gardatra.loverys.event.StartNotificationsActivityEvent;
import com.gardatra.loverys.event.StartSimpleActivityEvent;
import com.gardatra.loverys.event.StartStoryIntroActivityEvent;
import com.gardatra.loverys.fragment.StoriesFragment;
import com.gardatra.loverys.fragment.main.BaseMainFragment;
import com.gardatra.loverys.fragment.main.BaseSearchFragment;
import com.gardatra.loverys.fragment.main.BaseStoriesFragment;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.helper.StringsHelper;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.gardatra.loverys.view.custom.NonSwipeViewPager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MainActivity class - the main screen, hosting the stories fragments in a ViewPager
 */

public class MainActivity extends BaseDayNightActivity implements ViewPager.OnPageChangeListener {

    private static final int BOTTOM_BAR_PROFILE_INDEX = 4;

    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;

    @BindView(R.id.root)
    public ConstraintLayout root;

    @BindView(R.id.appbar)
    protected AppBarLayout appbar;

    @BindView(R.id.pager)
    protected NonSwipeViewPager pager;

    private AlertDialog notificationsDialog;

    /**
     * Items of the language dialog, handed in by other code and null until then. Only entries that
     * are StoryLanguage count as languages; all other entries are skipped when counting or
     * toggling.
     */
    private ArrayList<IHolderItem> languagesArray;
    private AlertDialog dialogLanguages;
    private List<BaseMainFragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The page that last got onHiddenChanged(false); updateSelectedPage tells it that it is hidden
     * before switching to the new page.
     */
    private BaseMainFragment currentPageFragment;
    /**
     * setProfileBadgeCounter returns early while this is null.
     */
    private AppCompatTextView profileBadgeTextView;

    /**
     * True for two seconds after a first back press; a second press inside that window leaves the
     * screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialize window features
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Window features must be requested before any content is added, which is why these calls
        // come before super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);

        // This exit transition plays when the screen launches another activity with
        // scene-transition options, as onStartActivityEvent does for the story intro.
        getWindow().setExitTransition(new Explode());
        
        // Check API level to use the proper setLightSystemBarTheme method
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }

        // Set the layout for main screen
        setContentView(R.layout.activity_main);

        // Bind views using ButterKnife
        ButterKnife.bind(this);

        // Show only active stories
        if (!PrefsHelper.getInstance().hasToShowOnlyActiveStories())
            PrefsHelper.getInstance().setHasToShowOnlyActiveStories(true);

        // Initialize ViewPager and its adapter
        setSupportActionBar(toolbar);
        // Needs the bound pager and an action bar already set, so it comes after ButterKnife.bind
        // and setSupportActionBar.
        setupViewPager(savedInstanceState);

        // Set default header text
        setTitle(StringsHelper.getString(R.string.stories));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register for EventBus events
        EventBusHelper.register(this);

        // Check if app has to recreate necessary features
        if (PrefsHelper.getInstance().hasToRecreateMain()) {
            // The flag is cleared before recreate(), so the new instance's onResume does not start
            // another recreate.
            PrefsHelper.getInstance().setHasToRecreateMain(false);
            recreate();
        }

        // Notifying the story item changed while away from main
        if (PrefsHelper.getInstance().getNotifyItemIdOnBackToMain() != -1) {
            // -1 means no pending item. Any other value is an item id that is handed to every
            // stories and search page, then reset to -1 so it is applied only once.
            final int notifyItemIdOnBackToMain = PrefsHelper.getInstance().getNotifyItemIdOnBackToMain();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseStoriesFragment) {
                        ((BaseStoriesFragment) fragment).notifyAdapterItemAfterBackToMainEvent(notifyItemIdOnBackToMain);
                    } else if (fragment instanceof BaseSearchFragment) {
                        ((BaseSearchFragment) fragment).notifyAdapterItemAfterBackToMainEvent(notifyItemIdOnBackToMain);
                    }
                }
            }
            PrefsHelper.getInstance().setNotifyItemIdOnBackToMain(-1);
        }

        // Notifying the changed stories lists
        if (PrefsHelper.getInstance().hasToRefreshStories()) {
            // Cleared first, like the other flags, so each refresh request is handled by one
            // resume only.
            PrefsHelper.getInstance().setHasToRefreshStories(false);
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseStoriesFragment) {
                        ((BaseStoriesFragment) fragment).notifyAdapterItems();
                    } else if (fragment instanceof BaseSearchFragment) {
                        ((BaseSearchFragment) fragment).notifyAdapterItems();
                    }
                }
            }
        }
        // Rebuilds the options menu on every resume so it reflects any settings changed on other
        // screens.
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        // Registering in onResume and unregistering here means events arrive only while this
        // screen is in front; events posted while it is paused do not reach it.
        super.onPause();

        // Unregister for EventBus events
        EventBusHelper.unregister(this);
    }

    // Getters and setters
    public CustomToolbar getToolbar() {
        return toolbar;
    }

    public ArrayList<IHolderItem> getLanguagesArray() {
        return languagesArray;
    }

    public void setLanguagesArray(final ArrayList<IHolderItem> languagesArray) {
        this.languagesArray = languagesArray;
    }

    public AlertDialog getDialogLanguages() {
        return dialogLanguages;
    }

    public void setDialogLanguages(final AlertDialog dialogLanguages) {
        this.dialogLanguages = dialogLanguages;
    }

    public int getNumberOfLanguagesChecked() {
        // Counts the checked StoryLanguage entries; for example, three languages with two checked
        // give 2. The language handler uses this count to keep the last checked language from
        // being unchecked.
        int checkedLanguagesCount = 0;
        for (IHolderItem item : languagesArray) {
            if (item instanceof StoryLanguage && ((StoryLanguage) item).isChecked()) {
                checkedLanguagesCount++;
            }
        }
        return checkedLanguagesCount;
    }

    @Override
    public void onBackPressed() {
        // The second press within the window does the normal back action and leaves the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.click_again_info), Toast.LENGTH_SHORT).show();

        // After two seconds the flag resets, so a later press shows the toast again instead of
        // leaving.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    /**
     * Method launched when ViewPager is created. Initiate and set the ViewPager adapter
     */
    private void setupViewPager(Bundle savedInstanceState) {
        // Prepare the fragments for the ViewPager
        fragments = new ArrayList<>();
        // After a restore, the fragment manager's saved StoriesFragment is reused. It is looked up
        // under its class name, the same key onSaveInstanceState stores it under; otherwise a new
        // one is created.
        if (savedInstanceState != null)
            fragments.add((BaseMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, StoriesFragment.class.getName()));
        else
            fragments.add(new StoriesFragment());

        // Create the adapter
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);

        // Set adapter and listener
        pager.setAdapter(viewPagerAdapter);
        pager.addOnPageChangeListener(this);

        // Show fragment in view pager
        pager.setCurrentItem(0, false);
        // Page 0 is recorded as current here, so the first page change has a fragment to mark
        // hidden.
        currentPageFragment = viewPagerAdapter.getItem(0);

        // Redraw action bar
        invalidateOptionsMenu();
    }


    public void setProfileBadgeCounter(int notifyCounter) {
        // Check if badge text view is null or not initiated yet
        if (profileBadgeTextView == null)
            return;

        // Show or hide badge conditionally
        profileBadgeTextView.setVisibility(notifyCounter == 0 || !PrefsHelper.getInstance().arePushNotificationsEnabled() ? View.GONE : View.VISIBLE);

        // Set text in badge conditionally
        if (notifyCounter > 0) {
            // The text is set on the UI thread and only for positive counts; for example, 3 shows
            // "3".
            runOnUiThread(() -> profileBadgeTextView.setText(String.valueOf(notifyCounter)));
        }
    }

    /**
     * Method for showing or hiding the up arrow in the ActionBar
     */
    public void setHomeAsUpEnabled(final boolean showDisplayHomeAsUpEnabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showDisplayHomeAsUpEnabled);
        }
    }

    /**
     * Method for notifying the previous and the newly selected page fragments of their visibility change
     */
    private void updateSelectedPage(final int bottomBarIndex) {
        // Tells the old page it is hidden and the page at the given index that it is shown, so
        // only one page counts as visible at a time.
        if (currentPageFragment != null)
            currentPageFragment.onHiddenChanged(true);
        currentPageFragment = viewPagerAdapter.getItem(bottomBarIndex);
        currentPageFragment.onHiddenChanged(false);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each added fragment is stored under its class name, the key setupViewPager reads back
        // after a restore; fragments that are null or not added are skipped.
        for (final BaseMainFragment fragment : fragments) {
            if (fragment != null && fragment.isAdded())
                getSupportFragmentManager().putFragment(outState, fragment.getClass().getName(), fragment);
        }
    }

    /**
     * ViewPager listener for handling the changes of the content fragments
     */
    @Override
    public void onPageSelected(final int position) {
        // Only acts while the current page is attached. It then expands the app bar so the newly
        // selected page starts with the bar fully shown.
        if (currentPageFragment.isAdded()) {
            // Expand the appbar layout
            appbar.setExpanded(true);

            // Update selected page
            updateSelectedPage(position);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Subscribe
    public void onStartActivityEvent(StartActivityEvent startActivityEvent) {
        if (startActivityEvent instanceof StartStoryIntroActivityEvent) {
            // EventBus calls subscribers on the posting thread by default, so the app bar is
            // collapsed through runOnUiThread, animated, before the story intro opens.
            runOnUiThread(() -> appbar.setExpanded(false, true));
            final StartStoryIntroActivityEvent startStoryIntroActivityEvent = (StartStoryIntroActivityEvent) startActivityEvent;
            final Intent intent = new Intent(this, StoryIntroActivity.class);
            intent.putExtra(StoryIntroActivity.EXTRA_STORY_ID, startStoryIntroActivityEvent.getStoryId());
            intent.putExtra(StoryIntroActivity.EXTRA_STORY_COVER_URL, startStoryIntroActivityEvent.getStoryCoverUrl());
            // Covers without a title share only their image
            final Bundle transitionBundle = (startStoryIntroActivityEvent.getTitleTransition() == null
                    ? ActivityOptionsCompat.makeSceneTransitionAnimation(this, startStoryIntroActivityEvent.getImageTransition())
                    : ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    startStoryIntroActivityEvent.getImageTransition(),
                    startStoryIntroActivityEvent.getTitleTransition())).toBundle();
            // The options bundle carries the shared-element animation that plays alongside the
            // Explode exit transition set in onCreate.
            startActivity(intent, transitionBundle);
        } else if (startActivityEvent instanceof StartNotificationsActivityEvent) {
            startActivity(new Intent(this, NotificationsActivity.class));
        }
    }

    @Subscribe
    public void onRecreateAppEvent(RecreateAppEvent recreateAppEvent) {
        // Any RecreateAppEvent rebuilds this screen at once, whatever its current state.
        recreate();
    }

    @Subscribe
    public void onStartSimpleActivityEvent(StartSimpleActivityEvent simpleActivityEvent) {
        if (simpleActivityEvent == null || simpleActivityEvent.getActivityClass() == null) {
            return;
        }
        if (simpleActivityEvent.getActivityClass() == PurchaseActivity.class) {
            // The purchase screen only opens while the purchase helper's service is connected;
            // otherwise the event is dropped with no message.
            if (!LoveryApp.getInstance().getPurchaseHelper().isServiceConnected())
                return;
        }
        final Intent intent = new Intent(this, simpleActivityEvent.getActivityClass());
        intent.putExtras(simpleActivityEvent.getBundle());
        startActivity(intent);
    }

    @Subscribe
    public void onSelectedStoryLanguageEvent(SelectedStoryLanguageEvent selectedStoryLanguageEvent) {
        // The dialog is closed first, even when the event turns out to be empty.
        if (dialogLanguages != null && dialogLanguages.isShowing()) {
            dialogLanguages.dismiss();
        }
        if (selectedStoryLanguageEvent == null || selectedStoryLanguageEvent.getLanguage() == null) {
            return;
        }
        // Updating in DB
        if (languagesArray == null || languagesArray.isEmpty())
            return;
        boolean hasUpdatedSelectedLanguages = false;
        for (IHolderItem iHolderItem : languagesArray) {
            if (!(iHolderItem instanceof StoryLanguage))
                continue;
            final StoryLanguage storyLanguage = (StoryLanguage) iHolderItem;
            // Languages are matched by id, and the loop stops at the first match.
            if (storyLanguage.getId() == selectedStoryLanguageEvent.getLanguage().getId()) {
                // The last checked language cannot be unchecked. For example, with only one
                // language checked, selecting it again skips it, so nothing is stored and no
                // refresh event is posted.
                if (storyLanguage.isChecked() && getNumberOfLanguagesChecked() == 1) continue;
                // The item is toggled in memory before the write, so the dialog list and the
                // stored data agree once the transaction runs.
                storyLanguage.setChecked(!storyLanguage.isChecked());
                Realm defaultRealm = Realm.getDefaultInstance();
                defaultRealm
                        .executeTransactionAsync(realm -> {
                            realm.copyToRealmOrUpdate(storyLanguage);
                            // Replacing the stored selection for this language
                            final RealmResults<StoryLanguageSelected> storyLanguageSelectedRealmResults =
                                    realm.where(StoryLanguageSelected.class).equalTo("languageIsoCode", storyLanguage.getLanguageIsoCode().toLowerCase()).findAll();
                            if (storyLanguageSelectedRealmResults != null) {
                                // Existing rows for the code are deleted first, so an unchecked
                                // language ends with no selection row.
                                storyLanguageSelectedRealmResults.deleteAllFromRealm();
                            }
                            if (storyLanguage.isChecked())
                                realm.copyToRealmOrUpdate(new StoryLanguageSelected(storyLanguage.getId(), storyLanguage.getLanguageIsoCode()));
                        });
                defaultRealm.close();
                hasUpdatedSelectedLanguages = true;
                break;
            }
        }
        // Posting this lets the stories lists reload for the new language selection, and it
        // happens only after a language was actually toggled.
        if (hasUpdatedSelectedLanguages)
            EventBus.getDefault().post(new OnNotifyStoriesAfterLanguageEvent());
    }

    @Subscribe
    public void onPendingPurchaseItemEvent(PurchasingErrorEvent purchasingErrorEvent) {
        // Any purchasing error reported while this screen is in front is shown in a dialog built
        // from the event's error.
        DialogUtils.getPurchasedErrorDialog(this, null, purchasingErrorEvent.getError()).show();
    }

    @Subscribe
    public void onStartActivityForResultEvent(StartActivityForResultEvent event) {
        final Intent intent = new Intent(this, event.getActivityClass());
        // Unlike the simple start event, the bundle is optional here.
        if (event.getBundle() != null)
            intent.putExtras(event.getBundle());
        // The result comes back to this activity under the event's request code.
        startActivityForResult(intent, event.getRequestCode());
    }

    @Override
    public void showProgress(boolean show) {
        super.showProgress(show);
    }
}

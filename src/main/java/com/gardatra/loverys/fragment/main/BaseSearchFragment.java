/*
 * Builds the search toolbar for list screens. It inflates a menu with a shop button and a
 * collapsible SearchView, routes query text to this fragment's OnQueryTextListener methods, and
 * reports expand and collapse to subclasses through onSearchModeChange. The fragment is registered
 * on the event bus only between onResume and onPause. Helpers refresh one adapter row by item id
 * or the whole list.
 */
package com.gardatra.loverys.fragment.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.shop.ShopActivity;
import com.gardatra.loverys.event.AppBarOffsetChangedEvent;
import com.gardatra.loverys.event.StartSimpleActivityEvent;
import com.gardatra.loverys.helper.EventBusHelper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSearchFragment extends BaseMainListFragment implements SearchView.OnQueryTextListener {

    protected abstract void onSearchModeChange(boolean isSearchMode);

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Drops any items already in the menu so they are not shown alongside the inflated ones.
        menu.clear();
        inflater.inflate(R.menu.search_view, menu);

        MenuItem contentProviders = menu.findItem(R.id.content_providers);
        contentProviders.setIcon(ContextCompat.getDrawable(mainActivity, PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable.ic_books_white : R.drawable.ic_books));
        // Opens ShopActivity with an empty bundle through the event bus. Returning false lets the
        // click continue to the normal menu-item handling.
        contentProviders.setOnMenuItemClickListener((item) -> {
            EventBus.getDefault().post(new StartSimpleActivityEvent(ShopActivity.class, new Bundle()));

            return false;
        });

        final MenuItem item = menu.findItem(R.id.search_bar_view);
        item.setIcon(ContextCompat.getDrawable(mainActivity, PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable.ic_search_white : R.drawable.ic_search));
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.navigation_search_title));
        // Reads SearchView's private hint icon by reflection and makes it fully transparent. If
        // the field is missing or cannot be read, the exception is printed and the icon stays as
        // it is.
        try {
            Field searchField = SearchView.class.getDeclaredField("mSearchHintIcon");
            searchField.setAccessible(true);
            Drawable searchIcon = (Drawable) searchField.get(searchView);
            searchIcon.setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                onSearchModeChange(true);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onSearchModeChange(false);
                // Makes the activity call onCreateOptionsMenu again, so the whole menu is rebuilt
                // once search ends.
                mainActivity.invalidateOptionsMenu();

                return true;
            }
        });

        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setOnClickListener(v -> {
            ((EditText) searchView.findViewById(R.id.search_src_text)).setText("");
            // Clears the query without submitting it, then collapses both the view and its menu
            // item, so the collapse listener above runs.
            searchView.setQuery("", false);
            searchView.onActionViewCollapsed();
            item.collapseActionView();
        });
    }

    public void notifyAdapterItemAfterBackToMainEvent(int itemIdOnBackToMain) {
        if (adapter == null) return;

        // getItemPosition maps the item id to its row, and only that row is rebound.
        adapter.notifyItemChanged(adapter.getItemPosition(itemIdOnBackToMain));
    }

    public void notifyAdapterItems() {
        if (adapter == null) return;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    /**
     * A percentage of 50 or less gives a white tint and anything above gives black. For example,
     * 50 gives white and 51 gives black. A null item is skipped.
     */
    private void changeMenuItemColor(MenuItem menuItem, int percentage) {
        if (menuItem != null) {
            Drawable icon = menuItem.getIcon();
            DrawableCompat.setTint(icon, ContextCompat.getColor(mainActivity, percentage <= 50 ? R.color.colorWhite : R.color.colorBlack));
        }
    }

    /**
     * Gives the class a subscriber method for its event bus registration. The event is received
     * while resumed and nothing is done with it.
     */
    @Subscribe
    public void onAppBarOffsetChangedEvent(final AppBarOffsetChangedEvent event) {
    }

}

/*
 * Maps each list model class to a layout resource and a holder factory, so the layout id itself
 * serves as the view type. getItemViewType turns a model class into that id; createViewHolder
 * inflates the id and scans the same table for the factory that builds the holder. Classes or ids
 * absent from the table fall back to a placeholder layout and NotImplementedHolder.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatra.data.model.CategoryRecycler;
import com.gardatra.data.model.EmptyPurchaseItem;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.InAppItem;
import com.gardatra.data.model.LanguageItem;
import com.gardatra.data.model.NotificationNews;
import com.gardatra.data.model.PhoneSettingsItem;
import com.gardatra.data.model.PromotionItem;
import com.gardatra.data.model.PurchaseItem;
import com.gardatra.data.model.StoryCategory;
import com.gardatra.data.model.StoryDataCover;
import com.gardatra.data.model.StoryDataMore;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.data.model.settings.SettingsHeaderItem;
import com.gardatra.data.model.settings.SettingsPurchaseItem;
import com.gardatra.data.model.settings.SettingsStandardItem;
import com.gardatra.data.model.settings.SettingsSwitchItem;
import com.gardatra.data.model.settings.SettingsTextItem;
import com.gardatra.loverys.R;

public final class ViewHolders {

    /**
     * Both methods scan this array in order and stop at the first match. SettingsStandardItem and
     * SettingsPurchaseItem share holder_settings_item, so they get one view type; that stays
     * consistent only because both rows use the same factory, and any layout reused by another row
     * must keep the same holder.
     */
    private static final Item[] collection = new Item[]{
            new Item(R.layout.holder_story_data_item, StoryDataSimple.class, StoryDataHolder::new),
            new Item(R.layout.holder_story_episode_item, StoryEpisode.class, StoryEpisodeHolder::new),
            new Item(R.layout.holder_settings_switch_item, SettingsSwitchItem.class, SettingsSwitchItemHolder::new),
            new Item(R.layout.holder_settings_item, SettingsStandardItem.class, SettingsStandardItemHolder::new),
            new Item(R.layout.holder_settings_header_item, SettingsHeaderItem.class, SettingsHeaderItemHolder::new),
            new Item(R.layout.holder_settings_item, SettingsPurchaseItem.class, SettingsStandardItemHolder::new),
            new Item(R.layout.holder_purchase_item, PurchaseItem.class, PurchaseItemHolder::new),
            new Item(R.layout.holder_language_item, LanguageItem.class, LanguageItemHolder::new),
            new Item(R.layout.holder_app_settings_item, PhoneSettingsItem.class, PhoneSettingsItemHolder::new),
            new Item(R.layout.holder_story_category_item, StoryCategory.class, StoryCategoryHolder::new),
            new Item(R.layout.holder_story_language_item, StoryLanguage.class, StoryLanguageHolder::new),
            new Item(R.layout.holder_empty_purchase_item, EmptyPurchaseItem.class, EmptyPurchaseItemHolder::new),
            new Item(R.layout.holder_notification_item, NotificationNews.class, NotificationHolder::new),
            new Item(R.layout.holder_in_app_item, InAppItem.class, InAppItemHolder::new),
            new Item(R.layout.holder_category_recycler, CategoryRecycler.class, CategoryRecyclerHolder::new),
            new Item(R.layout.holder_story_data_cover, StoryDataCover.class, StoryDataCoverHolder::new),
            new Item(R.layout.holder_promotions, PromotionItem.class, PromotionItemHolder::new),
            new Item(R.layout.holder_story_data_more_item, StoryDataMore.class, StoryMoreDataHolder::new),
            new Item(R.layout.holder_settings_text_item, SettingsTextItem.class, SettingsTextItemHolder::new)
    };

    /**
     * One row of the table: layout id, exact model class, and the constructor reference that wraps
     * an inflated view.
     */
    public static class Item {

        private final int holderLayout;
        private final Class<? extends IHolderItem> holderModel;
        private final OnCreateHolder onCreateHolder;

        Item(final int holderLayout, final Class<? extends IHolderItem> holderModel, final OnCreateHolder onCreateHolder) {
            this.holderLayout = holderLayout;
            this.holderModel = holderModel;
            this.onCreateHolder = onCreateHolder;
        }

        int getHolderLayout() {
            return holderLayout;
        }

        Class<? extends IHolderItem> getHolderModel() {
            return holderModel;
        }

        OnCreateHolder getOnCreateHolder() {
            return onCreateHolder;
        }
    }

    /**
     * Matches holder constructors taking a single View, so references such as StoryDataHolder::new
     * fit it.
     */
    public interface OnCreateHolder {

        BaseViewHolder getViewHolderInstance(View itemView);
    }

    public static int getItemViewType(final Class<? extends IHolderItem> holderModel) {
        for (final Item item : collection) {
            // Uses equals on Class, so a subclass of a listed model does not match and gets the
            // fallback layout.
            if (item.getHolderModel().equals(holderModel)) {
                return item.getHolderLayout();
            }
        }

        // This id is in no row, so createViewHolder inflates it and then reaches the
        // NotImplementedHolder fallback.
        return R.layout.holder_not_implemented;
    }

    public static BaseViewHolder createViewHolder(final ViewGroup parent, final int viewType) {
        // Inflation happens before the scan, so viewType must be a real layout id; attachToRoot is
        // false, so the view comes back unattached to parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        for (final Item item : collection) {
            // Example: StoryDataMore maps to holder_story_data_more_item, and this check then
            // returns a StoryMoreDataHolder built on the inflated view.
            if (item.getHolderLayout() == viewType) {
                return item.getOnCreateHolder().getViewHolderInstance(view);
            }
        }

        return new NotImplementedHolder(view);
    }
}

/*
 * Declares Realm accessor pairs for a story category: an id, title, description and a RealmList of
 * linked StoryCategoryTranslation records.
 */
package io.realm;

import com.gardatra.data.model.StoryCategoryTranslation;

public interface com_gardatra_data_model_StoryCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList<StoryCategoryTranslation> realmGet$translations();
    public void realmSet$translations(RealmList<StoryCategoryTranslation> value);
}

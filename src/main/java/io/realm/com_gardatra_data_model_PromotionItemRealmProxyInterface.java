/*
 * Declares a Realm accessor pair for a promotion item's int id only.
 */
package io.realm;

public interface com_gardatra_data_model_PromotionItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
}

/*
 * Declares a Realm accessor pair for a boxed Integer id, which unlike an int can hold null.
 */
package io.realm;

public interface com_gardatra_data_model_StoryIdPurchasedRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
}

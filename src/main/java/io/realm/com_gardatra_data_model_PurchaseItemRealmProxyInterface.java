/*
 * Declares Realm accessor pairs for a purchase offer: an id, flags isMostPopular, isChecked and
 * hasToCollapseMostPopularItem, and text for subscription time, price, per-month price,
 * description and product name.
 */
package io.realm;

public interface com_gardatra_data_model_PurchaseItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$isMostPopular();
    public void realmSet$isMostPopular(boolean value);
    public String realmGet$subscriptionTime();
    public void realmSet$subscriptionTime(String value);
    /**
     * The discount is kept as text here and as an int in discountValue, two separate accessor
     * pairs.
     */
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public int realmGet$discountValue();
    public void realmSet$discountValue(int value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$pricePerMonth();
    public void realmSet$pricePerMonth(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public boolean realmGet$isChecked();
    public void realmSet$isChecked(boolean value);
    public boolean realmGet$hasToCollapseMostPopularItem();
    public void realmSet$hasToCollapseMostPopularItem(boolean value);
}

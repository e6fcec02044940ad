/*
 * A Realm-persisted, Parcelable purchase option: an id, display strings for the term, discount,
 * prices, description and product name, a numeric discount value, and two UI flags (checked,
 * collapse most-popular). Public getters read through the realmGet$ accessors so a Realm proxy
 * subclass can supply stored values. The Parcel constructor and writeToParcel must keep exactly
 * the same field order. COMPARATOR orders items by the numeric discount value.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_PurchaseItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;

@RealmClass
public class PurchaseItem implements RealmModel, IHolderItem, IDataId,
        com_gardatra_data_model_PurchaseItemRealmProxyInterface {

    @PrimaryKey
    private int id;
    private boolean isMostPopular;
    private String subscriptionTime;
    private String discount;
    /**
     * The numeric discount, kept apart from the display string in discount; it is the only field
     * COMPARATOR reads.
     */
    private int discountValue;
    private String price;
    private String pricePerMonth;
    private String description;
    private String productName;
    /**
     * UI selection state; neither full constructor argument list sets it, but it is kept in Realm
     * and carried through a Parcel.
     */
    private boolean isChecked;
    /**
     * Set only through its setter or the Parcel constructor; false by default.
     */
    private boolean hasToCollapseMostPopularItem;

    /**
     * Leaves every field at its Java default (0, false, null); Realm uses this constructor when
     * building proxies.
     */
    @SuppressWarnings("unused")
    public PurchaseItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the nine catalogue fields; isChecked and hasToCollapseMostPopularItem stay false.
     */
    public PurchaseItem(int id, boolean isMostPopular, String subscriptionTime, String discount, int discountValue, String price, String pricePerMonth, String description, String productName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$isMostPopular(isMostPopular);
        realmSet$subscriptionTime(subscriptionTime);
        realmSet$discount(discount);
        realmSet$discountValue(discountValue);
        realmSet$price(price);
        realmSet$pricePerMonth(pricePerMonth);
        realmSet$description(description);
        realmSet$productName(productName);
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, popular flag, term, discount
     * text, discount value, price, monthly price, description, checked, collapse flag, product
     * name; any change to one side must be copied to the other or later fields read shifted data.
     */
    protected PurchaseItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        // Booleans travel as a single byte, non-zero meaning true.
        realmSet$isMostPopular(in.readByte() != 0);
        realmSet$subscriptionTime(in.readString());
        realmSet$discount(in.readString());
        realmSet$discountValue(in.readInt());
        realmSet$price(in.readString());
        realmSet$pricePerMonth(in.readString());
        realmSet$description(in.readString());
        // The two UI flags go through their public setters, which end in the same realmSet$ calls
        // as the other fields.
        setChecked(in.readByte() != 0);
        setHasToCollapseMostPopularItem(in.readByte() != 0);
        realmSet$productName(in.readString());
    }

    public static final Parcelable.Creator<PurchaseItem> CREATOR = new Parcelable.Creator<PurchaseItem>() {
        @Override
        public PurchaseItem createFromParcel(Parcel in) {
            return new PurchaseItem(in);
        }

        @Override
        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        // Writes 1 or 0, which the Parcel constructor turns back into a boolean by checking for
        // non-zero.
        dest.writeByte((byte) (isMostPopular() ? 1 : 0));
        dest.writeString(getSubscriptionTime());
        dest.writeString(getDiscount());
        // The accessor is called directly because no public getter exists for the numeric
        // discount.
        dest.writeInt(realmGet$discountValue());
        dest.writeString(getPrice());
        dest.writeString(getPricePerMonth());
        dest.writeString(getDescription());
        dest.writeByte((byte) (isChecked() ? 1 : 0));
        dest.writeByte((byte) (hasToCollapseMostPopularItem() ? 1 : 0));
        // Product name is written last, after the two UI flags, matching where the Parcel
        // constructor reads it.
        dest.writeString(getProductName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public boolean isMostPopular() {
        return realmGet$isMostPopular();
    }

    public String getSubscriptionTime() {
        return realmGet$subscriptionTime();
    }

    public String getDiscount() {
        return realmGet$discount();
    }

    public String getPrice() {
        return realmGet$price();
    }

    public String getPricePerMonth() {
        return realmGet$pricePerMonth();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public boolean isChecked() {
        return realmGet$isChecked();
    }

    public void setChecked(boolean checked) {
        realmSet$isChecked(checked);
    }

    public boolean hasToCollapseMostPopularItem() {
        return realmGet$hasToCollapseMostPopularItem();
    }

    public void setHasToCollapseMostPopularItem(boolean hasToCollapseMostPopularItem) {
        realmSet$hasToCollapseMostPopularItem(hasToCollapseMostPopularItem);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public int realmGet$discountValue() {
        return discountValue;
    }

    @Override
    public boolean realmGet$hasToCollapseMostPopularItem() {
        return hasToCollapseMostPopularItem;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public boolean realmGet$isMostPopular() {
        return isMostPopular;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$pricePerMonth() {
        return pricePerMonth;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public String realmGet$subscriptionTime() {
        return subscriptionTime;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$discountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    @Override
    public void realmSet$hasToCollapseMostPopularItem(boolean hasToCollapseMostPopularItem) {
        this.hasToCollapseMostPopularItem = hasToCollapseMostPopularItem;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void realmSet$isMostPopular(boolean isMostPopular) {
        this.isMostPopular = isMostPopular;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$pricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public void realmSet$subscriptionTime(String subscriptionTime) {
        this.subscriptionTime = subscriptionTime;
    }

    /**
     * Sorts ascending by discountValue; for values 10 and 25, Integer.compare returns a negative
     * number, so the 10 item comes first. Integer.compare cannot overflow the way subtracting the
     * two ints could.
     */
    public static final Comparator<PurchaseItem> COMPARATOR = (first, second) -> Integer.compare(first.realmGet$discountValue(), second.realmGet$discountValue());
}

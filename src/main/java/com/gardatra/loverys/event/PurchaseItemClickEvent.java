/*
 * Event carrying the product name of a clicked purchase item, fixed at construction.
 */
package com.gardatra.loverys.event;

public class PurchaseItemClickEvent {

    private String productName;

    public PurchaseItemClickEvent(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}

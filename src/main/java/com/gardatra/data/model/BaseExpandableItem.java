/*
 * Gives holder items an expanded flag and carries it through a parcel as one byte, 1 when expanded
 * and 0 otherwise.
 */
package com.gardatra.data.model;

import android.os.Parcel;

public abstract class BaseExpandableItem implements IHolderItem {

    private boolean isExpanded;

    public BaseExpandableItem() {
    }

    public BaseExpandableItem(Parcel in) {
        // Any nonzero byte reads back as expanded.
        isExpanded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isExpanded ? 1 : 0));
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}

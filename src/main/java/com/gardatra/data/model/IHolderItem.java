/*
 * Marker type adding nothing to Parcelable; the model classes implement it so they can be handled
 * as one Parcelable item type.
 */
package com.gardatra.data.model;

import android.os.Parcelable;

public interface IHolderItem extends Parcelable {
}

/*
 * Plain Gson-mapped holder for a voucher's active flag, duration, and start and end times, with
 * read-only getters and no Realm or Parcel support.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

public class VoucherData {

    @SerializedName("active")
    protected boolean active;

    /**
     * Filled from the JSON key duration.
     */
    @SerializedName("duration")
    protected int durationInHours;

    @SerializedName("endTime")
    protected long endTime;

    @SerializedName("startTime")
    protected long startTime;

    public VoucherData() {
    }

    public boolean isActive() {
        return active;
    }

    public int getDurationInHours() {
        return durationInHours;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}

/*
 * A Gson payload that bundles a user id, a timestamp string, an OS string and a list of plain
 * stats events under the JSON keys shown.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatsData {

	@SerializedName("userId")
	protected String userId;

	@SerializedName("tstamp")
	protected String timestamp;

	@SerializedName("os")
	protected String os;

	@SerializedName("events")
	protected List<SimpleStatsEventData> events;

	public StatsData(String userId, String timestamp, String os, List<SimpleStatsEventData> events) {
		this.userId = userId;
		this.timestamp = timestamp;
		this.os = os;
		// The list is stored as given, so later changes to the caller's list show up in this
		// payload.
		this.events = events;
	}
}

/*
 * A Realm-persisted stats event keyed by an integer id, holding a story id, a string event id and
 * an optional message id that Gson maps by the keys shown. The two int constants name event kinds;
 * the eventId field itself is a String. SimpleStatsEventData copies the three serialised fields
 * from it for upload.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StatsEventDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class StatsEventData implements RealmModel, IDataId,
		com_gardatra_data_model_StatsEventDataRealmProxyInterface {

	public static final int storyIntroEventId = 1;
	public static final int bubbleMessageEventId = 2;

	/**
	 * Has no SerializedName, so Gson uses the field name "id" for it.
	 */
	@PrimaryKey
	public int id;

	@SerializedName("storyId")
	protected int storyId;

	@SerializedName("eventId")
	protected String eventId;

	@SerializedName("messageId")
	protected String messageId;

	@SuppressWarnings("unused")
	public StatsEventData() {
		// Realm proxies need their object context injected before any accessor is used.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Constructor for events without a message; messageId stays null.
	 */
	public StatsEventData(int id, int storyId, String eventId) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$id(id);
		realmSet$storyId(storyId);
		realmSet$eventId(eventId);
	}

	/**
	 * Same as the three-argument form but also records which message the event refers to.
	 */
	public StatsEventData(int id, int storyId, String eventId, String messageId) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$id(id);
		realmSet$storyId(storyId);
		realmSet$eventId(eventId);
		realmSet$messageId(messageId);
	}

	@Override
	@SuppressWarnings("WeakerAccess")
	public int getId() {
		return realmGet$id();
	}

	@Override
	public String realmGet$eventId() {
		return eventId;
	}

	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$messageId() {
		return messageId;
	}

	@Override
	public int realmGet$storyId() {
		return storyId;
	}

	@Override
	public void realmSet$eventId(String eventId) {
		this.eventId = eventId;
	}

	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public void realmSet$messageId(String messageId) {
		this.messageId = messageId;
	}

	@Override
	public void realmSet$storyId(int storyId) {
		this.storyId = storyId;
	}
}

/*
 * Robolectric tests that write models into an Android Parcel and read them back through each
 * CREATOR, checking the id or media URL survives and a missing play time stays null. The roundTrip
 * helper owns every Parcel it obtains: it writes, rewinds, reads and recycles it even when reading
 * throws. A last test hands HttpMapCallback an empty map answer and expects the failure path.
 */
package com.gardatra.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpMapCallback;
import com.gardatra.data.model.EpisodeIdPurchased;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.data.model.StoryChatMessage;
import com.gardatra.loverys.chat.ChatMessage;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

/** Models written to a parcel (intents, saved state) come back whole, and the server's map answers are read safely. */
@RunWith(RobolectricTestRunner.class)
public class ParcelAndAnswerRulesTest {

  /**
   * Audio media JSON with no playtime key, so Gson leaves that field null; shared by the media and
   * the message test.
   */
  private static final String AUDIO_WITHOUT_PLAYTIME = "{\"id\":7,\"src\":\"media/a.mp3\",\"mime\":\"audio/mpeg\"}";

  private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // Writing leaves the position at the end of the data, so without this rewind the CREATOR
      // would read from past everything written.
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  @Test public void purchasedEpisodeWithoutStoryIdIsParcelled() {
    assertEquals(12, roundTrip(new EpisodeIdPurchased(12), EpisodeIdPurchased.CREATOR).getId());
  }

  @Test public void mediaWithoutPlayTimeIsParcelled() {
    StoryChatMedia media = new Gson().fromJson(AUDIO_WITHOUT_PLAYTIME, StoryChatMedia.class);
    StoryChatMedia restored = roundTrip(media, StoryChatMedia.CREATOR);
    assertEquals("media/a.mp3", restored.getSrc());
    assertNull(restored.getPlaytime());
  }

  @Test public void audioMessageWithoutPlayTimeIsParcelled() {
    StoryChatMessage message = new Gson().fromJson("{\"id\":3,\"type\":\"media\",\"position\":\"LEFT\","
        + "\"user\":{\"id\":2,\"name\":\"Ann\"},\"media\":[" + AUDIO_WITHOUT_PLAYTIME + "]}", StoryChatMessage.class);
    // The message is parsed first, then wrapped in a ChatMessage with false as its second
    // argument; the audio URL and play time asserted below come from its single media entry.
    ChatMessage restored = roundTrip(new ChatMessage(message, false), ChatMessage.CREATOR);
    assertEquals("media/a.mp3", restored.getAudioUrl());
    assertNull(restored.getAudioPlayTime());
  }

  @SuppressWarnings("unchecked")
  @Test public void emptyAnswerIsReportedAsFailure() {
    Call<Map<String, String>> call = (Call<Map<String, String>>) Proxy.newProxyInstance(
        Call.class.getClassLoader(), new Class<?>[] {Call.class}, (proxy, method, args) -> false);
    StringBuilder reported = new StringBuilder();
    new HttpMapCallback() {
      @Override public void onSuccess(String result) { reported.append("success ").append(result); }
      @Override public void onFailure(ApiResponseStatus status, String message) { reported.append(status); }
    }.onResponse(call, Response.success(new HashMap<>()));
    // onFailure appends only the bare status, so exactly "ERROR" shows the empty map took the
    // failure path and onSuccess never appended.
    assertEquals("ERROR", reported.toString());
  }
}

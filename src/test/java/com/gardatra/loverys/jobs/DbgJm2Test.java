package com.gardatra.loverys.jobs;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.data.model.*;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgJm2Test {
  static Object get(Object o,String f) { try { java.lang.reflect.Field fl = StoryChatActivity.class.getDeclaredField(f); fl.setAccessible(true); return fl.get(o);} catch(Exception e){throw new RuntimeException(e);} }
  @Test public void dbg() throws Exception {
    AppDriver app = ChatReader.openIntro(102);
    app.waitUntil(() -> app.find("The First Letter") != null, 10000);
    app.tap("The First Letter");
    app.waitUntil(() -> app.current() instanceof StoryChatActivity, 10000);
    app.waitMillis(500);
    StoryData d = Realm.getDefaultInstance().where(StoryData.class).equalTo("id", 102).findFirst();
    System.out.println("DBG eps=" + d.getEpisodes().size());
    for (StoryEpisode e : d.getEpisodes()) System.out.println("DBG ep " + e.getId() + " msgs=" + (e.getMessages()==null?null:e.getMessages().size()) + " active=" + d.getActiveEpisodes().contains(e));
    Object chat = app.current();
    for (String f : new String[]{"episodeId","episode","messages","conversation","maxVisibleItems","isTheEndAdded","hasUserGotPossibleNextEpisode"}) {
      java.lang.reflect.Field fl = StoryChatActivity.class.getDeclaredField(f); fl.setAccessible(true);
      Object v = fl.get(chat);
      System.out.println("DBG " + f + "=" + (v instanceof java.util.List ? "list" + ((java.util.List) v).size() : v));
    }
    app.tap("overlay"); app.waitMillis(1500);
    for (int i=0;i<3;i++){ System.out.println("DBG after tap " + app.describe().replace("\n","|") + " items=" + StoryChatTest.bubbles(app.current()) + " conv=" + ((java.util.List)get(chat,"conversation")).size()); app.tap("overlay"); app.waitMillis(1500);}
    app.close();
  }
}

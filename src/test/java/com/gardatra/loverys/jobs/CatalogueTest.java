/*
 * Checks the main catalogue against the stub server's stories: the category rows, pull-to-refresh,
 * search, the story language dialog and the More grid. Most tests go through openCatalogue, which
 * launches the app without a token and taps explore. rows() and searchResults() read the main
 * list's adapter items rather than its views, so rows off screen still count. storedStories()
 * counts the stories kept in Realm, which separates stored data from shown data. Native graphics
 * mode lets cover bitmaps be decoded and the screenshot be drawn.
 */
package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.CategoryRecycler;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.StoryDataCover;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryLanguageSelected;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;
import com.gardatra.loverys.activity.story.StoryMoreActivity;
import com.gardatra.loverys.adapter.ListAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The catalogue rows, search, the story language filter and "More". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueTest {

  private AppDriver app;

  @After public void tearDown() {
    if (app != null) app.close();
  }

  private void openCatalogue() {
    app = AppDriver.launch();
    app.waitMillis(3100);
    app.tap("explore");
    assertEquals(MainActivity.class, app.current().getClass());
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Highlights") != null, 10000));
  }

  private RecyclerView mainList() {
    // The list is looked up inside the pager because each row also holds a nested view with the
    // recycler_view id.
    return app.current().findViewById(R.id.pager).findViewById(R.id.recycler_view);
  }

  /** Row title -> story ids of its covers, as the main list shows them. */
  private Map<String, List<Integer>> rows() {
    // A LinkedHashMap keeps the adapter's row order, so toString() gives a stable text to compare
    // whole, such as {Highlights=[102], New=[101], Romance=[101], Thriller=[102]}. A row without a
    // category takes its title from the string resource; the others take their English category
    // title. Two rows with the same title would share one key.
    Map<String, List<Integer>> rows = new LinkedHashMap<>();
    for (IHolderItem item : ((ListAdapter) mainList().getAdapter()).getItems()) {
      if (item instanceof CategoryRecycler) {
        CategoryRecycler row = (CategoryRecycler) item;
        List<Integer> ids = new ArrayList<>();
        for (StoryDataCover cover : row.getStories()) ids.add(cover.getId());
        rows.put(row.getCategory() == null ? app.current().getString(row.getTitle())
            : row.getCategory().getTitle("en"), ids);
      }
    }
    return rows;
  }

  private List<Integer> searchResults() {
    List<Integer> ids = new ArrayList<>();
    for (IHolderItem item : ((ListAdapter) mainList().getAdapter()).getItems()) {
      // Every item is cast to StoryDataSimple, so call this only while search shows its flat list
      // of stories; a row item would throw ClassCastException.
      ids.add(((StoryDataSimple) item).getId());
    }
    return ids;
  }

  private static long storedStories() {
    return Realm.getDefaultInstance().where(StoryDataSimple.class).findAll().size();
  }

  @Test public void catalogueShowsRowsFromServerAndPullRefetches() throws Exception {
    openCatalogue();
    // English stories only (the app language); the inactive 104 is not stored, category 68 is the Highlights row
    assertEquals("{Highlights=[102], New=[101], Romance=[101], Thriller=[102]}", rows().toString());
    assertEquals(4, storedStories());

    // The stored stories are lost; pulling the list down downloads them again
    Realm.getDefaultInstance().executeTransaction(realm -> realm.where(StoryDataSimple.class).findAll().deleteAllFromRealm());
    app.swipe("swipe_container", "down");
    assertTrue(app.waitUntil(() -> storedStories() == 4 && rows().size() == 4, 10000));
    // The title's grandparent is its row, and the row's own recycler_view holds the cover images;
    // this takes the first image.
    android.widget.ImageView image = ((View) app.find("Highlights").getParent().getParent())
        .findViewById(R.id.recycler_view).findViewById(R.id.image);
    // the cover comes through Glide from the server's /media
    assertTrue(app.waitUntil(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 8000));
    app.screenshot("target/screens/catalogue.png");
  }

  @Test public void searchFiltersByKeywordAndClearingRestoresRows() {
    openCatalogue();
    app.tap("search_bar_view");
    app.type("search_src_text", "letters");
    assertEquals(List.of(102), searchResults());
    app.type("search_src_text", "LightHouse");
    assertEquals(List.of(101), searchResults());
    // With only English checked, a keyword that matches only a Spanish story finds nothing, and
    // the empty-list text shows instead.
    app.type("search_src_text", "carta"); // a Spanish story: not in the checked languages
    assertEquals("Nothing here yet. Pull down to refresh.", ((TextView) app.find("recycler_view_empty_info")).getText().toString());
    app.back(); // the Back key closes the search first
    assertEquals(MainActivity.class, app.current().getClass());
    assertEquals(4, rows().size());
    assertNotNull(app.find("Highlights"));
  }

  @Test public void languageDialogRefiltersAndKeepsLastCheckedLanguage() {
    openCatalogue();
    app.tap("languages");
    app.tap("Stories in Spanish");
    // Checking Spanish adds it to English, so Highlights holds 102 and 105; they are compared
    // sorted, so their order in the row does not matter.
    assertEquals(List.of(102, 105), sorted(rows().get("Highlights")));
    app.tap("languages");
    // Unchecking English leaves Spanish only, so 102 drops out of every row.
    app.tap("Stories in English");
    assertEquals("{Highlights=[105], Romance=[105]}", rows().toString());
    app.tap("languages");
    // Tapping the only checked language leaves it checked, so the rows stay the same and the saved
    // selection is the single row with code es.
    app.tap("Stories in Spanish"); // the last checked language stays checked
    assertEquals("{Highlights=[105], Romance=[105]}", rows().toString());
    // The selection is saved to Realm apart from the dialog, so its count is polled before the
    // code is read.
    app.waitUntil(() -> Realm.getDefaultInstance().where(StoryLanguageSelected.class).findAll().size() == 1, 5000);
    assertEquals("es", Realm.getDefaultInstance().where(StoryLanguageSelected.class).findFirst().getLanguageIsoCode());
  }

  @Test public void nothingLoadedGivesNoLanguagesMessage() {
    // With the download flag off and MainActivity opened directly, no stories load, no story
    // language is known, and tapping languages only shows the toast.
    PrefsHelper.getInstance().setHasToDownloadDataDetails(false);
    app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    assertTrue(rows().isEmpty());
    app.tap("languages");
    assertEquals("Please select at least one language", app.latestToast());
  }

  @Test public void moreShowsAllRowStoriesAndTilesOpenIntro() {
    openCatalogue();
    // a cover on the main screen opens the story intro
    RecyclerView highlights = ((View) app.find("Highlights").getParent().getParent()).findViewById(R.id.recycler_view);
    highlights.getChildAt(0).performClick();
    app.settle();
    assertEquals(StoryIntroActivity.class, app.current().getClass());
    assertEquals(102, app.current().getIntent().getIntExtra(StoryIntroActivity.EXTRA_STORY_ID, -1));
    app.back();
    assertEquals(MainActivity.class, app.current().getClass());

    app.tap("more");
    assertEquals(StoryMoreActivity.class, app.current().getClass());
    RecyclerView grid = app.current().findViewById(R.id.recycler_view);
    // The grid has one tile, and it opens the same story 102 as the Highlights cover above.
    assertEquals(1, grid.getAdapter().getItemCount());
    grid.getChildAt(0).performClick();
    app.settle();
    assertEquals(StoryIntroActivity.class, app.current().getClass());
    assertEquals(102, app.current().getIntent().getIntExtra(StoryIntroActivity.EXTRA_STORY_ID, -1));
    // Back goes back through the stack: the intro returns to More, then More returns to main.
    app.back();
    assertEquals(StoryMoreActivity.class, app.current().getClass());
    app.back();
    assertEquals(MainActivity.class, app.current().getClass());
  }

  /**
   * Sorts a copy so the list held in the map from rows() is left unchanged; a null comparator
   * means natural order.
   */
  private static List<Integer> sorted(List<Integer> ids) {
    List<Integer> copy = new ArrayList<>(ids);
    copy.sort(null);
    return copy;
  }
}

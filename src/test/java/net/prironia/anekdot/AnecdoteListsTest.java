/*
 * Drives the New (tab 0), Best (tab 1) and Favorites (tab 2) lists of the launched main screen and
 * checks them against what DatabaseManager holds, read back through AnecdoteDataMapper. Each test
 * seeds the state it needs, either by publishing sample days to the server of AppTest or by
 * writing anecdotes straight into the database. It then launches the screen and reads tab rows as
 * strings, with markers such as "--" section headers, a "(read) " prefix and a "[liked] " prefix.
 * Several tests stop the server before launching, so that only what is already stored can appear.
 */
package net.prironia.anekdot;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.prironia.anekdot.activity.AnecdoteActivity;
import net.prironia.anekdot.adapter.AnecdoteSectionAdapter;
import net.prironia.anekdot.adapter.ViewPagerAdapter;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.exception.NetworkConnectionException;
import net.prironia.anekdot.domain.net.AnecdoteXmlMapper;
import net.prironia.anekdot.domain.net.RestApiImpl;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.manager.DatabaseManager;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.DateUtils;
import net.prironia.anekdot.view.AnecdoteView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.start.Screen;

/** Jobs 2, 6, 7, 8 and 9 (the New, Best and Favorites lists), then the rules they rest on. */
public class AnecdoteListsTest extends AppTest {

  /**
   * Bodies of the sample feeds: day0's two new items show BREAD and DRUMS, and day1's show
   * LIBRARIAN and WEATHER, whatever date the feed is published under.
   */
  private static final String BREAD = "A programmer is asked to buy a loaf of bread and, if there are eggs,"
      + " a dozen. He comes home with twelve loaves.";
  private static final String DRUMS = "My neighbour plays the drums at night. I bought him earplugs, for me.";
  private static final String LIBRARIAN = "I asked the librarian for a book about paranoia."
      + " She whispered: it is right behind you.";
  private static final String WEATHER = "The weather forecast promised sun. The umbrella forecast promised nothing.";

  /**
   * Converts between the list entity Anecdote and the stored unread, new and favorite kinds in
   * both directions, both to seed the database and to read guids back from it.
   */
  private final AnecdoteDataMapper mapper = new AnecdoteDataMapper();
  private final DatabaseManager db = DatabaseManager.getInstance();

  @Test
  public void newTabShowsTodaysTrimmedSortedFeedThenKeepsItForTheDay() throws Exception {
    // Two new items and nothing else are fetched, so today's section is exactly the two rows
    // checked below.
    onlyTwoNew();
    // The sample whose two "new" items come lowest rating first; the other types are trimmed away.
    server.publish("day1", new Date());
    // Both rows are in view after launch, so both carry the read mark.
    assertEquals(asList("-- Today --", "(read) " + LIBRARIAN, "(read) " + WEATHER), rows(launch(), 0));
    // The stored day keeps the shown order: by guid, new-1 comes ahead of new-0.
    assertEquals(asList("day1-new-1", "day1-new-0"), guids(mapper.newToAnecdote(db.getNewAnecdotes(today()))));
    // With the server stopped, the second launch can only show the stored day, and its header is
    // then just "--" rather than "-- Today --".
    server.stop();
    assertEquals(asList("--", "(read) " + LIBRARIAN, "(read) " + WEATHER), rows(launch(), 0));
  }

  @Test
  public void rowsInViewAreReadAndLoseTheirUnreadCopy() throws Exception {
    onlyTwoNew();
    publishDays(2);
    AnecdoteActivity activity = launch();
    // Yesterday's rows are loaded below today's, out of view.
    assertEquals(asList("-- Today --", "(read) " + BREAD, "(read) " + DRUMS, "-- Yesterday --", LIBRARIAN, WEATHER),
                 rows(activity, 0));
    // Only today's two rows were in view, so only they are in the read table, in day0 order.
    assertEquals(asList("day0-new-0", "day0-new-1"), guids(mapper.newToAnecdote(db.getNewReadAnecdotes())));
    // Each row that was in view has no UnreadAnecdote copy left, while yesterday's two rows still
    // have one each.
    assertEquals(asList(0L, 0L, 1L, 1L),
                 asList(unreadCopies("day0-new-0"), unreadCopies("day0-new-1"), unreadCopies("day1-new-1"),
                        unreadCopies("day1-new-0")));
    RecyclerView list = list(activity, 0);
    // The last position is 5 of the six rows, so yesterday's rows come into view, WEATHER is
    // marked read and the read table grows from two to four.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    Screen.settle();
    assertEquals("(read) " + WEATHER, rows(activity, 0).get(5));
    assertEquals(4, db.getNewReadAnecdotes().size());
    // day1 is ordered new-1 then new-0, as in the first test, so WEATHER, the last row, is
    // day1-new-0 and its unread copy is now gone.
    assertEquals(0L, unreadCopies("day1-new-0"));
  }

  @Test
  public void bestTabListsEveryUnreadOnceAfterTheReserve() throws Exception {
    // Two anecdotes already read (the reserve) and five unread ones of the good, rude and short
    // types.
    List<Anecdote> seeded = asList(anecdote("good 1", "good", false), anecdote("reserve 1", "short", true),
        anecdote("rude 1", "rude", false), anecdote("short 1", "short", false), anecdote("reserve 2", "good", true),
        anecdote("good 2", "good", false), anecdote("short 2", "short", false));
    db.putUnreadAnecdotes(mapper.anecdoteToUnread(seeded));
    server.stop();
    // The server is stopped, so Best can list only what was seeded: seven rows, each anecdote
    // once.
    List<String> rows = rows(launch(), 1);
    assertEquals(7, rows.size());
    // The reserve leads, in seeding order; the other five are sorted before comparing, so only
    // their set is checked.
    assertEquals(asList("(read) reserve 1", "(read) reserve 2"), rows.subList(0, 2));
    List<String> mix = unmarked(rows.subList(2, rows.size()));
    Collections.sort(mix);
    assertEquals(asList("good 1", "good 2", "rude 1", "short 1", "short 2"), mix);
    // The test expects listing the reserve to leave the archive-restored flag set.
    assertTrue(preferences().isArchiveRestored());
  }

  @Test
  public void heartTogglesTheFavourite() throws Exception {
    onlyTwoNew();
    publishDays(1);
    AnecdoteActivity activity = launch();
    RecyclerView list = list(activity, 0);
    // Position 0 is the "-- Today --" header, so position 1 is the first anecdote, BREAD, with
    // guid day0-new-0.
    View heart = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.like);
    heart.performClick();
    Screen.settle();
    // One click both stores a favorite and marks the stored new row liked, and Favorites then
    // lists it with the "[liked] " prefix.
    assertEquals(asList("day0-new-0"), guids(mapper.favoriteToAnecdote(db.getFavoriteAnecdotes())));
    assertTrue(mapper.newToAnecdote(db.getNewAnecdotes(today())).get(0).isLiked());
    assertEquals(asList("[liked] " + BREAD), rows(activity, 2));
    // A second click on the same view is expected to undo both.
    heart.performClick();
    Screen.settle();
    assertTrue(db.getFavoriteAnecdotes().isEmpty());
    assertFalse(mapper.newToAnecdote(db.getNewAnecdotes(today())).get(0).isLiked());
  }

  @Test
  public void favoritesTabListsTheLastLikedFirst() throws Exception {
    // Stored in this order, so the Favorites tab is expected to list them reversed.
    for (String guid : asList("liked first", "liked second", "liked last")) {
      Anecdote anecdote = anecdote(guid, "good", false);
      anecdote.setLiked(true);
      db.putFavoriteAnecdote(mapper.anecdoteToFavorite(anecdote));
    }
    server.stop();
    AnecdoteActivity activity = launch();
    List<String> favorites = asList("[liked] liked last", "[liked] liked second", "[liked] liked first");
    assertEquals(favorites, rows(activity, 2));
    // Out of view and back, the tab keeps its list as it was.
    for (int tab : new int[] {0, 2}) {
      pager(activity).setCurrentItem(tab);
      Screen.settle();
    }
    assertEquals(favorites, rows(activity, 2));
  }

  @Test
  public void readReserveKeepsAtMostAHundred() {
    List<Anecdote> anecdotes = new ArrayList<>();
    // 99 read anecdotes plus x and y unread: marking x read brings the reserve to 100.
    for (int i = 0; i < 99; i++) {
      anecdotes.add(anecdote("read " + i, "good", true));
    }
    anecdotes.add(anecdote("x", "good", false));
    anecdotes.add(anecdote("y", "good", false));
    db.putUnreadAnecdotes(mapper.anecdoteToUnread(anecdotes));
    db.updateReadForUnreadAnecdote("x");
    assertEquals(100, db.getUnreadAnecdotesReserve().size());
    // Marking y read would make 101, so the earliest, "read 0", is dropped and y is kept, leaving
    // 100.
    db.updateReadForUnreadAnecdote("y");
    List<String> reserve = guids(mapper.unreadToAnecdote(db.getUnreadAnecdotesReserve()));
    assertEquals(100, reserve.size());
    assertFalse(reserve.contains("read 0"));
    assertTrue(reserve.contains("y"));
  }

  @Test
  public void anecdoteReadInBestLeavesTheNewRowsShown() throws Exception {
    server.stop();
    AnecdoteActivity activity = launch();
    RecyclerView list = list(activity, 0);
    // Three new rows are added to today's section through the adapter; the server is stopped, so
    // nothing else arrives.
    List<Anecdote> day = new ArrayList<>(asList(anecdote("a", "new", false), anecdote("b", "new", false),
        anecdote("c", "new", false)));
    ((AnecdoteSectionAdapter) list.getAdapter()).addAnecdotes(today(), day);
    Screen.settle();
    // Marks b read through the activity; the New list must then drop b and keep a and c.
    activity.onRead(day.get(1), false);
    Screen.settle();
    List<String> shown = new ArrayList<>();
    // Child 0 is the header, so counting starts at 1, and the texts come from the drawn views
    // rather than from the adapter.
    for (int i = 1; i < list.getChildCount(); i++) {
      shown.add(((TextView) list.getChildAt(i).findViewById(R.id.body)).getText().toString());
    }
    assertEquals(asList("a", "c"), shown);
  }

  @Test
  public void bestTabAppendsALaterBatchAndPlacesTheHeldAnecdoteOnce() throws Exception {
    server.stop();
    // The anecdote of the notification waits in the empty Best tab for a batch to be placed in.
    AnecdoteActivity activity = launch(
        AnecdoteActivity.getCallingIntent(RuntimeEnvironment.getApplication(), anecdote("held", "short", false)));
    // getItem(1) gives the Best page, so batches can be fed to it directly as if they had been
    // loaded.
    AnecdoteView best = (AnecdoteView) ((ViewPagerAdapter) pager(activity).getAdapter()).getItem(1);
    best.renderAnecdotes(new ArrayList<>(asList(anecdote("a", "good", false), anecdote("b", "good", false))), "");
    Screen.settle();
    // The second batch is appended after the first, and "held" stays first and appears only once.
    best.renderAnecdotes(new ArrayList<>(asList(anecdote("c", "good", false), anecdote("d", "good", false))), "");
    Screen.settle();
    List<String> rows = unmarked(rows(activity, 1));
    assertEquals(asList("held", "a", "b", "c", "d"), rows);
    // Each row drawn shows the anecdote at its position.
    RecyclerView list = list(activity, 1);
    // Each drawn child is compared with the row at its own adapter position, so a view bound to
    // the wrong anecdote would fail here.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      assertEquals(rows.get(list.getChildAdapterPosition(row)),
                   ((TextView) row.findViewById(R.id.body)).getText().toString());
    }
  }

  @Test
  public void restApiTellsAMissingDayFromNoAnswer() throws Exception {
    publishDays(1);
    // Built directly, with the application context and the XML mapper, to call the api without a
    // screen.
    RestApiImpl api = new RestApiImpl(RuntimeEnvironment.getApplication(), new AnecdoteXmlMapper());
    // Nine items are served; the one without a guid is dropped.
    assertEquals(8, api.anecdoteByDate(today()).blockingFirst().size());
    // Yesterday was not published, so the server answers 404 and the error carries that code.
    assertEquals(404, errorCode(api, DateUtils.convertToAnecdoteFormat(DateTime.now().minusDays(1))));
    server.stop();
    // With the server stopped there is no answer at all, which the api reports as code -1.
    assertEquals(-1, errorCode(api, today()));
  }

  /** Only the two "new" items of a feed are fetched: the Best tab never lists that type. */
  private void onlyTwoNew() {
    PreferenceManager preferences = preferences();
    preferences.setNewAnecdoteQuantity(2);
    preferences.setGoodAnecdoteQuantity(0);
    preferences.setRudeAnecdoteQuantity(0);
    preferences.setShortAnecdoteQuantity(0);
    preferences.setLiveAnecdoteQuantity(0);
  }

  /** The rows without their "(read) " mark, which depends on what was in view. */
  private static List<String> unmarked(List<String> rows) {
    List<String> texts = new ArrayList<>();
    for (String row : rows) {
      texts.add(row.replace("(read) ", ""));
    }
    return texts;
  }

  /**
   * Today in the anecdote date format, as passed to getNewAnecdotes and anecdoteByDate.
   */
  private static String today() {
    return DateUtils.convertToAnecdoteFormat(DateTime.now());
  }

  /**
   * The text serves as guid, title and body, so rows and guids compare against the same strings;
   * every such anecdote is dated today.
   */
  private static Anecdote anecdote(String text, String type, boolean read) {
    Anecdote anecdote = new Anecdote();
    anecdote.setGuid(text);
    anecdote.setTitle(text);
    anecdote.setDescription(text);
    anecdote.setPubDate(today());
    anecdote.setTypeAnekdot(type);
    anecdote.setRead(read);
    return anecdote;
  }

  private static List<String> guids(List<Anecdote> anecdotes) {
    List<String> guids = new ArrayList<>();
    for (Anecdote anecdote : anecdotes) {
      guids.add(anecdote.getGuid());
    }
    return guids;
  }

  private static long unreadCopies(String guid) {
    // Opens and closes its own Realm instance to count the UnreadAnecdote rows with this guid; 0
    // means no unread copy is left.
    Realm realm = Realm.getDefaultInstance();
    long count = realm.where(UnreadAnecdote.class).equalTo("guid", guid).count();
    realm.close();
    return count;
  }

  private static int errorCode(RestApiImpl api, String day) {
    // Takes the first error seen by the test observer; if the call succeeded, errors() is empty
    // and get(0) throws.
    return ((NetworkConnectionException) api.anecdoteByDate(day).test().errors().get(0)).code();
  }
}

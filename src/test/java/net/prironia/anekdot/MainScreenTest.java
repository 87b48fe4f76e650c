/*
 * Launches the main screen against chosen sample days and checks its toolbar title, its three
 * tabs, the day sections of the New list, sharing, and re-creation. Tests steer the screen by
 * which days the server holds. A missing today or a stopped server is expected to move the screen
 * to Best, while a 404 for an older day ends loading while New stays selected. Helpers read the
 * toolbar title and the "--" header rows of tab 0.
 */
package net.prironia.anekdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.prironia.anekdot.activity.AnecdoteActivity;
import net.prironia.anekdot.activity.SettingsActivity;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.DateUtils;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.start.Screen;

/** Jobs 1, 3, 4, 5, 10 and 14: the main screen, its tabs, the days it loads and its re-creation. */
public class MainScreenTest extends AppTest {

  /** Only "new"-type anecdotes are fetched: the Best tab stays empty and leaves New's rows alone. */
  private void onlyNewType() {
    PreferenceManager preferences = preferences();
    preferences.setGoodAnecdoteQuantity(0);
    preferences.setRudeAnecdoteQuantity(0);
    preferences.setShortAnecdoteQuantity(0);
    preferences.setLiveAnecdoteQuantity(0);
  }

  private static String title(AnecdoteActivity activity) {
    return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
  }

  private static List<String> headers(AnecdoteActivity activity) {
    List<String> headers = new ArrayList<>();
    for (String row : rows(activity, 0)) {
      // Header rows start with "--"; anecdote rows are their bodies, possibly with a prefix.
      if (row.startsWith("--")) {
        headers.add(row);
      }
    }
    return headers;
  }

  @Test
  public void startShowsTabsAndOpensSettingsOnFirstLaunchOnly() throws Exception {
    publishDays(1);
    AnecdoteActivity activity = launch();
    // Opens on New, tab 0, and the toolbar shows that tab's title.
    assertEquals("New", title(activity));
    TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
    assertEquals(3, tabs.getTabCount());
    String[] titles = {"New", "Best", "Favorites"};
    for (int i = 0; i < 3; i++) {
      assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
      assertNotNull(tabs.getTabAt(i).getIcon());
    }
    assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    tabs.getTabAt(2).select();
    assertEquals("Favorites", title(activity));
    // The first launch also starts SettingsActivity.
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

    // A second launch in the same test starts nothing, so only the first launch opens settings.
    AnecdoteActivity second = launch();
    assertNull(shadowOf(second).getNextStartedActivity());
  }

  @Test
  public void missingTodayLoadsYesterdayOnBestAndFetchedTodayOpensOnBest() throws Exception {
    onlyNewType();
    // Only yesterday is published, so today cannot be fetched; the screen is expected on Best,
    // with New holding yesterday's section.
    server.publish("day1", new Date(System.currentTimeMillis() - DAY));
    AnecdoteActivity activity = launch();
    assertEquals(1, pager(activity).getCurrentItem());
    assertEquals("Best", title(activity));
    // Read marks are stripped because they depend on which rows were in view.
    assertEquals("-- Yesterday --|I asked the librarian for a book about paranoia. She whispered: it is"
        + " right behind you.|The weather forecast promised sun. The umbrella forecast promised nothing.",
        String.join("|", rows(activity, 0)).replace("(read) ", ""));

    server.publish("day0", new Date());
    // With today now published and the fetch date set to today, a new launch is still expected to
    // open on Best.
    preferences().setFetchDate(DateUtils.convertToAnecdoteFormat(DateTime.now()));
    assertEquals(1, pager(launch()).getCurrentItem());
  }

  @Test
  public void networkErrorMovesToBestWithTheAnecdoteOfTheIntent() throws Exception {
    // Yesterday's anecdotes are cached first, as when the daily notification is posted.
    server.publish("day1", new Date(System.currentTimeMillis() - DAY));
    AnecdoteActivity first = launch();
    // Stopping the server makes the next launch fail to fetch, so it must move to Best and list
    // the anecdote carried by the intent.
    server.stop();
    Anecdote anecdote = new Anecdote();
    anecdote.setGuid("extra-1");
    anecdote.setTitle("Extra");
    anecdote.setDescription("A joke from the notification.");
    AnecdoteActivity activity =
        launch(AnecdoteActivity.getCallingIntent(RuntimeEnvironment.getApplication(), anecdote));
    assertEquals(1, pager(activity).getCurrentItem());
    String best = String.join("|", rows(activity, 1));
    assertTrue(best, best.contains("A joke from the notification."));
  }

  @Test
  public void scrollingToTheEndLoadsEarlierDays() throws Exception {
    onlyNewType();
    // Today, yesterday and the day before are published; a fourth day back answers 404.
    publishDays(3);
    AnecdoteActivity activity = launch();
    // Today's two rows leave the end of the list in view, so the day before is asked for at once.
    assertEquals(Arrays.asList("-- Today --", "-- Yesterday --"), headers(activity));
    RecyclerView list = list(activity, 0);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    Screen.settle();
    // Days older than yesterday are headed by their date in dd.MM.yyyy form rather than by a word.
    String older = DateTime.now().minusDays(2).toString("dd.MM.yyyy");
    assertEquals(Arrays.asList("-- Today --", "-- Yesterday --", "-- " + older + " --"),
        headers(activity));
    // The day before that is missing (404): loading stops there and New stays selected.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    Screen.settle();
    // The second scroll reaches the missing day, so the header count stays at three.
    assertEquals(3, headers(activity).size());
    assertEquals(0, pager(activity).getCurrentItem());
  }

  @Test
  public void shareOpensTheChooserWithTextAndSiteName() throws Exception {
    onlyNewType();
    publishDays(1);
    // Cleared so the first-launch settings screen is not the next started activity, leaving the
    // chooser to be found.
    preferences().setFirstLaunch(false);
    AnecdoteActivity activity = launch();
    RecyclerView list = list(activity, 0);
    // Position 1 is the first anecdote row, below the header.
    View row = list.findViewHolderForAdapterPosition(1).itemView;
    row.findViewById(R.id.share).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    String text = ((TextView) row.findViewById(R.id.body)).getText().toString();
    // The shared text is the row body, a space, then the web_name string.
    assertEquals(text + " " + activity.getString(R.string.web_name),
        send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void recreatedScreenStartsAFreshOneAndFinishes() {
    ActivityController<AnecdoteActivity> controller =
        Robolectric.buildActivity(AnecdoteActivity.class).setup(new Bundle());
    try {
      AnecdoteActivity activity = controller.get();
      assertTrue(activity.isFinishing());
      Intent fresh = shadowOf(activity).getNextStartedActivity();
      assertEquals(AnecdoteActivity.class.getName(), fresh.getComponent().getClassName());
    } finally {
      // Destroyed here because it bypasses launch() and so is not in AppTest's list.
      controller.pause().stop().destroy();
    }
  }
}

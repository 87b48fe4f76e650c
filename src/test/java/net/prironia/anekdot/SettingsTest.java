/*
 * Opens the settings screen the way the main screen's menu does, moves its seek bars, saves, and
 * checks both the stored preferences and the result handed back. The first test delivers that
 * result to the main screen with receiveResult and checks that rows are redrawn at the new text
 * size. The second shows that a save with every quantity at zero leaves the default quantities in
 * place. bodySizeSp reads the text size of a laid-out row in sp.
 */
package net.prironia.anekdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import net.prironia.anekdot.activity.AnecdoteActivity;
import net.prironia.anekdot.activity.SettingsActivity;
import net.prironia.anekdot.manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.start.Screen;

/** Job 11: the settings screen stores the text size and quantities, and the rows redraw. */
public class SettingsTest extends AppTest {

  @Test
  public void menuOpensSettingsWhoseSaveIsStoredAndRedrawsTheRows() throws Exception {
    publishDays(1);
    // Cleared so the first-launch settings screen does not come ahead of the one opened from the
    // menu.
    preferences().setFirstLaunch(false);
    AnecdoteActivity main = launch();
    // Rows start at 20 sp.
    assertEquals(20f, bodySizeSp(list(main, 0)), 0.01);

    assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());

    // Built from the exact intent the menu started, since Robolectric does not start that activity
    // by itself.
    ActivityController<SettingsActivity> controller =
        Robolectric.buildActivity(SettingsActivity.class, started.intent).setup();
    SettingsActivity settings = controller.get();
    // Text-size progress 2 is expected to redraw rows at 24 sp, up from 20 sp.
    seekBar(settings, R.id.text_size_seek_bar).setProgress(2);
    seekBar(settings, R.id.new_anecdote_seek_bar).setProgress(15);
    seekBar(settings, R.id.live_anecdote_seek_bar).setProgress(0);
    settings.findViewById(R.id.save_button).performClick();

    PreferenceManager preferences = preferences();
    assertEquals(2, preferences.getAnecdoteTextSize());
    assertEquals(15, preferences.getNewAnecdoteQuantity());
    // The good bar is left alone, so it keeps its default of 5.
    assertEquals(5, preferences.getGoodAnecdoteQuantity());
    assertEquals(0, preferences.getLiveAnecdoteQuantity());
    assertTrue(settings.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    Intent result = shadowOf(settings).getResultIntent();
    // The result carries the text size and a flag saying the quantities changed.
    assertTrue(result.hasExtra("extra.textSize"));
    assertTrue(result.getBooleanExtra("extra.quantityChanged", false));
    // Destroyed here because it was not built through launch().
    controller.pause().stop().destroy();

    // Delivers the result to the main screen as the platform would on return from settings.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
    Screen.settle();
    assertEquals(24f, bodySizeSp(list(main, 0)), 0.01);
  }

  @Test
  public void allQuantitiesAtZeroAreNotStored() {
    ActivityController<SettingsActivity> controller =
        Robolectric.buildActivity(SettingsActivity.class).setup();
    SettingsActivity settings = controller.get();
    int[] bars = {R.id.new_anecdote_seek_bar, R.id.good_anecdote_seek_bar,
        R.id.rude_anecdote_seek_bar, R.id.short_anecdote_seek_bar, R.id.live_anecdote_seek_bar};
    for (int bar : bars) {
      seekBar(settings, bar).setProgress(0);
    }
    seekBar(settings, R.id.text_size_seek_bar).setProgress(0);
    settings.findViewById(R.id.save_button).performClick();
    controller.pause().stop().destroy();

    PreferenceManager preferences = preferences();
    // All quantities stay at their defaults 10, 5, 5, 4 and 1 instead of becoming zero.
    assertEquals(10, preferences.getNewAnecdoteQuantity());
    assertEquals(5, preferences.getGoodAnecdoteQuantity());
    assertEquals(5, preferences.getRudeAnecdoteQuantity());
    assertEquals(4, preferences.getShortAnecdoteQuantity());
    assertEquals(1, preferences.getLiveAnecdoteQuantity());
    assertEquals(0, preferences.getAnecdoteTextSize());
  }

  private static SeekBar seekBar(Activity activity, int id) {
    return (SeekBar) activity.findViewById(id);
  }

  /** The text size, in sp, of the first anecdote row laid out in the list. */
  private static float bodySizeSp(RecyclerView list) {
    // Children without an R.id.body view are skipped.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView body = (TextView) list.getChildAt(i).findViewById(R.id.body);
      if (body != null) {
        // getTextSize is in pixels, so dividing by scaledDensity gives sp; for example, 40 px at a
        // scaled density of 2.0 is 20 sp.
        return body.getTextSize() / body.getResources().getDisplayMetrics().scaledDensity;
      }
    }
    throw new AssertionError("no anecdote row laid out");
  }
}

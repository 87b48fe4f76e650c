/*
 * Gives the screen tests shared setup and teardown. Before each test it starts an ArchiveServer in
 * a fresh temporary folder and hands its base URL to the app through RestApiImpl.API_URL_PROPERTY.
 * After each test it destroys every screen opened through launch() and stops the server.
 * Subclasses publish sample days, then launch and read tabs through pager, list and rows.
 */
package net.prironia.anekdot;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.prironia.anekdot.activity.AnecdoteActivity;
import net.prironia.anekdot.domain.net.RestApiImpl;
import net.prironia.anekdot.manager.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.archive.ArchiveServer;
import stub.start.Screen;

/**
 * Runs the app as its users do: the archive stand-in on loopback, the main screen opened as the
 * launcher opens it. Screens opened here are destroyed after each test, which closes the database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  /**
   * Milliseconds in a day, 24 × 60 × 60 × 1000 = 86,400,000; day i is published i of these back
   * from now.
   */
  protected static final long DAY = 24L * 60 * 60 * 1000;

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  protected ArchiveServer server;
  /**
   * Every controller that launch() builds, so tearDown can take down the screens still alive.
   */
  private final List<ActivityController<?>> controllers = new ArrayList<>();

  @Before
  public void startServer() throws IOException {
    Screen.watchBackgroundWork();
    server = new ArchiveServer(folder.newFolder("arc"));
    // Set in each test's setup, before anything is launched, because each server has its own base
    // URL.
    System.setProperty(RestApiImpl.API_URL_PROPERTY, server.baseUrl());
  }

  @After
  public void tearDown() {
    for (ActivityController<?> controller : controllers) {
      // Only screens not yet destroyed are taken down, since a test may have ended one itself.
      if (!controller.get().isDestroyed()) {
        controller.pause().stop().destroy();
      }
    }
    server.stop();
  }

  /** Serves sample feed day0 for today, day1 for yesterday and so on, for the given number of days. */
  protected void publishDays(int days) throws IOException {
    for (int i = 0; i < days; i++) {
      server.publish("day" + i, new Date(System.currentTimeMillis() - i * DAY));
    }
  }

  protected PreferenceManager preferences() {
    return new PreferenceManager(RuntimeEnvironment.getApplication());
  }

  protected AnecdoteActivity launch() throws InterruptedException {
    // Launches as the home-screen launcher would, with ACTION_MAIN and CATEGORY_LAUNCHER.
    return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
  }

  protected AnecdoteActivity launch(Intent intent) throws InterruptedException {
    // setup() takes the screen through create, start and resume and makes it visible;
    // Screen.settle() runs before the activity is returned.
    ActivityController<AnecdoteActivity> controller =
        Robolectric.buildActivity(AnecdoteActivity.class, intent).setup();
    controllers.add(controller);
    Screen.settle();
    return controller.get();
  }

  protected static ViewPager pager(AnecdoteActivity activity) {
    return (ViewPager) activity.findViewById(R.id.viewpager);
  }

  protected static RecyclerView list(AnecdoteActivity activity, int tab) {
    return Screen.list(pager(activity), tab);
  }

  protected static List<String> rows(AnecdoteActivity activity, int tab) {
    return Screen.rows(list(activity, tab));
  }
}

/*
 * The start: runs the app as a user would, under Robolectric (the app's Android host here). Starts the
 * archive server stand-in with feeds for today and the two days before, points the app's API setting
 * at it, opens AnecdoteActivity the way the launcher does, lets the loads finish, prints what each tab
 * shows and saves target/screen.png. With -Darchive=off no server answers: the network-error path.
 * Run: mvn -q test -Dtest=AppStart
 */
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Date;

import net.prironia.anekdot.R;
import net.prironia.anekdot.activity.AnecdoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stub.archive.ArchiveServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  private static final long DAY = 24L * 60 * 60 * 1000;

  @Test
  public void start() throws Exception {
    Screen.watchBackgroundWork();
    ArchiveServer server = null;
    if ("off".equals(System.getProperty("archive"))) {
      try (ServerSocket closed = new ServerSocket(0)) {
        System.setProperty("anekdot.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/arc/");
      }
      System.out.println("Archive server: off");
    } else {
      server = new ArchiveServer(new File("target/archive"));
      long now = System.currentTimeMillis();
      server.publish("day0", new Date(now));
      server.publish("day1", new Date(now - DAY));
      server.publish("day2", new Date(now - 2 * DAY));
      System.setProperty("anekdot.api.url", server.baseUrl());
      System.out.println("Archive server: " + server.baseUrl());
    }

    AnecdoteActivity activity = open("First start");
    Intent opened = shadowOf(activity).getNextStartedActivity();
    System.out.println("Opened by itself: " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
    RecyclerView newList = Screen.list((ViewPager) activity.findViewById(R.id.viewpager), 0);
    newList.scrollToPosition(newList.getAdapter().getItemCount() - 1);
    Screen.settle();
    System.out.println("== New, scrolled to the end");
    print(newList);
    newList.scrollToPosition(0);
    Screen.settle();
    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen saved: target/screen.png");
    activity.finish();
    open("Second start, the same day");
    if (server != null) {
      server.stop();
    }
  }

  /** Opens the main screen as the launcher does and prints what each tab shows. */
  private static AnecdoteActivity open(String title) throws InterruptedException {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    ActivityController<AnecdoteActivity> controller =
        Robolectric.buildActivity(AnecdoteActivity.class, launch).setup();
    Screen.settle();
    ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
    Toolbar toolbar = (Toolbar) controller.get().findViewById(R.id.toolbar);
    System.out.println("=== " + title + ": tab " + pager.getCurrentItem() + " (" + toolbar.getTitle() + ") selected");
    int selected = pager.getCurrentItem();
    for (int tab = 2; tab >= 0; tab--) {
      pager.setCurrentItem(tab);
      Screen.settle();
      System.out.println("== " + toolbar.getTitle());
      print(Screen.list(pager, tab));
    }
    pager.setCurrentItem(selected);
    return controller.get();
  }

  private static void print(RecyclerView list) {
    for (String row : Screen.rows(list)) {
      System.out.println("  " + row);
    }
  }
}

/*
 * What the start and the tests read off the running app: waits for its loads and reads each row of a
 * tab as a user sees it.
 */
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.prironia.anekdot.R;
import net.prironia.anekdot.adapter.ViewPagerAdapter;

public final class Screen {

  private Screen() {}

  /** The app's io work runs here, so that settle() can tell when it is done. */
  private static final ThreadPoolExecutor IO = new ThreadPoolExecutor(
      0, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

  /** Call before the app starts: routes the app's io scheduler through IO. */
  public static void watchBackgroundWork() {
    final Scheduler io = Schedulers.from(IO);
    RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
      @Override
      public Scheduler apply(Scheduler scheduler) {
        return io;
      }
    });
  }

  /** Lets the background loads finish and their results reach the main thread (10 s at most). */
  public static void settle() throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    int quiet = 0;
    while (quiet < 3 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
      boolean idle = IO.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
      quiet = idle ? quiet + 1 : 0;
    }
  }

  public static RecyclerView list(ViewPager pager, int tab) {
    return (RecyclerView) ((ViewPagerAdapter) pager.getAdapter()).getItem(tab).getView()
        .findViewById(R.id.anecdote_list);
  }

  /**
   * Each row as the adapter binds it: "-- header --" (or "--" for a hidden one), or the anecdote's
   * text behind "[liked]" and "(read)" (dimmed) marks.
   */
  public static List<String> rows(RecyclerView list) {
    RecyclerView.Adapter adapter = list.getAdapter();
    List<String> rows = new ArrayList<>();
    for (int position = 0; position < adapter.getItemCount(); position++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
      adapter.bindViewHolder(holder, position);
      View like = holder.itemView.findViewById(R.id.like);
      String text = texts(holder.itemView).trim();
      if (like == null) {
        rows.add(text.isEmpty() ? "--" : "-- " + text + " --");
      } else {
        TextView body = (TextView) holder.itemView.findViewById(R.id.body);
        boolean read = body.getCurrentTextColor() != 0xFF000000;
        rows.add((like.isSelected() ? "[liked] " : "") + (read ? "(read) " : "") + text.replace('\n', ' '));
      }
    }
    return rows;
  }

  private static String texts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return "";
    }
    if (view instanceof TextView) {
      return ((TextView) view).getText() + " ";
    }
    StringBuilder text = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        text.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return text.toString();
  }
}

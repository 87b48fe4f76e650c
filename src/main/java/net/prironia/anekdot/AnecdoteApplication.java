/*
 * Sets up the process-wide services when the app starts: onCreate first builds the Dagger
 * application component, then sets the default Realm configuration that later database access
 * uses. Activities can fetch the component through getApplicationComponent. Static methods track
 * the activity currently in the foreground through a weak reference, updated as activities enter
 * and leave.
 */
package net.prironia.anekdot;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.ref.WeakReference;

import net.prironia.anekdot.activity.BaseActivity;
import net.prironia.anekdot.injection.component.ApplicationComponent;
import net.prironia.anekdot.injection.component.DaggerApplicationComponent;
import net.prironia.anekdot.injection.module.ApplicationModule;

public class AnecdoteApplication extends Application {

  /**
   * Weak, so a tracked activity can still be garbage collected; static, so it is shared by every
   * caller in the process.
   */
  private static WeakReference<BaseActivity> sForegroundActivity;
  private ApplicationComponent applicationComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    initializeInjector();
    initDatabase();
  }

  private void initializeInjector() {
    applicationComponent = DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
  }

  private void initDatabase() {
    // Realm must be initialized with a context before a configuration is built or set as the
    // default.
    Realm.init(this);
    RealmConfiguration config = new RealmConfiguration.Builder()
        .name("anecdote.realm")
        .schemaVersion(1)
        .build();
    Realm.setDefaultConfiguration(config);
  }

  public ApplicationComponent getApplicationComponent() {
    return applicationComponent;
  }

  /**
   * Get current foreground activity
   *
   * @return activity
   */
  public static BaseActivity getForegroundActivity() {
    // Null until an activity enters the foreground, after the reference is cleared, or after the
    // activity is collected.
    return sForegroundActivity == null ? null : sForegroundActivity.get();
  }

  /**
   * Call on new activity for save it instance
   *
   * @param activity target activity
   */
  public static void onActivityEnteredForeground(final BaseActivity activity) {
    sForegroundActivity = new WeakReference<>(activity);
  }

  /**
   * Call for track leave current activity from foreground
   *
   * @param activity target activity
   */
  public static void onActivityLeftForeground(final BaseActivity activity) {
    BaseActivity foregroundActivity = getForegroundActivity();

    // Clears only when the leaving activity is the one tracked, so a newer activity that entered
    // before the old one left stays recorded; activity must be non-null.
    if (activity.equals(foregroundActivity)) {
      sForegroundActivity.clear();
    }
  }
}

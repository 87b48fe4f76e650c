package net.prironia.anekdot.navigation;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.prironia.anekdot.activity.SettingsActivity;

/**
 * Opens the other screens of the application.
 */
@Singleton
public class Navigator {

  @Inject
  public Navigator() {
  }

  /**
   * The result comes back to the activity's onActivityResult with the given request code.
   */
  public void navigateToSettingsForResult(Activity activity, int requestCode) {
    activity.startActivityForResult(SettingsActivity.getCallingIntent(activity), requestCode);
  }
}

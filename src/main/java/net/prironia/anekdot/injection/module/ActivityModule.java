package net.prironia.anekdot.injection.module;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import net.prironia.anekdot.injection.PerActivity;

/**
 * Provides the activity that the per-activity components are built for.
 */
@Module
public class ActivityModule {
  private final AppCompatActivity activity;

  public ActivityModule(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Provides
  @PerActivity
  AppCompatActivity activity() {
    return this.activity;
  }
}

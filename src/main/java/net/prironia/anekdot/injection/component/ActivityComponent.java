package net.prironia.anekdot.injection.component;

import android.support.v7.app.AppCompatActivity;

import dagger.Component;

import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.injection.module.ActivityModule;

/**
 * Activity-level component
 * Depends on ApplicationComponent
 * Common for all activity
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface ActivityComponent {

    // Exposed to other component
    AppCompatActivity activity();

}

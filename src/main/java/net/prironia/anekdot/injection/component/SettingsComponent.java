/*
 * Declares the activity-scoped injector for the settings fragment, built from an
 * ApplicationComponent and the activity and settings modules.
 */
package net.prironia.anekdot.injection.component;

import dagger.Component;

import net.prironia.anekdot.fragment.SettingsFragment;
import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.injection.module.ActivityModule;
import net.prironia.anekdot.injection.module.SettingsModule;

/**
 * Custom component for SettingsActivity class
 * Depends on ApplicationComponent
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                SettingsModule.class})
public interface SettingsComponent extends ActivityComponent {

    // Only fills members of a fragment the caller already created; nothing is injected until this
    // runs.
    void inject(SettingsFragment fragment);

}

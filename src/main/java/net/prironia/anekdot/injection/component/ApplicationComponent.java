package net.prironia.anekdot.injection.component;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import net.prironia.anekdot.activity.BaseActivity;
import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.injection.module.ApplicationModule;
import net.prironia.anekdot.manager.PreferenceManager;

/**
 * Application-level component
 * This component gives callers the objects
 * that various components need to build
 */

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    // Exposed to other component
    Context context();
    /**
     * Exposed so dependent components can obtain the singleton repository; Dagger rejects a null
     * return here.
     */
    AnecdoteRepository anecdoteRepository();
    /**
     * Dependent components call this for each PreferenceManager they need and throw if it returns
     * null.
     */
    PreferenceManager preferenceManager();

    // Injects BaseActivity
    void inject(BaseActivity baseActivity);

}

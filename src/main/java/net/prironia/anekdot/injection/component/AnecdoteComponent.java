/*
 * Declares the activity-scoped injector for the three anecdote fragments. It needs an
 * ApplicationComponent plus the activity and anecdote modules, and it gets activity() from
 * ActivityComponent.
 */
package net.prironia.anekdot.injection.component;

import dagger.Component;

import net.prironia.anekdot.fragment.FavoriteAnecdoteFragment;
import net.prironia.anekdot.fragment.NewAnecdoteFragment;
import net.prironia.anekdot.fragment.UnreadAnecdoteFragment;
import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.injection.module.ActivityModule;
import net.prironia.anekdot.injection.module.AnecdoteModule;

/**
 * Custom component for AnecdoteActivity class
 * Depends on ApplicationComponent
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                AnecdoteModule.class
        })
public interface AnecdoteComponent extends ActivityComponent {

    // Fills the injected members of a fragment the caller already created, in place; those members
    // stay unset until this call runs.
    void inject(NewAnecdoteFragment fragment);

    void inject(UnreadAnecdoteFragment fragment);

    void inject(FavoriteAnecdoteFragment fragment);

}

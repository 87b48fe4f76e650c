/*
 * Creates FavoriteAnecdoteAdapter instances for Dagger, taking a PreferenceManager from the
 * provider on every get(), constructing the adapter with it and then running the members injector
 * on it. The static create method builds the factory from the injector and the provider.
 */
package net.prironia.anekdot.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.manager.PreferenceManager;

public final class FavoriteAnecdoteAdapter_Factory implements Factory<FavoriteAnecdoteAdapter> {
  private final MembersInjector<FavoriteAnecdoteAdapter> favoriteAnecdoteAdapterMembersInjector;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FavoriteAnecdoteAdapter_Factory(
      MembersInjector<FavoriteAnecdoteAdapter> favoriteAnecdoteAdapterMembersInjector,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These checks only take effect when Java assertions are enabled.
    assert favoriteAnecdoteAdapterMembersInjector != null;
    this.favoriteAnecdoteAdapterMembersInjector = favoriteAnecdoteAdapterMembersInjector;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public FavoriteAnecdoteAdapter get() {
    // A new adapter is built on each call, and the provider is asked for a PreferenceManager each
    // time too.
    return MembersInjectors.injectMembers(
        favoriteAnecdoteAdapterMembersInjector,
        new FavoriteAnecdoteAdapter(preferenceManagerProvider.get()));
  }

  public static Factory<FavoriteAnecdoteAdapter> create(
      MembersInjector<FavoriteAnecdoteAdapter> favoriteAnecdoteAdapterMembersInjector,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new FavoriteAnecdoteAdapter_Factory(
        favoriteAnecdoteAdapterMembersInjector, preferenceManagerProvider);
  }
}

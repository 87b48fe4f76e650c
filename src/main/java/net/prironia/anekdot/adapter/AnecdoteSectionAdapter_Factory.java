/*
 * Creates AnecdoteSectionAdapter instances for Dagger: each get() takes a PreferenceManager from
 * its provider, passes it to the constructor, then runs the members injector on the new adapter
 * before returning it. create is the static way to build the factory from those two dependencies.
 */
package net.prironia.anekdot.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.manager.PreferenceManager;

public final class AnecdoteSectionAdapter_Factory implements Factory<AnecdoteSectionAdapter> {
  private final MembersInjector<AnecdoteSectionAdapter> anecdoteSectionAdapterMembersInjector;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AnecdoteSectionAdapter_Factory(
      MembersInjector<AnecdoteSectionAdapter> anecdoteSectionAdapterMembersInjector,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert anecdoteSectionAdapterMembersInjector != null;
    this.anecdoteSectionAdapterMembersInjector = anecdoteSectionAdapterMembersInjector;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AnecdoteSectionAdapter get() {
    // Each call builds a new adapter instance and asks the provider again.
    return MembersInjectors.injectMembers(
        anecdoteSectionAdapterMembersInjector,
        new AnecdoteSectionAdapter(preferenceManagerProvider.get()));
  }

  public static Factory<AnecdoteSectionAdapter> create(
      MembersInjector<AnecdoteSectionAdapter> anecdoteSectionAdapterMembersInjector,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AnecdoteSectionAdapter_Factory(
        anecdoteSectionAdapterMembersInjector, preferenceManagerProvider);
  }
}

/*
 * Dagger factory that builds an UnreadAnecdoteAdapter for the injection graph. It holds a members
 * injector and a PreferenceManager provider. Each get() asks the provider for a PreferenceManager,
 * passes it to the @Inject constructor, then runs the members injector on the new adapter before
 * returning it. The asserts reject null dependencies only when the JVM runs with assertions
 * enabled. create() is the static entry point that wraps the constructor.
 */
package net.prironia.anekdot.adapter.viewholder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.manager.PreferenceManager;

public final class UnreadAnecdoteAdapter_Factory implements Factory<UnreadAnecdoteAdapter> {
  private final MembersInjector<UnreadAnecdoteAdapter> unreadAnecdoteAdapterMembersInjector;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UnreadAnecdoteAdapter_Factory(
      MembersInjector<UnreadAnecdoteAdapter> unreadAnecdoteAdapterMembersInjector,
      Provider<PreferenceManager> preferenceManagerProvider) {
    assert unreadAnecdoteAdapterMembersInjector != null;
    this.unreadAnecdoteAdapterMembersInjector = unreadAnecdoteAdapterMembersInjector;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UnreadAnecdoteAdapter get() {
    return MembersInjectors.injectMembers(
        unreadAnecdoteAdapterMembersInjector,
        new UnreadAnecdoteAdapter(preferenceManagerProvider.get()));
  }

  public static Factory<UnreadAnecdoteAdapter> create(
      MembersInjector<UnreadAnecdoteAdapter> unreadAnecdoteAdapterMembersInjector,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UnreadAnecdoteAdapter_Factory(
        unreadAnecdoteAdapterMembersInjector, preferenceManagerProvider);
  }
}

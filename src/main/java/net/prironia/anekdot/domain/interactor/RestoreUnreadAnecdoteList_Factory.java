/*
 * Dagger factory for RestoreUnreadAnecdoteList. get() takes a repository from the provider,
 * constructs the use case with it, and then runs the members injector over the result. create()
 * returns a new factory built from the same injector and provider.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class RestoreUnreadAnecdoteList_Factory
    implements Factory<RestoreUnreadAnecdoteList> {
  private final MembersInjector<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListMembersInjector;
  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public RestoreUnreadAnecdoteList_Factory(
      MembersInjector<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // These null checks take effect only when assertions are switched on.
    assert restoreUnreadAnecdoteListMembersInjector != null;
    this.restoreUnreadAnecdoteListMembersInjector = restoreUnreadAnecdoteListMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public RestoreUnreadAnecdoteList get() {
    // Each call builds a separate use case, so no state is shared between callers of get().
    return MembersInjectors.injectMembers(
        restoreUnreadAnecdoteListMembersInjector,
        new RestoreUnreadAnecdoteList(anecdoteRepositoryProvider.get()));
  }

  public static Factory<RestoreUnreadAnecdoteList> create(
      MembersInjector<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new RestoreUnreadAnecdoteList_Factory(
        restoreUnreadAnecdoteListMembersInjector, anecdoteRepositoryProvider);
  }
}

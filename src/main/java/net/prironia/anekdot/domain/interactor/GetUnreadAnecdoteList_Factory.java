/*
 * Dagger factory for GetUnreadAnecdoteList: get() constructs a new use case from the provider's
 * repository and runs the members injector on it before returning it. The static create method
 * builds the factory from the injector and provider.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class GetUnreadAnecdoteList_Factory implements Factory<GetUnreadAnecdoteList> {
  private final MembersInjector<GetUnreadAnecdoteList> getUnreadAnecdoteListMembersInjector;

  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public GetUnreadAnecdoteList_Factory(
      MembersInjector<GetUnreadAnecdoteList> getUnreadAnecdoteListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // These are Java asserts, effective only when assertions are enabled; otherwise null arguments
    // pass silently and fail at get().
    assert getUnreadAnecdoteListMembersInjector != null;
    this.getUnreadAnecdoteListMembersInjector = getUnreadAnecdoteListMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public GetUnreadAnecdoteList get() {
    return MembersInjectors.injectMembers(
        getUnreadAnecdoteListMembersInjector,
        new GetUnreadAnecdoteList(anecdoteRepositoryProvider.get()));
  }

  public static Factory<GetUnreadAnecdoteList> create(
      MembersInjector<GetUnreadAnecdoteList> getUnreadAnecdoteListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new GetUnreadAnecdoteList_Factory(
        getUnreadAnecdoteListMembersInjector, anecdoteRepositoryProvider);
  }
}

/*
 * Dagger factory for GetNewAnecdoteWithReadList: on each get() a repository is taken from the
 * provider, a new use case is constructed with it, and the members injector is applied before the
 * instance is handed back. The static create method returns such a factory typed as Factory.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class GetNewAnecdoteWithReadList_Factory
    implements Factory<GetNewAnecdoteWithReadList> {
  private final MembersInjector<GetNewAnecdoteWithReadList>
      getNewAnecdoteWithReadListMembersInjector;

  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public GetNewAnecdoteWithReadList_Factory(
      MembersInjector<GetNewAnecdoteWithReadList> getNewAnecdoteWithReadListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // Assertions only: with the JVM's assertions disabled nothing stops a null injector or
    // provider from being stored here.
    assert getNewAnecdoteWithReadListMembersInjector != null;
    this.getNewAnecdoteWithReadListMembersInjector = getNewAnecdoteWithReadListMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public GetNewAnecdoteWithReadList get() {
    return MembersInjectors.injectMembers(
        getNewAnecdoteWithReadListMembersInjector,
        new GetNewAnecdoteWithReadList(anecdoteRepositoryProvider.get()));
  }

  public static Factory<GetNewAnecdoteWithReadList> create(
      MembersInjector<GetNewAnecdoteWithReadList> getNewAnecdoteWithReadListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new GetNewAnecdoteWithReadList_Factory(
        getNewAnecdoteWithReadListMembersInjector, anecdoteRepositoryProvider);
  }
}

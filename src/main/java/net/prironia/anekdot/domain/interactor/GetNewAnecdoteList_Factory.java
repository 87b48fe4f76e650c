/*
 * Dagger factory for GetNewAnecdoteList: get() builds a new instance around the repository the
 * provider returns and then applies the members injector to it. create offers the same
 * construction through a static method typed as Factory.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class GetNewAnecdoteList_Factory implements Factory<GetNewAnecdoteList> {
  private final MembersInjector<GetNewAnecdoteList> getNewAnecdoteListMembersInjector;

  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public GetNewAnecdoteList_Factory(
      MembersInjector<GetNewAnecdoteList> getNewAnecdoteListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // Java asserts guard these arguments only when assertions are on; with them off, null values
    // are kept and surface in get().
    assert getNewAnecdoteListMembersInjector != null;
    this.getNewAnecdoteListMembersInjector = getNewAnecdoteListMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public GetNewAnecdoteList get() {
    return MembersInjectors.injectMembers(
        getNewAnecdoteListMembersInjector,
        new GetNewAnecdoteList(anecdoteRepositoryProvider.get()));
  }

  public static Factory<GetNewAnecdoteList> create(
      MembersInjector<GetNewAnecdoteList> getNewAnecdoteListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new GetNewAnecdoteList_Factory(
        getNewAnecdoteListMembersInjector, anecdoteRepositoryProvider);
  }
}

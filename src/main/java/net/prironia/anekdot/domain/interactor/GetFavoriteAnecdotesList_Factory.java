/*
 * Dagger factory for GetFavoriteAnecdotesList: each call to get() pulls a repository from its
 * provider, builds a fresh use case and passes it through the members injector, which returns the
 * same instance. create is the static entry point that bundles the injector and provider into a
 * Factory.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class GetFavoriteAnecdotesList_Factory implements Factory<GetFavoriteAnecdotesList> {
  private final MembersInjector<GetFavoriteAnecdotesList> getFavoriteAnecdotesListMembersInjector;

  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public GetFavoriteAnecdotesList_Factory(
      MembersInjector<GetFavoriteAnecdotesList> getFavoriteAnecdotesListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // Checked by Java assert only, so with assertions off a null injector or provider is accepted
    // here and only breaks once get() is called.
    assert getFavoriteAnecdotesListMembersInjector != null;
    this.getFavoriteAnecdotesListMembersInjector = getFavoriteAnecdotesListMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public GetFavoriteAnecdotesList get() {
    return MembersInjectors.injectMembers(
        getFavoriteAnecdotesListMembersInjector,
        new GetFavoriteAnecdotesList(anecdoteRepositoryProvider.get()));
  }

  public static Factory<GetFavoriteAnecdotesList> create(
      MembersInjector<GetFavoriteAnecdotesList> getFavoriteAnecdotesListMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new GetFavoriteAnecdotesList_Factory(
        getFavoriteAnecdotesListMembersInjector, anecdoteRepositoryProvider);
  }
}

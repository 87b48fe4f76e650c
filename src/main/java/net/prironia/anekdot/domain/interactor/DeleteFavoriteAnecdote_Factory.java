/*
 * Dagger factory for DeleteFavoriteAnecdote: every get() asks the provider for a repository,
 * constructs a new use case with it and runs the members injector over that instance before
 * returning it. The static create method wraps the two collaborators into a factory, so callers
 * hold it as a plain Factory.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class DeleteFavoriteAnecdote_Factory implements Factory<DeleteFavoriteAnecdote> {
  private final MembersInjector<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteMembersInjector;

  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public DeleteFavoriteAnecdote_Factory(
      MembersInjector<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null argument is stored and fails later in get().
    assert deleteFavoriteAnecdoteMembersInjector != null;
    this.deleteFavoriteAnecdoteMembersInjector = deleteFavoriteAnecdoteMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public DeleteFavoriteAnecdote get() {
    return MembersInjectors.injectMembers(
        deleteFavoriteAnecdoteMembersInjector,
        new DeleteFavoriteAnecdote(anecdoteRepositoryProvider.get()));
  }

  public static Factory<DeleteFavoriteAnecdote> create(
      MembersInjector<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new DeleteFavoriteAnecdote_Factory(
        deleteFavoriteAnecdoteMembersInjector, anecdoteRepositoryProvider);
  }
}

/*
 * Builds PutFavoriteAnecdote objects for Dagger. The constructor keeps a members injector and a
 * repository provider. Each get() call asks the provider for a repository, constructs the use case
 * with it, then runs the injector over the new object. create() is a static route to the same
 * constructor.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class PutFavoriteAnecdote_Factory
    implements Factory<PutFavoriteAnecdote> {
  private final MembersInjector<PutFavoriteAnecdote> putFavoriteAnecdoteMembersInjector;
  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public PutFavoriteAnecdote_Factory(
      MembersInjector<PutFavoriteAnecdote> putFavoriteAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert putFavoriteAnecdoteMembersInjector != null;
    this.putFavoriteAnecdoteMembersInjector = putFavoriteAnecdoteMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public PutFavoriteAnecdote get() {
    // Construction comes before member injection, so any injected fields are set on an object that
    // already exists. No instance is kept between calls: every get() returns a new one.
    return MembersInjectors.injectMembers(
        putFavoriteAnecdoteMembersInjector,
        new PutFavoriteAnecdote(anecdoteRepositoryProvider.get()));
  }

  public static Factory<PutFavoriteAnecdote> create(
      MembersInjector<PutFavoriteAnecdote> putFavoriteAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new PutFavoriteAnecdote_Factory(
        putFavoriteAnecdoteMembersInjector, anecdoteRepositoryProvider);
  }
}

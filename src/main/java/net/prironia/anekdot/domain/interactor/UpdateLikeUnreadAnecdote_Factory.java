/*
 * Supplies UpdateLikeUnreadAnecdote objects to Dagger. On every get(), the provider yields a
 * repository and the use case is constructed around it. The members injector then fills any
 * injectable members before the object is returned. create() is a static factory that forwards
 * both dependencies to the constructor.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class UpdateLikeUnreadAnecdote_Factory
    implements Factory<UpdateLikeUnreadAnecdote> {
  private final MembersInjector<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteMembersInjector;
  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public UpdateLikeUnreadAnecdote_Factory(
      MembersInjector<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // With assertions disabled, these lines check nothing and a null is simply stored.
    assert updateLikeUnreadAnecdoteMembersInjector != null;
    this.updateLikeUnreadAnecdoteMembersInjector = updateLikeUnreadAnecdoteMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public UpdateLikeUnreadAnecdote get() {
    // No caching: a new use case is created per call, each with its own repository lookup.
    return MembersInjectors.injectMembers(
        updateLikeUnreadAnecdoteMembersInjector,
        new UpdateLikeUnreadAnecdote(anecdoteRepositoryProvider.get()));
  }

  public static Factory<UpdateLikeUnreadAnecdote> create(
      MembersInjector<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new UpdateLikeUnreadAnecdote_Factory(
        updateLikeUnreadAnecdoteMembersInjector, anecdoteRepositoryProvider);
  }
}

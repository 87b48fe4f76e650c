/*
 * Supplies ReadUnreadAnecdote instances to Dagger. Each get() fetches a repository from the
 * provider and constructs a fresh use case with it. The members injector is then applied to that
 * object before it is returned. The static create() just calls the constructor with the same two
 * arguments.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class ReadUnreadAnecdote_Factory implements Factory<ReadUnreadAnecdote> {
  private final MembersInjector<ReadUnreadAnecdote> readUnreadAnecdoteMembersInjector;
  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public ReadUnreadAnecdote_Factory(
      MembersInjector<ReadUnreadAnecdote> readUnreadAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // Assertions guard against null only when enabled at runtime.
    assert readUnreadAnecdoteMembersInjector != null;
    this.readUnreadAnecdoteMembersInjector = readUnreadAnecdoteMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public ReadUnreadAnecdote get() {
    // The order is fixed: the object must exist before the injector can populate its members.
    return MembersInjectors.injectMembers(
        readUnreadAnecdoteMembersInjector,
        new ReadUnreadAnecdote(anecdoteRepositoryProvider.get()));
  }

  public static Factory<ReadUnreadAnecdote> create(
      MembersInjector<ReadUnreadAnecdote> readUnreadAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new ReadUnreadAnecdote_Factory(
        readUnreadAnecdoteMembersInjector, anecdoteRepositoryProvider);
  }
}

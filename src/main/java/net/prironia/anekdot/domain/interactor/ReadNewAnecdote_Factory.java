/*
 * Dagger factory for ReadNewAnecdote. get() pulls a repository from the provider, calls the
 * @Inject constructor, and then lets the members injector finish the object before handing it out.
 * create() wraps the constructor for generated component code.
 */
package net.prironia.anekdot.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class ReadNewAnecdote_Factory implements Factory<ReadNewAnecdote> {
  private final MembersInjector<ReadNewAnecdote> readNewAnecdoteMembersInjector;
  private final Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  public ReadNewAnecdote_Factory(
      MembersInjector<ReadNewAnecdote> readNewAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    // Checked only with assertions enabled; without them the fields accept null.
    assert readNewAnecdoteMembersInjector != null;
    this.readNewAnecdoteMembersInjector = readNewAnecdoteMembersInjector;
    assert anecdoteRepositoryProvider != null;
    this.anecdoteRepositoryProvider = anecdoteRepositoryProvider;
  }

  @Override
  public ReadNewAnecdote get() {
    // The provider is queried on every get(), so each use case gets whatever repository the
    // provider supplies at that moment, and the use case itself is never reused.
    return MembersInjectors.injectMembers(
        readNewAnecdoteMembersInjector,
        new ReadNewAnecdote(anecdoteRepositoryProvider.get()));
  }

  public static Factory<ReadNewAnecdote> create(
      MembersInjector<ReadNewAnecdote> readNewAnecdoteMembersInjector,
      Provider<AnecdoteRepository> anecdoteRepositoryProvider) {
    return new ReadNewAnecdote_Factory(
        readNewAnecdoteMembersInjector, anecdoteRepositoryProvider);
  }
}

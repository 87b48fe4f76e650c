/*
 * Produces AnecdoteRepository values for injection: get() obtains an AnecdoteDataRepository from
 * the provider, hands it to ApplicationModule.provideAnecdoteRepository and rejects a null result
 * with a NullPointerException. Nothing is cached here, so every get() repeats both calls. The
 * static proxy method reaches the module directly, without the provider or the null check.
 */
package net.prironia.anekdot.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.prironia.anekdot.domain.repository.AnecdoteDataRepository;
import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public final class ApplicationModule_ProvideAnecdoteRepositoryFactory
    implements Factory<AnecdoteRepository> {
  private final ApplicationModule module;
  private final Provider<AnecdoteDataRepository> anecdoteDataRepositoryProvider;

  public ApplicationModule_ProvideAnecdoteRepositoryFactory(
      ApplicationModule module,
      Provider<AnecdoteDataRepository> anecdoteDataRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null module or
    // provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert anecdoteDataRepositoryProvider != null;
    this.anecdoteDataRepositoryProvider = anecdoteDataRepositoryProvider;
  }

  @Override
  public AnecdoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideAnecdoteRepository(anecdoteDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnecdoteRepository> create(
      ApplicationModule module,
      Provider<AnecdoteDataRepository> anecdoteDataRepositoryProvider) {
    return new ApplicationModule_ProvideAnecdoteRepositoryFactory(
        module, anecdoteDataRepositoryProvider);
  }

  /** Proxies {@link ApplicationModule#provideAnecdoteRepository(AnecdoteDataRepository)}. */
  public static AnecdoteRepository proxyProvideAnecdoteRepository(
      ApplicationModule instance, AnecdoteDataRepository anecdoteDataRepository) {
    return instance.provideAnecdoteRepository(anecdoteDataRepository);
  }
}

package net.prironia.anekdot.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.repository.datasource.AnecdoteDataStoreFactory;

/**
 * Dagger factory that builds a repository from its two injected providers.
 */
public final class AnecdoteDataRepository_Factory implements Factory<AnecdoteDataRepository> {
  /**
   * Providers are stored and resolved on each get call, not at construction time.
   */
  private final Provider<AnecdoteDataStoreFactory> anecdoteDataStoreFactoryProvider;

  private final Provider<AnecdoteDataMapper> anecdoteDataMapperProvider;

  public AnecdoteDataRepository_Factory(
      Provider<AnecdoteDataStoreFactory> anecdoteDataStoreFactoryProvider,
      Provider<AnecdoteDataMapper> anecdoteDataMapperProvider) {
    // These asserts run only when assertions are enabled, so with assertions off a null provider
    // fails later when get is called.
    assert anecdoteDataStoreFactoryProvider != null;
    this.anecdoteDataStoreFactoryProvider = anecdoteDataStoreFactoryProvider;
    assert anecdoteDataMapperProvider != null;
    this.anecdoteDataMapperProvider = anecdoteDataMapperProvider;
  }

  @Override
  public AnecdoteDataRepository get() {
    // Calls both providers each time, so scoping decides whether a call gets a shared or a new
    // dependency.
    return new AnecdoteDataRepository(
        anecdoteDataStoreFactoryProvider.get(), anecdoteDataMapperProvider.get());
  }

  public static Factory<AnecdoteDataRepository> create(
      Provider<AnecdoteDataStoreFactory> anecdoteDataStoreFactoryProvider,
      Provider<AnecdoteDataMapper> anecdoteDataMapperProvider) {
    return new AnecdoteDataRepository_Factory(
        anecdoteDataStoreFactoryProvider, anecdoteDataMapperProvider);
  }

  /**
   * Builds the repository directly from ready-made dependencies, with no provider lookup.
   */
  public static AnecdoteDataRepository newAnecdoteDataRepository(
      AnecdoteDataStoreFactory anecdoteDataStoreFactory, AnecdoteDataMapper anecdoteDataMapper) {
    return new AnecdoteDataRepository(anecdoteDataStoreFactory, anecdoteDataMapper);
  }
}

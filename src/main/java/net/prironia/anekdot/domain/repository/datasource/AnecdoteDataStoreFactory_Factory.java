/*
 * Supplies AnecdoteDataStoreFactory instances to Dagger by taking a Context, a cache and a data
 * mapper from three providers and passing them to the package-private constructor. The static
 * create method wraps the providers, and get resolves them afresh on each call.
 */
package net.prironia.anekdot.domain.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;

public final class AnecdoteDataStoreFactory_Factory implements Factory<AnecdoteDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AnecdoteCache> anecdoteCacheProvider;

  private final Provider<AnecdoteDataMapper> anecdoteDataMapperProvider;

  public AnecdoteDataStoreFactory_Factory(
      Provider<Context> contextProvider,
      Provider<AnecdoteCache> anecdoteCacheProvider,
      Provider<AnecdoteDataMapper> anecdoteDataMapperProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert anecdoteCacheProvider != null;
    this.anecdoteCacheProvider = anecdoteCacheProvider;
    assert anecdoteDataMapperProvider != null;
    this.anecdoteDataMapperProvider = anecdoteDataMapperProvider;
  }

  @Override
  public AnecdoteDataStoreFactory get() {
    // Each call builds a new factory, so any single shared instance has to come from whoever keeps
    // this result.
    return new AnecdoteDataStoreFactory(
        contextProvider.get(),
        anecdoteCacheProvider.get(),
        anecdoteDataMapperProvider.get());
  }

  public static Factory<AnecdoteDataStoreFactory> create(
      Provider<Context> contextProvider,
      Provider<AnecdoteCache> anecdoteCacheProvider,
      Provider<AnecdoteDataMapper> anecdoteDataMapperProvider) {
    return new AnecdoteDataStoreFactory_Factory(
        contextProvider, anecdoteCacheProvider, anecdoteDataMapperProvider);
  }

  /**
   * Builds the factory directly from ready values, without going through the providers.
   */
  public static AnecdoteDataStoreFactory newAnecdoteDataStoreFactory(
      Context context, AnecdoteCache anecdoteCache, AnecdoteDataMapper anecdoteDataMapper) {
    return new AnecdoteDataStoreFactory(context, anecdoteCache, anecdoteDataMapper);
  }
}

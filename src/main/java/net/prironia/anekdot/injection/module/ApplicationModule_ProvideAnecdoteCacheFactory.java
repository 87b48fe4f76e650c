/*
 * Supplies AnecdoteCache instances by pulling an AnecdoteCacheImpl from its provider and passing
 * it through ApplicationModule.provideAnecdoteCache. Each get() repeats that call and keeps no
 * instance of its own. A null result from the module method becomes a NullPointerException with
 * the message shown. The static proxy method calls the module directly, skipping both the provider
 * and that null check. create is a static shortcut for the constructor.
 */
package net.prironia.anekdot.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.cache.AnecdoteCacheImpl;

public final class ApplicationModule_ProvideAnecdoteCacheFactory implements Factory<AnecdoteCache> {
  private final ApplicationModule module;
  private final Provider<AnecdoteCacheImpl> anecdoteCacheProvider;

  public ApplicationModule_ProvideAnecdoteCacheFactory(
      ApplicationModule module, Provider<AnecdoteCacheImpl> anecdoteCacheProvider) {
    assert module != null;
    this.module = module;
    assert anecdoteCacheProvider != null;
    this.anecdoteCacheProvider = anecdoteCacheProvider;
  }

  @Override
  public AnecdoteCache get() {
    return Preconditions.checkNotNull(
        module.provideAnecdoteCache(anecdoteCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnecdoteCache> create(
      ApplicationModule module, Provider<AnecdoteCacheImpl> anecdoteCacheProvider) {
    return new ApplicationModule_ProvideAnecdoteCacheFactory(module, anecdoteCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideAnecdoteCache(AnecdoteCacheImpl)}. */
  public static AnecdoteCache proxyProvideAnecdoteCache(
      ApplicationModule instance, AnecdoteCacheImpl anecdoteCache) {
    return instance.provideAnecdoteCache(anecdoteCache);
  }
}

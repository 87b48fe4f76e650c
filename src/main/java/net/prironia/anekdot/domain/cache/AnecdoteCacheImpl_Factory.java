/*
 * Dagger factory for AnecdoteCacheImpl. Because it has no state, create() hands out one shared
 * INSTANCE, while each get() constructs a new cache.
 */
package net.prironia.anekdot.domain.cache;

import dagger.internal.Factory;

public final class AnecdoteCacheImpl_Factory implements Factory<AnecdoteCacheImpl> {
  private static final AnecdoteCacheImpl_Factory INSTANCE = new AnecdoteCacheImpl_Factory();

  @Override
  public AnecdoteCacheImpl get() {
    return new AnecdoteCacheImpl();
  }

  public static Factory<AnecdoteCacheImpl> create() {
    return INSTANCE;
  }
}

package net.prironia.anekdot.domain.net;

import dagger.internal.Factory;

/**
 * Dagger factory; the mapper has no state, so one shared factory instance serves every request.
 */
public final class AnecdoteXmlMapper_Factory implements Factory<AnecdoteXmlMapper> {
  private static final AnecdoteXmlMapper_Factory INSTANCE = new AnecdoteXmlMapper_Factory();

  @Override
  public AnecdoteXmlMapper get() {
    // Each call builds a new mapper.
    return new AnecdoteXmlMapper();
  }

  public static Factory<AnecdoteXmlMapper> create() {
    return INSTANCE;
  }
}

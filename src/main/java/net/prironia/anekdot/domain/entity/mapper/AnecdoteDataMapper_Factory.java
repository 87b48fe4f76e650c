/*
 * Factory that builds a new AnecdoteDataMapper on every get(), while create() always returns the
 * same single factory instance.
 */
package net.prironia.anekdot.domain.entity.mapper;

import dagger.internal.Factory;

public final class AnecdoteDataMapper_Factory implements Factory<AnecdoteDataMapper> {
  private static final AnecdoteDataMapper_Factory INSTANCE = new AnecdoteDataMapper_Factory();

  @Override
  public AnecdoteDataMapper get() {
    return new AnecdoteDataMapper();
  }

  public static Factory<AnecdoteDataMapper> create() {
    return INSTANCE;
  }
}

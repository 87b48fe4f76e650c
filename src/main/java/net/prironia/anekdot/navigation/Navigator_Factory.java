package net.prironia.anekdot.navigation;

import dagger.internal.Factory;

/**
 * Dagger factory; the navigator has no dependencies, so one shared factory instance serves every
 * request.
 */
public final class Navigator_Factory implements Factory<Navigator> {
  private static final Navigator_Factory INSTANCE = new Navigator_Factory();

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}

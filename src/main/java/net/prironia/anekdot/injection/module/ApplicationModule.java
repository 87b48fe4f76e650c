/*
 * Supplies application-wide objects to the dependency graph: the application itself as Context, a
 * PreferenceManager built on that Context, and the cache and repository interfaces bound to their
 * injected implementations. Each provider is marked @Singleton, so within one component every
 * consumer shares the same instance of each.
 */
package net.prironia.anekdot.injection.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.prironia.anekdot.AnecdoteApplication;
import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.cache.AnecdoteCacheImpl;
import net.prironia.anekdot.domain.repository.AnecdoteDataRepository;
import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.manager.PreferenceManager;

@Module
public class ApplicationModule {
  /**
   * The application object handed out as Context, fixed at construction, so every injected Context
   * is this same instance.
   */
  private final AnecdoteApplication application;

  public ApplicationModule(AnecdoteApplication application) {
    this.application = application;
  }

  @Provides
  @Singleton
  Context provideApplicationContext() {
    return this.application;
  }

  @Provides
  @Singleton
  PreferenceManager provideSharedPreferencesManager(Context context) {
    return new PreferenceManager(context);
  }

  @Provides
  @Singleton
  AnecdoteCache provideAnecdoteCache(AnecdoteCacheImpl anecdoteCache) {
    return anecdoteCache;
  }

  @Provides
  @Singleton
  AnecdoteRepository provideAnecdoteRepository(AnecdoteDataRepository anecdoteDataRepository) {
    return anecdoteDataRepository;
  }
}

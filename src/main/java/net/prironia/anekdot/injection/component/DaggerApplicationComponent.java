package net.prironia.anekdot.injection.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.prironia.anekdot.activity.BaseActivity;
import net.prironia.anekdot.activity.BaseActivity_MembersInjector;
import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.cache.AnecdoteCacheImpl;
import net.prironia.anekdot.domain.cache.AnecdoteCacheImpl_Factory;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper_Factory;
import net.prironia.anekdot.domain.repository.AnecdoteDataRepository;
import net.prironia.anekdot.domain.repository.AnecdoteDataRepository_Factory;
import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.domain.repository.datasource.AnecdoteDataStoreFactory;
import net.prironia.anekdot.domain.repository.datasource.AnecdoteDataStoreFactory_Factory;
import net.prironia.anekdot.injection.module.ApplicationModule;
import net.prironia.anekdot.injection.module.ApplicationModule_ProvideAnecdoteCacheFactory;
import net.prironia.anekdot.injection.module.ApplicationModule_ProvideAnecdoteRepositoryFactory;
import net.prironia.anekdot.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import net.prironia.anekdot.injection.module.ApplicationModule_ProvideSharedPreferencesManagerFactory;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.navigation.Navigator;
import net.prironia.anekdot.navigation.Navigator_Factory;

/**
 * Application-wide component; every binding is a singleton, cached by DoubleCheck for the life of
 * the application.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<PreferenceManager> provideSharedPreferencesManagerProvider;

  private Provider<AnecdoteCacheImpl> anecdoteCacheImplProvider;

  private Provider<AnecdoteCache> provideAnecdoteCacheProvider;

  private Provider<AnecdoteDataMapper> anecdoteDataMapperProvider;

  private Provider<AnecdoteDataStoreFactory> anecdoteDataStoreFactoryProvider;

  private Provider<AnecdoteDataRepository> anecdoteDataRepositoryProvider;

  private Provider<AnecdoteRepository> provideAnecdoteRepositoryProvider;

  private Provider<Navigator> navigatorProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, since each factory captures the providers it is
   * given.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideSharedPreferencesManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesManagerFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    this.anecdoteCacheImplProvider = DoubleCheck.provider(AnecdoteCacheImpl_Factory.create());
    this.provideAnecdoteCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnecdoteCacheFactory.create(
                builder.applicationModule, anecdoteCacheImplProvider));
    this.anecdoteDataMapperProvider = DoubleCheck.provider(AnecdoteDataMapper_Factory.create());
    this.anecdoteDataStoreFactoryProvider =
        DoubleCheck.provider(
            AnecdoteDataStoreFactory_Factory.create(
                provideApplicationContextProvider,
                provideAnecdoteCacheProvider,
                anecdoteDataMapperProvider));
    this.anecdoteDataRepositoryProvider =
        DoubleCheck.provider(
            AnecdoteDataRepository_Factory.create(
                anecdoteDataStoreFactoryProvider, anecdoteDataMapperProvider));
    this.provideAnecdoteRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnecdoteRepositoryFactory.create(
                builder.applicationModule, anecdoteDataRepositoryProvider));
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            navigatorProvider, provideSharedPreferencesManagerProvider);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public AnecdoteRepository anecdoteRepository() {
    return provideAnecdoteRepositoryProvider.get();
  }

  @Override
  public PreferenceManager preferenceManager() {
    return provideSharedPreferencesManagerProvider.get();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if the application module is unset.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}

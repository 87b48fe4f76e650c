/*
 * Builds PreferenceManager objects for injection by fetching a Context from its provider and
 * calling ApplicationModule.provideSharedPreferencesManager with it. get() throws a
 * NullPointerException with the shown message if that method yields null, and it holds no instance
 * between calls, so each call constructs a new PreferenceManager through the module. The static
 * proxy makes the same module call without the provider or the check.
 */
package net.prironia.anekdot.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.prironia.anekdot.manager.PreferenceManager;

public final class ApplicationModule_ProvideSharedPreferencesManagerFactory
    implements Factory<PreferenceManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferencesManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferencesManagerFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideSharedPreferencesManager(Context)}. */
  public static PreferenceManager proxyProvideSharedPreferencesManager(
      ApplicationModule instance, Context context) {
    return instance.provideSharedPreferencesManager(context);
  }
}

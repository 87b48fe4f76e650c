/*
 * Writes a Navigator and a PreferenceManager, taken from their providers, into a BaseActivity's
 * fields. The constructor and create both just store the two providers. injectMembers fills both
 * fields in one call, while the two static methods each fill a single field from a provider passed
 * in. Every call asks its provider again, so whether the same object comes back depends on how
 * that provider was built.
 */
package net.prironia.anekdot.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.navigation.Navigator;

/**
 * Field injector for BaseActivity; writes the navigator and the preference manager.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  public static void injectNavigator(
      BaseActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPreferenceManager(
      BaseActivity instance, Provider<PreferenceManager> preferenceManagerProvider) {
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}

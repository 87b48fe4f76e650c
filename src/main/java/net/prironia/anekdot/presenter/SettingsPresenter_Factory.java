package net.prironia.anekdot.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.prironia.anekdot.manager.PreferenceManager;

@SuppressWarnings("unused")
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SettingsPresenter_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each call builds a new presenter and asks the provider for a PreferenceManager again.
    // Nothing is cached here.
    return new SettingsPresenter(preferenceManagerProvider.get());
  }

  public static Factory<SettingsPresenter> create(Provider<PreferenceManager> preferenceManagerProvider) {
    return new SettingsPresenter_Factory(preferenceManagerProvider);
  }
}

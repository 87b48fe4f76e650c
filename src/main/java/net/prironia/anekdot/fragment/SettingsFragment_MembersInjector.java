package net.prironia.anekdot.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.prironia.anekdot.presenter.SettingsPresenter;

/**
 * Field injector for SettingsFragment; the provider must not be null.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> mSettingsPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> mSettingsPresenterProvider) {
    assert mSettingsPresenterProvider != null;
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> mSettingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(mSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSettingsPresenter = mSettingsPresenterProvider.get();
  }

  public static void injectMSettingsPresenter(
      SettingsFragment instance, Provider<SettingsPresenter> mSettingsPresenterProvider) {
    instance.mSettingsPresenter = mSettingsPresenterProvider.get();
  }
}

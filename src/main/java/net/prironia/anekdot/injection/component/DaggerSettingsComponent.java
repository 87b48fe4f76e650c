/*
 * Builds the settings screen's object graph: the Builder collects an ActivityModule and an
 * ApplicationComponent, the constructor wires the providers once, and inject() then pushes a
 * SettingsPresenter into a SettingsFragment. The preference manager is fetched from the
 * ApplicationComponent, while the presenter and activity are cached, so every call on one
 * component instance sees the same object. Call builder(), set both required inputs, then build().
 */
package net.prironia.anekdot.injection.component;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.prironia.anekdot.fragment.SettingsFragment;
import net.prironia.anekdot.fragment.SettingsFragment_MembersInjector;
import net.prironia.anekdot.injection.module.ActivityModule;
import net.prironia.anekdot.injection.module.ActivityModule_ActivityFactory;
import net.prironia.anekdot.injection.module.SettingsModule;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.presenter.SettingsPresenter;
import net.prironia.anekdot.presenter.SettingsPresenter_Factory;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Asks the ApplicationComponent for its PreferenceManager on every get() and throws
   * NullPointerException if it returns null.
   */
  private Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Wrapped in DoubleCheck, so two SettingsFragments injected by the same component share one
   * presenter.
   */
  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<AppCompatActivity> activityProvider;
 
  private DaggerSettingsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.preferenceManagerProvider =
        new Factory<PreferenceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PreferenceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.preferenceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The preference provider must already be assigned here, since the presenter factory keeps the
    // reference it is given.
    this.settingsPresenterProvider =
        DoubleCheck.provider(SettingsPresenter_Factory.create(preferenceManagerProvider));
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(settingsPresenterProvider);
  }

  @Override
  public AppCompatActivity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if activityModule(...) or applicationComponent(...)
     * was never called; settingsModule(...) may be skipped.
     */
    public SettingsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * Rejects null with NullPointerException, so build() only sees a null field when this setter
     * was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder settingsModule(SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

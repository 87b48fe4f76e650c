/*
 * Screen that builds a SettingsComponent from the application component and an activity module,
 * and hands it out through HasComponent. BaseActivity calls initInjector before it sets the
 * content view, so the component already exists when the layout's fragment looks it up.
 */
package net.prironia.anekdot.activity;

import android.content.Context;
import android.content.Intent;

import net.prironia.anekdot.R;
import net.prironia.anekdot.injection.HasComponent;
import net.prironia.anekdot.injection.component.DaggerSettingsComponent;
import net.prironia.anekdot.injection.component.SettingsComponent;

/**
 * Activity hosting the SettingsFragment (declared in its layout); it builds the component the
 * fragment injects itself from.
 */
@Layout(id = R.layout.activity_settings)
public class SettingsActivity extends BaseActivity implements HasComponent<SettingsComponent> {

  private SettingsComponent mSettingsComponent;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, SettingsActivity.class);
  }

  @Override
  protected void initInjector() {
    mSettingsComponent = DaggerSettingsComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
  }

  @Override
  public SettingsComponent getComponent() {
    // Null until initInjector has run during onCreate.
    return mSettingsComponent;
  }
}

package net.prironia.anekdot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import javax.inject.Inject;

import net.prironia.anekdot.AnecdoteApplication;
import net.prironia.anekdot.injection.component.ApplicationComponent;
import net.prironia.anekdot.injection.module.ActivityModule;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.navigation.Navigator;

/**
 * Base screen: injects itself, builds the screen's own component, sets the content view named by
 * its @Layout annotation, binds the views and tells the application when it is in the foreground.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Inject Navigator navigator;
  @Inject PreferenceManager preferenceManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills navigator and preferenceManager from the application component before the screen's own
    // component exists.
    getApplicationComponent().inject(this);
    // Before setContentView: a <fragment> in the layout asks for the component while inflating.
    initInjector();
    // Every subclass must carry @Layout; without it getAnnotation returns null and this line
    // throws NullPointerException.
    setContentView(getClass().getAnnotation(Layout.class).id());
    // Must follow setContentView, since the views to bind exist only once the layout is inflated.
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with onPause, so the application sees each resumed screen leave again.
    AnecdoteApplication.onActivityEnteredForeground(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnecdoteApplication.onActivityLeftForeground(this);
  }

  protected abstract void initInjector();

  protected ApplicationComponent getApplicationComponent() {
    return ((AnecdoteApplication) getApplication()).getApplicationComponent();
  }

  protected ActivityModule getActivityModule() {
    // A new module on every call.
    return new ActivityModule(this);
  }

  /**
   * Starts this same screen afresh.
   */
  protected void startOver() {
    // Pushes a new instance; this one is not finished here.
    startActivity(new Intent(this, getClass()));
  }
}

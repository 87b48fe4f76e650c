/*
 * Connects the main screen's four activity fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches the view it is given. Every lookup fails at once on a missing or wrongly typed view.
 * unbind nulls the fields and then the stored target, so the object can be unbound only once.
 */
package net.prironia.anekdot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import net.prironia.anekdot.R;

/**
 * Binds the tabs, the pager, the toolbar and the ad banner of the main screen.
 */
public class AnecdoteActivity_ViewBinding<T extends AnecdoteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnecdoteActivity_ViewBinding(T target) {
    // The decor view is the root of the whole window, so every id placed there by setContentView
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnecdoteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mAdView = null;

    this.target = null;
  }
}

/*
 * Finds the progress RelativeLayout in a fragment's view and stores it on the fragment, throwing
 * if the id is missing or the view has another type. unbind nulls that field and the stored
 * target, and throws if it is called a second time.
 */
package net.prironia.anekdot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.prironia.anekdot.R;

/**
 * Binds the progress view shared by the anecdote list fragments.
 */
public class BaseAnecdoteFragment_ViewBinding<T extends BaseAnecdoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseAnecdoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressView = null;

    this.target = null;
  }
}

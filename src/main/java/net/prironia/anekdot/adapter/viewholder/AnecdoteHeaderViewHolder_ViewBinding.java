/*
 * Looks up the header row's text view in the given view and stores it on the holder, failing if
 * the id is missing or the view is not a TextView. unbind clears that field and the target, and
 * calling it twice throws.
 */
package net.prironia.anekdot.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.prironia.anekdot.R;

/**
 * Binds the date text of a section header row.
 */
public class AnecdoteHeaderViewHolder_ViewBinding<T extends AnecdoteHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnecdoteHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;

    this.target = null;
  }
}

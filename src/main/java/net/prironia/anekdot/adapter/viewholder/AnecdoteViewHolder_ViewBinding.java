/*
 * Finds the row's text view and its two image views in the given view and stores them on the
 * holder. Each lookup fails on a missing id or a wrong view type. unbind nulls the three fields
 * and then the target, so a second unbind throws IllegalStateException.
 */
package net.prironia.anekdot.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.prironia.anekdot.R;

/**
 * Binds the text and the like and share buttons of an anecdote row.
 */
public class AnecdoteViewHolder_ViewBinding<T extends AnecdoteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnecdoteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.body = null;
    target.like = null;
    target.share = null;

    this.target = null;
  }
}

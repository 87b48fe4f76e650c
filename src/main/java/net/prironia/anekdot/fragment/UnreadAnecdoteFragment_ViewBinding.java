package net.prironia.anekdot.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import net.prironia.anekdot.R;

/**
 * Binds only the list; the progress view comes from the parent binding.
 */
public class UnreadAnecdoteFragment_ViewBinding<T extends UnreadAnecdoteFragment> extends BaseAnecdoteFragment_ViewBinding<T> {
  @UiThread
  public UnreadAnecdoteFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.anecdote_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}

/*
 * Looks up the fragment's RecyclerView by the anecdote_list id after the parent binding has
 * handled the base fields, and sets it back to null on unbind.
 */
package net.prironia.anekdot.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import net.prironia.anekdot.R;

public class NewAnecdoteFragment_ViewBinding<T extends NewAnecdoteFragment> extends BaseAnecdoteFragment_ViewBinding<T> {
  @UiThread
  public NewAnecdoteFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.anecdote_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the parent unbind runs, so this method still has it when
    // clearing mRecyclerView.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}

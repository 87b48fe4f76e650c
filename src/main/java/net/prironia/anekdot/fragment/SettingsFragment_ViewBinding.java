package net.prironia.anekdot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.prironia.anekdot.R;

/**
 * Binds the settings controls; unbinding twice throws.
 */
public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.text_size_seek_bar, "field 'mTextSizeSeekBar'", SeekBar.class);
    target.mTextSizeSample = Utils.findRequiredViewAsType(source, R.id.text_size_sample, "field 'mTextSizeSample'", TextView.class);
    target.mNewAnecdoteLabel = Utils.findRequiredViewAsType(source, R.id.new_anecdote_label, "field 'mNewAnecdoteLabel'", TextView.class);
    target.mNewAnecdoteSeekBar = Utils.findRequiredViewAsType(source, R.id.new_anecdote_seek_bar, "field 'mNewAnecdoteSeekBar'", SeekBar.class);
    target.mGoodAnecdoteLabel = Utils.findRequiredViewAsType(source, R.id.good_anecdote_label, "field 'mGoodAnecdoteLabel'", TextView.class);
    target.mGoodAnecdoteSeekBar = Utils.findRequiredViewAsType(source, R.id.good_anecdote_seek_bar, "field 'mGoodAnecdoteSeekBar'", SeekBar.class);
    target.mRudeAnecdoteLabel = Utils.findRequiredViewAsType(source, R.id.rude_anecdote_label, "field 'mRudeAnecdoteLabel'", TextView.class);
    target.mRudeAnecdoteSeekBar = Utils.findRequiredViewAsType(source, R.id.rude_anecdote_seek_bar, "field 'mRudeAnecdoteSeekBar'", SeekBar.class);
    target.mShortAnecdoteLabel = Utils.findRequiredViewAsType(source, R.id.short_anecdote_label, "field 'mShortAnecdoteLabel'", TextView.class);
    target.mShortAnecdoteSeekBar = Utils.findRequiredViewAsType(source, R.id.short_anecdote_seek_bar, "field 'mShortAnecdoteSeekBar'", SeekBar.class);
    target.mLiveAnecdoteLabel = Utils.findRequiredViewAsType(source, R.id.live_anecdote_label, "field 'mLiveAnecdoteLabel'", TextView.class);
    target.mLiveAnecdoteSeekBar = Utils.findRequiredViewAsType(source, R.id.live_anecdote_seek_bar, "field 'mLiveAnecdoteSeekBar'", SeekBar.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextSizeSeekBar = null;
    target.mTextSizeSample = null;
    target.mNewAnecdoteLabel = null;
    target.mNewAnecdoteSeekBar = null;
    target.mGoodAnecdoteLabel = null;
    target.mGoodAnecdoteSeekBar = null;
    target.mRudeAnecdoteLabel = null;
    target.mRudeAnecdoteSeekBar = null;
    target.mShortAnecdoteLabel = null;
    target.mShortAnecdoteSeekBar = null;
    target.mLiveAnecdoteLabel = null;
    target.mLiveAnecdoteSeekBar = null;
    target.mSaveButton = null;

    this.target = null;
  }
}

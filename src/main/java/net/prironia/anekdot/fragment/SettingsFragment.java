package net.prironia.anekdot.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import net.prironia.anekdot.R;
import net.prironia.anekdot.activity.Layout;
import net.prironia.anekdot.injection.component.SettingsComponent;
import net.prironia.anekdot.presenter.Presenter;
import net.prironia.anekdot.presenter.SettingsPresenter;
import net.prironia.anekdot.view.SettingsView;

/**
 * Settings screen: the anecdote text size (three steps, with a sample) and how many anecdotes of
 * each type to fetch. Save hands the choice to the presenter, which closes the screen.
 */
@Layout(id = R.layout.fragment_settings)
public class SettingsFragment extends BaseFragment implements SettingsView, SeekBar.OnSeekBarChangeListener {

    @Inject SettingsPresenter mSettingsPresenter;

    @BindView(R.id.text_size_seek_bar) SeekBar mTextSizeSeekBar;
    @BindView(R.id.text_size_sample) TextView mTextSizeSample;
    @BindView(R.id.new_anecdote_label) TextView mNewAnecdoteLabel;
    @BindView(R.id.new_anecdote_seek_bar) SeekBar mNewAnecdoteSeekBar;
    @BindView(R.id.good_anecdote_label) TextView mGoodAnecdoteLabel;
    @BindView(R.id.good_anecdote_seek_bar) SeekBar mGoodAnecdoteSeekBar;
    @BindView(R.id.rude_anecdote_label) TextView mRudeAnecdoteLabel;
    @BindView(R.id.rude_anecdote_seek_bar) SeekBar mRudeAnecdoteSeekBar;
    @BindView(R.id.short_anecdote_label) TextView mShortAnecdoteLabel;
    @BindView(R.id.short_anecdote_seek_bar) SeekBar mShortAnecdoteSeekBar;
    @BindView(R.id.live_anecdote_label) TextView mLiveAnecdoteLabel;
    @BindView(R.id.live_anecdote_seek_bar) SeekBar mLiveAnecdoteSeekBar;
    @BindView(R.id.save_button) Button mSaveButton;

    // BaseFragment

    @Override
    protected void initInjector() {
        getComponent(SettingsComponent.class).inject(this);
    }

    @NonNull
    @Override
    protected Presenter getPresenter() {
        return mSettingsPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter renders first, so the listeners only hear the user's changes.
        super.onViewCreated(view, savedInstanceState);
        mTextSizeSeekBar.setOnSeekBarChangeListener(this);
        mNewAnecdoteSeekBar.setOnSeekBarChangeListener(this);
        mGoodAnecdoteSeekBar.setOnSeekBarChangeListener(this);
        mRudeAnecdoteSeekBar.setOnSeekBarChangeListener(this);
        mShortAnecdoteSeekBar.setOnSeekBarChangeListener(this);
        mLiveAnecdoteSeekBar.setOnSeekBarChangeListener(this);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettingsPresenter.saveSettings(mNewAnecdoteSeekBar.getProgress(),
                        mGoodAnecdoteSeekBar.getProgress(), mRudeAnecdoteSeekBar.getProgress(),
                        mShortAnecdoteSeekBar.getProgress(), mLiveAnecdoteSeekBar.getProgress());
            }
        });
    }

    // SettingsView methods

    @Override
    public void renderTextSizeSettings(int step, float sizeSp) {
        // The presenter passes the step (0..2) first and its size in sp second.
        mTextSizeSeekBar.setProgress(step);
        mTextSizeSample.setTextSize(sizeSp);
    }

    @Override
    public void renderNewAnecdoteSettings(int quantity, int max) {
        renderQuantity(mNewAnecdoteSeekBar, mNewAnecdoteLabel, R.string.settings_new_anecdotes, quantity, max);
    }

    @Override
    public void renderGoodAnecdoteSettings(int quantity, int max) {
        renderQuantity(mGoodAnecdoteSeekBar, mGoodAnecdoteLabel, R.string.settings_good_anecdotes, quantity, max);
    }

    @Override
    public void renderRudeAnecdoteSettings(int quantity, int max) {
        renderQuantity(mRudeAnecdoteSeekBar, mRudeAnecdoteLabel, R.string.settings_rude_anecdotes, quantity, max);
    }

    @Override
    public void renderShortAnecdoteSettings(int quantity, int max) {
        renderQuantity(mShortAnecdoteSeekBar, mShortAnecdoteLabel, R.string.settings_short_anecdotes, quantity, max);
    }

    @Override
    public void renderLiveAnecdoteSettings(int quantity, int max) {
        renderQuantity(mLiveAnecdoteSeekBar, mLiveAnecdoteLabel, R.string.settings_live_anecdotes, quantity, max);
    }

    @Override
    public void closeSettings(float newTextSize, boolean isQuantityChanged) {
        // AnecdoteActivity.onActivityResult reads these two extras.
        Intent result = new Intent();
        result.putExtra("extra.textSize", newTextSize);
        result.putExtra("extra.quantityChanged", isQuantityChanged);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    private void renderQuantity(SeekBar seekBar, TextView label, @StringRes int format, int quantity, int max) {
        seekBar.setMax(max);
        seekBar.setProgress(quantity);
        label.setText(getString(format, quantity));
    }

    // SeekBar.OnSeekBarChangeListener

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Quantity bars only update their label; the value is read back on Save.
        switch (seekBar.getId()) {
            case R.id.text_size_seek_bar:
                mSettingsPresenter.changeAnecdoteTextSize(progress);
                break;
            case R.id.new_anecdote_seek_bar:
                renderNewAnecdoteSettings(progress, seekBar.getMax());
                break;
            case R.id.good_anecdote_seek_bar:
                renderGoodAnecdoteSettings(progress, seekBar.getMax());
                break;
            case R.id.rude_anecdote_seek_bar:
                renderRudeAnecdoteSettings(progress, seekBar.getMax());
                break;
            case R.id.short_anecdote_seek_bar:
                renderShortAnecdoteSettings(progress, seekBar.getMax());
                break;
            case R.id.live_anecdote_seek_bar:
                renderLiveAnecdoteSettings(progress, seekBar.getMax());
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

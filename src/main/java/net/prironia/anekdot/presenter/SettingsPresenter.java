package net.prironia.anekdot.presenter;

import javax.inject.Inject;

import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.AnecdoteConst;
import net.prironia.anekdot.utils.AnecdoteTextSize;
import net.prironia.anekdot.view.SettingsView;

@PerActivity
public class SettingsPresenter implements ISettingsPresenter {

    /**
     * Upper bounds are handed to the view with the current values. Saved quantities are not
     * clamped to them here.
     */
    private static final int NEW_ANECDOTE_MAX_QUANTITY = 15;
    private static final int ANECDOTE_MAX_QUANTITY = 10;

    private SettingsView mSettingsView;
    private PreferenceManager mPreferenceManager;
    private int mAnecdoteTextSize;

    @Inject
    public SettingsPresenter(PreferenceManager preferenceManager) {
        mPreferenceManager = preferenceManager;
    }

    @Override
    public void setView(SettingsView settingsView) {
        // Setting the view renders all stored settings at once, so the view must be ready to draw
        // when it is passed in.
        mSettingsView = settingsView;
        mSettingsView.renderNewAnecdoteSettings(mPreferenceManager.getNewAnecdoteQuantity(), NEW_ANECDOTE_MAX_QUANTITY);
        mSettingsView.renderGoodAnecdoteSettings(mPreferenceManager.getGoodAnecdoteQuantity(), ANECDOTE_MAX_QUANTITY);
        mSettingsView.renderRudeAnecdoteSettings(mPreferenceManager.getRudeAnecdoteQuantity(), ANECDOTE_MAX_QUANTITY);
        mSettingsView.renderShortAnecdoteSettings(mPreferenceManager.getShortAnecdoteQuantity(), ANECDOTE_MAX_QUANTITY);
        mSettingsView.renderLiveAnecdoteSettings(mPreferenceManager.getLiveAnecdoteQuantity(), ANECDOTE_MAX_QUANTITY);
        // The text size is held here until saveSettings, and changeAnecdoteTextSize only updates
        // the preview.
        mAnecdoteTextSize = mPreferenceManager.getAnecdoteTextSize();
        changeTextSize(mAnecdoteTextSize);
    }

    @Override
    public void destroy() {
        mSettingsView = null;
    }

    @Override
    public void changeAnecdoteTextSize(int anecdoteTextSize) {
        mAnecdoteTextSize = anecdoteTextSize;
        changeTextSize(anecdoteTextSize);
    }

    @Override
    public void saveSettings(int newAnecdoteQuantity, int goodAnecdoteQuantity, int rudeAnecdoteQuantity,
                             int shortAnecdoteQuantity, int liveAnecdoteQuantity) {
        // Compare with the stored values before they are overwritten
        boolean quantityChanged = isQuantityChanged(newAnecdoteQuantity, goodAnecdoteQuantity,
                rudeAnecdoteQuantity, shortAnecdoteQuantity, liveAnecdoteQuantity);
        saveChoosenQuantity(newAnecdoteQuantity, goodAnecdoteQuantity, rudeAnecdoteQuantity,
                shortAnecdoteQuantity, liveAnecdoteQuantity);
        // The text size is stored even when the quantities were not.
        mPreferenceManager.setAnecdoteTextSize(mAnecdoteTextSize);
        mSettingsView.closeSettings(mAnecdoteTextSize, quantityChanged);
    }

    private void changeTextSize(int textSize) {
        // Values other than the three known sizes render nothing.
        switch (textSize) {
            case AnecdoteTextSize.SMALL: mSettingsView.renderTextSizeSettings(AnecdoteTextSize.SMALL, AnecdoteConst.AnecdoteTextSize.SMALL); break;
            case AnecdoteTextSize.NORMAL: mSettingsView.renderTextSizeSettings(AnecdoteTextSize.NORMAL, AnecdoteConst.AnecdoteTextSize.NORMAL); break;
            case AnecdoteTextSize.LARGE: mSettingsView.renderTextSizeSettings(AnecdoteTextSize.LARGE, AnecdoteConst.AnecdoteTextSize.LARGE); break;
            default: break;
        }
    }

    private boolean isQuantityChanged(int newAnecdoteQuantity, int goodAnecdoteQuantity,
                                   int rudeAnecdoteQuantity, int shortAnecdoteQuantity,
                                   int liveAnecdoteQuantity) {
        return newAnecdoteQuantity != mPreferenceManager.getNewAnecdoteQuantity() ||
                goodAnecdoteQuantity != mPreferenceManager.getGoodAnecdoteQuantity() ||
                rudeAnecdoteQuantity != mPreferenceManager.getRudeAnecdoteQuantity() ||
                shortAnecdoteQuantity != mPreferenceManager.getShortAnecdoteQuantity() ||
                liveAnecdoteQuantity != mPreferenceManager.getLiveAnecdoteQuantity();
    }

    private void saveChoosenQuantity(int newAnecdote, int goodAnecdote, int rudeAnecdote,
                                     int shortAnecdote, int liveAnecdote) {
        // All-zero input keeps the previous quantities. Any single non-zero value writes all five,
        // zeros included.
        if (newAnecdote != 0 || goodAnecdote != 0 || rudeAnecdote != 0 || shortAnecdote != 0 ||
                liveAnecdote != 0) {
            mPreferenceManager.setNewAnecdoteQuantity(newAnecdote);
            mPreferenceManager.setGoodAnecdoteQuantity(goodAnecdote);
            mPreferenceManager.setRudeAnecdoteQuantity(rudeAnecdote);
            mPreferenceManager.setShortAnecdoteQuantity(shortAnecdote);
            mPreferenceManager.setLiveAnecdoteQuantity(liveAnecdote);
        }
    }
}

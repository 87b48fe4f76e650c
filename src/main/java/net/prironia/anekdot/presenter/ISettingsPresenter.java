package net.prironia.anekdot.presenter;

import net.prironia.anekdot.view.SettingsView;

/**
 * ISettingsPresenter contract: initialize and receive data for settings screen, change text size
 * and saving any chosen params.
 */
public interface ISettingsPresenter extends Presenter<SettingsView> {
    void changeAnecdoteTextSize(int anecdoteTextSize);
    /**
     * Quantities are stored only if at least one is non-zero. The text size is stored alongside.
     */
    void saveSettings(int newAnecdoteQuantity, int goodAnecdoteQuantity, int rudeAnecdoteQuantity,
                      int shortAnecdoteQuantity, int liveAnecdoteQuantity);
}

package net.prironia.anekdot.view;

/**
 * Interface representing settings of application.
 */
public interface SettingsView {

    /**
     * Render text size settings in the settings view.
     *
     * @param quantity number of slides
     * @param index    which slide will be active by default
     */
    void renderTextSizeSettings(int quantity, float index);

    /**
     * Render new anecdote settings in the settings view.
     *
     * @param quantity number of slides
     * @param index    which slide will be active by default
     */
    void renderNewAnecdoteSettings(int quantity, int index);

    /**
     * Render good anecdote settings in the settings view.
     *
     * @param quantity number of slides
     * @param index    which slide will be active by default
     */
    void renderGoodAnecdoteSettings(int quantity, int index);

    /**
     * Render rude anecdote settings in the settings view.
     *
     * @param quantity number of slides
     * @param index    which slide will be active by default
     */
    void renderRudeAnecdoteSettings(int quantity, int index);

    /**
     * Render short anecdote settings in the settings view.
     *
     * @param quantity number of slides
     * @param index    which slide will be active by default
     */
    void renderShortAnecdoteSettings(int quantity, int index);

    /**
     * Render alive anecdote settings in the settings view.
     *
     * @param quantity number of slides
     * @param index    which slide will be active by default
     */
    void renderLiveAnecdoteSettings(int quantity, int index);

    /**
     * Close the settings view.
     *
     * @param newTextSize The new text size of the text in the anecdotes
     * @param isModified  Was the anecdote text size modified
     */
    void closeSettings(float newTextSize, boolean isModified);

}

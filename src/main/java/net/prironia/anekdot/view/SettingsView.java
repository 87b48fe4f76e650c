package net.prironia.anekdot.view;

/**
 * Interface representing settings of application.
 */
public interface SettingsView {

    /**
     * Render text size settings in the settings view.
     *
     * @param step     which step of the text size bar is active
     * @param textSize the text size of that step
     */
    void renderTextSizeSettings(int step, float textSize);

    /**
     * Render new anecdote settings in the settings view.
     *
     * @param quantity    the stored quantity, which the bar shows
     * @param maxQuantity the largest quantity the bar offers
     */
    void renderNewAnecdoteSettings(int quantity, int maxQuantity);

    /**
     * Render good anecdote settings in the settings view.
     *
     * @param quantity    the stored quantity, which the bar shows
     * @param maxQuantity the largest quantity the bar offers
     */
    void renderGoodAnecdoteSettings(int quantity, int maxQuantity);

    /**
     * Render rude anecdote settings in the settings view.
     *
     * @param quantity    the stored quantity, which the bar shows
     * @param maxQuantity the largest quantity the bar offers
     */
    void renderRudeAnecdoteSettings(int quantity, int maxQuantity);

    /**
     * Render short anecdote settings in the settings view.
     *
     * @param quantity    the stored quantity, which the bar shows
     * @param maxQuantity the largest quantity the bar offers
     */
    void renderShortAnecdoteSettings(int quantity, int maxQuantity);

    /**
     * Render alive anecdote settings in the settings view.
     *
     * @param quantity    the stored quantity, which the bar shows
     * @param maxQuantity the largest quantity the bar offers
     */
    void renderLiveAnecdoteSettings(int quantity, int maxQuantity);

    /**
     * Close the settings view.
     *
     * @param newTextSize       The new text size of the text in the anecdotes
     * @param isQuantityChanged Whether a fetch quantity was changed
     */
    void closeSettings(float newTextSize, boolean isQuantityChanged);

}

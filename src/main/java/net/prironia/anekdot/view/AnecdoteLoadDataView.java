package net.prironia.anekdot.view;

/**
 * Interface representing an anecdote loading data state.
 */
public interface AnecdoteLoadDataView {

    /**
     * Show a view with a progress bar indicating a loading process.
     */
    void showLoading();

    /**
     * Hide a loading view.
     */
    void hideLoading();

}

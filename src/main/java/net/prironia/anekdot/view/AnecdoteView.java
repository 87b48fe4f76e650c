package net.prironia.anekdot.view;

import java.util.List;

import net.prironia.anekdot.entity.Anecdote;

/**
 * Interface representing an anecdote view.
 */
public interface AnecdoteView extends AnecdoteLoadDataView {

    /**
     * Intermediate screen when fetch new anecdotes and mark fetching date
     */
    void missingNewAnecdote();

    /**
     * When date is missing show error message and stay empty screen
     */
    void onNetworkErrorOccurs();

    /**
     * Render anecdotes in the collections.
     *
     * @param anecdotes The collection of anecdotes to be rendered.
     * @param date      The last anecdote creation date
     */
    void renderAnecdotes(List<Anecdote> anecdotes, String date);

    /**
     * Show/hide anecdote as read when user is scrolling
     *
     * @param anecdote The anecdote to show as read
     * @param isNewAnecdote Whether the anecdote was read in the New list
     */
    void readAnecdote(Anecdote anecdote, boolean isNewAnecdote);

    /**
     * Add/update an anecdote in the favorite collection
     *
     * @param anecdote The anecdote to add/update
     */
    void likeAnecdote(Anecdote anecdote);

    /**
     * Change a text size in anecdotes view
     *
     * @param textSize          New text size to use
     * @param isQuantityChanged Whether a fetch quantity was changed in the settings
     */
    void changeAnecdoteSize(float textSize, boolean isQuantityChanged);

    /**
     * Add extra new anecdotes to the collection after user scrolled to the last one
     *
     * @param anecdote Anecdote which are a created after a last fetch anecdote date
     */
    void showExtraAnecdote(Anecdote anecdote);

}

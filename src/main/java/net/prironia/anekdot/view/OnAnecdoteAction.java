package net.prironia.anekdot.view;

import net.prironia.anekdot.entity.Anecdote;

/**
 * Interface describing possible actions on anecdote rows in the recycler view.
 */
public interface OnAnecdoteAction {

    /**
     * Show *Click Share Anecdote* dialog
     *
     * @param anecdote The anecdote to show in the dialog
     */
    void onShareClick(Anecdote anecdote);

    /**
     * Show/hide like icon on the anecdote
     *
     * @param anecdote The anecdote to like/dislike
     */
    void onLikeClick(Anecdote anecdote);

}

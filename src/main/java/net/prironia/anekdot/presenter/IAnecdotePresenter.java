package net.prironia.anekdot.presenter;

import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.view.AnecdoteView;

/**
 * IAnecdotePresenter contract: initialize and receive data for New, Unread and Favorite screens,
 * change states of it.
 */

public interface IAnecdotePresenter extends Presenter<AnecdoteView> {
    void initNewAnecdotes();
    void initUnreadAnecdotes();
    void initFavoriteAnecdotes();
    /**
     * The anecdote's like flag is taken as its new state. fromUnread also updates the unread copy.
     */
    void like(Anecdote anecdote, boolean fromUnread);
    void readNewAnecdote(Anecdote anecdote);
    void readUnreadAnecdote(Anecdote anecdote);
    /**
     * Each call loads one day further back from the start date.
     */
    void loadMoreNewAnecdotes(int daysAgo);
}

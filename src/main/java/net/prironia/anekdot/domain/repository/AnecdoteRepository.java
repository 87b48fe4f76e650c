package net.prironia.anekdot.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;

/**
 * Interface that represents a Repository for getting {@link Anecdote} related data.
 */
public interface AnecdoteRepository {

    /**
     * Get new anecdotes
     * @param date the date used to choose the data store
     * @param anecdoteFetchParams the parameters for fetching anecdotes
     */
    Observable<List<Anecdote>> getNewAnecdotes(String date, AnecdoteFetchParams anecdoteFetchParams);

    /**
     * Get all favorite anecdotes
     */
    Observable<List<Anecdote>> getFavoriteAnecdotes();

    /**
     * Restore unread anecdotes from the given asset file.
     * @return Observable with the result flag
     */
    Observable<Boolean> restoreUnreadAnecdotes(String assetFileName);

    /**
     * Add Anecdote to favorites
     * @param anecdote Anecdote from adapter of RecyclerView
     * @return Observable with the saved anecdote
     */
    Observable<Anecdote> putFavoriteAnecdote(Anecdote anecdote);

    /**
     * Delete anecdote from favorite anecdotes
     * @param anecdote Anecdote from adapter
     * @return Observable with the deleted anecdote
     */
    Observable<Anecdote> deleteFavoriteAnecdote(Anecdote anecdote);

    /**
     * Mark anecdote from new anecdotes as read
     * @param guid String the unique ID of anecdote
     * @return Observable with observer for UI
     */
    Observable<Anecdote> readNewAnecdote(String guid);

    /**
     * Mark anecdote from unread anecdotes as read
     * @param guid String the unique ID of anecdote
     * @return Observable with observer for UI
     */
    Observable<Anecdote> readUnreadAnecdote(String guid);

    /**
     * Update unread anecdote after user likes or dislikes it
     * @param guid the unique anecdote ID
     * @param isLiked a boolean flag about liked (true) or disliked (false)
     * @return Observable with observer for UI
     */
    Observable<Anecdote> updateLikeUnreadAnecdote(String guid, boolean isLiked);

    /**
     * Get list of good anecdotes from unread anecdotes
     */
    Observable<List<Anecdote>> getGoodUnreadAnecdotes();

    /**
     * Get list of rude anecdotes from unread anecdotes
     */
    Observable<List<Anecdote>> getRudeUnreadAnecdotes();

    /**
     * Get list of short anecdotes from unread anecdotes
     */
    Observable<List<Anecdote>> getShortUnreadAnecdotes();

    /**
     * Get list of live unread anecdotes
     */
    Observable<List<Anecdote>> getLiveUnreadAnecdotes();

    /**
     * Get list of reserve unread anecdotes
     */
    Observable<List<Anecdote>> getUnreadAnecdotesReserve();

    /**
     * Get list of read anecdotes from new anecdotes
     * @return Observable with list of anecdotes
     */
    Observable<List<Anecdote>> getNewReadAnecdotes();
}

/*
 * Declares the local store for three kinds of anecdotes: new ones looked up by date, unread ones
 * split into good, rude, short and live lists plus a reserve, and favorites. Reads, most like and
 * read updates, and the favorite put and delete return Observables. The two bulk puts, the like
 * update for new anecdotes and the cached-date check are plain synchronous calls whose work is
 * done before they return.
 */
package net.prironia.anekdot.domain.cache;

import io.reactivex.Observable;

import java.util.List;

import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;

public interface AnecdoteCache {

    Observable<List<NewAnecdote>> getNewAnecdotes(String lastAnecdoteDate);

    Observable<List<FavoriteAnecdote>> getFavoriteAnecdotes();

    void putUnreadAnecdotes(List<UnreadAnecdote> unreadAnecdotes);

    void putNewAnecdotes(List<NewAnecdote> newAnecdotes);

    void updateLikeForNewAnecdote(String anecdoteGuid, boolean isLiked);

    Observable<UnreadAnecdote> updateLikeForUnreadAnecdote(String anecdoteGuid, boolean isLiked);

    /**
     * In the shown implementation, marking a new anecdote read also deletes the unread record with
     * the same guid.
     */
    Observable<NewAnecdote> updateReadForNewAnecdote(String anecdoteGuid);

    Observable<UnreadAnecdote> updateReadForUnreadAnecdote(String anecdoteGuid);

    Observable<FavoriteAnecdote> putFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote);

    Observable<FavoriteAnecdote> deleteFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote);

    boolean isNewAnecdotesCached(String date);

    Observable<List<UnreadAnecdote>> getGoodUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getRudeUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getShortUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getLiveUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getUnreadAnecdotesReserve();

    Observable<List<NewAnecdote>> getNewReadAnecdotes();
}

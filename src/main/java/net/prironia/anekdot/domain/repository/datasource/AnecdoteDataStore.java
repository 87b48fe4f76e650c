/*
 * Declares the operations that every anecdote source offers as RxJava Observables. These cover
 * fetching the new anecdotes for a date, keeping favorites, marking items read or liked, restoring
 * unread anecdotes from an asset file and listing unread ones by category. The disk store and the
 * cloud store both implement it, and the cloud store backs only the date fetch.
 */
package net.prironia.anekdot.domain.repository.datasource;

import io.reactivex.Observable;

import java.util.List;

import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;

public interface AnecdoteDataStore {

    //общие операции для всех местоположений
    Observable<List<NewAnecdote>> getNewAnecdoteList(String currentDate, AnecdoteFetchParams anecdoteFetchParams);

    Observable<List<FavoriteAnecdote>> getFavoriteAnecdoteList();

    Observable<Boolean> restoreUnreadAnecdote(String assetFileName);//признак присутствия данных в источнике

    Observable<FavoriteAnecdote> putFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote);

    Observable<FavoriteAnecdote> deleteFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote);

    Observable<NewAnecdote> readNewAnecdote(String guid);

    Observable<UnreadAnecdote> readUnreadAnecdote(String guid);

    Observable<UnreadAnecdote> updateLikeUnreadAnecdote(String guid, boolean favoriteState);

    Observable<List<UnreadAnecdote>> getGoodUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getRudeUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getShortUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getLiveUnreadAnecdotes();

    Observable<List<UnreadAnecdote>> getUnreadAnecdotesReserve();

    Observable<List<NewAnecdote>> getNewReadAnecdotes();

}

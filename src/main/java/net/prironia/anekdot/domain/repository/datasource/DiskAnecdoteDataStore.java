/*
 * Serves every data-store operation from the local AnecdoteCache except the restore of unread
 * anecdotes. That restore reads an asset file through ArchiveRestoreManager and then stores the
 * result in the same cache. Favorite changes are mirrored onto the matching new anecdote's like
 * flag once the favorite cache emits. Most methods are plain delegations that return the cache's
 * Observable unchanged.
 */
package net.prironia.anekdot.domain.repository.datasource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;
import net.prironia.anekdot.manager.ArchiveRestoreManager;

public class DiskAnecdoteDataStore implements AnecdoteDataStore {
    private final AnecdoteCache anecdoteCache;
    private final ArchiveRestoreManager archiveRestoreManager;

    DiskAnecdoteDataStore(AnecdoteCache pAnecdoteCache, ArchiveRestoreManager pArchiveRestoreManager){
        this.anecdoteCache = pAnecdoteCache;
        this.archiveRestoreManager = pArchiveRestoreManager;
    }

    @Override
    public Observable<List<NewAnecdote>> getNewAnecdoteList(String currentDate, AnecdoteFetchParams anecdoteFetchParams) {
        // The date selects the cached new anecdotes; the fetch params are ignored.
        return this.anecdoteCache.getNewAnecdotes(currentDate);
    }

    @Override
    public Observable<List<FavoriteAnecdote>> getFavoriteAnecdoteList() {
        return this.anecdoteCache.getFavoriteAnecdotes();
    }

    //получение старых анекдотов из отдельного файла
    @Override
    public Observable<Boolean> restoreUnreadAnecdote(final String assetFileName){
        // The file is read only when a subscriber attaches, and again for every new subscriber, so
        // each subscription restores the file and writes the cache once more.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Skips the file read and the cache write when the subscriber has already
                // disposed.
                if(!emitter.isDisposed()){
                    // An exception thrown here or by putUnreadAnecdotes is delivered as onError by
                    // Observable.create, and nothing is emitted.
                    List<UnreadAnecdote> unreadAnecdotes = archiveRestoreManager.restoreUnreadAnecdotes(assetFileName);

                    //полученные старые анекдоты помещаются в кэш
                    anecdoteCache.putUnreadAnecdotes(unreadAnecdotes);
                    // Emits true when at least one anecdote was restored and false for an empty
                    // archive, only after the cache write has finished.
                    emitter.onNext(!unreadAnecdotes.isEmpty());
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<FavoriteAnecdote> putFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
        // The like flag is set only after the favorite cache emits, once per emitted item; if that
        // write fails, the new anecdote stays unmarked.
        return anecdoteCache.putFavoriteAnecdote(favoriteAnecdote).doOnNext(new Consumer<FavoriteAnecdote>() {
            @Override
            public void accept(FavoriteAnecdote favoriteAnecdote) throws Exception {
                //при добавлении анекдота в список избранных - этот же анекдот отмечается в общем списке
                anecdoteCache.updateLikeForNewAnecdote(favoriteAnecdote.getGuid(), true);
            }
        });
    }

    @Override
    public Observable<FavoriteAnecdote> deleteFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
        return anecdoteCache.deleteFavoriteAnecdote(favoriteAnecdote).doOnNext(new Consumer<FavoriteAnecdote>() {
            @Override
            public void accept(FavoriteAnecdote favoriteAnecdote) throws Exception {
                // Clears the like flag on the matching new anecdote once the favorite has been
                // removed.
                anecdoteCache.updateLikeForNewAnecdote(favoriteAnecdote.getGuid(), false);
            }
        });
    }

    @Override
    public Observable<NewAnecdote> readNewAnecdote(String guid) {
        return anecdoteCache.updateReadForNewAnecdote(guid);
    }

    @Override
    public Observable<UnreadAnecdote> readUnreadAnecdote(String guid) {
        return anecdoteCache.updateReadForUnreadAnecdote(guid);
    }

    @Override
    public Observable<UnreadAnecdote> updateLikeUnreadAnecdote(String guid, boolean favoriteState) {
        return anecdoteCache.updateLikeForUnreadAnecdote(guid, favoriteState);
    }

    @Override
    public Observable<List<UnreadAnecdote>> getGoodUnreadAnecdotes() {
        return anecdoteCache.getGoodUnreadAnecdotes();
    }

    @Override
    public Observable<List<UnreadAnecdote>> getRudeUnreadAnecdotes() {
        return anecdoteCache.getRudeUnreadAnecdotes();
    }

    @Override
    public Observable<List<UnreadAnecdote>> getShortUnreadAnecdotes() {
        return anecdoteCache.getShortUnreadAnecdotes();
    }

    @Override
    public Observable<List<UnreadAnecdote>> getLiveUnreadAnecdotes() {
        return anecdoteCache.getLiveUnreadAnecdotes();
    }

    @Override
    public Observable<List<UnreadAnecdote>> getUnreadAnecdotesReserve() {
        return anecdoteCache.getUnreadAnecdotesReserve();
    }

    @Override
    public Observable<List<NewAnecdote>> getNewReadAnecdotes() {
        return anecdoteCache.getNewReadAnecdotes();
    }

}

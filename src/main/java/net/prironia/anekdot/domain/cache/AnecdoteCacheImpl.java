/*
 * Implements AnecdoteCache as a thin wrapper over the DatabaseManager singleton, turning its
 * results into RxJava Observables. Two styles are mixed. Methods built with Observable.create
 * defer the database call until something subscribes and repeat it on every subscription. Methods
 * built with Observable.just query or write the database at the moment they are called, on the
 * caller's thread, and only replay that stored result. The void methods write straight through.
 * The class keeps no fields of its own.
 */
package net.prironia.anekdot.domain.cache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.manager.DatabaseManager;

@Singleton
public class AnecdoteCacheImpl implements AnecdoteCache {

    @Inject
    public AnecdoteCacheImpl() {

    }

    @Override
    public Observable<List<NewAnecdote>> getNewAnecdotes(final String date) {
        return Observable.create(new ObservableOnSubscribe<List<NewAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewAnecdote>> e) throws Exception {
                // Skips the query and any emission if the subscriber has already disposed;
                // otherwise the list is emitted once and the stream completes.
                if (!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getNewAnecdotes(date));
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<FavoriteAnecdote>> getFavoriteAnecdotes() {
        // The favorites query runs now, not at subscription, so a later subscriber sees the list
        // as it was when this method was called.
        return Observable.just(DatabaseManager.getInstance().getFavoriteAnecdotes());
    }

    @Override
    public void putUnreadAnecdotes(List<UnreadAnecdote> unreadAnecdotes) {
        DatabaseManager.getInstance().putUnreadAnecdotes(unreadAnecdotes);
    }

    @Override
    public void putNewAnecdotes(List<NewAnecdote> newAnecdote) {
        DatabaseManager.getInstance().putNewAnecdotes(newAnecdote);
    }

    @Override
    public void updateLikeForNewAnecdote(String anecdoteGuid, boolean isLiked) {
        DatabaseManager.getInstance().updateLikeForNewAnecdote(anecdoteGuid, isLiked);
    }

    @Override
    public Observable<UnreadAnecdote> updateLikeForUnreadAnecdote(final String anecdoteGuid, final boolean isLiked) {
        return Observable.create(new ObservableOnSubscribe<UnreadAnecdote>() {
            @Override
            public void subscribe(ObservableEmitter<UnreadAnecdote> e) throws Exception {
                // The database update happens inside subscribe, so nothing is written until the
                // returned Observable is actually subscribed to.
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().updateLikeForUnreadAnecdote(anecdoteGuid, isLiked));
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<NewAnecdote> updateReadForNewAnecdote(String anecdoteGuid) {
        // Both writes run immediately, before any subscription. The unread record is deleted
        // first, so it is gone even when no new anecdote matches the guid.
        DatabaseManager.getInstance().deleteUnreadAnecdote(anecdoteGuid);
        NewAnecdote foundAnecdote = DatabaseManager.getInstance().updateReadForNewAnecdote(anecdoteGuid);
        // RxJava 2 rejects null items and Observable.just would throw on one, so a guid with no
        // new anecdote yields an empty NewAnecdote instead.
        if(foundAnecdote == null) {
            foundAnecdote = new NewAnecdote();
        }
        return Observable.just(foundAnecdote);
    }

    @Override
    public Observable<UnreadAnecdote> updateReadForUnreadAnecdote(final String anecdoteGuid) {
        return Observable.create(new ObservableOnSubscribe<UnreadAnecdote>() {
            @Override
            public void subscribe(ObservableEmitter<UnreadAnecdote> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().updateReadForUnreadAnecdote(anecdoteGuid));
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<FavoriteAnecdote> putFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
        // Like the delete below, the write runs eagerly when this method is called, and the
        // Observable only carries whatever DatabaseManager returned.
        return Observable.just(DatabaseManager.getInstance().putFavoriteAnecdote(favoriteAnecdote));
    }

    @Override
    public Observable<FavoriteAnecdote> deleteFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
        return Observable.just(DatabaseManager.getInstance().deleteFavoriteAnecdote(favoriteAnecdote));
    }

    @Override
    public boolean isNewAnecdotesCached(String date) {
        // Answers synchronously from the database whether new anecdotes for the given date are
        // stored.
        return DatabaseManager.getInstance().isNewAnecdotesExist(date);
    }

    /**
     * The unread-list getters from here down share one pattern: each subscription reads a fresh
     * list, so resubscribing picks up rows changed since the last one.
     */
    @Override
    public Observable<List<UnreadAnecdote>> getGoodUnreadAnecdotes() {
        return Observable.create(new ObservableOnSubscribe<List<UnreadAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UnreadAnecdote>> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getGoodUnreadAnecdotes());
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<UnreadAnecdote>> getRudeUnreadAnecdotes() {
        return Observable.create(new ObservableOnSubscribe<List<UnreadAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UnreadAnecdote>> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getRudeUnreadAnecdotes());
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<UnreadAnecdote>> getShortUnreadAnecdotes() {
        return Observable.create(new ObservableOnSubscribe<List<UnreadAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UnreadAnecdote>> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getShortUnreadAnecdotes());
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<UnreadAnecdote>> getLiveUnreadAnecdotes() {
        return Observable.create(new ObservableOnSubscribe<List<UnreadAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UnreadAnecdote>> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getLiveUnreadAnecdotes());
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<UnreadAnecdote>> getUnreadAnecdotesReserve() {
        return Observable.create(new ObservableOnSubscribe<List<UnreadAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UnreadAnecdote>> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getUnreadAnecdotesReserve());
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<NewAnecdote>> getNewReadAnecdotes() {
        // Same deferred pattern, applied to the new anecdotes that are already marked read.
        return Observable.create(new ObservableOnSubscribe<List<NewAnecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewAnecdote>> e) throws Exception {
                if(!e.isDisposed()) {
                    e.onNext(DatabaseManager.getInstance().getNewReadAnecdotes());
                    e.onComplete();
                }
            }
        });
    }
}

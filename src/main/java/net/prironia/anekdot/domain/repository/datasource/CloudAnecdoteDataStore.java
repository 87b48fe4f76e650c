/*
 * Fetches a date's anecdotes from the REST API, cuts them down to per-type quotas and sorts them.
 * It then writes them into the cache as unread and as new anecdotes before emitting the new list.
 * Only getNewAnecdoteList is backed, and every other operation of the interface throws
 * UnsupportedOperationException. Callers must therefore use the disk store for favorites, read
 * marks and unread lists.
 */
package net.prironia.anekdot.domain.repository.datasource;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.net.RestApi;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;
import net.prironia.anekdot.utils.AnecdoteConst.AnecdoteType;

public class CloudAnecdoteDataStore implements AnecdoteDataStore{
    private final RestApi restApi;
    private final AnecdoteCache anecdoteCache;
    private final AnecdoteDataMapper anecdoteDataMapper;

    /**
     * Package-private, so only classes in this package, such as the data store factory, can build
     * it.
     */
    CloudAnecdoteDataStore(RestApi pRestApi, AnecdoteCache pAnecdoteCache, AnecdoteDataMapper pAnecdoteDataMapper){
        this.restApi = pRestApi;
        this.anecdoteCache = pAnecdoteCache;
        this.anecdoteDataMapper = pAnecdoteDataMapper;
    }

    @Override
    public Observable<List<NewAnecdote>> getNewAnecdoteList(final String currentDate, final AnecdoteFetchParams anecdoteFetchParams) {
        //формирует список анекдотов в разрезе типов
        final Function<List<Anecdote>, List<Anecdote>> listTrimmer = new Function<List<Anecdote>, List<Anecdote>>() {
            @Override
            public List<Anecdote> apply(List<Anecdote> sourceList) throws Exception {
                // Trimming runs before sorting, so each type's quota takes the first items in
                // server order, not the first ones after sorting.
                List<Anecdote> trimmedList = trimAnecdoteListByParams(sourceList, anecdoteFetchParams);
                //сортировка нового списка
                Collections.sort(trimmedList, new Anecdote.AnecdoteComparator());
                return trimmedList;
            }
        };

        //также данные будут записываться в кэш
        final Consumer<List<Anecdote>> unreadCacheWriter = new Consumer<List<Anecdote>>() {
            @Override
            public void accept(List<Anecdote> sourceList) throws Exception {
                // The unread cache receives the trimmed and sorted list before it is mapped to
                // NewAnecdote, so both caches hold the same selection.
                CloudAnecdoteDataStore.this.anecdoteCache.putUnreadAnecdotes(anecdoteDataMapper.anecdoteToUnread(sourceList));
            }
        };

        //производим конвертацию в эквивалентные сущности NewAnecdote
        final Function<List<Anecdote>, List<NewAnecdote> > listConverterToNew = new Function<List<Anecdote>, List<NewAnecdote>>() {
            @Override
            public List<NewAnecdote> apply(List<Anecdote> sourceList) throws Exception {
                return CloudAnecdoteDataStore.this.anecdoteDataMapper.anecdoteToNew(sourceList);
            }
        };

        //данные будут записываться в кэш
        Consumer<List<NewAnecdote>> newCacheWriter = new Consumer<List<NewAnecdote>>() {
            @Override
            public void accept(List<NewAnecdote> sourceList) throws Exception {
                // Runs after conversion, so the new-anecdote cache gets exactly the list the
                // subscriber receives.
                CloudAnecdoteDataStore.this.anecdoteCache.putNewAnecdotes(sourceList);
            }
        };

        // Nothing runs until subscription, and an error from the API or from any stage ends the
        // stream. If putNewAnecdotes fails, the unread cache has already been written but the new
        // one has not.
        return this.restApi.anecdoteByDate(currentDate).map(listTrimmer).doOnNext(unreadCacheWriter).map(listConverterToNew).doOnNext(newCacheWriter);
    }

    @Override
    public Observable<List<FavoriteAnecdote>> getFavoriteAnecdoteList() {
        // These throw when the method is called, not when the returned Observable is subscribed,
        // so the exception reaches the caller directly rather than an onError handler.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<Boolean> restoreUnreadAnecdote(String fileFromAssetName) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<FavoriteAnecdote> putFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<FavoriteAnecdote> deleteFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<NewAnecdote> readNewAnecdote(String guid) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<UnreadAnecdote> readUnreadAnecdote(String guid) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<UnreadAnecdote> updateLikeUnreadAnecdote(String guid, boolean favoriteState) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<UnreadAnecdote>> getGoodUnreadAnecdotes() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<UnreadAnecdote>> getRudeUnreadAnecdotes() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<UnreadAnecdote>> getShortUnreadAnecdotes() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<UnreadAnecdote>> getLiveUnreadAnecdotes() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<UnreadAnecdote>> getUnreadAnecdotesReserve() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<NewAnecdote>> getNewReadAnecdotes() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    /**
     * Keeps, for each of the five types, at most the quota given by the params, taking anecdotes
     * in source order; a type with a zero or negative quota is dropped entirely. Example: quotas
     * NEW 2 and GOOD 1 with source [NEW a, GOOD b, NEW c, GOOD d, NEW e] yield [a, b, c].
     */
    private List<Anecdote> trimAnecdoteListByParams(List<Anecdote> sourceList, AnecdoteFetchParams anecdoteFetchParams) {
        //создаем список для возврата результата с учетом параметров
        List<Anecdote> croppedAnecdotes = new ArrayList<>();

        int newQuantity = 0;
        int goodQuantity = 0;
        int rudeQuantity = 0;
        int shortQuantity = 0;
        int liveQuantity = 0;

        for (Anecdote anecdote : sourceList) {
            // A type that matches none of the five cases falls through, since there is no default
            // branch, and is left out of the result.
            switch (anecdote.getTypeAnekdot()) {
                case AnecdoteType.NEW:
                    // Once the counter reaches the quota, later anecdotes of this type are
                    // skipped, but the loop keeps scanning for the other types.
                    if (newQuantity < (anecdoteFetchParams.getNewAnecdoteQuantity())) {
                        croppedAnecdotes.add(anecdote);
                        newQuantity++;
                    }
                    break;
                case AnecdoteType.GOOD:
                    if (goodQuantity < (anecdoteFetchParams.getGoodAnecdoteQuantity())) {
                        croppedAnecdotes.add(anecdote);
                        goodQuantity++;
                    }
                    break;
                case AnecdoteType.RUDE:
                    if (rudeQuantity < (anecdoteFetchParams.getRudeAnecdoteQuantity())) {
                        croppedAnecdotes.add(anecdote);
                        rudeQuantity++;
                    }
                    break;
                case AnecdoteType.SHORT:
                    if (shortQuantity < (anecdoteFetchParams.getShortAnecdoteQuantity())) {
                        croppedAnecdotes.add(anecdote);
                        shortQuantity++;
                    }
                    break;
                case AnecdoteType.LIVE:
                    if (liveQuantity < (anecdoteFetchParams.getLiveAnecdoteQuantity())) {
                        croppedAnecdotes.add(anecdote);
                        liveQuantity++;
                    }
                    break;
            }
        }
        // An empty source yields an empty list, and the source list itself is never modified
        // because results go into a separate list.
        return croppedAnecdotes;
    }
}

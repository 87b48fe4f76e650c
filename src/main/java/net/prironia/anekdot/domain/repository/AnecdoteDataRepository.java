package net.prironia.anekdot.domain.repository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.repository.datasource.AnecdoteDataStore;
import net.prironia.anekdot.domain.repository.datasource.AnecdoteDataStoreFactory;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;

/**
 * Single repository that picks a data store for each call and converts its entities into Anecdote
 * objects.
 */
@Singleton
public class AnecdoteDataRepository implements AnecdoteRepository {

    private AnecdoteDataStoreFactory mAnecdoteDataStoreFactory;
    private AnecdoteDataMapper mAnecdoteDataMapper;

    @Inject
    AnecdoteDataRepository(final AnecdoteDataStoreFactory anecdoteDataStoreFactory,
                           final AnecdoteDataMapper anecdoteDataMapper) {
        this.mAnecdoteDataStoreFactory = anecdoteDataStoreFactory;
        this.mAnecdoteDataMapper = anecdoteDataMapper;
    }

    @Override
    public Observable<List<Anecdote>> getNewAnecdotes(final String date, final AnecdoteFetchParams anecdoteFetchParams) {

        // The factory chooses the store from the date, so the same date always goes to the same
        // kind of store while the factory's rule stays the same.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.create(date);

        // Each emitted list of new anecdotes is converted to Anecdote objects; an error from the
        // store passes through unchanged.
        return anecdoteDataStore.getNewAnecdoteList(date, anecdoteFetchParams)
                .map(new Function<List<NewAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<NewAnecdote> newAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.newToAnecdote(newAnecdotes);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getFavoriteAnecdotes() {

        // Favorites are always read from the disk store and never fetched from the network.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getFavoriteAnecdoteList()
                .map(new Function<List<FavoriteAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<FavoriteAnecdote> favoriteAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.favoriteToAnecdote(favoriteAnecdotes);
                    }
                });
    }

    @Override
    public Observable<Boolean> restoreUnreadAnecdotes(String assetFileName) {

        // Restoring works only on the disk store; the Boolean result comes straight from that
        // store.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.restoreUnreadAnecdote(assetFileName);
    }

    @Override
    public Observable<Anecdote> putFavoriteAnecdote(Anecdote anecdote) {

        // The anecdote is converted to a favorite before saving, and the saved favorite is
        // converted back for the caller.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.putFavoriteAnecdote(mAnecdoteDataMapper.anecdoteToFavorite(anecdote))
                .map(new Function<FavoriteAnecdote, Anecdote>() {
                    @Override
                    public Anecdote apply(@NonNull FavoriteAnecdote favoriteAnecdote) throws Exception {
                        return mAnecdoteDataMapper.favoriteToAnecdote(favoriteAnecdote);
                    }
                });
    }

    @Override
    public Observable<Anecdote> deleteFavoriteAnecdote(Anecdote anecdote) {

        // Deletion uses the same conversion as saving, so a deleted favorite is found by the
        // fields that conversion keeps.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.deleteFavoriteAnecdote(mAnecdoteDataMapper.anecdoteToFavorite(anecdote))
                .map(new Function<FavoriteAnecdote, Anecdote>() {
                    @Override
                    public Anecdote apply(@NonNull FavoriteAnecdote favoriteAnecdote) throws Exception {
                        return mAnecdoteDataMapper.favoriteToAnecdote(favoriteAnecdote);
                    }
                });
    }

    @Override
    public Observable<Anecdote> readNewAnecdote(String guid) {

        // Marking an anecdote as read is a disk-only operation, found by its guid.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.readNewAnecdote(guid)
                .map(new Function<NewAnecdote, Anecdote>() {
                    @Override
                    public Anecdote apply(@NonNull NewAnecdote newAnecdote) throws Exception {
                        return mAnecdoteDataMapper.newToAnecdote(newAnecdote);
                    }
                });
    }

    @Override
    public Observable<Anecdote> readUnreadAnecdote(String guid) {

        // Unread anecdotes live only in the disk store, so every unread query below uses it.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.readUnreadAnecdote(guid)
                .map(new Function<UnreadAnecdote, Anecdote>() {
                    @Override
                    public Anecdote apply(@NonNull UnreadAnecdote unreadAnecdote) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdote);
                    }
                });
    }

    @Override
    public Observable<Anecdote> updateLikeUnreadAnecdote(String guid, boolean isLiked) {

        // The like or dislike is stored first, and the updated record is returned as an Anecdote.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.updateLikeUnreadAnecdote(guid, isLiked)
                .map(new Function<UnreadAnecdote, Anecdote>() {
                    @Override
                    public Anecdote apply(@NonNull UnreadAnecdote unreadAnecdote) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdote);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getGoodUnreadAnecdotes() {

        // Good, rude, short, live and reserve lists differ only in which disk-store query is
        // called; each maps unread records the same way.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getGoodUnreadAnecdotes()
                .map(new Function<List<UnreadAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<UnreadAnecdote> unreadAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdotes);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getRudeUnreadAnecdotes() {

        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getRudeUnreadAnecdotes()
                .map(new Function<List<UnreadAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<UnreadAnecdote> unreadAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdotes);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getShortUnreadAnecdotes() {

        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getShortUnreadAnecdotes()
                .map(new Function<List<UnreadAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<UnreadAnecdote> unreadAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdotes);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getLiveUnreadAnecdotes() {

        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getLiveUnreadAnecdotes()
                .map(new Function<List<UnreadAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<UnreadAnecdote> unreadAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdotes);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getUnreadAnecdotesReserve() {

        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getUnreadAnecdotesReserve()
                .map(new Function<List<UnreadAnecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(@NonNull List<UnreadAnecdote> unreadAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.unreadToAnecdote(unreadAnecdotes);
                    }
                });
    }

    @Override
    public Observable<List<Anecdote>> getNewReadAnecdotes() {

        // Read new anecdotes come from the disk store, not from the date-based store choice used
        // for getNewAnecdotes.
        final AnecdoteDataStore anecdoteDataStore = this.mAnecdoteDataStoreFactory.createDiskDataStore();

        return anecdoteDataStore.getNewReadAnecdotes()
                .map(new Function<List<NewAnecdote>, List<Anecdote>>() {

                    @Override
                    public List<Anecdote> apply(@NonNull List<NewAnecdote> newAnecdotes) throws Exception {
                        return mAnecdoteDataMapper.newToAnecdote(newAnecdotes);
                    }
                });
    }
}

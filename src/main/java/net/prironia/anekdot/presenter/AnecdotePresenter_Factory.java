package net.prironia.anekdot.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.prironia.anekdot.domain.interactor.DeleteFavoriteAnecdote;
import net.prironia.anekdot.domain.interactor.GetFavoriteAnecdotesList;
import net.prironia.anekdot.domain.interactor.GetNewAnecdoteList;
import net.prironia.anekdot.domain.interactor.GetNewAnecdoteWithReadList;
import net.prironia.anekdot.domain.interactor.GetUnreadAnecdoteList;
import net.prironia.anekdot.domain.interactor.PutFavoriteAnecdote;
import net.prironia.anekdot.domain.interactor.ReadNewAnecdote;
import net.prironia.anekdot.domain.interactor.ReadUnreadAnecdote;
import net.prironia.anekdot.domain.interactor.RestoreUnreadAnecdoteList;
import net.prironia.anekdot.domain.interactor.UpdateLikeUnreadAnecdote;
import net.prironia.anekdot.manager.PreferenceManager;

/**
 * This class is used by dagger 2 to construct a new presenter.
 */

public final class AnecdotePresenter_Factory implements Factory<AnecdotePresenter> {

    /**
     * One provider per constructor argument of AnecdotePresenter. Nothing is cached, so every
     * get() asks each provider again.
     */
    private final Provider<GetNewAnecdoteList> getNewAnecdoteListProvider;
    private final Provider<PutFavoriteAnecdote> putFavoriteAnecdoteProvider;
    private final Provider<GetFavoriteAnecdotesList> getFavoriteAnecdotesListProvider;
    private final Provider<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteProvider;
    private final Provider<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListProvider;
    private final Provider<GetUnreadAnecdoteList> getUnreadAnecdoteListProvider;
    private final Provider<ReadUnreadAnecdote> readUnreadAnecdoteProvider;
    private final Provider<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteProvider;
    private final Provider<GetNewAnecdoteWithReadList> getNewAnecdoteWithReadListProvider;
    private final Provider<ReadNewAnecdote> readNewAnecdoteProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;

    public AnecdotePresenter_Factory(Provider<GetNewAnecdoteList> getNewAnecdoteListProvider,
                                         Provider<PutFavoriteAnecdote> putFavoriteAnecdoteProvider,
                                         Provider<GetFavoriteAnecdotesList> getFavoriteAnecdotesListProvider,
                                         Provider<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteProvider,
                                         Provider<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListProvider,
                                         Provider<GetUnreadAnecdoteList> getUnreadAnecdoteListProvider,
                                         Provider<ReadUnreadAnecdote> readUnreadAnecdoteProvider,
                                         Provider<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteProvider,
                                         Provider<GetNewAnecdoteWithReadList> getNewAnecdoteWithReadListProvider,
                                         Provider<ReadNewAnecdote> readNewAnecdoteProvider,
                                         Provider<PreferenceManager> preferenceManagerProvider) {
        // These checks are assert statements, so they run only when assertions are enabled.
        // Otherwise a null provider fails later, inside get().
        assert getNewAnecdoteListProvider != null;
        this.getNewAnecdoteListProvider = getNewAnecdoteListProvider;
        assert putFavoriteAnecdoteProvider != null;
        this.putFavoriteAnecdoteProvider = putFavoriteAnecdoteProvider;
        assert getFavoriteAnecdotesListProvider != null;
        this.getFavoriteAnecdotesListProvider = getFavoriteAnecdotesListProvider;
        assert deleteFavoriteAnecdoteProvider != null;
        this.deleteFavoriteAnecdoteProvider = deleteFavoriteAnecdoteProvider;
        assert restoreUnreadAnecdoteListProvider != null;
        this.restoreUnreadAnecdoteListProvider = restoreUnreadAnecdoteListProvider;
        assert getUnreadAnecdoteListProvider != null;
        this.getUnreadAnecdoteListProvider = getUnreadAnecdoteListProvider;
        assert readUnreadAnecdoteProvider != null;
        this.readUnreadAnecdoteProvider = readUnreadAnecdoteProvider;
        assert updateLikeUnreadAnecdoteProvider != null;
        this.updateLikeUnreadAnecdoteProvider = updateLikeUnreadAnecdoteProvider;
        assert getNewAnecdoteWithReadListProvider != null;
        this.getNewAnecdoteWithReadListProvider = getNewAnecdoteWithReadListProvider;
        assert readNewAnecdoteProvider != null;
        this.readNewAnecdoteProvider = readNewAnecdoteProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    /**
     * Every call builds a new AnecdotePresenter. No scope is applied here, unlike
     * SettingsPresenter, which carries PerActivity.
     */
    @Override
    public AnecdotePresenter get() {
        // Arguments follow the AnecdotePresenter constructor order, not the field order:
        // putFavoriteAnecdote is second and readNewAnecdote is tenth. All types differ, so a wrong
        // order does not compile.
        return new AnecdotePresenter(getNewAnecdoteListProvider.get(), putFavoriteAnecdoteProvider.get(),
                getFavoriteAnecdotesListProvider.get(), deleteFavoriteAnecdoteProvider.get(),
                restoreUnreadAnecdoteListProvider.get(), getUnreadAnecdoteListProvider.get(),
                readUnreadAnecdoteProvider.get(), updateLikeUnreadAnecdoteProvider.get(),
                getNewAnecdoteWithReadListProvider.get(), readNewAnecdoteProvider.get(),
                preferenceManagerProvider.get());
    }

    /**
     * Static entry point with the same arguments as the constructor. It returns the instance typed
     * as a Factory.
     */
    public static Factory<AnecdotePresenter> create(Provider<GetNewAnecdoteList> getNewAnecdoteListProvider,
                                        Provider<PutFavoriteAnecdote> putFavoriteAnecdoteProvider,
                                        Provider<GetFavoriteAnecdotesList> getFavoriteAnecdotesListProvider,
                                        Provider<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteProvider,
                                        Provider<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListProvider,
                                        Provider<GetUnreadAnecdoteList> getUnreadAnecdoteListProvider,
                                        Provider<ReadUnreadAnecdote> readUnreadAnecdoteProvider,
                                        Provider<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteProvider,
                                        Provider<GetNewAnecdoteWithReadList> getNewAnecdoteWithReadListProvider,
                                        Provider<ReadNewAnecdote> readNewAnecdoteProvider,
                                        Provider<PreferenceManager> preferenceManagerProvider) {
        return new AnecdotePresenter_Factory(getNewAnecdoteListProvider, putFavoriteAnecdoteProvider,
                getFavoriteAnecdotesListProvider, deleteFavoriteAnecdoteProvider, restoreUnreadAnecdoteListProvider,
                getUnreadAnecdoteListProvider, readUnreadAnecdoteProvider, updateLikeUnreadAnecdoteProvider,
                getNewAnecdoteWithReadListProvider, readNewAnecdoteProvider, preferenceManagerProvider);
    }
}

package net.prironia.anekdot.presenter;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.domain.exception.NetworkConnectionException;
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
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.DateUtils;
import net.prironia.anekdot.view.AnecdoteView;

import org.joda.time.DateTime;

/**
 * Presenter shared by the New, Unread and Favorite screens. Each use case runs with a fresh
 * observer, and destroy disposes all of them together.
 */
public class AnecdotePresenter implements IAnecdotePresenter {

    private GetNewAnecdoteList mGetNewAnecdoteList;
    private GetFavoriteAnecdotesList mGetFavoriteAnecdoteList;
    private PutFavoriteAnecdote mPutFavoriteAnecdote;
    private DeleteFavoriteAnecdote mDeleteFavoriteAnecdote;
    private ReadNewAnecdote mReadNewAnecdote;
    private RestoreUnreadAnecdoteList mRestoreUnreadAnecdoteList;
    private GetUnreadAnecdoteList mGetUnreadAnecdoteList;
    private ReadUnreadAnecdote mReadUnreadAnecdote;
    private UpdateLikeUnreadAnecdote mUpdateLikeUnreadAnecdote;
    private GetNewAnecdoteWithReadList mGetNewAnecdoteWithReadList;
    /**
     * Anchor day for the New feed. Later pages are counted back from it, and a 404 on it moves it
     * one day earlier.
     */
    private DateTime mStartDate;
    /**
     * Number of extra days already asked for through loadMoreNewAnecdotes. Zero means only the
     * first day was requested, which decides whether network errors reach the view.
     */
    private int mLoadedDaysCount;
    private AnecdoteView mAnecdoteView;
    private PreferenceManager mPreferenceManager;

    @Inject
    public AnecdotePresenter(GetNewAnecdoteList getNewAnecdoteList, PutFavoriteAnecdote putFavoriteAnecdote,
                             GetFavoriteAnecdotesList getFavoriteAnecdotesList,
                             DeleteFavoriteAnecdote deleteFavoriteAnecdote,
                             RestoreUnreadAnecdoteList restoreUnreadAnecdoteList,
                             GetUnreadAnecdoteList getUnreadAnecdoteList,
                             ReadUnreadAnecdote readUnreadAnecdote,
                             UpdateLikeUnreadAnecdote updateLikeUnreadAnecdote,
                             GetNewAnecdoteWithReadList getNewAnecdoteWithReadList,
                             ReadNewAnecdote readNewAnecdote, PreferenceManager preferenceManager) {
        mGetNewAnecdoteList = getNewAnecdoteList;
        mGetFavoriteAnecdoteList = getFavoriteAnecdotesList;
        mPutFavoriteAnecdote = putFavoriteAnecdote;
        mDeleteFavoriteAnecdote = deleteFavoriteAnecdote;
        mReadNewAnecdote = readNewAnecdote;
        mRestoreUnreadAnecdoteList = restoreUnreadAnecdoteList;
        mGetUnreadAnecdoteList = getUnreadAnecdoteList;
        mReadUnreadAnecdote = readUnreadAnecdote;
        mUpdateLikeUnreadAnecdote = updateLikeUnreadAnecdote;
        mGetNewAnecdoteWithReadList = getNewAnecdoteWithReadList;
        mPreferenceManager = preferenceManager;
        // Captured once per presenter, so every later page counts back from the same day.
        mStartDate = DateTime.now();
    }

    @Override
    public void setView(AnecdoteView anecdoteView) {
        mAnecdoteView = anecdoteView;
    }

    @Override
    public void destroy() {
        mGetNewAnecdoteList.dispose();
        mGetFavoriteAnecdoteList.dispose();
        mPutFavoriteAnecdote.dispose();
        mDeleteFavoriteAnecdote.dispose();
        mReadNewAnecdote.dispose();
        mRestoreUnreadAnecdoteList.dispose();
        mGetUnreadAnecdoteList.dispose();
        mReadUnreadAnecdote.dispose();
        mUpdateLikeUnreadAnecdote.dispose();
        mGetNewAnecdoteWithReadList.dispose();
        mAnecdoteView = null;
    }

    @Override
    public void initNewAnecdotes() {
        mAnecdoteView.showLoading();
        // The observer is keyed to mStartDate, so a 404 on the first page can step back a day.
        mGetNewAnecdoteWithReadList.execute(new AnecdoteListObserver(mStartDate),
                GetNewAnecdoteWithReadList.Params.forDate(DateUtils.convertToAnecdoteFormat(mStartDate),
                        getAnecdoteFetchParams()));
    }

    @Override
    public void initUnreadAnecdotes() {
        mAnecdoteView.showLoading();
        // The bundled archive is restored only once. The flag is set in
        // RestoreUnreadObserver.onNext, so a failed restore is tried again on the next call.
        if (!mPreferenceManager.isArchiveRestored()) {
            String[] assetsName = new String[] {
                    "1_0.rss","1_1.rss","1_2.rss",
                    "2_0.rss","2_1.rss","2_2.rss",
                    "3_0.rss","3_1.rss","3_2.rss",
            };
            // The unread list is loaded from onComplete of the restore observer, not here.
            mRestoreUnreadAnecdoteList.execute(new RestoreUnreadObserver(), assetsName);
        } else {
            loadUnreadAnecdotes();
        }
    }

    @Override
    public void initFavoriteAnecdotes() {
        mAnecdoteView.showLoading();
        loadFavoriteAnecdotes();
    }

    @Override
    public void like(Anecdote anecdote, boolean fromUnread) {
        // The like flag is read as the new state: true stores the anecdote in favorites, false
        // removes it.
        if (anecdote.isLiked()) {
            mPutFavoriteAnecdote.execute(new AnecdoteObserver(), anecdote);
        } else {
            mDeleteFavoriteAnecdote.execute(new AnecdoteObserver(), anecdote);
        }
        // Unread anecdotes keep their own like state, which is updated in addition to favorites.
        if (fromUnread) {
            mUpdateLikeUnreadAnecdote.execute(new AnecdoteObserver(), anecdote);
        }
    }

    @Override
    public void readNewAnecdote(Anecdote anecdote) {
        // Already read anecdotes are skipped, so no second write is issued.
        if (!anecdote.isRead()) {
            mReadNewAnecdote.execute(new AnecdoteObserver(), ReadNewAnecdote.Params.withGuid(anecdote.getGuid()));
        }
    }

    @Override
    public void readUnreadAnecdote(Anecdote anecdote) {
        if (!anecdote.isRead()) {
            mReadUnreadAnecdote.execute(new AnecdoteObserver(), ReadUnreadAnecdote.Params.withGuid(anecdote.getGuid()));
        }
    }

    @Override
    public void loadMoreNewAnecdotes(int daysAgo) {
        // Incremented before use, so the first call loads mStartDate minus one day, the second
        // minus two, and so on.
        mLoadedDaysCount++;
        loadNewAnecdotes(mStartDate.minusDays(mLoadedDaysCount));
    }

    private void loadUnreadAnecdotes() {
        mAnecdoteView.showLoading();
        mGetUnreadAnecdoteList.execute(new AnecdoteListObserver(), getAnecdoteFetchParams());
    }

    private void loadFavoriteAnecdotes() {
        // Favorites take no parameters, so null is passed. The observer has no date, so the view
        // receives an empty date string.
        mGetFavoriteAnecdoteList.execute(new AnecdoteListObserver(), null);
    }

    private void loadNewAnecdotes(DateTime dateTime) {
        mGetNewAnecdoteList.execute(new AnecdoteListObserver(dateTime),
                GetNewAnecdoteList.Params.forDate(DateUtils.convertToAnecdoteFormat(dateTime), getAnecdoteFetchParams()));
    }

    /**
     * Built on every request, so quantities saved on the settings screen apply to the next load.
     */
    private AnecdoteFetchParams getAnecdoteFetchParams() {
        return new AnecdoteFetchParams(mPreferenceManager.getNewAnecdoteQuantity(),
                mPreferenceManager.getGoodAnecdoteQuantity(), mPreferenceManager.getRudeAnecdoteQuantity(),
                mPreferenceManager.getShortAnecdoteQuantity(), mPreferenceManager.getLiveAnecdoteQuantity());
    }

    private final class RestoreUnreadObserver extends DisposableObserver<Boolean> {

        @Override
        public void onNext(Boolean value) {
            Log.e("Robin", "RestoreUnreadObserver.onNext");
            // The restore counts as done on the first emitted value. A stream that completes
            // without emitting leaves the flag false.
            mPreferenceManager.setArchiveRestored(true);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("Robin", "RestoreUnreadObserver.onError, " + e.toString());
            mAnecdoteView.hideLoading();
        }

        @Override
        public void onComplete() {
            Log.e("Robin", "RestoreUnreadObserver.onComplete");
            mAnecdoteView.hideLoading();
            loadUnreadAnecdotes();
        }
    }

    /**
     * Observer for list results. fetchedDate is set only for New feed requests and stays null for
     * unread and favorites.
     */
    private final class AnecdoteListObserver extends DisposableObserver<List<Anecdote>> {

        private DateTime fetchedDate;

        public AnecdoteListObserver() {}

        public AnecdoteListObserver(DateTime fetchedDate) {
            this.fetchedDate = fetchedDate;
        }

        @Override
        public void onNext(List<Anecdote> anecdotes) {
            Log.e("Robin", "AnecdoteListObserver.onNext, size = " + anecdotes.size());
            mAnecdoteView.renderAnecdotes(anecdotes, fetchedDate != null ? DateUtils.convertToAnecdoteFormat(fetchedDate) : "");
        }

        @Override
        public void onError(Throwable e) {
            Log.e("Robin", "AnecdoteListObserver.onError, " + e.toString());
            mAnecdoteView.hideLoading();
            // A 404 means no anecdotes for that day. Only the anchor day is retried: mStartDate
            // moves back one day and that day is loaded, so later pages count from the new anchor.
            // Example: a 404 for the 10th makes the 9th the anchor and loads the 9th.
            if (e instanceof NetworkConnectionException && ((NetworkConnectionException) e).code() == 404) {
                if (fetchedDate.isEqual(mStartDate)) {
                    fetchedDate = fetchedDate.minusDays(1);
                    mStartDate = fetchedDate;
                    mAnecdoteView.missingNewAnecdote();
                    loadNewAnecdotes(fetchedDate);
                }
            } else {
                // Once extra days have been loaded, failures of later pages are not shown to the
                // view.
                if (mLoadedDaysCount == 0) {
                    mAnecdoteView.onNetworkErrorOccurs();
                }
            }
        }

        @Override
        public void onComplete() {
            Log.e("Robin", "AnecdoteListObserver.onComplete");
            mAnecdoteView.hideLoading();
            // Only the latest fetched New feed date is kept. An earlier or equal date never
            // overwrites the stored one.
            if (fetchedDate != null) {
                String savedFetchDateFormat = mPreferenceManager.getFetchDate();
                if (TextUtils.isEmpty(savedFetchDateFormat)) {
                    mPreferenceManager.setFetchDate(DateUtils.convertToAnecdoteFormat(fetchedDate));
                } else {
                    DateTime savedFetchDate = DateUtils.parseAnecdoteFormatToDate(savedFetchDateFormat);
                    if (savedFetchDate.isBefore(fetchedDate)) {
                        mPreferenceManager.setFetchDate(DateUtils.convertToAnecdoteFormat(fetchedDate));
                    }
                }
            }
        }
    }

    private final class AnecdoteObserver extends DisposableObserver<Anecdote> {

        @Override
        public void onNext(Anecdote value) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}

/*
 * Use case that fetches new anecdotes for a date and fetch parameters, drops any whose
 * description, title or guid is null or empty, and emits the rest as one list in the repository's
 * order. Params carries the two inputs and can be built only through forDate.
 */
package net.prironia.anekdot.domain.interactor;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;

public class GetNewAnecdoteList extends UseCase<List<Anecdote>, GetNewAnecdoteList.Params> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public GetNewAnecdoteList(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<List<Anecdote>> buildUseCaseObservable(Params params) {
        // params is dereferenced at once, so a null Params throws here; the date string and fetch
        // parameters go to the repository without any checks.
        return mAnecdoteRepository.getNewAnecdotes(params.date, params.anecdoteFetchParams)
                .flatMapIterable(new Function<List<Anecdote>, Iterable<Anecdote>>() {
                    @Override
                    public Iterable<Anecdote> apply(List<Anecdote> anecdotes) {
                        return anecdotes;
                    }
                })
                .filter(new Predicate<Anecdote>() {
                    @Override
                    public boolean test(Anecdote anecdote) {
                        // TextUtils.isEmpty is true for null as well as for zero length, so an
                        // anecdote missing any of these three fields is skipped.
                        return !TextUtils.isEmpty(anecdote.getDescription()) &&
                                !TextUtils.isEmpty(anecdote.getTitle()) &&
                                !TextUtils.isEmpty(anecdote.getGuid());
                    }
                })
                .toList()
                .toObservable();
    }

    /**
     * Fields are private and set only by the private constructor, so outside code cannot change a
     * Params after forDate returns it.
     */
    public static final class Params {
        private String date;
        private AnecdoteFetchParams anecdoteFetchParams;

        private Params(String date, AnecdoteFetchParams anecdoteFetchParams) {
            this.date = date;
            this.anecdoteFetchParams = anecdoteFetchParams;
        }

        public static Params forDate(String date, AnecdoteFetchParams anecdoteFetchParams) {
            return new Params(date, anecdoteFetchParams);
        }

    }
}

/*
 * Use case that joins two repository sources: new anecdotes for a date and fetch parameters, and a
 * separately stored read list. The zip step puts every entry of the second list first, then only
 * those new anecdotes whose isRead() is false; the joined list is then filtered for non-empty
 * description, title and guid and emitted as one list. Params carries the date and fetch
 * parameters and is created through forDate.
 */
package net.prironia.anekdot.domain.interactor;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;

public class GetNewAnecdoteWithReadList extends UseCase<List<Anecdote>, GetNewAnecdoteWithReadList.Params> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public GetNewAnecdoteWithReadList(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<List<Anecdote>> buildUseCaseObservable(Params params) {
        // zip pairs the n-th emission of each source, so it emits only as many times as the
        // shorter source; if either completes without emitting, toList below yields an empty list.
        return Observable.zip(mAnecdoteRepository.getNewAnecdotes(params.date, params.anecdoteFetchParams),
                mAnecdoteRepository.getNewReadAnecdotes(),
                new BiFunction<List<Anecdote>, List<Anecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(List<Anecdote> newAnecdotes, List<Anecdote> newReadAnecdotes) throws Exception {
                        List<Anecdote> unreadAnecdotes = new ArrayList<>();
                        // Entries of the read list are copied without checking isRead() and no
                        // duplicates are removed, so an anecdote present in both lists with
                        // isRead() false appears twice.
                        unreadAnecdotes.addAll(newReadAnecdotes);
                        for (Anecdote anecdote : newAnecdotes) {
                            if (!anecdote.isRead()) {
                                unreadAnecdotes.add(anecdote);
                            }
                        }

                        return unreadAnecdotes;
                    }
                })
                .flatMapIterable(new Function<List<Anecdote>, Iterable<Anecdote>>() {
                    @Override
                    public Iterable<Anecdote> apply(List<Anecdote> anecdotes) {
                        return anecdotes;
                    }
                })
                .filter(new Predicate<Anecdote>() {
                    @Override
                    public boolean test(Anecdote anecdote) {
                        // Runs after the merge, so incomplete entries from either source are
                        // dropped.
                        return !TextUtils.isEmpty(anecdote.getDescription()) &&
                                !TextUtils.isEmpty(anecdote.getTitle()) &&
                                !TextUtils.isEmpty(anecdote.getGuid());
                    }
                })
                .toList()
                .toObservable();
    }

    /**
     * Only the private constructor sets these fields, so forDate is the single way to create a
     * Params and it cannot be changed from outside afterwards.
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

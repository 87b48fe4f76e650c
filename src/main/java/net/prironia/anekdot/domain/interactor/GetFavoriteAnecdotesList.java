/*
 * Use case that loads the saved favorite anecdotes, keeps only those with a non-empty description,
 * title and guid, and emits them as one list in reverse order. The repository Observable feeds a
 * flatten, filter, collect and reverse chain; no input is needed, so the parameter type is Void.
 */
package net.prironia.anekdot.domain.interactor;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;

public class GetFavoriteAnecdotesList extends UseCase<List<Anecdote>, Void> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public GetFavoriteAnecdotesList(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<List<Anecdote>> buildUseCaseObservable(Void unused) {
        // toList waits for the repository Observable to complete, so all lists it emits are merged
        // into one result, and a source that emits nothing still yields an empty list.
        return mAnecdoteRepository.getFavoriteAnecdotes()
                .flatMapIterable(new Function<List<Anecdote>, Iterable<Anecdote>>() {
                    @Override
                    public Iterable<Anecdote> apply(List<Anecdote> anecdotes) {
                        return anecdotes;
                    }
                })
                .filter(new Predicate<Anecdote>() {
                    @Override
                    public boolean test(Anecdote anecdote) {
                        return !TextUtils.isEmpty(anecdote.getDescription()) &&
                                !TextUtils.isEmpty(anecdote.getTitle()) &&
                                !TextUtils.isEmpty(anecdote.getGuid());
                    }
                })
                .toList()
                .toObservable()
                .doOnNext(new Consumer<List<Anecdote>>() {
                    @Override
                    public void accept(List<Anecdote> anecdotes) throws Exception {
                        // Reverses the collected list in place, so [A, B, C] from the repository
                        // is emitted as [C, B, A].
                        Collections.reverse(anecdotes);
                    }
                });
    }
}

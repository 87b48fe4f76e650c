/*
 * Runs nine repository restore calls, one per asset name, and zips their Boolean results into a
 * single Observable. The result emits true only when all nine sources report true for the same
 * round.
 */
package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.functions.Function9;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;

public class RestoreUnreadAnecdoteList extends UseCase<Boolean, String[]> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public RestoreUnreadAnecdoteList(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<Boolean> buildUseCaseObservable(String... assetsName) {
        // zip pairs the nth emission of each source, so it emits once per complete round. It
        // finishes as soon as any source completes without a matching value. An error from any of
        // the nine ends the result with that error.
        return Observable.zip(
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[0]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[1]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[2]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[3]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[4]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[5]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[6]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[7]),
                mAnecdoteRepository.restoreUnreadAnecdotes(assetsName[8]),
                new Function9<Boolean, Boolean, Boolean,
                        Boolean, Boolean, Boolean,
                        Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean, Boolean aBoolean2,
                                         Boolean aBoolean3, Boolean aBoolean4,
                                         Boolean aBoolean5, Boolean aBoolean6,
                                         Boolean aBoolean7, Boolean aBoolean8,
                                         Boolean aBoolean9) throws Exception {
                        // Logical AND with short-circuit. For example, true, true, false and six
                        // more trues gives false. Evaluation stops at the first false, but all
                        // nine values have already arrived by this point.
                        return (aBoolean && aBoolean2 && aBoolean3
                                && aBoolean4 && aBoolean5 && aBoolean6
                                && aBoolean7 && aBoolean8 && aBoolean9);
                    }
                });
    }
}

/*
 * Use case that fetches a "new" anecdote by guid. Callers wrap the guid with Params.withGuid, and
 * buildUseCaseObservable passes it straight to the repository's readNewAnecdote, returning that
 * Observable unchanged.
 */
package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;

public class ReadNewAnecdote extends UseCase<Anecdote, ReadNewAnecdote.Params> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public ReadNewAnecdote(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<Anecdote> buildUseCaseObservable(Params params) {
        return mAnecdoteRepository.readNewAnecdote(params.guid);
    }

    public static final class Params {

        private String guid;

        /**
         * Private, so withGuid is the only way to build Params. The guid is not checked for null.
         */
        private Params(String guid) {
            this.guid = guid;
        }

        public static Params withGuid(String guid) {
            return new Params(guid);
        }
    }
}

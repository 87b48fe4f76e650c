/*
 * Use case that fetches an "unread" anecdote by guid. Params.withGuid carries the guid, and
 * buildUseCaseObservable forwards it to the repository's readUnreadAnecdote, returning that
 * Observable as is.
 */
package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;

public class ReadUnreadAnecdote extends UseCase<Anecdote, ReadUnreadAnecdote.Params> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public ReadUnreadAnecdote(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<Anecdote> buildUseCaseObservable(Params params) {
        return mAnecdoteRepository.readUnreadAnecdote(params.guid);
    }

    public static final class Params {

        private String guid;

        /**
         * Private constructor; withGuid is the sole factory, and the guid is stored without
         * validation.
         */
        private Params(String guid) {
            this.guid = guid;
        }

        public static Params withGuid(String guid) {
            return new Params(guid);
        }
    }
}

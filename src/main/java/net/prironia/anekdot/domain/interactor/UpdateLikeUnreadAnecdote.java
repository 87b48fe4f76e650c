/*
 * Use case that writes an anecdote's like flag: buildUseCaseObservable takes the anecdote's guid
 * and isLiked value and returns the repository's updateLikeUnreadAnecdote Observable.
 */
package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;

public class UpdateLikeUnreadAnecdote extends UseCase<Anecdote, Anecdote> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public UpdateLikeUnreadAnecdote(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<Anecdote> buildUseCaseObservable(Anecdote anecdote) {
        // Only guid and liked reach the repository; other fields are dropped. A null anecdote
        // throws NullPointerException here, while the Observable is being built.
        return mAnecdoteRepository.updateLikeUnreadAnecdote(anecdote.getGuid(), anecdote.isLiked());
    }
}

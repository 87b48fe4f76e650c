/*
 * Use case that hands a given anecdote to the repository's favorite-deletion call and returns that
 * call's Observable as is, adding no filtering or mapping of its own.
 */
package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;

public class DeleteFavoriteAnecdote extends UseCase<Anecdote, Anecdote> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public DeleteFavoriteAnecdote(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<Anecdote> buildUseCaseObservable(Anecdote anecdote) {
        return mAnecdoteRepository.deleteFavoriteAnecdote(anecdote);
    }
}

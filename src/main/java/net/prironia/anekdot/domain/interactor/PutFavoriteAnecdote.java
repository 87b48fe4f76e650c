/*
 * Use case that passes a given anecdote to the repository's favorite-saving call and returns that
 * Observable directly, with no filtering or other steps of its own.
 */
package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;

public class PutFavoriteAnecdote extends UseCase<Anecdote, Anecdote> {

    private AnecdoteRepository mAnecdoteRepository;

    @Inject
    public PutFavoriteAnecdote(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<Anecdote> buildUseCaseObservable(Anecdote anecdote) {
        return mAnecdoteRepository.putFavoriteAnecdote(anecdote);
    }
}

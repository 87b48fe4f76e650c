package net.prironia.anekdot.domain.net;

import io.reactivex.Observable;

import java.util.List;

import net.prironia.anekdot.entity.Anecdote;

/**
 * Remote source of anecdotes, fetched one date at a time.
 */
public interface RestApi {
    String API_BASE_URL = "http://jokes-archive.example/arc/";

    /**
     * Get anecdotes array from single date
     * @param anecdotesDate Date of the anecdotes
     * @return Observable containing list with anecdotes Objects
     */
    Observable<List<Anecdote>> anecdoteByDate(String anecdotesDate);

}

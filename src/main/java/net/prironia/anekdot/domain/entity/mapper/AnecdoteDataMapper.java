/*
 * Copies anecdotes field by field between the Parcelable Anecdote used by screens and the three
 * Realm models, in both directions. Each single-item method builds a fresh target and sets all
 * nine fields from the source's getters. Each list method loops in input order and produces one
 * result per element. The mapper keeps no state between calls, and a null argument or null list
 * element throws NullPointerException at the first getter.
 */
package net.prironia.anekdot.domain.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.entity.Anecdote;

/**
 * Converts between the view's Anecdote and the stored models, copying all nine fields. Lists are
 * returned as new ArrayLists that callers may change.
 */
@Singleton
public class AnecdoteDataMapper {

    /**
     * An empty injectable constructor lets Dagger create the mapper with no dependencies.
     */
    @Inject
    public AnecdoteDataMapper() { /* no-op */ }

    /**
     * The source's getters are read once each. If the source is a managed Realm object, this must
     * run on the thread that owns its Realm and before that Realm is closed. The returned Anecdote
     * is independent of it.
     */
    public Anecdote newToAnecdote(NewAnecdote newAnecdote) {
        Anecdote anecdote = new Anecdote();
        anecdote.setGuid(newAnecdote.getGuid());
        anecdote.setTitle(newAnecdote.getTitle());
        anecdote.setDescription(newAnecdote.getDescription());
        anecdote.setLink(newAnecdote.getLink());
        anecdote.setPubDate(newAnecdote.getPubDate());
        anecdote.setTypeAnekdot(newAnecdote.getTypeAnekdot());
        anecdote.setRating(newAnecdote.getRating());
        anecdote.setLiked(newAnecdote.isLiked());
        anecdote.setRead(newAnecdote.isRead());
        return anecdote;
    }

    /**
     * Order is kept, so [a, b] maps to [A, B], and an empty input gives a new empty list.
     */
    public List<Anecdote> newToAnecdote(List<NewAnecdote> newAnecdotes) {
        List<Anecdote> anecdotes = new ArrayList<>();
        for (NewAnecdote newAnecdote : newAnecdotes) {
            anecdotes.add(newToAnecdote(newAnecdote));
        }
        return anecdotes;
    }

    /**
     * The result is a plain Anecdote, so later changes to it do not reach the stored favorite.
     */
    public Anecdote favoriteToAnecdote(FavoriteAnecdote favoriteAnecdote) {
        Anecdote anecdote = new Anecdote();
        anecdote.setGuid(favoriteAnecdote.getGuid());
        anecdote.setTitle(favoriteAnecdote.getTitle());
        anecdote.setDescription(favoriteAnecdote.getDescription());
        anecdote.setLink(favoriteAnecdote.getLink());
        anecdote.setPubDate(favoriteAnecdote.getPubDate());
        anecdote.setTypeAnekdot(favoriteAnecdote.getTypeAnekdot());
        anecdote.setRating(favoriteAnecdote.getRating());
        anecdote.setLiked(favoriteAnecdote.isLiked());
        anecdote.setRead(favoriteAnecdote.isRead());
        return anecdote;
    }

    /**
     * Returns one Anecdote per favorite, in the same order; an empty list gives an empty list.
     */
    public List<Anecdote> favoriteToAnecdote(List<FavoriteAnecdote> favoriteAnecdotes) {
        List<Anecdote> anecdotes = new ArrayList<>();
        for (FavoriteAnecdote favoriteAnecdote : favoriteAnecdotes) {
            anecdotes.add(favoriteToAnecdote(favoriteAnecdote));
        }
        return anecdotes;
    }

    /**
     * Copies the read and liked flags as stored, so the screen sees the same state Realm holds.
     */
    public Anecdote unreadToAnecdote(UnreadAnecdote unreadAnecdote) {
        Anecdote anecdote = new Anecdote();
        anecdote.setGuid(unreadAnecdote.getGuid());
        anecdote.setTitle(unreadAnecdote.getTitle());
        anecdote.setDescription(unreadAnecdote.getDescription());
        anecdote.setLink(unreadAnecdote.getLink());
        anecdote.setPubDate(unreadAnecdote.getPubDate());
        anecdote.setTypeAnekdot(unreadAnecdote.getTypeAnekdot());
        anecdote.setRating(unreadAnecdote.getRating());
        anecdote.setLiked(unreadAnecdote.isLiked());
        anecdote.setRead(unreadAnecdote.isRead());
        return anecdote;
    }

    /**
     * Returns one Anecdote per stored item, in input order.
     */
    public List<Anecdote> unreadToAnecdote(List<UnreadAnecdote> unreadAnecdotes) {
        List<Anecdote> anecdotes = new ArrayList<>();
        for (UnreadAnecdote unreadAnecdote : unreadAnecdotes) {
            anecdotes.add(unreadToAnecdote(unreadAnecdote));
        }
        return anecdotes;
    }

    /**
     * Builds an unmanaged FavoriteAnecdote; nothing is stored until a caller hands it to Realm,
     * and its guid decides which stored favorite it matches.
     */
    public FavoriteAnecdote anecdoteToFavorite(Anecdote anecdote) {
        FavoriteAnecdote favoriteAnecdote = new FavoriteAnecdote();
        favoriteAnecdote.setGuid(anecdote.getGuid());
        favoriteAnecdote.setTitle(anecdote.getTitle());
        favoriteAnecdote.setDescription(anecdote.getDescription());
        favoriteAnecdote.setLink(anecdote.getLink());
        favoriteAnecdote.setPubDate(anecdote.getPubDate());
        favoriteAnecdote.setTypeAnekdot(anecdote.getTypeAnekdot());
        favoriteAnecdote.setRating(anecdote.getRating());
        favoriteAnecdote.setLiked(anecdote.isLiked());
        favoriteAnecdote.setRead(anecdote.isRead());
        return favoriteAnecdote;
    }

    /**
     * There is no single-item form in this direction. Each element gets its own new
     * UnreadAnecdote, built inline with the same nine copies, and these stay unmanaged until a
     * caller stores them.
     */
    public List<UnreadAnecdote> anecdoteToUnread(List<Anecdote> anecdotes) {
        List<UnreadAnecdote> unreadAnecdotes = new ArrayList<>();
        for (Anecdote anecdote : anecdotes) {
            UnreadAnecdote unreadAnecdote = new UnreadAnecdote();
            unreadAnecdote.setGuid(anecdote.getGuid());
            unreadAnecdote.setTitle(anecdote.getTitle());
            unreadAnecdote.setDescription(anecdote.getDescription());
            unreadAnecdote.setLink(anecdote.getLink());
            unreadAnecdote.setPubDate(anecdote.getPubDate());
            unreadAnecdote.setTypeAnekdot(anecdote.getTypeAnekdot());
            unreadAnecdote.setRating(anecdote.getRating());
            unreadAnecdote.setLiked(anecdote.isLiked());
            unreadAnecdote.setRead(anecdote.isRead());
            unreadAnecdotes.add(unreadAnecdote);
        }
        return unreadAnecdotes;
    }

    /**
     * Each element becomes a new unmanaged NewAnecdote with pubDate copied as given. Items from
     * one feed therefore share the date string they were fetched with, as set on the Anecdote.
     */
    public List<NewAnecdote> anecdoteToNew(List<Anecdote> anecdotes) {
        List<NewAnecdote> newAnecdotes = new ArrayList<>();
        for (Anecdote anecdote : anecdotes) {
            NewAnecdote newAnecdote = new NewAnecdote();
            newAnecdote.setGuid(anecdote.getGuid());
            newAnecdote.setTitle(anecdote.getTitle());
            newAnecdote.setDescription(anecdote.getDescription());
            newAnecdote.setLink(anecdote.getLink());
            newAnecdote.setPubDate(anecdote.getPubDate());
            newAnecdote.setTypeAnekdot(anecdote.getTypeAnekdot());
            newAnecdote.setRating(anecdote.getRating());
            newAnecdote.setLiked(anecdote.isLiked());
            newAnecdote.setRead(anecdote.isRead());
            newAnecdotes.add(newAnecdote);
        }
        return newAnecdotes;
    }
}

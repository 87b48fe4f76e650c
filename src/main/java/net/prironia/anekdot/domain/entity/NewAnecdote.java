/*
 * Realm model for an anecdote of a fetched day. It has the same nine fields as Anecdote, and
 * AnecdoteDataMapper builds these from Anecdote lists and back. Because guid is the primary key,
 * two fetched items with the same guid cannot both be stored as separate rows.
 */
package net.prironia.anekdot.domain.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored anecdote of a fetched day, keyed by guid; pubDate selects the day.
 */
public class NewAnecdote extends RealmObject {

    @PrimaryKey
    private String guid;
    private String title;
    private String description;
    private String link;
    /**
     * This is the field the day is matched on, so the same string format must be used when storing
     * and when querying.
     */
    private String pubDate;
    private String typeAnekdot;
    private double rating;
    private boolean isLiked;
    private boolean isRead;

    /**
     * Realm creates instances through this public no-argument constructor, so it has to remain.
     */
    public NewAnecdote() {
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getTypeAnekdot() {
        return typeAnekdot;
    }

    public void setTypeAnekdot(String typeAnekdot) {
        this.typeAnekdot = typeAnekdot;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}

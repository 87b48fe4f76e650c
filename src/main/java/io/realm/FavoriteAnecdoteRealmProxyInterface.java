/*
 * Declares the getter and setter pair through which Realm reads and writes each of nine stored
 * fields of a favorite anecdote: six strings from guid to typeAnekdot, a double rating, and the
 * isLiked and isRead flags.
 */
package io.realm;

public interface FavoriteAnecdoteRealmProxyInterface {
    public String realmGet$guid();
    public void realmSet$guid(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$pubDate();
    public void realmSet$pubDate(String value);
    public String realmGet$typeAnekdot();
    public void realmSet$typeAnekdot(String value);
    public double realmGet$rating();
    public void realmSet$rating(double value);
    public boolean realmGet$isLiked();
    public void realmSet$isLiked(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
}

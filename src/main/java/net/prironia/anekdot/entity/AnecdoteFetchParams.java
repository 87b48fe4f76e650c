/*
 * Holds five per-category anecdote counts that are fixed once in the constructor and can only be
 * read back through the getters, since nothing else assigns the private fields.
 */
package net.prironia.anekdot.entity;

public class AnecdoteFetchParams {

  private int newAnecdoteQuantity;
  private int goodAnecdoteQuantity;
  private int rudeAnecdoteQuantity;
  private int shortAnecdoteQuantity;
  private int liveAnecdoteQuantity;

  /**
   * Values are stored exactly as passed: there is no range check, so zero or negative counts are
   * kept unchanged.
   */
  public AnecdoteFetchParams(int newAnecdoteQuantity, int goodAnecdoteQuantity, int rudeAnecdoteQuantity,
      int shortAnecdoteQuantity, int liveAnecdoteQuantity) {
    this.newAnecdoteQuantity = newAnecdoteQuantity;
    this.goodAnecdoteQuantity = goodAnecdoteQuantity;
    this.rudeAnecdoteQuantity = rudeAnecdoteQuantity;
    this.shortAnecdoteQuantity = shortAnecdoteQuantity;
    this.liveAnecdoteQuantity = liveAnecdoteQuantity;
  }

  public int getNewAnecdoteQuantity() {
    return newAnecdoteQuantity;
  }

  public int getGoodAnecdoteQuantity() {
    return goodAnecdoteQuantity;
  }

  public int getRudeAnecdoteQuantity() {
    return rudeAnecdoteQuantity;
  }

  public int getShortAnecdoteQuantity() {
    return shortAnecdoteQuantity;
  }

  public int getLiveAnecdoteQuantity() {
    return liveAnecdoteQuantity;
  }
}

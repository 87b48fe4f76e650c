/*
 * Plain value object with nine fields that screens pass around and that AnecdoteDataMapper copies
 * to and from the stored models. Parceling writes the fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order, with the two booleans as single bytes.
 * AnecdoteComparator sorts by rating, highest first.
 */
package net.prironia.anekdot.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Anecdote as the view layer sees it; Parcelable so it can travel in intents and fragment
 * arguments. pubDate is in the "yyMMdd" form.
 */
public class Anecdote implements Parcelable {

  private String guid;
  private String title;
  private String description;
  private String link;
  private String pubDate;
  private String typeAnekdot;
  private double rating;
  private boolean liked;
  private boolean read;

  public Anecdote() {
  }

  /**
   * Reads must mirror writeToParcel exactly, because adding, removing or reordering a field on one
   * side only would shift every later value.
   */
  protected Anecdote(Parcel in) {
    guid = in.readString();
    title = in.readString();
    description = in.readString();
    link = in.readString();
    pubDate = in.readString();
    typeAnekdot = in.readString();
    rating = in.readDouble();
    // Any non-zero byte reads as true; writeToParcel writes only 0 or 1.
    liked = in.readByte() != 0;
    read = in.readByte() != 0;
  }

  /**
   * Android looks up this field by the name CREATOR when unparceling, so it must stay public
   * static and keep this name.
   */
  public static final Creator<Anecdote> CREATOR = new Creator<Anecdote>() {
    @Override
    public Anecdote createFromParcel(Parcel in) {
      return new Anecdote(in);
    }

    @Override
    public Anecdote[] newArray(int size) {
      return new Anecdote[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(guid);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(link);
    dest.writeString(pubDate);
    dest.writeString(typeAnekdot);
    dest.writeDouble(rating);
    // Booleans are stored as one byte each, 1 for true and 0 for false, matching the reads in the
    // Parcel constructor.
    dest.writeByte((byte) (liked ? 1 : 0));
    dest.writeByte((byte) (read ? 1 : 0));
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
    return liked;
  }

  public void setLiked(boolean liked) {
    this.liked = liked;
  }

  public boolean isRead() {
    return read;
  }

  public void setRead(boolean read) {
    this.read = read;
  }

  /**
   * Orders by rating, highest first.
   */
  public static class AnecdoteComparator implements Comparator<Anecdote> {
    @Override
    public int compare(Anecdote first, Anecdote second) {
      // The arguments are swapped so higher ratings come first. For ratings 4.5 and 3.0,
      // compare(4.5, 3.0) returns Double.compare(3.0, 4.5) = -1, which puts 4.5 first, and equal
      // ratings give 0.
      return Double.compare(second.getRating(), first.getRating());
    }
  }
}

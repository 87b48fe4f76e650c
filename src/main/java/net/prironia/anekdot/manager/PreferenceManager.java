/*
 * Persists user settings and app flags in the application's default SharedPreferences, one key per
 * setting. Every getter supplies a fallback that is used until the matching setter has stored a
 * value. Every setter writes with apply(), which updates the in-memory values at once and saves to
 * disk in the background.
 */
package net.prironia.anekdot.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import net.prironia.anekdot.utils.AnecdoteTextSize;

public class PreferenceManager {

  /**
   * These key names are the stored identifiers. Renaming one leaves existing saved values
   * unreachable, and the getter falls back to its default.
   */
  private final String KEY_FIRST_LAUNCH = "prefs_first_launch";
  private final String KEY_NEW_ANECDOTE = "prefs_new_anecdote";
  private final String KEY_GOOD_ANECDOTE = "prefs_good_anecdote";
  private final String KEY_RUDE_ANECDOTE = "prefs_rude_anecdote";
  private final String KEY_SHORT_ANECDOTE = "prefs_short_anecdote";
  private final String KEY_LIVE_ANECDOTE = "prefs_live_anecdote";
  private final String KEY_ANECDOTE_TEXT_SIZE = "prefs_anecdote_text_size";
  private final String KEY_FETCH_DATE = "prefs_fetch_date";
  private final String KEY_RESTORE_ARCHIVE = "prefs_restore_archive";

  private final SharedPreferences mSharedPref;

  public PreferenceManager(@NonNull Context context) {
    mSharedPref = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Reports true until setFirstLaunch stores another value.
   */
  public boolean isFirstLaunch() {
    return mSharedPref.getBoolean(KEY_FIRST_LAUNCH, true);
  }

  public void setFirstLaunch(boolean firstLaunch) {
    mSharedPref.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
  }

  /**
   * Defaults per category when unset: new 10, good 5, rude 5, short 4, live 1. The setters store
   * any int without checks, including zero or negatives.
   */
  public int getNewAnecdoteQuantity() {
    return mSharedPref.getInt(KEY_NEW_ANECDOTE, 10);
  }

  public void setNewAnecdoteQuantity(int quantity) {
    mSharedPref.edit().putInt(KEY_NEW_ANECDOTE, quantity).apply();
  }

  public int getGoodAnecdoteQuantity() {
    return mSharedPref.getInt(KEY_GOOD_ANECDOTE, 5);
  }

  public void setGoodAnecdoteQuantity(int quantity) {
    mSharedPref.edit().putInt(KEY_GOOD_ANECDOTE, quantity).apply();
  }

  public int getRudeAnecdoteQuantity() {
    return mSharedPref.getInt(KEY_RUDE_ANECDOTE, 5);
  }

  public void setRudeAnecdoteQuantity(int quantity) {
    mSharedPref.edit().putInt(KEY_RUDE_ANECDOTE, quantity).apply();
  }

  public int getShortAnecdoteQuantity() {
    return mSharedPref.getInt(KEY_SHORT_ANECDOTE, 4);
  }

  public void setShortAnecdoteQuantity(int quantity) {
    mSharedPref.edit().putInt(KEY_SHORT_ANECDOTE, quantity).apply();
  }

  public int getLiveAnecdoteQuantity() {
    return mSharedPref.getInt(KEY_LIVE_ANECDOTE, 1);
  }

  public void setLiveAnecdoteQuantity(int quantity) {
    mSharedPref.edit().putInt(KEY_LIVE_ANECDOTE, quantity).apply();
  }

  public int getAnecdoteTextSize() {
    // The text size is a stored setting with a default of NORMAL.
    return mSharedPref.getInt(KEY_ANECDOTE_TEXT_SIZE, AnecdoteTextSize.NORMAL);
  }

  public void setAnecdoteTextSize(int textSize) {
    mSharedPref.edit().putInt(KEY_ANECDOTE_TEXT_SIZE, textSize).apply();
  }

  /**
   * Returns the fallback when no fetch date has been saved; otherwise it returns the string
   * exactly as setFetchDate wrote it.
   */
  public String getFetchDate() {
    return mSharedPref.getString(KEY_FETCH_DATE, "");
  }

  public void setFetchDate(String fetchDate) {
    mSharedPref.edit().putString(KEY_FETCH_DATE, fetchDate).apply();
  }

  /**
   * Reports false when the key was never stored, so the archive counts as not restored until
   * setArchiveRestored(true) runs.
   */
  public boolean isArchiveRestored() {
    return mSharedPref.getBoolean(KEY_RESTORE_ARCHIVE, false);
  }

  public void setArchiveRestored(boolean archiveRestored) {
    mSharedPref.edit().putBoolean(KEY_RESTORE_ARCHIVE, archiveRestored).apply();
  }
}

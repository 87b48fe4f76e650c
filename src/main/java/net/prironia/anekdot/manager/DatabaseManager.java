/*
 * Wraps Realm storage for the anecdote entities behind a process-wide singleton. Two access styles
 * coexist. A few methods share the long-lived mRealm, which openIfNeed opens lazily and only
 * close() closes. Most other methods open their own default Realm, work on it and close it before
 * returning. Finders hand back unmanaged copies from copyFromRealm, so results stay usable after
 * their Realm is closed, and every write runs inside executeTransaction.
 */
package net.prironia.anekdot.manager;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

import net.prironia.anekdot.domain.entity.FavoriteAnecdote;
import net.prironia.anekdot.domain.entity.NewAnecdote;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.utils.AnecdoteConst.AnecdoteType;

public class DatabaseManager {

  private static DatabaseManager sInstance;

  /**
   * Shared Realm used through openIfNeed by isNewAnecdotesExist, putFavoriteAnecdote,
   * getFavoriteAnecdotes, deleteFavoriteAnecdote and deleteUnreadAnecdote. It stays null until the
   * first of those calls, so close() before then throws NullPointerException.
   */
  private Realm mRealm;

  /**
   * Lazily creates the single instance. The second null check inside the lock stops two threads
   * that both saw null from each creating one.
   */
  public static DatabaseManager getInstance() {
    if (sInstance == null) {

      synchronized (DatabaseManager.class) {
        if (sInstance == null) {
          sInstance = new DatabaseManager();
        }
      }
    }

    return sInstance;
  }

  private DatabaseManager() {}

  /**
   * Reopens when mRealm was never opened or was closed by close(), so callers can use mRealm right
   * after this call.
   */
  public void openIfNeed() {
    if (mRealm == null || mRealm.isClosed()) {
      mRealm = Realm.getDefaultInstance();
    }
  }

  public void close() {
    mRealm.close();
  }

  public boolean isNewAnecdotesExist(String date) {
    openIfNeed();
    // Uses contains, a substring match on pubDate, whereas getNewAnecdotes requires pubDate to
    // equal the date exactly. An entry whose pubDate merely includes the given text counts here
    // but is not returned there.
    long count = mRealm.where(NewAnecdote.class).contains("pubDate", date).count();
    return count != 0;
  }

  public void putNewAnecdotes(List<NewAnecdote> anecdotes) {
    writeManyFromNonUi(anecdotes);
  }

  public FavoriteAnecdote putFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
    writeSingle(favoriteAnecdote);
    return favoriteAnecdote;
  }

  public void putUnreadAnecdotes(List<UnreadAnecdote> anecdotes) {
    writeManyFromNonUi(anecdotes);
  }

  /**
   * Matches the guid exactly.
   */
  public void updateLikeForNewAnecdote(String guid, boolean isLiked) {
    Realm realm = Realm.getDefaultInstance();
    final NewAnecdote foundEntity =
      realm.where(NewAnecdote.class).equalTo("guid", guid).findFirst();
    if (foundEntity != null) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          foundEntity.setLiked(isLiked);
          realm.insertOrUpdate(foundEntity);
        }
      });
    }
    realm.close();
  }

  /**
   * Returns an unmanaged copy of the updated object, or an empty new UnreadAnecdote when nothing
   * matches. It never returns null.
   */
  public UnreadAnecdote updateLikeForUnreadAnecdote(String guid, boolean isLiked) {
    Realm realm = Realm.getDefaultInstance();
    final UnreadAnecdote anecdote =
      realm.where(UnreadAnecdote.class).equalTo("guid", guid).findFirst();
    if (anecdote != null) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          anecdote.setLiked(isLiked);
          realm.insertOrUpdate(anecdote);
        }
      });
    }
    UnreadAnecdote result = anecdote == null ? new UnreadAnecdote() : realm.copyFromRealm(anecdote);
    realm.close();
    return result;
  }

  /**
   * Returns an unmanaged copy of the updated object, or null when nothing matches.
   */
  public NewAnecdote updateReadForNewAnecdote(String guid) {
    Realm realm = Realm.getDefaultInstance();
    final NewAnecdote foundEntity = realm.where(NewAnecdote.class).equalTo("guid", guid).findFirst();
    if (foundEntity != null) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          foundEntity.setRead(true);
          realm.insertOrUpdate(foundEntity);
        }
      });
    }
    NewAnecdote result = foundEntity == null ? null : realm.copyFromRealm(foundEntity);
    realm.close();
    return result;
  }

  /**
   * Marks the entity read and, in the same transaction, trims the read set. If there are 101 read
   * entries after this update, the first in query order is deleted, leaving 100. One deletion per
   * call keeps the count at 100 when entries are read one at a time. Returns null when the guid is
   * not found.
   */
  public UnreadAnecdote updateReadForUnreadAnecdote(String guid) {
    Realm realm = Realm.getDefaultInstance();
    final UnreadAnecdote foundEntity = realm.where(UnreadAnecdote.class).equalTo("guid", guid).findFirst();
    if (foundEntity != null) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          foundEntity.setRead(true);
          realm.insertOrUpdate(foundEntity);
          List<UnreadAnecdote> unreadReserveAnecdotes = realm.where(UnreadAnecdote.class)
                  .equalTo("isRead", true).findAll();
          if (unreadReserveAnecdotes.size() > 100) {
            unreadReserveAnecdotes.get(0).deleteFromRealm();
          }
        }
      });
    }
    UnreadAnecdote result = foundEntity == null ? null : realm.copyFromRealm(foundEntity);
    realm.close();
    return result;
  }

  public List<NewAnecdote> getNewAnecdotes(String date) {
    return findManyWithDate(NewAnecdote.class, date);
  }

  public List<FavoriteAnecdote> getFavoriteAnecdotes() {
    return findMany(FavoriteAnecdote.class);
  }

  public List<UnreadAnecdote> getGoodUnreadAnecdotes() {
    return findManyWithType(UnreadAnecdote.class, AnecdoteType.GOOD);
  }

  public List<UnreadAnecdote> getRudeUnreadAnecdotes() {
    return findManyWithType(UnreadAnecdote.class, AnecdoteType.RUDE);
  }

  public List<UnreadAnecdote> getShortUnreadAnecdotes() {
    return findManyWithType(UnreadAnecdote.class, AnecdoteType.SHORT);
  }

  /**
   * Returns the first unread SHORT entry in query order, or null when none remain. The copy is
   * taken before the transaction, so the returned object still shows isRead false while the stored
   * entry becomes read.
   */
  public UnreadAnecdote getRandomShortUnreadAnecdote() {
    Realm realm = Realm.getDefaultInstance();
    final UnreadAnecdote anecdote = realm.where(UnreadAnecdote.class)
            .equalTo("typeAnekdot", AnecdoteType.SHORT)
            .equalTo("isRead", false)
            .findFirst();
    UnreadAnecdote unmanagedAnecdote = null;
    if (anecdote != null) {
      unmanagedAnecdote = realm.copyFromRealm(anecdote);
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          anecdote.setRead(true);
        }
      });
    }
    realm.close();
    return unmanagedAnecdote;
  }

  public List<UnreadAnecdote> getLiveUnreadAnecdotes() {
    return findManyWithType(UnreadAnecdote.class, AnecdoteType.LIVE);
  }

  /**
   * Returns the UnreadAnecdote entries whose isRead is true, the same set that
   * updateReadForUnreadAnecdote caps at 100.
   */
  public List<UnreadAnecdote> getUnreadAnecdotesReserve() {
    return findManyWithReadState(UnreadAnecdote.class, true);
  }

  public List<NewAnecdote> getNewReadAnecdotes() {
    return findManyWithReadState(NewAnecdote.class, true);
  }

  /**
   * Deletes by the argument's runtime class and guid, then returns the argument itself.
   */
  public FavoriteAnecdote deleteFavoriteAnecdote(FavoriteAnecdote favoriteAnecdote) {
    deleteSingle(favoriteAnecdote.getClass(), favoriteAnecdote.getGuid());
    return favoriteAnecdote;
  }

  public void deleteUnreadAnecdote(String guid) {
    deleteSingle(UnreadAnecdote.class, guid);
  }

  /**
   * Works on the shared mRealm, unlike the other finders, but still returns unmanaged copies, so
   * the list survives a later close().
   */
  private <T extends RealmObject> List<T> findMany(Class<T> clazz) {
    openIfNeed();
    return mRealm.copyFromRealm(mRealm.where(clazz).findAll());
  }

  /**
   * Filters by type and also by isRead false, so the good, rude, short and live getters return
   * only entries not yet read.
   */
  private <T extends RealmObject> List<T> findManyWithType(Class<T> clazz, String type) {
    Realm realm = Realm.getDefaultInstance();
    List<T> unreadAnecdotes = realm.copyFromRealm(realm.where(clazz)
            .equalTo("typeAnekdot", type)
            .equalTo("isRead", false).findAll());
    realm.close();
    return unreadAnecdotes;
  }

  private <T extends RealmObject> List<T> findManyWithReadState(Class<T> clazz, boolean isRead) {
    Realm realm = Realm.getDefaultInstance();
    List<T> anecdotes = realm.copyFromRealm(realm
            .where(clazz).equalTo("isRead", isRead).findAll());
    realm.close();
    return anecdotes;
  }

  private <T extends RealmObject> List<T> findManyWithDate(Class<T> clazz, String date) {
    Realm realm = Realm.getDefaultInstance();
    List<T> anecdotes = realm.copyFromRealm(realm
      .where(clazz).equalTo("pubDate", date).findAll());
    realm.close();
    return anecdotes;
  }

  /**
   * Writes through the shared mRealm. putFavoriteAnecdote returns the object it was given, not a
   * copy read back from Realm.
   */
  private <T extends RealmObject> void writeSingle(final T entity) {
    openIfNeed();
    mRealm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        realm.insertOrUpdate(entity);
      }
    });
  }

  /**
   * Opens and closes its own Realm around one transaction that inserts or updates the whole list.
   * An empty list commits a transaction that changes nothing.
   */
  private <T extends RealmObject> void writeManyFromNonUi(final List<T> entity) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        realm.insertOrUpdate(entity);
      }
    });
    realm.close();
  }

  /**
   * A guid with no match is a no-op. The lookup and the deletion share one transaction on the
   * shared mRealm.
   */
  private <T extends RealmObject> void deleteSingle(final Class<T> clazz, final String guid) {
    openIfNeed();
    mRealm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        T entity = realm.where(clazz).equalTo("guid", guid).findFirst();
        if (entity != null) {
          entity.deleteFromRealm();
        }
      }
    });
  }
}

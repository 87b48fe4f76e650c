// Stand-in for Realm's Java API (io.realm.Realm), kept in memory: Realm's core is native Android
// code that cannot run on the JVM. Only what DatabaseManager and AnecdoteApplication call.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * An open handle on the store of a configuration. Every instance of one configuration shares its
 * store; the stores live as long as the process.
 */
public class Realm {

  private static final Map<String, Store> STORES = new HashMap<>();
  private static File filesDir;
  private static RealmConfiguration defaultConfiguration;

  private final Store store;
  private boolean closed;

  private Realm(Store store) {
    this.store = store;
  }

  public static void init(Context context) {
    filesDir = context.getFilesDir();
  }

  static File getFilesDir() {
    return filesDir;
  }

  public static void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }

  public static Realm getDefaultInstance() {
    synchronized (STORES) {
      Store store = STORES.get(defaultConfiguration.getPath());
      if (store == null) {
        store = new Store();
        STORES.put(defaultConfiguration.getPath(), store);
      }
      return new Realm(store);
    }
  }

  /**
   * This only marks the instance. Later calls on a closed instance still work here, where Realm
   * throws.
   */
  public void close() {
    closed = true;
  }

  public boolean isClosed() {
    return closed;
  }

  public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<>(store, clazz);
  }

  /**
   * This copies unmanaged objects too, where Realm rejects them.
   */
  public <E extends RealmObject> E copyFromRealm(E object) {
    synchronized (store) {
      return copy(object, newInstance(object));
    }
  }

  public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
    List<E> copies = new ArrayList<>();
    for (E object : objects) {
      copies.add(copyFromRealm(object));
    }
    return copies;
  }

  /**
   * Writes outside executeTransaction are accepted here, where Realm throws IllegalStateException.
   */
  public void insertOrUpdate(RealmObject object) {
    store.put(object);
  }

  public void insertOrUpdate(Collection<? extends RealmObject> objects) {
    for (RealmObject object : objects) {
      store.put(object);
    }
  }

  /**
   * Runs the transaction holding the store's lock, so writes from different threads do not mix.
   */
  public void executeTransaction(Transaction transaction) {
    // If the transaction throws, its earlier writes stay here, where Realm cancels the
    // transaction.
    synchronized (store) {
      transaction.execute(this);
    }
  }

  public interface Transaction {
    void execute(Realm realm);
  }

  static Object fieldValue(Object object, String name) {
    try {
      Field field = object.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(object);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No field " + name + " in " + object.getClass(), e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <E> E newInstance(E object) {
    try {
      return (E) object.getClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Copies the model's own (non-static) fields from one object into the other. */
  private static <E> E copy(E from, E to) {
    try {
      for (Field field : from.getClass().getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          field.set(to, field.get(from));
        }
      }
      return to;
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object primaryKey(RealmObject object) {
    for (Field field : object.getClass().getDeclaredFields()) {
      if (field.isAnnotationPresent(PrimaryKey.class)) {
        return fieldValue(object, field.getName());
      }
    }
    throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey field");
  }

  /** The objects of one configuration: a table per model class, keyed by primary key. */
  static final class Store {
    private final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();

    private Map<Object, RealmObject> table(Class<?> clazz) {
      Map<Object, RealmObject> table = tables.get(clazz);
      if (table == null) {
        table = new LinkedHashMap<>();
        tables.put(clazz, table);
      }
      return table;
    }

    /** Copies the object in; an object stored under the same key takes the new values. */
    synchronized void put(RealmObject object) {
      Map<Object, RealmObject> table = table(object.getClass());
      Object key = primaryKey(object);
      RealmObject stored = table.get(key);
      if (stored == null) {
        stored = newInstance(object);
        stored.store = this;
        table.put(key, stored);
      }
      if (stored != object) {
        copy(object, stored);
      }
    }

    synchronized void remove(RealmObject object) {
      table(object.getClass()).remove(primaryKey(object));
      object.store = null;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> select(Class<E> clazz, Predicate<E> filter) {
      List<E> found = new ArrayList<>();
      for (RealmObject object : table(clazz).values()) {
        if (filter.test((E) object)) {
          found.add((E) object);
        }
      }
      return found;
    }
  }
}

// Stand-in for Realm's Java API (io.realm.RealmQuery), in memory: conditions on fields read by
// name with reflection, all of which must hold.
package io.realm;

import java.util.function.Predicate;

/**
 * A query on one model class of a store.
 */
public class RealmQuery<E extends RealmObject> {

  private final Realm.Store store;
  private final Class<E> clazz;
  private Predicate<E> filter = object -> true;

  RealmQuery(Realm.Store store, Class<E> clazz) {
    this.store = store;
    this.clazz = clazz;
  }

  public RealmQuery<E> contains(String field, String value) {
    filter = filter.and(object -> {
      Object fieldValue = Realm.fieldValue(object, field);
      return fieldValue != null && ((String) fieldValue).contains(value);
    });
    return this;
  }

  /**
   * An unknown field name fails only when the query runs, not here as in Realm.
   */
  public RealmQuery<E> equalTo(String field, String value) {
    return equal(field, value);
  }

  public RealmQuery<E> equalTo(String field, Boolean value) {
    return equal(field, value);
  }

  private RealmQuery<E> equal(String field, Object value) {
    filter = filter.and(object -> {
      Object fieldValue = Realm.fieldValue(object, field);
      return value == null ? fieldValue == null : value.equals(fieldValue);
    });
    return this;
  }

  public long count() {
    return store.select(clazz, filter).size();
  }

  /** The stored object itself, so changes made to it inside a transaction stay; null if none. */
  public E findFirst() {
    RealmResults<E> results = findAll();
    return results.isEmpty() ? null : results.get(0);
  }

  /** The stored objects that match, in insertion order. */
  public RealmResults<E> findAll() {
    return new RealmResults<>(store.select(clazz, filter));
  }
}

// Stand-in for Realm's Java API (io.realm.RealmObject), in memory: the base of the models.
package io.realm;

/**
 * Base of the stored models. Objects held by a store know it; copies do not.
 */
public abstract class RealmObject {

  transient Realm.Store store;

  /**
   * This works outside a transaction here, where Realm throws IllegalStateException.
   */
  public void deleteFromRealm() {
    if (store == null) {
      throw new IllegalStateException("Object is not stored in a Realm");
    }
    store.remove(this);
  }
}

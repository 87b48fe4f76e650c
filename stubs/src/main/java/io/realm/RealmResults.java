// Stand-in for Realm's Java API (io.realm.RealmResults), in memory: a snapshot of the stored
// objects a query found, not a live view.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The stored objects a query found when it ran.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

  private final List<E> objects;

  RealmResults(List<E> objects) {
    this.objects = objects;
  }

  @Override
  public E get(int index) {
    return objects.get(index);
  }

  @Override
  public int size() {
    return objects.size();
  }
}

// Stand-in for Realm's Java API (io.realm.RealmConfiguration), in memory: only the name matters;
// it picks the store, together with the files dir that Realm.init remembered.
package io.realm;

import java.io.File;

/**
 * Names a store: its path is the files dir given to Realm.init plus the name.
 */
public class RealmConfiguration {

  private final String path;

  private RealmConfiguration(String path) {
    this.path = path;
  }

  String getPath() {
    return path;
  }

  public static class Builder {
    private String name = "default.realm";

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /** Kept for the callers; an in-memory store has no schema to migrate. */
    public Builder schemaVersion(long schemaVersion) {
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(Realm.getFilesDir() + File.separator + name);
    }
  }
}

// Stand-in for Realm Java's io.realm.RealmMigration. The in-memory store never finds an older
// schema on disk, so no migration is ever due.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

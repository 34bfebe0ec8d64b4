// Stand-in for Realm Java's io.realm.DynamicRealm, only as the type RealmMigration.migrate takes.
package io.realm;

public class DynamicRealm {
    DynamicRealm() { }
}

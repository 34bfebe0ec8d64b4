package app.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * The migration the Realm configuration names. The models in the build are schema 10 as they
 * stand, and no older schema's steps are known here, so nothing is changed.
 */
public class RealmMigrationHandler implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}

// Stand-in for Realm Java's io.realm.RealmConfiguration: names the in-memory store a Realm opens.
package io.realm;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean allowQueriesOnUiThread;
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder b) {
        name = b.name; schemaVersion = b.schemaVersion; migration = b.migration;
        allowQueriesOnUiThread = b.allowQueriesOnUiThread; allowWritesOnUiThread = b.allowWritesOnUiThread;
    }

    public String getRealmFileName() { return name; }
    public long getSchemaVersion() { return schemaVersion; }
    public RealmMigration getMigration() { return migration; }
    public boolean isAllowQueriesOnUiThread() { return allowQueriesOnUiThread; }
    public boolean isAllowWritesOnUiThread() { return allowWritesOnUiThread; }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private boolean allowQueriesOnUiThread = true;
        private boolean allowWritesOnUiThread;

        /**
         * Takes any name, even null or empty, unlike Realm, which rejects either with an
         * IllegalArgumentException.
         */
        public Builder name(String name) { this.name = name; return this; }
        /**
         * A negative version is kept here, unlike Realm, which throws IllegalArgumentException for
         * it.
         */
        public Builder schemaVersion(long version) { this.schemaVersion = version; return this; }
        public Builder migration(RealmMigration migration) { this.migration = migration; return this; }
        public Builder allowQueriesOnUiThread(boolean allow) { this.allowQueriesOnUiThread = allow; return this; }
        public Builder allowWritesOnUiThread(boolean allow) { this.allowWritesOnUiThread = allow; return this; }
        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}

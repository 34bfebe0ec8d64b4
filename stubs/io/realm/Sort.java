// Stand-in for Realm Java's io.realm.Sort: sort direction of RealmQuery.sort.
package io.realm;

public enum Sort { ASCENDING, DESCENDING }

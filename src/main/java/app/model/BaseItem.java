package app.model;

import io.realm.RealmObject;

/**
 * Subclasses supply the abstract accessors; each getXxx below only forwards to one of them, for
 * example getName() returns name().
 */
public abstract class BaseItem extends RealmObject {

    public abstract String name();

    public abstract String category();

    public abstract String summary();

    public abstract long timestamp();

    public abstract int rank();

    public abstract int level();

    public abstract int version();

    public abstract int priority();

    public abstract byte[] payload();

    public int getRank() { return rank(); }

    public String getName() { return name(); }

    public String getSummary() { return summary(); }

    public String getCategory() { return category(); }

    public int getLevel() { return level(); }

    public int getVersion() { return version(); }

    public int getPriority() { return priority(); }

    public byte[] getPayload() { return payload(); }

    public long getTimestamp() { return timestamp(); }
}

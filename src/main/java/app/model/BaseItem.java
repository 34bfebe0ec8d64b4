package app.model;

import io.realm.RealmObject;

/**
 * Subclasses supply the abstract accessors; each getXxx below only forwards to one of them, for
 * example getName() returns d().
 */
public abstract class BaseItem extends RealmObject {

    public abstract String d();

    public abstract String c();

    public abstract String a();

    public abstract long e();

    public abstract int j();

    public abstract int A();

    public abstract int b();

    public abstract int m();

    public abstract byte[] h0();

    public int getRank() { return j(); }

    public String getName() { return d(); }

    public String getSummary() { return a(); }

    public String getCategory() { return c(); }

    public int getLevel() { return A(); }

    public int getVersion() { return b(); }

    public int getPriority() { return m(); }

    public byte[] getPayload() { return h0(); }

    public long getTimestamp() { return e(); }
}

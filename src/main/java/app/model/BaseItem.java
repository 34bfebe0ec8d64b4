package app.model;

import io.realm.RealmObject;
import io.realm.x1_2;

/**
 * Subclasses supply the abstract accessors; each getXxx below only forwards to one of them, for
 * example getName() returns d().
 */
public abstract class BaseItem extends RealmObject implements x1_2 {

    @Override
    public abstract String d();

    @Override
    public abstract String c();

    @Override
    public abstract String a();

    @Override
    public abstract long e();

    @Override
    public abstract int j();

    @Override
    public abstract int A();

    @Override
    public abstract int b();

    @Override
    public abstract int m();

    @Override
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

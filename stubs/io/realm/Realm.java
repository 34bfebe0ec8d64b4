// Stand-in for Realm Java's io.realm.Realm: an in-memory object store, one per configuration name,
// shared by every Realm opened on it. Objects are kept as the very instances copied in; fields are
// read by reflection; commits notify the listeners of Realms, results and lists.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;
    private boolean closed;
    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(configuration.getRealmFileName(), k -> new Store());
        }
    }

    /**
     * The context is ignored here and null is accepted, whereas Realm Java rejects a null context;
     * only the first call sets a default configuration.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /**
     * Each call here opens a new Realm over the shared store, whereas Realm Java reuses one
     * instance per thread and configuration, counts references, and refuses use from another
     * thread, which this stub never checks.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) { return new Realm(configuration); }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) { checkOpen(); return new RealmQuery<>(this, clazz, null); }
    public void beginTransaction() { checkOpen(); store.begin(); }
    public void commitTransaction() { store.end(true); }
    public void cancelTransaction() { store.end(false); }
    public boolean isInTransaction() { return store.lock.isHeldByCurrentThread(); }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) { return (E) store.manage(object, false, new IdentityHashMap<>()); }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (Store.primaryKey(object.getClass()) == null) throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        return (E) store.manage(object, true, new IdentityHashMap<>());
    }

    /** Unmanaged copies of the objects and what they link to; an object reached twice is copied once. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Unmanaged or deleted objects are copied here too, whereas Realm Java throws
        // IllegalArgumentException for anything that is not a valid managed object.
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E o : objects) copies.add((E) Store.copy(o, done));
        return copies;
    }

    public void insertOrUpdate(RealmObject object) { store.manage(object, true, new IdentityHashMap<>()); }

    public void delete(Class<? extends RealmObject> clazz) {
        store.checkWrite();
        for (RealmObject o : store.rows(clazz)) store.delete(o);
    }

    /**
     * On a thread without a Looper the listener is kept and hears only commits made on that same
     * thread, whereas Realm Java throws IllegalStateException there.
     */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
        store.watch(this, () -> {
            if (!closed) for (RealmChangeListener<Realm> l : new ArrayList<>(listeners)) l.onChange(this);
        });
    }

    public void removeAllChangeListeners() { listeners.clear(); store.unwatch(this); }
    public boolean isClosed() { return closed; }
    public RealmConfiguration getConfiguration() { return configuration; }

    @Override
    public void close() {
        if (isInTransaction()) cancelTransaction();
        removeAllChangeListeners();
        closed = true;
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    /** The data of one configuration name, and the listeners that watch it. */
    static final class Store {
        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private Map<Class<?>, List<RealmObject>> backup;
        private final List<Watch> watches = new ArrayList<>();
        final ReentrantLock lock = new ReentrantLock();
        volatile long version;

        private record Watch(Object key, Runnable run, Thread thread, Handler handler) { }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> rows(Class<E> clazz) {
            return new ArrayList<>((List<E>) tables.getOrDefault(clazz, List.of()));
        }

        void checkWrite() {
            if (!lock.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        void begin() {
            if (lock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
            lock.lock();
            synchronized (this) {
                backup = new HashMap<>();
                tables.forEach((k, v) -> backup.put(k, new ArrayList<>(v)));
            }
        }

        /** Commits, or on cancel puts back which objects are stored (not their field values). */
        void end(boolean commit) {
            checkWrite();
            List<Watch> all;
            synchronized (this) {
                if (!commit) tables.clear();
                if (!commit) tables.putAll(backup);
                backup = null;
                version++;
                all = commit ? new ArrayList<>(watches) : List.of();
            }
            lock.unlock();
            for (Watch w : all) {
                if (w.thread == Thread.currentThread()) w.run.run();
                else if (w.handler != null) w.handler.post(w.run);
            }
        }

        synchronized void watch(Object key, Runnable run) {
            for (Watch w : watches) if (w.key == key) return;
            Looper looper = Looper.myLooper();
            watches.add(new Watch(key, run, Thread.currentThread(), looper == null ? null : new Handler(looper)));
        }

        synchronized void unwatch(Object key) { watches.removeIf(w -> w.key == key); }

        /** Stores o and what it links to; with update, an object of the same primary key takes o's values. */
        @SuppressWarnings("unchecked")
        synchronized RealmObject manage(RealmObject o, boolean update, Map<RealmObject, RealmObject> done) {
            if (o.store != null) return o;
            if (done.containsKey(o)) return done.get(o);
            checkWrite();
            List<RealmObject> table = tables.computeIfAbsent(o.getClass(), k -> new ArrayList<>());
            Field pk = primaryKey(o.getClass());
            RealmObject target = o;
            if (pk != null) for (RealmObject r : table) {
                if (!Objects.equals(get(pk, r), get(pk, o))) continue;
                if (!update) throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(pk, o) + " .");
                target = r;
                break;
            }
            done.put(o, target);
            if (target == o && table.add(o)) o.store = this;
            for (Field f : fields(o.getClass())) {
                Object v = get(f, o);
                if (v instanceof RealmObject) v = manage((RealmObject) v, update, done);
                else if (v instanceof RealmList || (v == null && f.getType() == RealmList.class)) {
                    List<Object> items = new ArrayList<>();
                    if (v != null) for (Object e : (RealmList<Object>) v) items.add(e instanceof RealmObject ? manage((RealmObject) e, update, done) : e);
                    RealmList<Object> list = (RealmList<Object>) (target == o ? v : get(f, target));
                    if (list == null) list = new RealmList<>();
                    list.store = this;
                    list.fill(items);
                    v = list;
                }
                set(f, target, v);
            }
            version++;
            return target;
        }

        @SuppressWarnings("unchecked")
        static Object copy(Object o, Map<Object, Object> done) {
            if (!(o instanceof RealmObject)) return o;
            if (done.containsKey(o)) return done.get(o);
            Object c;
            try {
                java.lang.reflect.Constructor<?> make = o.getClass().getDeclaredConstructor();
                make.setAccessible(true);
                c = make.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            done.put(o, c);
            for (Field f : fields(o.getClass())) {
                Object v = get(f, o);
                if (v instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object e : (RealmList<Object>) v) list.add(copy(e, done));
                    v = list;
                }
                set(f, c, copy(v, done));
            }
            return c;
        }

        /** Removes o from the store, from every list holding it, and clears every link to it. */
        synchronized void delete(RealmObject o) {
            checkWrite();
            if (o.store != this || o.removed) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
            tables.get(o.getClass()).removeIf(r -> r == o);
            o.removed = true;
            for (List<RealmObject> table : tables.values()) for (RealmObject r : table) for (Field f : fields(r.getClass())) {
                Object v = get(f, r);
                if (v == o) set(f, r, null);
                else if (v instanceof RealmList) ((RealmList<?>) v).removeIf(e -> e == o);
            }
            version++;
        }

        /** What a listener compares: the objects in order and their field values. */
        static List<Object> state(Collection<?> rows) {
            List<Object> s = new ArrayList<>();
            for (Object o : rows) {
                s.add(o);
                if (o instanceof RealmObject) for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    s.add(v instanceof byte[] ? ByteBuffer.wrap(((byte[]) v).clone()) : v instanceof RealmList ? new ArrayList<>((RealmList<?>) v) : v);
                }
            }
            return s;
        }

        static void post(Runnable run) {
            if (Looper.myLooper() == null) run.run(); else new Handler(Looper.myLooper()).post(run);
        }

        static List<Field> fields(Class<?> clazz) {
            return FIELDS.computeIfAbsent(clazz, c -> {
                List<Field> list = new ArrayList<>();
                // Static, transient and synthetic fields are left out, but a field annotated
                // @Ignore is still stored, copied and compared here, unlike Realm Java.
                for (; c != null && c != RealmObject.class; c = c.getSuperclass()) for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
                return list;
            });
        }

        static Field field(Class<?> clazz, String name) {
            for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            return null;
        }

        static Object get(Field f, Object o) {
            try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }

        static void set(Field f, Object o, Object v) {
            try { f.set(o, v); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
    }
}

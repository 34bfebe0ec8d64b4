// Stand-in for Realm Java's io.realm.RealmQuery: conditions on fields read by reflection. Conditions
// are joined by AND; or() starts a new alternative, so "a b or c" is (a AND b) OR c.
package io.realm;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    final Class<E> clazz;
    private final List<E> base;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> base) {
        this.realm = realm; this.clazz = clazz; this.base = base;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String field, String value) { return test(field, String.class, v -> Objects.equals(v, value)); }
    public RealmQuery<E> equalTo(String field, Integer value) { return test(field, Number.class, v -> same(v, value)); }
    public RealmQuery<E> equalTo(String field, Long value) { return test(field, Number.class, v -> same(v, value)); }
    public RealmQuery<E> equalTo(String field, Boolean value) { return test(field, Boolean.class, v -> Objects.equals(v, value)); }
    public RealmQuery<E> contains(String field, String value) { return contains(field, value, Case.SENSITIVE); }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        boolean any = casing == Case.INSENSITIVE;
        // Lower-cases every letter, so any script matches regardless of case, unlike Realm, whose
        // Case.INSENSITIVE matching covers only Latin-1 letters.
        String part = any ? value.toLowerCase() : value;
        return test(field, String.class, v -> v != null && (any ? v.toString().toLowerCase() : v.toString()).contains(part));
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field) { return sort(field, Sort.ASCENDING); }

    /** Sorts are applied in call order, each stable, so the last one given decides first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort order) {
        Field f = Realm.Store.field(clazz, field);
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) Realm.Store.get(f, o),
                Comparator.nullsFirst((a, b) -> a instanceof String && b instanceof String
                        && ((String) a).compareToIgnoreCase((String) b) != 0 ? ((String) a).compareToIgnoreCase((String) b) : a.compareTo(b)));
        sorts.add(order == Sort.DESCENDING ? c.reversed() : c);
        return this;
    }

    public long count() { return run().size(); }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() { return new RealmResults<>(realm, this, false); }
    public RealmResults<E> findAllAsync() { return new RealmResults<>(realm, this, true); }
    public RealmResults<E> findAllSortedAsync(String field) { return sort(field).findAllAsync(); }

    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (E e : base != null ? new ArrayList<>(base) : realm.store.rows(clazz)) {
            if (alternatives.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(e)))) rows.add(e);
        }
        for (Comparator<Object> c : sorts) rows.sort(c);
        return rows;
    }

    private RealmQuery<E> test(String field, Class<?> kind, Predicate<Object> p) {
        Field f = Realm.Store.field(clazz, field);
        if (!kind.isAssignableFrom(MethodType.methodType(f.getType()).wrap().returnType())) {
            throw new IllegalArgumentException("Field '" + field + "': type mismatch, it is " + f.getType().getSimpleName() + ".");
        }
        alternatives.get(alternatives.size() - 1).add(o -> p.test(Realm.Store.get(f, o)));
        return this;
    }

    private static boolean same(Object v, Number value) {
        return value == null ? v == null : v != null && ((Number) v).longValue() == value.longValue();
    }
}

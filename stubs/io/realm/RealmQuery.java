// Stands in for Realm (io.realm): a query on one model class (or on a RealmList's items) by field
// name. Conditions are joined by AND; or() starts an alternative within the current group.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    final Realm mRealm;
    final RealmStore mStore;
    private final Class<E> mClass;
    private final List<E> mItems;
    /** Open groups, innermost first; a group is a list of alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<E>>>> mGroups = new ArrayDeque<>();
    private String[] mSortFields = {};
    private Sort[] mSortOrders = {};

    /** items: the RealmList to query, or null for every stored object of the class. */
    RealmQuery(Realm realm, RealmStore store, Class<E> clazz, List<E> items) {
        mRealm = realm;
        mStore = store;
        mClass = clazz;
        mItems = items;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        // A null value (the app's "no search key") matches every non-null field.
        return add(fieldName, v -> v != null && (value == null || ((String) v).contains(value)));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<E>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        mGroups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        mGroups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<E>>> group = mGroups.pop();
        last(mGroups.peek()).add(row -> matches(group, row));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    /** Not loaded until this thread's looper runs; then the result's listeners are called. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this, false);
        // Without a looper mHandler is null and this throws NullPointerException; Realm throws
        // IllegalStateException there.
        mRealm.mHandler.post(results::load);
        return results;
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAllSorted(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        mSortFields = fieldNames;
        mSortOrders = sortOrders;
        return findAll();
    }

    public RealmResults<E> findAllSortedAsync(String fieldName) {
        mSortFields = new String[]{fieldName};
        mSortOrders = new Sort[]{Sort.ASCENDING};
        return findAllAsync();
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (E row : mItems != null ? new ArrayList<>(mItems) : (List<E>) mStore.table(mClass)) {
            // Only the outermost group is tested, so conditions inside a group that was never
            // ended take no part, whereas Realm rejects such an unbalanced query.
            if (matches(mGroups.getLast(), row)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> {
            for (int i = 0; i < mSortFields.length; i++) {
                int order = compare(value(a, mSortFields[i]), value(b, mSortFields[i]));
                if (order != 0) {
                    return mSortOrders[i] == Sort.DESCENDING ? -order : order;
                }
            }
            return 0;
        });
        return rows;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        last(mGroups.peek()).add(row -> test.test(value(row, fieldName)));
        return this;
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private boolean matches(List<List<Predicate<E>>> group, E row) {
        for (List<Predicate<E>> alternative : group) {
            boolean all = true;
            for (Predicate<E> condition : alternative) {
                all &= condition.test(row);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static Object value(Object row, String fieldName) {
        // Field names are looked up on the row's own class only, so a linked path with a dot
        // throws IllegalArgumentException, whereas Realm follows the links.
        return RealmStore.get(row, RealmStore.field(row.getClass(), fieldName));
    }

    /** Nulls first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}

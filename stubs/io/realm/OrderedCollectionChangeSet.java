// Stands in for Realm (io.realm): the positions a commit deleted (old positions), inserted and
// changed (new positions) in a RealmResults.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class OrderedCollectionChangeSet {

    private final int[] mDeletions;
    private final int[] mInsertions;
    private final int[] mChanges;

    /**
     * Builds the change set in Java by comparing the old and new row lists and their value
     * snapshots, unlike Realm, where the set comes from the database core. A row counts as the
     * same row only when it is the identical object.
     */
    OrderedCollectionChangeSet(List<?> oldRows, List<List<Object>> oldValues, List<?> newRows, List<List<Object>> newValues) {
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < oldRows.size(); i++) {
            if (indexOfSame(newRows, oldRows.get(i)) < 0) {
                deletions.add(i);
            }
        }
        for (int i = 0; i < newRows.size(); i++) {
            int old = indexOfSame(oldRows, newRows.get(i));
            if (old < 0) {
                insertions.add(i);
            } else if (!oldValues.get(old).equals(newValues.get(i))) {
                changes.add(i);
            }
        }
        mDeletions = toArray(deletions);
        mInsertions = toArray(insertions);
        mChanges = toArray(changes);
    }

    boolean isEmpty() {
        return mDeletions.length == 0 && mInsertions.length == 0 && mChanges.length == 0;
    }

    public int[] getInsertions() {
        return mInsertions;
    }

    public Range[] getDeletionRanges() {
        return ranges(mDeletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(mInsertions);
    }

    public Range[] getChangeRanges() {
        return ranges(mChanges);
    }

    private static int indexOfSame(List<?> list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /** Runs of consecutive positions. */
    private static Range[] ranges(int[] indices) {
        List<Range> ranges = new ArrayList<>();
        int start = 0;
        for (int i = 1; i <= indices.length; i++) {
            if (i == indices.length || indices[i] != indices[i - 1] + 1) {
                ranges.add(new Range(indices[start], i - start));
                start = i;
            }
        }
        return ranges.toArray(new Range[0]);
    }

    public static class Range {
        public final int startIndex;
        public final int length;

        Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}

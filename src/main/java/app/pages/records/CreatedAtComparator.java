/*
 * Orders TransStatus values by their record's created_at, larger values first.
 */
package app.pages.records;

import app.transaction.view.TransStatus;

import java.util.Comparator;

public final class CreatedAtComparator implements Comparator {
    public static final CreatedAtComparator INSTANCE = new CreatedAtComparator();

    public CreatedAtComparator() {
    }

    // Newest records first
    @Override
    public final int compare(Object o1, Object o2) {
        TransStatus first = (TransStatus) o1;
        TransStatus second = (TransStatus) o2;
        // For created_at 200 and 100, j is 100, so -1 is returned and the 200 record sorts before
        // the 100 record; equal values return 0.
        long j = first.getRecord().getCreated_at() - second.getRecord().getCreated_at();
        if (j > 0) {
            return -1;
        }
        return j < 0 ? 1 : 0;
    }
}

/*
 * Orders NftRecordRenderViewItem objects newest first by timestamp; INSTANCE and DEFAULT refer to
 * one shared object.
 */
package app.transaction.detail;

import java.util.Comparator;

public final class DescendingTimeComparator implements Comparator {
    public static final DescendingTimeComparator INSTANCE = new DescendingTimeComparator();
    public static final DescendingTimeComparator DEFAULT = INSTANCE;

    @Override
    public final int compare(Object first, Object second) {
        NftRecordRenderViewItem firstItem = (NftRecordRenderViewItem)first;
        NftRecordRenderViewItem secondItem = (NftRecordRenderViewItem)second;

        // 降序排列
        long diff = firstItem.timestamp - secondItem.timestamp;
        // E.g. timestamps 200 and 100 give diff 100, so -1 puts 200 first; equal timestamps return
        // 0.
        return diff > 0 ? -1 : diff < 0 ? 1 : 0;
    }

}

/*
 * Maps a sort state to the icon for one quotes column. The result is the ascend or descend
 * drawable when the state's sort column ordinal is one of that column's two values, and the
 * disabled icon otherwise.
 */
package org.meltanor.common.pages.transactions.quotes;

import androidx.arch.core.util.Function;

import app.common.core.pages.transactions.quotes.SortState;

import org.meltanor.walletv3.R;

public final class SortIconMapper implements Function<SortState, Integer> {
    public final int column;

    public SortIconMapper(int column) {
        this.column = column;
    }

    @Override
    public final Integer apply(SortState input) {
        // Column 0 reacts to ordinals 1 and 2, column 1 to ordinals 3 and 4, and column 2 to
        // ordinals 5 and 6. For example, ordinal 4 gives descend for column 1 and disabled for
        // columns 0 and 2. Any other column index throws a NullPointerException.
        int i = this.column;
        int id = R.drawable.ic_sort_disable;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                switch (input.sortColumn.ordinal()) {
                    case 5:
                        id = R.drawable.ic_sort_ascend;
                        break;
                    case 6:
                        id = R.drawable.ic_sort_descend;
                }
                return id;
            }
            switch (input.sortColumn.ordinal()) {
                case 3:
                    id = R.drawable.ic_sort_ascend;
                    break;
                case 4:
                    id = R.drawable.ic_sort_descend;
            }
            return id;
        }
        switch (input.sortColumn.ordinal()) {
            case 1:
                id = R.drawable.ic_sort_ascend;
                break;
            case 2:
                id = R.drawable.ic_sort_descend;
        }
        return id;
    }
}

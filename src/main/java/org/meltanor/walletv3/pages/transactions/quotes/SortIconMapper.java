/*
 * Turns a QuotesQuery into a drawable id for one column's sort indicator, with the column chosen
 * by the number passed at construction.
 */
package org.meltanor.walletv3.pages.transactions.quotes;

import app.market.quotes.QuotesQuery;

import org.meltanor.walletv3.R;

import androidx.arch.core.util.Function;

public final class SortIconMapper<I, O> implements Function {
   public final int column;

   public SortIconMapper(int column) {
      this.column = column;
   }

   // Each column reacts to its own pair of sort-type ordinals: ascending first, then descending.
   @Override
   public final Object apply(Object input) {
      // ic_sort_disable is the fallback, so any sortType ordinal outside the column's own pair,
      // including 0, shows the disabled icon.
      int icon = R.drawable.ic_sort_disable;
      int ordinal;
      switch(this.column) {
      case 0:
         ordinal = ((QuotesQuery) input).sortType.ordinal();
         if (ordinal == 1) {
            icon = R.drawable.ic_sort_ascend;
         } else if (ordinal == 2) {
            icon = R.drawable.ic_sort_descend;
         }

         return icon;
      case 1:
         ordinal = ((QuotesQuery) input).sortType.ordinal();
         // Example: a sortType with ordinal 4 gives ic_sort_descend for column 1 but
         // ic_sort_disable for columns 0 and 2.
         if (ordinal == 3) {
            icon = R.drawable.ic_sort_ascend;
         } else if (ordinal == 4) {
            icon = R.drawable.ic_sort_descend;
         }

         return icon;
      case 2:
         ordinal = ((QuotesQuery) input).sortType.ordinal();
         if (ordinal == 5) {
            icon = R.drawable.ic_sort_ascend;
         } else if (ordinal == 6) {
            icon = R.drawable.ic_sort_descend;
         }

         return icon;
      // A column outside 0 to 2 throws a NullPointerException at the first mapped value rather
      // than at construction.
      default:
         throw null;
      }
   }
}

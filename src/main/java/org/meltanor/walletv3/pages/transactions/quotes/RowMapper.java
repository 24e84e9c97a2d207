/*
 * Maps a Result2 that carries a page of quotes and a set of favorite ids into a Result2 of display
 * rows. Loading and failure results are returned as they are. A success holding an AccountPagePair
 * becomes a success with one QuoteItem for each QuotesItem, in the same order, flagged by whether
 * its id is in the set.
 */
package org.meltanor.walletv3.pages.transactions.quotes;

import app.market.quotes.QuoteItem;
import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.meltanor.walletv3.app.data.QuotesItem;

import androidx.arch.core.util.Function;
import kotlin.NoWhenBranchMatchedException;

import r.g.a.k;

public final class RowMapper<I, O> implements Function {
   @Override
   public final Object apply(Object input) {
      Result2 result = (Result2) input;
      // Loading and failure results pass through unchanged.
      if (!(result instanceof Result2.Loading) && !(result instanceof Result2.Failure)) {
         if (!(result instanceof Result2.Success)) {
            // Any Result2 subtype other than the three handled here fails with an exception
            // instead of passing through.
            throw new NoWhenBranchMatchedException();
         }

         AccountPagePair pair = (AccountPagePair) ((Result2.Success) result).data;
         Iterable quotes = (List) pair.first;
         Set favoriteIds = (Set) pair.second;
         Collection rows = new ArrayList(k.O(quotes, 10));
         Iterator iterator = quotes.iterator();

         while(iterator.hasNext()) {
            QuotesItem item = (QuotesItem) iterator.next();
            // Example: with favorites {7, 9}, an item with id 7 gets true as the last argument and
            // one with id 8 gets false; an empty set marks every row false.
            rows.add(new QuoteItem(item.getId(), item.getId_a(), item.getId_b(), item.getSymbol(), item.getRateDouble(), item.getValue24Double(), item.getPriceDouble(), item.getDiffDouble(), favoriteIds.contains(item.getId())));
         }

         result = new Result2.Success(rows);
      }

      return result;
   }
}

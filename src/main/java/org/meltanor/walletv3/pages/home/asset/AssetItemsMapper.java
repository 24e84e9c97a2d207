/*
 * Turns a pair of an asset load state and a hide-assets flag into a state that holds view items. A
 * Success holding a LayerBalance becomes a Success holding one AssetViewItem per balance, each
 * tagged with the chain's name and the paired flag. Loading and Failure are returned as they came
 * in.
 */
package org.meltanor.walletv3.pages.home.asset;

import app.repository.Balance;
import app.repository.LayerBalance;
import app.asset.home.AssetViewItem;
import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

import androidx.arch.core.util.Function;

import r.g.a.k;

public final class AssetItemsMapper<I, O> implements Function {
    @Override // q.c.a.c.a
    public final Object apply(Object obj) {
        AccountPagePair accountPagePair = (AccountPagePair) obj;
        Result2 state = (Result2) accountPagePair.first;
        if (state instanceof Result2.Success) {
            LayerBalance it2 = (LayerBalance) ((Result2.Success) state).data;
            Iterable<Balance> items = it2.balances;
            String sourceName = it2.chain.name();
            ArrayList arrayList = new ArrayList(k.O(items, 10));
            for (Balance it3 : items) {
                arrayList.add(new AssetViewItem(it3, sourceName, (Boolean) accountPagePair.second));
            }
            state = new Result2.Success<>(arrayList);
        } else if (!(state instanceof Result2.Loading) && !(state instanceof Result2.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        return state;
    }
}

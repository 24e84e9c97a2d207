/*
 * Turns each emitted Account into a set of its favorite quote IDs and publishes it, wrapped in
 * Result2.Success, to the MediatorLiveData given at construction.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.collections.SetsKt;

import app.channel.utils.result.Result2;
import java.util.List;
import java.util.Set;
import org.meltanor.walletv3.database.Account;

public final class FavoritesObserver2 implements Observer {
    public final MediatorLiveData favoritesData;

    public FavoritesObserver2(MediatorLiveData favoritesData) {
        this.favoritesData = favoritesData;
    }

    @Override
    public final void onChanged(Object data) {

        MediatorLiveData favoritesHandle = this.favoritesData;
        // The cast assumes the source emits Account or null; any other type throws
        // ClassCastException.
        Account account = (Account) data;

        List<Long> quotesFavorite;
        Set quotesFavoriteSet;

        // A null account and a null favorites list are handled the same way. Both fall back to
        // SetsKt.emptySet().
        if (account != null && (quotesFavorite = account.getQuotesFavorites()) != null) {
            quotesFavoriteSet = d.x.i.k0(quotesFavorite);
        } else {
            quotesFavoriteSet = null;
        }

        if (quotesFavoriteSet == null) {
            quotesFavoriteSet = SetsKt.emptySet();
        }

        // Every path ends here, so observers always receive a success, possibly holding an empty
        // set, never a failure.
        Result2.Success itemsSuccess = new Result2.Success(quotesFavoriteSet);
        favoritesHandle.setValue(itemsSuccess);
    }

}

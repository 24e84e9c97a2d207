package app.market.quotes;

import app.channel.utils.result.Result2;
import java.util.List;
import java.util.Set;
import org.meltanor.walletv3.database.Account;

public final class FavoritesObserver2 implements q.s.g0 {
    public final q.s.d0 favoritesData;

    public FavoritesObserver2(q.s.d0 favoritesData) {
        this.favoritesData = favoritesData;
    }

    @Override
    public final void a(Object data) {

        q.s.d0 favoritesHandle = this.favoritesData;
        // data may be a null Account.
        Account account = (Account) data;

        List<Long> quotesFavorite;
        Set quotesFavoriteSet;

        // A null account and a null favorites list are handled the same way. Both fall back to
        // d.x.m_2.f0.
        if (account != null && (quotesFavorite = account.getQuotesFavorites()) != null) {
            quotesFavoriteSet = d.x.i.k0(quotesFavorite);
        } else {
            quotesFavoriteSet = null;
        }

        if (quotesFavoriteSet == null) {
            quotesFavoriteSet = d.x.m_2.f0;
        }

        // A Success is always published, never null, so observers always receive a set.
        Result2.Success itemsSuccess = new Result2.Success(quotesFavoriteSet);
        favoritesHandle.l(itemsSuccess);
    }

}

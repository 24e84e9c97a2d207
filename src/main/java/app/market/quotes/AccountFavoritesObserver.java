package app.market.quotes;

import app.channel.utils.result.Result2;

import d.b0.c.l;

import java.util.List;
import java.util.Set;

import org.meltanor.walletv3.database.Account;

/**
 * Turns each posted account's quotes favourites into a Set result.
 */
public final class AccountFavoritesObserver implements q.s.g0 {
	public final q.s.d0 target;
	public AccountFavoritesObserver(q.s.d0 target) {
		this.target = target;
		
	}
	
	@Override
	public final void a(Object value) {
		q.s.f0 target = this.target;
		Account account = (Account) value;
		l.e(target, "$this_apply");
		Set accountFavorites = null;
		if (account != null) {
			List<Long> quotesFavorites = account.getQuotesFavorites();
			if (quotesFavorites != null) {
				accountFavorites = d.x.i.k0(quotesFavorites);
			}
		}
		// Without an account or favourites the set is empty
		Set favorites = accountFavorites == null ? d.x.m_2.f0 : accountFavorites;
		// Always posts a Success, never Loading or Failure, even without an account.
		target.l(new Result2.Success<>(favorites));
	}
}

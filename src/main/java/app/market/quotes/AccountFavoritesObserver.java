/*
 * Turns each account update into a set of favourite quote ids and publishes it on the target
 * MediatorLiveData as a Result2.Success, so this source never gives target a Loading or Failure
 * value.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.SetsKt;

import app.channel.utils.result.Result2;

import d.b0.c.l;

import java.util.List;
import java.util.Set;

import org.meltanor.walletv3.database.Account;

public final class AccountFavoritesObserver implements Observer {
	public final MediatorLiveData target;
	public AccountFavoritesObserver(MediatorLiveData target) {
		this.target = target;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		MutableLiveData target = this.target;
		Account account = (Account) value;
		l.e(target, "$this_apply");
		// Stays null when there is no account or the account has no favourites list.
		Set accountFavorites = null;
		if (account != null) {
			List<Long> quotesFavorites = account.getQuotesFavorites();
			if (quotesFavorites != null) {
				accountFavorites = d.x.i.k0(quotesFavorites);
			}
		}
		// Without an account or favourites the set is empty
		Set favorites = accountFavorites == null ? SetsKt.emptySet() : accountFavorites;
		// The value is wrapped in Success even when the set is empty, so an account with no
		// favourites reads as loaded data.
		target.setValue(new Result2.Success<>(favorites));
	}
}

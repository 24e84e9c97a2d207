/*
 * Reacts to a new Account by making the native token of that account's chain the selected input
 * token, and by setting the pair price source to a success that holds no value.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class AccountChangeObserver implements Observer {
    public final SwapViewModel1 viewModel;

    public AccountChangeObserver(SwapViewModel1 swapViewModel1) {
        this.viewModel = swapViewModel1;
    }

    @Override
    public final void onChanged(Object o) {
        SwapViewModel1 swapViewModel1 = this.viewModel;
        Account account = (Account) o;
        d.b0.c.l.e(swapViewModel1, "this$0");
        // postValue applies later on the main thread, while the setValue below applies at once, so
        // observers see the price source reset before the new input token arrives.
        swapViewModel1.selectedTokenIn.postValue(new Result2.Success<>(swapViewModel1.getStaticInfoRepo().create().getNativeToken(account.getChainId())));
        swapViewModel1.pairPriceSource.setValue(new Result2.Success<>(null));
    }
}

/*
 * Builds DepositParams from a pair holding an L1BalanceComponent and a gas provider, and sets it
 * on the mediator as a Result2.Success. The account is taken from the component itself.
 */
package app.transfer.ui;

import app.deposit.flow.L1BalanceComponent;
import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.database.Account;

public final class ResultObserverGasFee implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;

    public ResultObserverGasFee(androidx.lifecycle.MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        AccountPagePair pair = (AccountPagePair) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        L1BalanceComponent one = (L1BalanceComponent) pair.first;
        // The component must be non-null, because its account is read before the provider is
        // checked.
        Account account = one.account;
        StaticEIP1559GasProvider gasProvider = (StaticEIP1559GasProvider) pair.second;
        // Nothing is set until a gas provider exists, so the mediator keeps its earlier value
        // while the provider is null.
        if (gasProvider != null) {
            DepositParams mData = new DepositParams(account, one, gasProvider);
            mediator.setValue(new Result2.Success<>(mData));
        }
    }
}

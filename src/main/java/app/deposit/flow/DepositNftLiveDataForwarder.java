/*
 * Observer that turns an AccountPagePair of balance data and gas provider into a successful
 * DepositParams result on a MediatorLiveData.
 */
package app.deposit.flow;

import app.channel.utils.AccountPagePair;
import app.transfer.ui.DepositParams;
import app.channel.utils.result.Result2;
import d.b0.c.l;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.database.Account;

public final class DepositNftLiveDataForwarder implements androidx.lifecycle.Observer {

    public final androidx.lifecycle.MediatorLiveData liveData;

    public DepositNftLiveDataForwarder(androidx.lifecycle.MediatorLiveData d0Var) {
        this.liveData = d0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MediatorLiveData f0Var = this.liveData;
        AccountPagePair accountPagePair = (AccountPagePair) obj;
        l.e(f0Var, "$this_apply");
        L1BalanceComponent l1BalanceComponent = (L1BalanceComponent) accountPagePair.first;
        // first is dereferenced before any check, so a pair whose first element is null fails
        // here.
        Account account = l1BalanceComponent.account;
        StaticEIP1559GasProvider staticEIP1559GasProvider = (StaticEIP1559GasProvider) accountPagePair.second;
        // A null gas provider emits nothing, leaving the mediator's previous value in place until
        // a pair with a provider arrives.
        if (staticEIP1559GasProvider != null) {
            l.d(l1BalanceComponent, "tuple2.v1");
            // The account passed to DepositParams is the one inside the balance component.
            f0Var.setValue(new Result2.Success<>(new DepositParams(account, l1BalanceComponent, staticEIP1559GasProvider)));
        }
    }
}

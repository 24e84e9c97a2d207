package app.deposit.flow;

import app.model.AccountPagePair;
import app.model.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.database.Account;

/**
 * Merges the balance and the gas provider into one Success result, but only after a gas provider
 * is present.
 */
public final class DepositNftLiveDataForwarder implements g0 {

    public final d0 liveData;

    public DepositNftLiveDataForwarder(d0 d0Var) {
        this.liveData = d0Var;
    }

    @Override
    public final void a(Object obj) {
        f0 f0Var = this.liveData;
        AccountPagePair accountPagePair = (AccountPagePair) obj;
        l.e(f0Var, "$this_apply");
        L1BalanceComponent l1BalanceComponent = (L1BalanceComponent) accountPagePair.v1;
        Account account = l1BalanceComponent.account;
        StaticEIP1559GasProvider staticEIP1559GasProvider = (StaticEIP1559GasProvider) accountPagePair.v2;
        // While the gas provider is still null, nothing is posted, so observers keep the previous
        // value.
        if (staticEIP1559GasProvider != null) {
            l.d(l1BalanceComponent, "tuple2.v1");
            f0Var.l(new Result2.Success<>(new GasEstimateData(account, l1BalanceComponent, staticEIP1559GasProvider)));
        }
    }
}

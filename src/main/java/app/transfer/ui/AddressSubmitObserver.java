/*
 * Reacts to a new destination address string. It looks up the token of the view model's current
 * summary balance. Only when a token exists and the address passes
 * AddressValidator.isValidChecksumAddress does it hand c.u1 a TransferL1GasLimitCoroutine built
 * from the view model, token, address and the target liveData.
 */
package app.transfer.ui;

import app.channel.utils.AddressValidator;
import app.deposit.flow.BalanceResult;
import app.repository.TokenBalance;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.g0;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class AddressSubmitObserver implements g0 {
    public final TransferL1ViewModel viewModel;
    public final d0 liveData;

    public AddressSubmitObserver(TransferL1ViewModel transferL1ViewModel, d0 liveData) {
        this.viewModel = transferL1ViewModel;
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        TokenBalance tokenBalance;
        Token token;
        TransferL1ViewModel transferL1ViewModel = this.viewModel;
        d0 liveData = this.liveData;
        String str = (String) obj;
        l.e(transferL1ViewModel, "this$0");
        l.e(liveData, "$this_apply");
        BalanceResult balanceResult = transferL1ViewModel.summaryMutable.d();
        // A missing summary value and a summary without a balance both leave token null, so
        // nothing further runs.
        if (balanceResult == null || (tokenBalance = balanceResult.balance) == null) {
            token = null;
        } else {
            token = tokenBalance.token;
        }
        if (token != null) {
            l.d(str, "toAddress");
            // An address that fails the check is dropped and nothing reaches the target.
            if (AddressValidator.isValidChecksumAddress(str)) {
                d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(transferL1ViewModel), m.a.q0.b, 0, new TransferL1GasLimitCoroutine(transferL1ViewModel, token, str, liveData, null), 2, null);
            }
        }
    }
}

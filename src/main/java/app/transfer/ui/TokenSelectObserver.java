/*
 * Each new L1BalanceComponent starts a gas limit coroutine for its token, but only when the view
 * model's toAddress holds a valid checksum address. The coroutine gets the view model, the token,
 * the address and the mediator, so its result can be delivered into the mediator.
 */
package app.transfer.ui;

import app.deposit.flow.L1BalanceComponent;
import app.channel.utils.AddressValidator;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class TokenSelectObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;
    public final TransferL1ViewModel viewModel;

    public TokenSelectObserver(TransferL1ViewModel transferL1ViewModel, androidx.lifecycle.MediatorLiveData mediator) {
        this.viewModel = transferL1ViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferL1ViewModel viewModel = this.viewModel;
        androidx.lifecycle.MediatorLiveData mediator = this.mediator;
        L1BalanceComponent component = (L1BalanceComponent) obj;
        d.b0.c.l.e(viewModel, "this$0");
        d.b0.c.l.e(mediator, "$this_apply");
        Token mData = component.balance.token;
        // The local named amount actually holds the destination address read from toAddress.
        String amount = viewModel.toAddress.getValue();
        // A null or invalid address starts nothing, so the mediator gets no update from this
        // observer until a later balance change arrives while a valid address is present.
        if (amount != null && AddressValidator.isValidChecksumAddress(amount)) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new TransferL1GasLimitCoroutine(viewModel, mData, amount, mediator), 2, null);
        }
    }
}

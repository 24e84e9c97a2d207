package app.withdraw;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.ListTriple;
import app.repository.LayerBalance;
import app.repository.TokenBalance;

import org.meltanor.walletv3.app.data.Token;

/**
 * Turns (selected token, layer-2 balances, fee) into the withdraw form's state: the account, its
 * balances, the selected token's balance and the fee.
 */
public final class SubmitStateObserver implements Observer<Object> {
    public final MediatorLiveData<WithdrawMeta> mediator;

    public SubmitStateObserver(MediatorLiveData<WithdrawMeta> mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        // The casts depend on the source always emitting this shape and order: token, balances,
        // fee. Anything else throws ClassCastException.
        ListTriple<?, ?, ?> triple = (ListTriple<?, ?, ?>) value;
        Token token = (Token) triple.first;
        LayerBalance layerBalance = (LayerBalance) triple.second;
        TokenBalance fee = (TokenBalance) triple.third;
        // The account comes from the balances, so the form and its balances always belong to the
        // same account.
        mediator.setValue(new WithdrawMeta(layerBalance.account, layerBalance, layerBalance.getTokenBalance(token), fee));
    }
}

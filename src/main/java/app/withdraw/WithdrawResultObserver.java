/*
 * Builds a TransferL2Meta from each observed triple and passes it to target.l. It uses the account
 * from the LayerBalance in first, plus the TokenBalance values in second and third.
 */
package app.withdraw;

import app.channel.utils.ListTriple;
import app.repository.LayerBalance;
import app.repository.TokenBalance;
import app.transfer.ui.TransferL2Meta;

public final class WithdrawResultObserver implements q.s.g0 {
    public final q.s.d0 target;

    public WithdrawResultObserver(q.s.d0 mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void a(Object obj) {
        ListTriple triple = (ListTriple) obj;
        this.target.l(new TransferL2Meta(((LayerBalance) triple.first).account, (TokenBalance) triple.second, (TokenBalance) triple.third));
    }
}

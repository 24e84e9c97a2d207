/*
 * Builds a TransferL2Meta from a triple and passes it to the l method of its d0. The account comes
 * from the first element, a LayerBalance, and the second and third elements are TokenBalance
 * values.
 */
package app.transfer.ui;

import app.channel.utils.ListTriple;
import app.repository.LayerBalance;
import app.repository.TokenBalance;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class TransferStateObserver implements g0 {
    public final d0 liveData;

    public TransferStateObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        ListTriple listTriple = (ListTriple) obj;
        l.e(liveData, "$this_apply");
        // A new meta object is built on every emission, even when the parts are unchanged.
        liveData.l(new TransferL2Meta(((LayerBalance) listTriple.first).account, (TokenBalance) listTriple.second, (TokenBalance) listTriple.third));
    }
}

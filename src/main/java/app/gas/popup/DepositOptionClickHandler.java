/*
 * Click action for the two deposit choices. It keeps an index and an Activity receiver. On invoke
 * it casts the argument to String and starts DepositContainerFragment2 from that Activity, with
 * the boolean flag picked by the index.
 */
package app.gas.popup;

import android.app.Activity;

import app.deposit.flow.DepositContainerFragment2;


public final class DepositOptionClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int index;
    public final Object receiver;

    public DepositOptionClickHandler(int index, Object receiver) {
        super(1);
        this.index = index;
        this.receiver = receiver;
    }

    // index 0 opens the ERC20 deposit, index 1 the NFT deposit
    @Override
    public final kotlin.Unit invoke(Object o) {
        // Only indices 0 and 1 are handled; they pass false and true respectively, and any other
        // index reaches throw null, which raises a NullPointerException.
        switch (this.index) {
        case 0:
            d.b0.c.l.e((String) o, "it");
            DepositContainerFragment2.Companion.start((Activity) this.receiver, false);
            return kotlin.Unit.INSTANCE;
        case 1:
            d.b0.c.l.e((String) o, "it");
            DepositContainerFragment2.Companion.start((Activity) this.receiver, true);
            return kotlin.Unit.INSTANCE;
        default:
            throw null;
        }
    }
}

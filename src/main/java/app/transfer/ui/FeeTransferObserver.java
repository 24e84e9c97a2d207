/*
 * Takes a successful Result2 wrapping TransFee and passes its getFeeTransfer value to the l method
 * of its d0.
 */
package app.transfer.ui;

import app.channel.utils.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;
import org.meltanor.walletv3.app.data.TransFee;

public final class FeeTransferObserver implements g0 {
    public final d0 liveData;

    public FeeTransferObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        Result2 result2 = (Result2) obj;
        l.e(liveData, "$this_apply");
        // Failures and other subtypes are dropped; l is not called for them.
        if (result2 instanceof Result2.Success) {
            liveData.l(((TransFee) ((Result2.Success) result2).data).getFeeTransfer());
        }
    }
}

/*
 * Takes a successful Result2 wrapping TransFee and sets its getFeeNFTTransfer value on the
 * MediatorLiveData it was built with.
 */
package app.transfer.ui;

import app.channel.utils.result.Result2;
import d.b0.c.l;
import org.meltanor.walletv3.app.data.TransFee;

public final class NftFeeObserver implements androidx.lifecycle.Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData liveData;

    public NftFeeObserver(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        Result2 result2 = (Result2) obj;
        l.e(liveData, "$this_apply");
        // setValue must run on the main thread. Failures leave the current value untouched.
        if (result2 instanceof Result2.Success) {
            liveData.setValue(((TransFee) ((Result2.Success) result2).data).getFeeNFTTransfer());
        }
    }
}

package app.transfer.ui;

import app.channel.utils.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;
import org.meltanor.walletv3.app.data.TransFee;

public final class NftFeeObserver implements g0 {
    public final d0 liveData;

    public NftFeeObserver(d0 liveData) {
        this.liveData = liveData;
    }

    /**
     * Only a Success is passed on, as its TransFee's NFT transfer fee. Other results leave
     * liveData untouched.
     */
    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        Result2 result2 = (Result2) obj;
        l.e(liveData, "$this_apply");
        if (result2 instanceof Result2.Success) {
            liveData.l(((TransFee) ((Result2.Success) result2).data).getFeeNFTTransfer());
        }
    }
}

/*
 * On each Success result, reads the TransFee it carries and posts only its NFT withdraw fee to the
 * target MediatorLiveData. Other results leave the target as it was.
 */
package app.withdraw;

import app.channel.utils.result.Result2;

import org.meltanor.walletv3.app.data.TransFee;

public final class TotalBalanceObserver implements androidx.lifecycle.Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData target;

    public TotalBalanceObserver(androidx.lifecycle.MediatorLiveData mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Success) {
            // Data that is not a TransFee throws ClassCastException here.
            this.target.setValue(((TransFee) ((Result2.Success) result).data).getFeeNFTWithdraw());
        }
    }
}

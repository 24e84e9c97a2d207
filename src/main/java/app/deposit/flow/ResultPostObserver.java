/*
 * Observer that wraps each GasPriceBundle in Result2.Success and sets it on the given
 * MediatorLiveData with no condition, unlike DepositResultObserver, which checks the gas fee
 * source first.
 */
package app.deposit.flow;

import app.token.GasPriceBundle;
import app.channel.utils.result.Result2;

public final class ResultPostObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData liveData;

    @Override
    public final void onChanged(Object o) {
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        GasPriceBundle value = (GasPriceBundle) o;
        liveData.setValue(new Result2.Success<>(value));
    }

    public ResultPostObserver(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }
}

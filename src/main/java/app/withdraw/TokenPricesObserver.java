/*
 * Forwards the data of Success results to the target MediatorLiveData. Loading and failure results
 * are ignored, so the target keeps its last prices.
 */
package app.withdraw;

import app.channel.utils.result.Result2;

public final class TokenPricesObserver implements androidx.lifecycle.Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData target;

    public TokenPricesObserver(androidx.lifecycle.MediatorLiveData mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Success) {
            this.target.setValue(((Result2.Success) result).data);
        }
    }
}

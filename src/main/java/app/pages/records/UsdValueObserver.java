/*
 * Turns each emitted token balance into a dollar-prefixed USD string and publishes it on the given
 * MediatorLiveData.
 */
package app.pages.records;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class UsdValueObserver implements Observer {

    public final MediatorLiveData liveData;

    /**
     * @param it Token balance.
     */
    @Override
    public final void onChanged(final Object it) {
        final TokenBalance balance = (TokenBalance) it;
        // The amount comes from AmountFormatter, with 2 passed alongside the value, and then gets
        // a leading dollar sign; setValue needs the main thread, which is where LiveData delivers
        // observer callbacks.
        this.liveData.setValue(Intrinsics.stringPlus("$", AmountFormatter.format$default(balance.usdValue, 2, null, 2)));
    }

    public UsdValueObserver(MediatorLiveData liveData) { super(); this.liveData = liveData; }
}

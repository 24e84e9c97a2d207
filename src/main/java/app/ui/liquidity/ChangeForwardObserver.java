package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

/**
 * Forwards the value of a successful result to the output LiveData.
 */
public final class ChangeForwardObserver implements Observer {
    public final MediatorLiveData output;

    public ChangeForwardObserver(MediatorLiveData c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData output = this.output;
        Result2 result2 = (Result2) obj;
        // Non-success results are dropped, so observers never see a loading or failure state here.
        if (result2 instanceof Result2.Success) {
            output.setValue(((Result2.Success) result2).data);
        }
    }
}

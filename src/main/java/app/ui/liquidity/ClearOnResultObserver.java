/*
 * Clears the target MediatorLiveData by setting it to null when the observed Result2 reaches a
 * final state.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

public final class ClearOnResultObserver implements Observer {
  public final MediatorLiveData target;

  public ClearOnResultObserver(MediatorLiveData target) {
    this.target = target;
  }

  // Clears the value once the request has finished, successfully or not.
  @Override
  public final void onChanged(Object obj) {
    MutableLiveData target = this.target;
    Result2 result = (Result2) obj;
    // Any other state leaves the target unchanged, and so does a null value, because instanceof is
    // false for null.
    if (result instanceof Result2.Success || result instanceof Result2.Failure) {
      target.setValue(null);
    }
  }
}

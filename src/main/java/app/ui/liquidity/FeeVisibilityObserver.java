/*
 * Turns a successful fee Result2 into a visibility constant for the add-liquidity fee row and
 * stores it in the target MediatorLiveData.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import android.view.View;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.app.data.TransFee;

public final class FeeVisibilityObserver implements Observer {
  public final MediatorLiveData target;

  public FeeVisibilityObserver(MediatorLiveData target) {
    this.target = target;
  }

  @Override
  public final void onChanged(Object obj) {
    MutableLiveData target = this.target;
    Result2 result = (Result2) obj;
    if (result instanceof Result2.Success) {
      // compareTo returning 1 means the fee is strictly positive: a fee of 0.01 gives VISIBLE, and
      // zero gives GONE. Results that are not Success leave the target untouched.
      target.setValue(((TransFee) ((Result2.Success) result).data).getFeeAddLiquidity().compareTo(BigDecimal.ZERO) == 1
          ? View.VISIBLE : View.GONE);
    }
  }
}

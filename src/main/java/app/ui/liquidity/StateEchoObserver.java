package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

public final class StateEchoObserver implements Observer {
  public final MediatorLiveData target;

  public StateEchoObserver(MediatorLiveData target) {
    this.target = target;
  }

  @Override
  public final void onChanged(Object obj) {
    MutableLiveData target = this.target;
    Result2 result = (Result2) obj;
    // Forwards each result unchanged, including loading and error states.
    target.setValue(result);
  }
}

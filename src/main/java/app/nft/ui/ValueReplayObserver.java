package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.result.LoadResult;

/**
 * Republishes each LoadResult, null included, into the mediator unchanged, like
 * ValueForwardObserver.
 */
public final class ValueReplayObserver implements Observer {
    public final MediatorLiveData liveData;

    public ValueReplayObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData = this.liveData;
        LoadResult result = (LoadResult) obj;
        liveData.l(result);
    }
}

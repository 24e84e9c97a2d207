package app.withdraw;

import app.channel.utils.result.Result2;

/**
 * Passes every result on unchanged, including loading and error states.
 */
public final class NftResultObserver implements q.s.g0 {
    public final q.s.d0 target;

    public NftResultObserver(q.s.d0 mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void a(Object obj) {
        Result2 result = (Result2) obj;
        this.target.l(result);
    }
}

package app.withdraw;

import app.transfer.ui.TransferL2Meta;

/**
 * Sets target to false on every emission.
 */
public final class ResetFlagObserver implements q.s.g0 {
    public final q.s.d0 target;

    public ResetFlagObserver(q.s.d0 mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void a(Object obj) {
        TransferL2Meta meta = (TransferL2Meta) obj;
        // The emitted meta is not read; any emission resets the flag.
        this.target.l(Boolean.FALSE);
    }
}

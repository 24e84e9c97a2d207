/*
 * Sets the mediator to Boolean.FALSE each time a TransferL2Meta arrives, so any emission from the
 * source resets the flag, whatever its content.
 */
package app.transfer.ui;

public final class ResetFlagObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;

    public ResetFlagObserver(androidx.lifecycle.MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        TransferL2Meta transferL2Meta = (TransferL2Meta) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        mediator.setValue(Boolean.FALSE);
    }
}

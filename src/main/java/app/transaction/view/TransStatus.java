/*
 * Abstract base for transaction row items: subclasses supply the record, the status text and the
 * icon id, and every other accessor, including getColor and colorRes, just returns one of those
 * three.
 */
package app.transaction.view;

import org.meltanor.walletv3.app.data.TransRecord;

public abstract class TransStatus {
    public abstract TransRecord getRecord();
    public TransRecord record() { return getRecord(); }
    public TransRecord getTransRecord() { return getRecord(); }
    public abstract int getStatusIconRes();
    public abstract String getStatus();
    public String getText() { return getStatus(); }
    public int getColor() { return getStatusIconRes(); }
    public String text() { return getStatus(); }
    public int colorRes() { return getStatusIconRes(); }
}
